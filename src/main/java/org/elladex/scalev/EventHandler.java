/*
 * Decides which simulation event comes next by comparing the time of the next packet arrival with
 * the time the packet in service leaves. It keeps two sentinels: a next_packet_arrival of -1 means
 * no arrivals remain, and a next_packet_out of 0 means no departure is pending. Callers update the
 * departure time with set_next_packet_out, and can overwrite the arrival time with
 * set_next_packet_arrival.
 */
package org.elladex.scalev;

public class EventHandler {
    double next_packet_arrival;
    double next_packet_out;
    int server_capacity;
    public EventHandler() {
        next_packet_arrival=0;
        next_packet_out=0;
        server_capacity=0;
    }    
    /**
     * Takes the first arrival time from the manager without consuming it; an inactive manager
     * starts with the -1 sentinel.
     */
    public EventHandler(ArrivalManager am, int _server_capacity) {
        server_capacity=_server_capacity;
        if (am.active) 
            next_packet_arrival=am.next_packet().arrival_time;
        else
            next_packet_arrival=-1;
        next_packet_out=0;   
    }
    // Event types: 0 = packet arrival, 1 = packet out, 9 = no more events
    Event next_event(ArrivalManager am, long tsim) {  
        Event tmp=new Event();
        if ((next_packet_arrival==-1)&&(next_packet_out==0)) {
            tmp.type=9;
            tmp.time=tsim;
            return tmp;
        }
        // No arrival left (-1) never comes before a packet in service.
        else if (((next_packet_arrival>-1&&next_packet_arrival<next_packet_out)||(next_packet_out==0)))
        {
            tmp.type=0;            
            tmp.time=next_packet_arrival;
            Packet tmp2=am.next_packet();
            if (tmp2!=null) next_packet_arrival=tmp2.arrival_time;            
            return tmp;
        }
        else { 
            tmp.type=1;
            tmp.time=next_packet_out;
        }
        return tmp;
    }    
    public void set_next_packet_out(double _next_packet_out) {
        next_packet_out=_next_packet_out;        
    }
    public double get_next_packet_out() {
        return next_packet_out;        
    }
    public void set_next_packet_arrival(double _next_packet_arrival) {
        next_packet_arrival=_next_packet_arrival;                
    }
}
