/*
 * Spring Data JPA repository linking triggers to events, where all event rows of one trigger are
 * listed or deleted by trigger id.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.TriggerEvent;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface TriggerEventRepository extends JpaRepository<TriggerEvent, Serializable>, JpaSpecificationExecutor {

    /**
     * A derived delete that needs a running transaction.
     */
    void deleteByTriggerId(Long triggerId);

    List<TriggerEvent> findTriggerEventsByTriggerId(Long triggerId);

}
