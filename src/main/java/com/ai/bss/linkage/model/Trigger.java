/*
 * Maps a CB_LINKAGE_RULE_TRIGGER row tying a rule, by ruleId, to a device id and a spec id; specId
 * may stay null, as one test's inserts leave it.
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
@Table(name = "CB_LINKAGE_RULE_TRIGGER")
public class Trigger {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long triggerId;

    private Long ruleId;

    private String deviceId;

    private Long specId;

}
