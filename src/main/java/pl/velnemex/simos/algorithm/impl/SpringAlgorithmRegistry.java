/*
 * Indexes every Algorithm bean that Spring injects by the name it reports, once after injection,
 * and answers lookups from that map.
 */
package pl.velnemex.simos.algorithm.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import pl.velnemex.simos.algorithm.Algorithm;
import pl.velnemex.simos.algorithm.AlgorithmRegistry;

/**
 * Implementation of {@link AlgorithmRegistry} for {@link Algorithm} SPI based on
 * Spring's auto-detection capabilities.
 * 
 *
 */
@Component
public class SpringAlgorithmRegistry implements AlgorithmRegistry {

	private static final Logger log =
			LoggerFactory.getLogger(SpringAlgorithmRegistry.class);
	
	@Autowired
	private List<Algorithm> algorithms;
	
	private Map<String, Algorithm> registry;
	
	@PostConstruct
	public void collect() {
		log.debug("Detected algorithms implementations: {}", algorithms);
		registry = new HashMap<String, Algorithm>(algorithms.size());
		for (Algorithm algorithm : algorithms) {
			// Two algorithms reporting the same name leave only the one later in the injected
			// list.
			registry.put(algorithm.name(), algorithm);
		}
	}

	@Override
	public boolean exists(String qualifier) {
		return registry.containsKey(qualifier);
	}

	@Override
	public Algorithm provide(String qualifier) {
		// Returns null for an unknown name, which AlgorithmManagerImpl turns into an
		// AlgorithmException.
		return registry.get(qualifier);
	}
}
