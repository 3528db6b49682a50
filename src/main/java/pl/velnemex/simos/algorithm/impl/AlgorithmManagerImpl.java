/*
 * Looks up a named algorithm, tidies the criteria definition in place, checks it, and only then
 * hands it to that algorithm. An unknown name throws AlgorithmException, while a definition that
 * fails the check returns an error result without calling the algorithm. Tidying runs before the
 * check, so SET entries without names and white cards at either end are dropped first.
 */
package pl.velnemex.simos.algorithm.impl;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

import pl.velnemex.simos.algorithm.Algorithm;
import pl.velnemex.simos.algorithm.AlgorithmManager;
import pl.velnemex.simos.algorithm.AlgorithmRegistry;
import pl.velnemex.simos.algorithm.AlgorithmResult;
import pl.velnemex.simos.algorithm.exception.AlgorithmException;
import pl.velnemex.simos.app.model.CriteriaData;
import pl.velnemex.simos.app.model.CriteriaType;
import pl.velnemex.simos.app.model.CriteriasData;

/**
 * Implementation of {@link AlgorithmManager}
 * 
 *
 */
@Service
public class AlgorithmManagerImpl implements AlgorithmManager {

	private static final Logger log = LoggerFactory.getLogger(AlgorithmManagerImpl.class);

	@Resource
	private AlgorithmRegistry registry;
	
	@Override
	public AlgorithmResult calculate(String algorithmName, CriteriasData definition) {
		log.info("Searching for algorithm implementation named '{}' to calculate criteria weights: {}", algorithmName, definition);
		Algorithm algorithm = registry.provide(algorithmName);
		if (algorithm != null) {
			log.debug("Calculating weight using algorithm implementation: {}", algorithm);
			// Must run before validate, because the check judges the list that tidying leaves
			// behind.
			transform(definition);
			if (validate(definition)) {
				return algorithm.calculate(definition);
			} else {
				return AlgorithmResult.withError("Dane do wyliczenia są nieprawidłowe");
			}
		} else {
			throw new AlgorithmException("Unable to find algorithm named: " + algorithmName);
		}
	}

	private void transform(CriteriasData definition) {
		log.debug("Transforming definition by removing unnecessary elements");
		List<CriteriaData> criterias = definition.getCriterias();
		Iterator<CriteriaData> criteriasIterator = criterias.iterator();
		while (criteriasIterator.hasNext()) {
			CriteriaData currentCriteria = criteriasIterator.next();
			// CollectionUtils.isEmpty treats a null values list like an empty one, so both kinds
			// of SET entry are removed.
			if (currentCriteria.getType() == CriteriaType.SET && CollectionUtils.isEmpty(currentCriteria.getValues())) {
				log.debug("Detected criteria with no names. Removing it");
				criteriasIterator.remove();
			}
		}
		// A fresh iterator strips leading white cards and stops at the first other entry; e.g.
		// WHITE, WHITE, SET, WHITE becomes SET, WHITE before the tail pass.
		criteriasIterator = criterias.iterator();
		while (criteriasIterator.hasNext()) {
			CriteriaData currentCriteria = criteriasIterator.next();
			if (currentCriteria.getType() == CriteriaType.WHITE) {
				log.debug("Detected whitecard at the begining. Removing it");
				criteriasIterator.remove();
			} else {
				break;
			}
		}
		// Walks backwards by index so removing the last element never shifts entries still to be
		// visited; SET, WHITE becomes SET, while white cards between sets are kept.
		for (int whitecardIndex = criterias.size() - 1; whitecardIndex >= 0; --whitecardIndex) {
			CriteriaData currentCriteria = criterias.get(whitecardIndex);
			if (currentCriteria.getType() == CriteriaType.WHITE) {
				log.debug("Detected whitecard at the end. Removing it");
				criterias.remove(whitecardIndex);
			} else {
				break;
			}
		}
	}

	private boolean validate(CriteriasData definition) {
		log.debug("Validating definition");
		// A list left empty by tidying, for example one made only of white cards, fails here.
		if (definition.getCriterias().size() > 0) {
			for (CriteriaData criteria : definition.getCriterias()) {
				if (criteria.getType() == CriteriaType.SET && CollectionUtils.isEmpty(criteria.getValues())) {
					log.info("There is criteria without any name. Validation failed");
					return false;
				}
			}
			log.debug("Validation finished successfully");
			return true;
		} else {
			log.info("There are no criteria defined. Validation failed");
			return false;
		}
	}
	
}
