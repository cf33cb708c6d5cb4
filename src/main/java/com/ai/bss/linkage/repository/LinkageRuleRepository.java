/*
 * Spring Data JPA repository for LinkageRule rows: lookup by rule id, a name count for uniqueness
 * checks, and four native MySQL queries. Each native query finds the newest active rule whose
 * trigger is bound to a given event, keyed by device or spec.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.LinkageRule;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface LinkageRuleRepository extends JpaRepository<LinkageRule, Serializable>, JpaSpecificationExecutor {
    LinkageRule findLinkageRuleByRuleId(long ruleId);
    /**
     * A result above zero means the name is already taken.
     */
    int countByRuleName(String ruleName);
    /**
     * ?1 binds resourceId against DEVICE_ID and ?2 binds eventId. Only rules in state '1' that
     * also have a warn rule in state '1' count. CREATE_DATE desc with LIMIT 0,1 keeps the newest
     * match, and the method returns null when nothing matches.
     */
    @Query(value = "select clr.RULE_ID from CB_LINKAGE_RULE clr INNER JOIN CB_LINKAGE_RULE_TRIGGER clrt on clr.RULE_ID = clrt.RULE_ID " +
            "INNER JOIN CB_TRIGGER_EVENT cte on cte.TRIGGER_ID = clrt.TRIGGER_ID " +
            "INNER JOIN CB_WARN_RULE cwr on cwr.LINKAGE_RULE_ID = clr.RULE_ID " +
            "where cte.EVENT_ID = ?2 and clrt.DEVICE_ID = ?1 " +
            "and clr.STATE = '1' and cwr.STATE = '1' " +
            "ORDER BY clr.CREATE_DATE desc LIMIT 0,1", nativeQuery = true)
    Long findLastLinkageRuleByResourceIdAndEventId(String resourceId, Long eventId);
    /**
     * Same as the device query, but ?1 is matched against the trigger's SPEC_ID.
     */
    @Query(value = "select clr.RULE_ID from CB_LINKAGE_RULE clr INNER JOIN CB_LINKAGE_RULE_TRIGGER clrt on clr.RULE_ID = clrt.RULE_ID " +
            "INNER JOIN CB_TRIGGER_EVENT cte on cte.TRIGGER_ID = clrt.TRIGGER_ID " +
            "INNER JOIN CB_WARN_RULE cwr on cwr.LINKAGE_RULE_ID = clr.RULE_ID " +
            "where cte.EVENT_ID = ?2 and clrt.SPEC_ID = ?1 " +
            "and clr.STATE = '1' and cwr.STATE = '1' " +
            "ORDER BY clr.CREATE_DATE desc LIMIT 0,1", nativeQuery = true)
    Long findLastLinkageRuleBySpecIdAndEventId(Long specId, Long eventId);

    /**
     * Unlike the query above, there is no join to CB_WARN_RULE, so an active rule matches even
     * when it has no warn rule.
     */
    @Query(value = "select clr.RULE_ID from CB_LINKAGE_RULE clr INNER JOIN CB_LINKAGE_RULE_TRIGGER clrt on clr.RULE_ID = clrt.RULE_ID " +
            "INNER JOIN CB_TRIGGER_EVENT cte on cte.TRIGGER_ID = clrt.TRIGGER_ID where cte.EVENT_ID = ?2 and clrt.SPEC_ID = ?1 " +
            "and clr.STATE = '1' ORDER BY clr.CREATE_DATE desc LIMIT 0,1", nativeQuery = true)
    Long findLastLinkageBySpecIdAndEventId(Long specId, Long eventId);

    /**
     * Device variant with no warn-rule join. It still returns only the single newest active rule
     * id, or null.
     */
    @Query(value = "select clr.RULE_ID from CB_LINKAGE_RULE clr INNER JOIN CB_LINKAGE_RULE_TRIGGER clrt on clr.RULE_ID = clrt.RULE_ID " +
            "INNER JOIN CB_TRIGGER_EVENT cte on cte.TRIGGER_ID = clrt.TRIGGER_ID where cte.EVENT_ID = ?2 and clrt.DEVICE_ID = ?1 " +
            "and clr.STATE = '1' ORDER BY clr.CREATE_DATE desc LIMIT 0,1", nativeQuery = true)
    Long findLastLinkageByResourceIdAndEventId(String resourceId, Long eventId);

}
