package com.brivitra.magellan;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Runs the module as a Spring Boot web service.
 */
@SpringBootApplication
public class MagellanApplication {

    /**
     * Spring Boot scans this package and its subpackages, so beans belong under
     * com.brivitra.magellan.
     */
    public static void main(String[] args) {
        SpringApplication.run(MagellanApplication.class, args);
    }
}
