/*
 * Maps a CB_LINKAGE_RULE row with an identity-generated ruleId; @Data gives the field-based equals
 * the repository test compares with, and the test expects newer createDate values to win lookups.
 */
package com.ai.bss.linkage.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Date;

import lombok.Data;

@Data
@Entity
@Table(name = "CB_LINKAGE_RULE")
public class LinkageRule {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long ruleId;

    private String ruleName;

    private String state;

    private Date createDate;

}
