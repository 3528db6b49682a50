/*
 * Boots the full Spring context and drives the calculation endpoint through MockMvc with JSON
 * criteria lists of name sets and white cards. It covers successful results for both algorithms,
 * error messages returned in the result body, an unknown algorithm name raising AlgorithmException
 * from the manager, and a request without a body.
 */
package pl.velnemex.simos.app;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.ArrayList;

import javax.annotation.Resource;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import pl.velnemex.simos.algorithm.AlgorithmManager;
import pl.velnemex.simos.algorithm.exception.AlgorithmException;
import pl.velnemex.simos.app.model.CriteriasData;

@SpringBootTest
@AutoConfigureMockMvc
class ApplicationControllerTest {

	/**
	 * Criterion templates: SET takes an already quoted, comma-separated list of names, and WHITE
	 * has no values.
	 */
	private static final String SET = "{\"type\":\"SET\",\"values\":[%s]}";
	private static final String WHITE = "{\"type\":\"WHITE\"}";

	@Resource
	private MockMvc mockMvc;

	@Resource
	private AlgorithmManager algorithmManager;

	/**
	 * Every call asserts HTTP 200, so invalid data is reported through the error field of the JSON
	 * result and not through the status code.
	 */
	private ResultActions calculate(String name, String body) throws Exception {
		return mockMvc.perform(post("/algorithm/calculate/" + name).contentType(MediaType.APPLICATION_JSON).content(body))
				.andExpect(status().isOk());
	}

	private static String set(String values) {
		return String.format(SET, values);
	}

	@Test
	void indexShowsForm() throws Exception {
		mockMvc.perform(get("/index")).andExpect(status().isOk())
				.andExpect(content().string(Matchers.containsString("<form")));
	}

	@Test
	void basicWeightsAfterCleanup() throws Exception {
		// The empty set goes first, then the white cards it left at the edges.
		String criterias = String.join(",", WHITE, set(""), WHITE, set("\"a\",\"b\""), WHITE, set("\"c\""),
				set("\"d\""), WHITE);
		// After cleanup, {a,b}, the interior white card, {c} and {d} remain as four nodes, which
		// is why position 3 falls between the pair and c.
		calculate("basic", "{\"criterias\":[" + criterias + "]}")
				.andExpect(jsonPath("$.error").doesNotExist())
				.andExpect(jsonPath("$.nodes.length()").value(4))
				.andExpect(jsonPath("$.nodes[0].positions").value(Matchers.contains(1, 2)))
				.andExpect(jsonPath("$.nodes[0].normalizedWeight").value(13.0))
				.andExpect(jsonPath("$.nodes[1].positions").value(Matchers.contains(3)))
				.andExpect(jsonPath("$.nodes[2].normalizedWeight").value(33.0))
				.andExpect(jsonPath("$.nodes[3].normalizedWeight").value(42.0));
	}

	@Test
	void figueiraRoyWeights() throws Exception {
		String criterias = String.join(",", set("\"a\",\"b\""), WHITE, set("\"c\""), set("\"d\""));
		// The normalized weights sum to 100 across the four names: 2 × 9.375 + 34.375 + 46.875.
		calculate("figueira_roy", "{\"criterias\":[" + criterias + "],\"parameters\":{\"z\":\"5\"}}")
				.andExpect(jsonPath("$.nodes[0].weight").value(1.0))
				.andExpect(jsonPath("$.nodes[0].normalizedWeight").value(9.375))
				.andExpect(jsonPath("$.nodes[2].normalizedWeight").value(34.375))
				.andExpect(jsonPath("$.nodes[3].weight").value(5.0))
				.andExpect(jsonPath("$.nodes[3].normalizedWeight").value(46.875));
		// A single rank has no gap: both names share the weight.
		calculate("figueira_roy", "{\"criterias\":[" + set("\"a\",\"b\"") + "],\"parameters\":{\"z\":\"5\"}}")
				.andExpect(jsonPath("$.nodes[0].weight").value(1.0))
				.andExpect(jsonPath("$.nodes[0].normalizedWeight").value(50.0));
	}

	@Test
	void invalidInputGivesErrorMessages() throws Exception {
		// A white card plus an empty set leaves nothing after cleanup, so no nodes are returned
		// and only the error message is set.
		calculate("basic", "{\"criterias\":[" + WHITE + "," + set("") + "]}")
				.andExpect(jsonPath("$.nodes").doesNotExist())
				.andExpect(jsonPath("$.error").value("Dane do wyliczenia są nieprawidłowe"));
		String criterias = "{\"criterias\":[" + set("\"a\"") + "," + set("\"b\"") + "],\"parameters\":{\"z\":";
		// A non-numeric Z gives the format message, while the numeric 0.5 fails the range check
		// and gives a different message.
		calculate("figueira_roy", criterias + "\"x\"}}")
				.andExpect(jsonPath("$.error").value("Parametr 'Z' ma niepoprawny format"));
		calculate("figueira_roy", criterias + "\"0.5\"}}")
				.andExpect(jsonPath("$.error").value("Wartosć parametru 'Z' musi być niemniejsza niż 1"));
	}

	@Test
	void unknownAlgorithmIsException() {
		CriteriasData definition = new CriteriasData();
		definition.setCriterias(new ArrayList<>());
		// An unknown name is rejected by the manager itself with an exception, not with an error
		// result.
		assertThrows(AlgorithmException.class, () -> algorithmManager.calculate("unknown", definition));
	}

	@Test
	void noBodyGivesEmptyAnswer() throws Exception {
		// Without a JSON body the response is still 200, with empty content.
		mockMvc.perform(post("/algorithm/calculate/basic")).andExpect(status().isOk())
				.andExpect(content().string(""));
	}
}
