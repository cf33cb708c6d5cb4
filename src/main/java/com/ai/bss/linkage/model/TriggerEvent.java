/*
 * Maps a CB_TRIGGER_EVENT row pairing a trigger with an event id; the identity column fills
 * triggerEventId, so test inserts supply only the two ids.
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
@Table(name = "CB_TRIGGER_EVENT")
public class TriggerEvent {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long triggerEventId;

    private Long triggerId;

    private Long eventId;

}
