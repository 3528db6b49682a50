/*
 * Lookup contract: check whether a qualifier is known, then fetch its implementation.
 */
package pl.velnemex.simos.base;

public interface ImplementationRegistry<QUALIFIER, IMPLEMENTATION>
{
    boolean exists(QUALIFIER qualifier);
    IMPLEMENTATION provide(QUALIFIER qualifier);
}
