/*
 * Starts the Spring Boot application, which scans this package and its subpackages for components.
 */
package cn.elvadex.gocq;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动类
 */
@SpringBootApplication
public class GocqApplication {

    public static void main(String[] args) {
        SpringApplication.run(GocqApplication.class, args);
    }
}
