/*
 * Calculation node that collects criteria names and carries a raw weight and a normalized weight,
 * both set from outside without checks.
 */
package pl.velnemex.simos.algorithm.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
public class CriteriaNode extends CalculationNode
{
    @Getter
    private List<String> criteriaNames = new ArrayList<>();

    @Getter
    @Setter
    private double weight;

    @Getter
    @Setter
    private double normalizedWeight;

    public void addCriteriaName(String criteriaName)
    {
        criteriaNames.add(criteriaName);
    }
}
