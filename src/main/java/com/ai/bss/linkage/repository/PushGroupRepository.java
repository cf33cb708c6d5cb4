/*
 * Spring Data JPA repository for PushGroup rows, offering counts that check whether a group name
 * is already used.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.PushGroup;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PushGroupRepository extends JpaRepository<PushGroup, Serializable>, JpaSpecificationExecutor {

    int countByGroupName(String groupName);

    /**
     * Leaves out the group being edited, so a group that keeps its own name counts zero.
     */
    int countByGroupNameAndGroupIdNot(String groupName, Long groupId);

}
