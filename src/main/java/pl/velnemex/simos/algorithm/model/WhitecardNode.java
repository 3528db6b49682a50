/*
 * Calculation node that adds nothing beyond the inherited positions list.
 */
package pl.velnemex.simos.algorithm.model;

import lombok.ToString;

@ToString(callSuper = true)
public class WhitecardNode extends CalculationNode
{
}
