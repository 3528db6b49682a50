/*
 * Spring MVC controller serving the index view and a POST endpoint that passes criteria data to
 * AlgorithmManager, picking the algorithm by the name in the path. The request body is optional;
 * when it is absent, the endpoint logs a warning and returns null instead of calling the manager.
 */
package pl.velnemex.simos.app;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

import pl.velnemex.simos.algorithm.AlgorithmManager;
import pl.velnemex.simos.algorithm.AlgorithmResult;
import pl.velnemex.simos.app.model.CriteriasData;

@Controller
public class ApplicationController
{
    private static final Logger log = LoggerFactory.getLogger(ApplicationController.class);

    @Resource
    private AlgorithmManager algorithmManager;

    @RequestMapping("/index")
    public String index()
    {
        log.debug("Executing index action");

        // Read as a view name, not a response body, because this method has no @ResponseBody.
        return "index";
    }

    @RequestMapping(value = "/algorithm/calculate/{name}", method = RequestMethod.POST)
    @ResponseBody
    public AlgorithmResult calculate(@PathVariable("name") String algorithmName, @RequestBody(required = false) CriteriasData criterias)
    {
        // The criteria object is logged through its Lombok-generated toString.
        log.info("Calculating weight for criterias data using algorithm named '{}': {}", algorithmName, criterias);

        if (criterias != null)
        {
            return algorithmManager.calculate(algorithmName, criterias);
        }
        else
        {
            log.warn("No criteria send to calculate");
            return null;
        }
    }
}
