/*
 * One criterion from the request: its kind and its list of string values.
 */
package pl.velnemex.simos.app.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CriteriaData
{
    private CriteriaType type;
    private List<String> values;
}
