/*
 * Holds one simulation event: a numeric type code and the time it occurs, as filled in by
 * EventHandler.next_event.
 */
package org.elladex.scalev;

public class Event {
    int type;    
    double time;
}
