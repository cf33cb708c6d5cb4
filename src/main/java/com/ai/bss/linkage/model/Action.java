/*
 * Maps a CB_LINKAGE_RULE_ACTION row; the database identity column assigns actionId on insert, and
 * ruleId stores the owning rule's id as a bare number.
 */
package com.ai.bss.linkage.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "CB_LINKAGE_RULE_ACTION")
public class Action {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long actionId;

    private Long ruleId;

}
