/*
 * Maps a CB_WARN_PUSH_OBJ row naming one target objectId under a push; the target's type is not
 * stored here but on the parent push row.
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
@Table(name = "CB_WARN_PUSH_OBJ")
public class WarnPushObj {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long pushObjId;

    private Long pushId;

    private Long objectId;

}
