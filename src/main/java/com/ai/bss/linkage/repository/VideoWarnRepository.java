/*
 * Spring Data JPA repository for VideoWarn rows, with a single lookup by warn id.
 */
package com.ai.bss.linkage.repository;

import com.ai.bss.linkage.model.VideoWarn;

import java.io.Serializable;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface VideoWarnRepository extends JpaRepository<VideoWarn, Serializable>, JpaSpecificationExecutor {
    /**
     * Returns null if the id is absent.
     */
    VideoWarn findVideoWarnByWarnId(Long warnId);
}
