/*
 * Boots the Spring Boot application; auto-configuration and component scanning start from this
 * package and cover its subpackages.
 */
package com.ai.bss.linkage;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class LinkageApplication {

    public static void main(String[] args) {
        SpringApplication.run(LinkageApplication.class, args);
    }

}
