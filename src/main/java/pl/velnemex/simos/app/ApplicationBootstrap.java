package pl.velnemex.simos.app;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

/**
 * Main class for Spring Boot application.
 */
@SpringBootApplication
@ComponentScan("pl.velnemex.simos")
public class ApplicationBootstrap
{
	/**
	 * Starts Spring Boot; components are scanned from the pl.velnemex.simos package down.
	 */
	public static void main(String[] args) throws Exception
	{
        SpringApplication.run(ApplicationBootstrap.class, args);
	}
}
