package pl.velnemex.simos.algorithm;

import pl.velnemex.simos.algorithm.model.CalculationNode;
import pl.velnemex.simos.app.model.CriteriaData;
import pl.velnemex.simos.app.model.CriteriaType;

/**
 * Factory SPI for creating algorithm data representation nodes
 * 
 *
 */
public interface CalculationNodeFactory {

	/**
	 * The key a registry stores this factory under.
	 */
	CriteriaType supportedType();
	
	/**
	 * Advances the shared context once per position the node takes.
	 */
	CalculationNode create(CalculationContext context, CriteriaData criteriaData);
}
