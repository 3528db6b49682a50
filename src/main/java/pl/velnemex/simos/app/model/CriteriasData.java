/*
 * Calculate endpoint request body: a criteria list plus a free-form map of named parameters.
 */
package pl.velnemex.simos.app.model;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class CriteriasData
{
    private List<CriteriaData> criterias;
    private Map<String, Object> parameters;
}
