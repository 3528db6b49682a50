package pl.velnemex.simos.algorithm;

import pl.velnemex.simos.base.ImplementationRegistry;

/**
 * This registry allows to easier retrieval of algorithm that should be used
 * to perform calculations. If someone wants perform calculations using this
 * library, then he will have to implement algorithm interface and register
 * implemented class in registry. 
 * 
 *
 */
public interface AlgorithmRegistry
		extends ImplementationRegistry<String, Algorithm> {
	
}
