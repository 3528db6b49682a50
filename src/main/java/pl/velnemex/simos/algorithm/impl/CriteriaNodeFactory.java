/*
 * Turns a SET entry into one CriteriaNode that holds every name of the set together with one
 * position per name, drawn from the shared CalculationContext counter.
 */
package pl.velnemex.simos.algorithm.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import pl.velnemex.simos.algorithm.CalculationContext;
import pl.velnemex.simos.algorithm.CalculationNodeFactory;
import pl.velnemex.simos.algorithm.model.CalculationNode;
import pl.velnemex.simos.algorithm.model.CriteriaNode;
import pl.velnemex.simos.app.model.CriteriaData;
import pl.velnemex.simos.app.model.CriteriaType;

@Component
public class CriteriaNodeFactory implements CalculationNodeFactory {

	private static final Logger log = LoggerFactory.getLogger(CriteriaNodeFactory.class);
	
	@Override
	public CriteriaType supportedType() {
		return CriteriaType.SET;
	}

	@Override
	public CalculationNode create(CalculationContext context, CriteriaData criteriaData) {
		log.debug("Creating criteria node basis on: {}", criteriaData);
		CriteriaNode criteriaNode = new CriteriaNode();
		// Positions follow list order: with the counter at 3, names b and f get 4 and 5, and the
		// next entry starts at 6. The loop expects a non-null values list, which the manager's
		// tidying ensures.
		for (String name : criteriaData.getValues()) {
			criteriaNode.addCriteriaName(name);
			criteriaNode.addPosition(context.increasePosition());
		}
		log.debug("Created criteria node: {}", criteriaNode);
		return criteriaNode;
	}
	
}
