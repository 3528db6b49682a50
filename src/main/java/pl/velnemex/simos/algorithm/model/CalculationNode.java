/*
 * Base for calculation nodes: keeps a growable list of integer positions, appended one at a time
 * through addPosition.
 */
package pl.velnemex.simos.algorithm.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public abstract class CalculationNode
{
    @Getter
    private List<Integer> positions = new ArrayList<>(1);

    public void addPosition(int position)
    {
        positions.add(position);
    }
}
