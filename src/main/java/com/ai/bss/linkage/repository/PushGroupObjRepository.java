/*
 * Spring Data JPA repository for the members of a push group, which can be listed or removed
 * together by group id.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.PushGroupObj;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PushGroupObjRepository extends JpaRepository<PushGroupObj, Serializable>, JpaSpecificationExecutor {

    /**
     * A derived delete needs a running transaction and removes every member row of the group.
     */
    void deleteByGroupId(Long groupId);

    List<PushGroupObj> findByGroupId(Long groupId);

}
