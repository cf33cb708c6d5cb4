/*
 * Spring Data JPA repository for the objects a warn push targets, listed or removed by push id,
 * plus a native reference count.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.WarnPushObj;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface WarnPushObjRepository extends JpaRepository<WarnPushObj, Serializable>, JpaSpecificationExecutor {

    /**
     * Counts push-object rows joined to their push where the push has OBJECT_TYPE ?1 and the
     * object row has OBJECT_ID ?2. A nonzero result means some push still points at that object.
     */
    @Query(value = "select count(cwp.PUSH_ID) from CB_WARN_PUSH cwp INNER JOIN CB_WARN_PUSH_OBJ cwpo on cwp.PUSH_ID = cwpo.PUSH_ID " +
            "where cwp.OBJECT_TYPE = ?1 and cwpo.OBJECT_ID = ?2 ", nativeQuery = true)
    int countByObjectTypeAndObjId(String objType, Long objId);

    List<WarnPushObj> findByPushId(Long pushId);

    void deleteByPushId(Long pushId);

}
