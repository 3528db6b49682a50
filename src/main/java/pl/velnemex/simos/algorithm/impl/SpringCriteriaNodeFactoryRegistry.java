/*
 * Indexes every CalculationNodeFactory bean by the CriteriaType it reports, once after injection,
 * so that the algorithms can pick a factory for each criteria entry.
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

import pl.velnemex.simos.algorithm.CalculationNodeFactory;
import pl.velnemex.simos.algorithm.CriteriaNodeFactoryRegistry;
import pl.velnemex.simos.app.model.CriteriaType;

/**
 * Implementation of {@link CriteriaNodeFactoryRegistry} for
 * {@link CalculationNodeFactory} SPI based on Spring's auto-detection
 * capabilities.
 * 
 *
 */
@Component
public class SpringCriteriaNodeFactoryRegistry implements
		CriteriaNodeFactoryRegistry {

	private static final Logger log = LoggerFactory
			.getLogger(SpringCriteriaNodeFactoryRegistry.class);

	@Autowired
	private List<CalculationNodeFactory> factories;

	private Map<CriteriaType, CalculationNodeFactory> registry;

	/**
	 * Runs after injection; exists and provide depend on the map built here.
	 */
	@PostConstruct
	public void collect() {
		log.debug("Detected factories implementations: {}", factories);
		registry = new HashMap<CriteriaType, CalculationNodeFactory>(
				factories.size());
		for (CalculationNodeFactory factory : factories) {
			// Two factories reporting the same type leave only the one later in the injected list.
			registry.put(factory.supportedType(), factory);
		}
	}

	@Override
	public boolean exists(CriteriaType qualifier) {
		return registry.containsKey(qualifier);
	}

	@Override
	public CalculationNodeFactory provide(CriteriaType qualifier) {
		// Returns null for a type with no factory, which is why the algorithms call exists first.
		return registry.get(qualifier);
	}
}
