/*
 * Starts the application through its main method with no arguments, captures standard output via
 * the output-capture extension, and checks the printed node list for a sample with thirteen
 * positions, where position 5 is a white card that carries no names or weights.
 */
package pl.velnemex.simos;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class MainTest {

	@Test
	void logsSampleWeights(CapturedOutput output) {
		Main.main(new String[0]);

		// Only the text from the marker onward is checked, so earlier log lines cannot satisfy the
		// assertions; if the marker is missing, indexOf returns -1 and substring throws.
		String calculated = output.getOut().substring(output.getOut().indexOf("Calculated weights for nodes"));
		// Each asserted weight equals the mean of its node's positions, for example (6+7+8+9)/4 =
		// 7.5 for names b, f, i and j, and a single position such as 10 gives 10.0.
		assertThat(calculated)
				.contains("positions=[1, 2, 3]), criteriaNames=[c, g, l], weight=2.0, normalizedWeight=2.0")
				.contains("positions=[4]), criteriaNames=[d], weight=4.0, normalizedWeight=5.0")
				.contains("WhitecardNode(super=CalculationNode(positions=[5]))")
				.contains("positions=[6, 7, 8, 9]), criteriaNames=[b, f, i, j], weight=7.5, normalizedWeight=9.0")
				.contains("positions=[10]), criteriaNames=[e], weight=10.0, normalizedWeight=12.0")
				.contains("positions=[11, 12]), criteriaNames=[a, h], weight=11.5, normalizedWeight=13.0")
				.contains("positions=[13]), criteriaNames=[k], weight=13.0, normalizedWeight=15.0");
	}
}
