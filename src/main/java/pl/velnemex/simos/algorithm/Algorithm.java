package pl.velnemex.simos.algorithm;

import pl.velnemex.simos.app.model.CriteriasData;

/**
 * This is an SPI interface for implementations.
 *
 */
public interface Algorithm {
	
	/**
	 * The key under which registries look this algorithm up.
	 */
	String name();

	AlgorithmResult calculate(CriteriasData definition);
}
