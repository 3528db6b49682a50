package pl.velnemex.simos.algorithm;

import pl.velnemex.simos.app.model.CriteriaType;
import pl.velnemex.simos.base.ImplementationRegistry;

/**
 * Registry for finding criteria node factories
 * 
 *
 */
public interface CriteriaNodeFactoryRegistry
		extends ImplementationRegistry<CriteriaType, CalculationNodeFactory> {

}
