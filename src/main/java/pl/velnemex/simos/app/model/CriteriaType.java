/*
 * The two criterion kinds that CriteriaData carries: SET and WHITE.
 */
package pl.velnemex.simos.app.model;

public enum CriteriaType
{
    SET, WHITE
}
