/*
 * Carries one packet's identity, traffic and category numbers, arrival time, length and
 * transmitted amount through the simulation.
 */
package org.elladex.scalev;

public class Packet {
    long id;
    long arrival_time;
    short traffic;
    short category;
    long length;
    long transmited;
    public Packet() {        
    }
    /**
     * Traffic and category start at 0 until setT_C is called, and the transmitted amount starts at
     * zero.
     */
    public Packet(long _arrival_time, long _length) {
       arrival_time = _arrival_time;
       length = _length;
       traffic=0;
       category=0;
       transmited=0;  
    }
    public void setT_C(short _traffic, short _category) {
       traffic=_traffic;
       category=_category;       
    }
}
