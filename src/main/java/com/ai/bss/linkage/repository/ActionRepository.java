/*
 * Spring Data JPA repository for Action rows: the actions of one rule can be listed or deleted
 * together, and one action fetched by id.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.Action;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ActionRepository extends JpaRepository<Action, Serializable>, JpaSpecificationExecutor {

    List<Action> findActionsByRuleId(Long ruleId);

    void deleteByRuleId(Long ruleId);

    /**
     * Returns null when no action has this id, and fails if more than one row matches.
     */
    Action findActionByActionId(Long actionId);

}
