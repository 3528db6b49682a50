package pl.velnemex.simos.algorithm;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import pl.velnemex.simos.algorithm.model.CalculationNode;

/**
 * Outcome of a calculation: the calculated nodes on success, or an error message for the caller.
 */
@Getter
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class AlgorithmResult
{
    /**
     * Exactly one of nodes and error is set; the private constructor leaves the static factories
     * as the only way to build a result.
     */
    private List<CalculationNode> nodes;
    private String error;

    public static AlgorithmResult withSuccess(List<CalculationNode> nodes)
    {
        return new AlgorithmResult(nodes, null);
    }

    public static AlgorithmResult withError(String error)
    {
        return new AlgorithmResult(null, error);
    }
}
