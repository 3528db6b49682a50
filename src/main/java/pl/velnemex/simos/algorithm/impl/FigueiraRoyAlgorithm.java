/*
 * Computes criteria weights from a ranked list in which white cards add gaps between neighbouring
 * ranks, scaled by the ratio parameter 'z' from the definition. Nodes are built through the
 * factory registry, then criteria sets are numbered 1, 2, ... in order and the white cards after
 * each set are counted. Those counts become gap units, and each set's weight is 1 plus u times the
 * units below it. Weights are then scaled so that the weights of all names add up to 100.
 */
package pl.velnemex.simos.algorithm.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.math.NumberUtils;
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
 * Implementation of the Figueira &amp; Roy revised Simos algorithm.
 * 
 * 
 */
@Component
public class FigueiraRoyAlgorithm implements Algorithm {

	private static final Logger log = LoggerFactory
			.getLogger(FigueiraRoyAlgorithm.class);

	/**
	 * Key under which SpringAlgorithmRegistry files this algorithm; callers pass it as the
	 * algorithm name.
	 */
	public static final String ALGORITHM_NAME = "figueira_roy";

	@Resource
	private CriteriaNodeFactoryRegistry nodeFactoriesRegistry;

	@Override
	public String name() {
		return FigueiraRoyAlgorithm.ALGORITHM_NAME;
	}

	@Override
	public AlgorithmResult calculate(CriteriasData definition) {
		log.info("Calculating criterias' weights using Figueira & Roy revised Simos' algorithm. Definition: {}",
				definition);
		
		// Validate parameter Z
		if (!NumberUtils.isNumber((String) definition.getParameters().get("z"))) {
			return AlgorithmResult.withError("Parametr 'Z' ma niepoprawny format");
		}
		// A missing 'z' gives null, which NumberUtils.isNumber rejects above, so parsing here only
		// sees numeric text.
		double Z = NumberUtils.toDouble((String) definition.getParameters().get("z"));
		// Below 1, u would be negative and weights would fall as rank rises.
		if (Z < 1) {
			return AlgorithmResult.withError("Wartos\u0107 parametru 'Z' musi by\u0107 niemniejsza ni\u017c 1");
		}
		
		// Create new linear list representation
		List<CalculationNode> nodes = new ArrayList<CalculationNode>();
		// One counter is shared by all factories; this algorithm reads only node types, not the
		// positions it hands out.
		CalculationContext context = new CalculationContext();
		// For each criteria create object representation with all needed elements
		for (CriteriaData criteria : definition.getCriterias()) {
			log.debug("Creating algorithm data representation for criteria: {}",
					criteria);
			// exists is checked first so that an unknown type fails with AlgorithmException
			// instead of a null factory.
			if (nodeFactoriesRegistry.exists(criteria.getType())) {
				CalculationNodeFactory factory = nodeFactoriesRegistry.provide(criteria.getType());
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
		
		// Linked maps keep insertion order, so keys 1..n of the criteria sets iterate in rank
		// order.
		Map<Integer, CriteriaNode> criteriaNodes = new LinkedHashMap<Integer, CriteriaNode>();
		Map<Integer, Double> erPrim = new LinkedHashMap<Integer, Double>();
		
		// Count Er prim
		int index = 1;
		// Counts white cards since the last set; for Main's list (set, set, white, set, set, set,
		// set) erPrim becomes 1:0, 2:1, 3:0, 4:0, 5:0, 6:0.
		double erPrimValue = 0;
		for (CalculationNode node : nodes) {
			if (node instanceof CriteriaNode) {
				
				CriteriaNode criteriaNode = (CriteriaNode) node;
				criteriaNodes.put(index, criteriaNode);
				// set Er prim for previous criteria
				if (index - 1 > 0) {
					erPrim.put(index - 1, erPrimValue);
				}
				index += 1;
				
				erPrimValue = 0;
			} else {
				erPrimValue += 1;
			}
		}
		// The last set is given 0 extra gaps, so white cards after it do not count.
		erPrim.put(criteriaNodes.size(), 0d);
		
		// Count Er
		Map<Integer, Double> er = new LinkedHashMap<Integer, Double>();
		for (Integer key : criteriaNodes.keySet()) {
			// Each step between neighbouring sets is one unit plus one per white card between
			// them; Main's list gives 1, 2, 1, 1, 1, 1.
			er.put(key, erPrim.get(key) + 1);
		}
		
		// Count organized weights
		double u = nodes.size() > 1 ? (Z - 1) / (nodes.size() - 1) : 0;
		double sum = 0;
		
		// u = (Z-1)/(node count-1), with white cards in the count; when there are no white cards
		// at either end the last weight equals Z. With Main's list and Z = 7, u = 1 and the
		// weights are 1, 2, 4, 5, 6, 7.
		for (Integer key : criteriaNodes.keySet()) {
			double sumE = 0;
			for (int keyE = 1; keyE < key; ++keyE) {
				sumE += er.get(keyE);
			}
			criteriaNodes.get(key).setWeight(1 + u * sumE);
			// Every name receives its set's weight, so each weight is counted once per name: 1·3 +
			// 2·1 + 4·4 + 5·1 + 6·2 + 7·1 = 45.
			sum += (criteriaNodes.get(key).getWeight() * criteriaNodes.get(key).getCriteriaNames().size());
		}
		
		// Normalize
		for (CriteriaNode criteriaNode : criteriaNodes.values()) {
			// Unrounded percentage per name: the first set's names each get 100/45 ≈ 2.22.
			criteriaNode.setNormalizedWeight((criteriaNode.getWeight() * 100) / sum);
		}
		
		log.info("Calculated weights for nodes: {}", nodes);
		// White card nodes are returned along with the criteria nodes but receive no weights.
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
