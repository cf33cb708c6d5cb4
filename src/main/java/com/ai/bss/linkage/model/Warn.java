/*
 * Maps a CB_WARN row with a string level and a createDate; the repository test counts warns per
 * level within one calendar year of createDate.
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
@Table(name = "CB_WARN")
public class Warn {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long warnId;

    private String level;

    private Date createDate;

}
