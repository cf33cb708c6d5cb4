/*
 * Spring Data JPA repository for ActionCommand rows, with derived queries that list or remove all
 * commands tied to one action id.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.ActionCommand;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ActionCommandRepository extends JpaRepository<ActionCommand, Serializable>, JpaSpecificationExecutor {

    /**
     * A derived delete loads the matching rows and removes them, so it needs a running
     * transaction.
     */
    void deleteByActionId(Long actionId);

    List<ActionCommand> findActionCommandsByActionId(Long actionId);

}
