/*
 * Spring Data JPA repository for WarnPush rows, where the push settings of one rule are listed or
 * deleted by rule id.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.WarnPush;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface WarnPushRepository extends JpaRepository<WarnPush, Serializable>, JpaSpecificationExecutor {

    List<WarnPush> findByRuleId(Long ruleId);

    /**
     * A derived delete that needs a running transaction.
     */
    void deleteByRuleId(Long ruleId);

}
