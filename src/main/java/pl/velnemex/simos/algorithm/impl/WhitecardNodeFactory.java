/*
 * Turns a WHITE entry into a WhitecardNode that takes one position from the shared counter and
 * carries no names.
 */
package pl.velnemex.simos.algorithm.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import pl.velnemex.simos.algorithm.CalculationContext;
import pl.velnemex.simos.algorithm.CalculationNodeFactory;
import pl.velnemex.simos.algorithm.model.CalculationNode;
import pl.velnemex.simos.algorithm.model.WhitecardNode;
import pl.velnemex.simos.app.model.CriteriaData;
import pl.velnemex.simos.app.model.CriteriaType;

@Component
public class WhitecardNodeFactory implements CalculationNodeFactory {

	private static final Logger log = LoggerFactory.getLogger(WhitecardNodeFactory.class);
	
	@Override
	public CriteriaType supportedType() {
		return CriteriaType.WHITE;
	}

	@Override
	public CalculationNode create(CalculationContext context, CriteriaData criteriaData) {
		log.debug("Creating white card node basis on: {}", criteriaData);
		WhitecardNode whitecardNode = new WhitecardNode();
		// Taking a position shifts every later entry by one: in Main's list the card takes 5, so b
		// starts at 6. The entry's own data is only logged.
		whitecardNode.addPosition(context.increasePosition());
		log.debug("Created white card node: {}", whitecardNode);
		return whitecardNode;
	}
	
}
