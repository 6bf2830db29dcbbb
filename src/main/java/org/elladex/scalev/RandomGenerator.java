/*
 * Serves as the base for samplers. average is set by each subclass constructor, and generate()
 * returns one sample.
 */
package org.elladex.scalev;

public abstract class RandomGenerator {
    double average;
    public abstract double generate();    
}
