package pl.velnemex.simos.algorithm;

import pl.velnemex.simos.app.model.CriteriasData;

/**
 * Interfaces that must be implemented by algorithm manager
 * 
 *
 */
public interface AlgorithmManager {

	/**
	 * Method to calculate criterias weights basing on provided definition
	 * using algorithm matching provided name
	 * 
	 * @param algorithmName
	 * @param definition
	 * @return
	 */
	AlgorithmResult calculate(String algorithmName, CriteriasData definition);
}
