/*
 * Spring Data JPA repository for Warn rows, offering lookup by id and per-level counts for one
 * year.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.Warn;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface WarnRepository extends JpaRepository<Warn, Serializable>, JpaSpecificationExecutor {

    Warn findWarnByWarnId(Long warnId);

    /**
     * LIKE concat(?1, '%') treats CREATE_DATE as text and keeps rows that start with the given
     * year. Each returned array holds the count at index 0 and the level at index 1.
     */
    @Query(value = "SELECT count(cw.WARN_ID) AS count, cw.LEVEL AS level FROM cb_warn cw WHERE cw.CREATE_DATE LIKE concat(?1, '%') GROUP BY cw.LEVEL", nativeQuery = true)
    List<Object[]> countByLevelYear(String year);

}
