/*
 * Declares a scheduling policy that chooses the next packet from an array of queues and handles a
 * new arrival given the server and the simulation time.
 */
package org.elladex.scalev;

public abstract class Scheduler {
    public abstract Packet next_packet(CircularQueue q[]);        
    public abstract boolean new_arrival(Packet new_packet, Server server, long tsim, CircularQueue q[]);
}
