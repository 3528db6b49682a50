package pl.velnemex.simos.algorithm.exception;

/**
 * Raised when a calculation cannot be carried out at all, for example when no algorithm or no
 * node factory matches the request.
 */
public class AlgorithmException extends RuntimeException
{
    /**
     * Exceptions are serializable, so the class fixes its own version id.
     */
    private static final long serialVersionUID = 1L;

    public AlgorithmException(String message)
    {
        super(message);
    }
}
