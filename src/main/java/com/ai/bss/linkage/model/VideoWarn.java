/*
 * Maps a CB_VIDEO_WARN row that points at a warn through warnId; videoWarnId is
 * identity-generated, and a warn without such a row yields a null lookup.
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
@Table(name = "CB_VIDEO_WARN")
public class VideoWarn {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long videoWarnId;

    private Long warnId;

}
