/*
 * Provides a "random" generator that returns its configured average on every call, giving constant
 * samples.
 */
package org.elladex.scalev;

public class DetRandomGenerator extends RandomGenerator{
    public DetRandomGenerator() {        
    }
    public DetRandomGenerator(double _average) {
        average=_average;
    }
    public double generate() {
        return average;
    }
}
