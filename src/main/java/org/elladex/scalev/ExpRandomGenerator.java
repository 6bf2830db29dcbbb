/*
 * Draws exponentially distributed samples whose mean is the configured average.
 */
package org.elladex.scalev;

public class ExpRandomGenerator extends RandomGenerator{
    public ExpRandomGenerator() {        
    }
    public ExpRandomGenerator(double _average) {
        average=_average;
    }
    // Inverse transform sampling of an exponential distribution
    public double generate() {
        // Math.random() lies in [0,1), so 1-tmp lies in (0,1]. The log is therefore finite, and
        // every sample is zero or greater; it is never the -1 end marker.
        double tmp=Math.random();
        return average*(-1)*Math.log(1-tmp);
    }
}
