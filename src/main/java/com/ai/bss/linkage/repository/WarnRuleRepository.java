/*
 * Spring Data JPA repository for WarnRule rows, found by their own id or by the linkage rule they
 * belong to.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.WarnRule;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface WarnRuleRepository extends JpaRepository<WarnRule, Serializable>, JpaSpecificationExecutor {
    WarnRule findWarnRuleByRuleId(long ruleId);

    /**
     * The query prefix is derived like find, so this expects at most one match and fails when
     * several warn rules share the linkage rule id.
     */
    WarnRule queryRuleDetailByLinkageRuleId(String linkageRuleId);

    /**
     * List form of the lookup above, returning an empty list when none match.
     */
    List<WarnRule> findWarnRuleByLinkageRuleId(String linkageRuleId);

}
