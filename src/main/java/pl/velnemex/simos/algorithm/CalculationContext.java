package pl.velnemex.simos.algorithm;

/**
 * This class holds all elements of calculation context. Currently it stores
 * only actual position in sort of criterias.
 * 
 *
 */
public class CalculationContext {
	
	/**
	 * Starts at 0, so the first position handed out is 1.
	 */
	private int position;
	
	/**
	 * Pre-increment: each call consumes and returns the next position.
	 */
	public int increasePosition() {
		return ++position;
	}
	
	public int getPosition() {
		return position;
	}
}
