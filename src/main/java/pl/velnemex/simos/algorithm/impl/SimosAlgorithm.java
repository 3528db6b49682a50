package pl.velnemex.simos.algorithm.impl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import pl.velnemex.simos.algorithm.Algorithm;
import pl.velnemex.simos.algorithm.AlgorithmResult;
import pl.velnemex.simos.algorithm.CalculationContext;
import pl.velnemex.simos.algorithm.CalculationNodeFactory;
import pl.velnemex.simos.algorithm.CriteriaNodeFactoryRegistry;
import pl.velnemex.simos.algorithm.exception.AlgorithmException;
import pl.velnemex.simos.algorithm.model.CalculationNode;
import pl.velnemex.simos.algorithm.model.CriteriaNode;
import pl.velnemex.simos.app.model.CriteriaData;
import pl.velnemex.simos.app.model.CriteriasData;

/**
 * Implementation of basic Simos algorithm.
 * 
 * It use linear list to represent positions of specific criterias. Then all
 * elements are calculated and weights assigned. At last, there is a normalizing
 * step.
 * 
 * White cards take positions in the list as well, which shifts the positions
 * of the criterias placed after them.
 * 
 * 
 */
@Component
public class SimosAlgorithm implements Algorithm {

	private static final Logger log = LoggerFactory
			.getLogger(SimosAlgorithm.class);

	public static final String ALGORITHM_NAME = "basic";

	@Resource
	private CriteriaNodeFactoryRegistry nodeFactoriesRegistry;

	@Override
	public String name() {
		return SimosAlgorithm.ALGORITHM_NAME;
	}

	@Override
	public AlgorithmResult calculate(CriteriasData definition) {
		log.info("Calculating criterias' weights using basic Simos' algorithm. Definition: {}",
				definition);
		// create new linear list representation
		List<CalculationNode> nodes = new ArrayList<CalculationNode>();
		CalculationContext context = new CalculationContext();
		// for each criteria create object representation with all needed
		// elements
		for (CriteriaData criteria : definition.getCriterias()) {
			log.debug("Creating algorithm data representation for criteria: {}",
					criteria);
			if (nodeFactoriesRegistry.exists(criteria.getType())) {
				CalculationNodeFactory factory = nodeFactoriesRegistry
						.provide(criteria.getType());
				log.debug("Detected factory for type '{}'. Using: {}",
						criteria.getType(), factory);
				CalculationNode node = factory.create(context, criteria);
				log.debug("Created criteria: {}", node);
				nodes.add(node);
			} else {
				throw new AlgorithmException(
						"Unable to find factory for criteria type: "
								+ criteria.getType());
			}
		}

		log.info("Calculating weights for nodes: {}", nodes);
		// first pass: calculate weights
		double total = 0;
		// Weight is the mean of the positions the group holds. For 6 to 9, it is 30 / 4 = 7.5.
		for (CalculationNode node : nodes) {
			double currentTotal = 0;
			if (node instanceof CriteriaNode) {
				for (Integer position : node.getPositions()) {
					currentTotal += position;
				}
				// Total adds every position held by a criterion, so the per-name weights sum to
				// it. In the sample it is 91 - 5 = 86.
				total += currentTotal;
				CriteriaNode criteriaNode = (CriteriaNode) node;
				criteriaNode.setWeight(currentTotal / criteriaNode.getCriteriaNames().size());
			}
		}

		log.debug("Total position count for calculable nodes: {}", total);

		// second pass: normalize
		for (CalculationNode node : nodes) {
			if (node instanceof CriteriaNode) {
				CriteriaNode criteriaNode = (CriteriaNode) node;
				double normalizedWeight = (criteriaNode.getWeight() / total) * 100;
				// Rounded to a whole percent, so the results can sum to slightly more or less than
				// 100.
				criteriaNode.setNormalizedWeight(Math.round(normalizedWeight));
				log.trace("Calculated normalized weight: {}. After rouding: {}",
						normalizedWeight, criteriaNode.getNormalizedWeight());
			}
		}

		log.info("Calculated weights for nodes: {}", nodes);
		return AlgorithmResult.withSuccess(nodes);
	}

	public CriteriaNodeFactoryRegistry getNodeFactoriesRegistry() {
		return nodeFactoriesRegistry;
	}

	/**
	 * Replaces the registry set by bean injection.
	 * 
	 * @param nodeFactoriesRegistry
	 */
	public void setNodeFactoriesRegistry(
			CriteriaNodeFactoryRegistry nodeFactoriesRegistry) {
		this.nodeFactoriesRegistry = nodeFactoriesRegistry;
	}

}
