/*
 * Builds a fixed ranking of seven entries in code and runs the basic Simos calculation on it
 * without a Spring container. Each entry is either a set of named criteria or a white card, and
 * list order is the rank order that the node factories turn into consecutive positions.
 */
package pl.velnemex.simos;

import java.util.ArrayList;
import java.util.Arrays;

import pl.velnemex.simos.algorithm.CalculationNodeFactory;
import pl.velnemex.simos.algorithm.CriteriaNodeFactoryRegistry;
import pl.velnemex.simos.algorithm.impl.CriteriaNodeFactory;
import pl.velnemex.simos.algorithm.impl.SimosAlgorithm;
import pl.velnemex.simos.algorithm.impl.WhitecardNodeFactory;
import pl.velnemex.simos.app.model.CriteriaData;
import pl.velnemex.simos.app.model.CriteriaType;
import pl.velnemex.simos.app.model.CriteriasData;

public class Main {

	public static void main(String[] args) {
		CriteriasData criteriasData = new CriteriasData();
		criteriasData.setCriterias(new ArrayList<CriteriaData>());
		// Order matters because positions are handed out in list order: c, g, l get 1 to 3, d gets
		// 4, the white card takes 5, b, f, i, j get 6 to 9, e gets 10, a and h get 11 and 12, and
		// k gets 13.
		criteriasData.getCriterias().add(createCriteria("c", "g", "l"));
		criteriasData.getCriterias().add(createCriteria("d"));
		criteriasData.getCriterias().add(createWhitecard());
		criteriasData.getCriterias().add(createCriteria("b", "f", "i", "j"));
		criteriasData.getCriterias().add(createCriteria("e"));
		criteriasData.getCriterias().add(createCriteria("a", "h"));
		criteriasData.getCriterias().add(createCriteria("k"));
		
		SimosAlgorithm algorithm = new SimosAlgorithm();
		// Set by hand because nothing injects the registry here; exists answers true for every
		// type, and any type other than SET gets a white card factory.
		algorithm.setNodeFactoriesRegistry(new CriteriaNodeFactoryRegistry() {
			
			@Override
			public CalculationNodeFactory provide(CriteriaType qualifier) {
				if(qualifier == CriteriaType.SET) {
					return new CriteriaNodeFactory();
				}
				return new WhitecardNodeFactory();
			}
			
			@Override
			public boolean exists(CriteriaType qualifier) {
				return true;
			}
		});
		algorithm.calculate(criteriasData);
	}

	private static CriteriaData createCriteria(String... names) {
		CriteriaData criteriaData = new CriteriaData();
		criteriaData.setType(CriteriaType.SET);
		criteriaData.setValues(Arrays.asList(names));
		return criteriaData;
	}

	private static CriteriaData createWhitecard() {
		CriteriaData criteriaData = new CriteriaData();
		criteriaData.setType(CriteriaType.WHITE);
		return criteriaData;
	}

}
