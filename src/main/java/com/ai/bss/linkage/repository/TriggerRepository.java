/*
 * Spring Data JPA repository for Trigger rows, found by owning rule, by device id or by their own
 * id, and deletable per rule.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.Trigger;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface TriggerRepository extends JpaRepository<Trigger, Serializable>, JpaSpecificationExecutor {

    List<Trigger> findTriggersByRuleId(Long ruleId);

    void deleteByRuleId(Long ruleId);

    List<Trigger> findByDeviceId(String deviceId);

    /**
     * Returns null when no trigger matches, and fails on duplicate ids.
     */
    Trigger findTriggerByTriggerId(Long triggerId);

}
