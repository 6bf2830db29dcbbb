/*
 * Merges the packet streams of several generators into one stream ordered by arrival time. It
 * keeps one pending packet per traffic, taken ahead from its PacketGenerator. generate() hands out
 * the earliest pending packet and refills that traffic's slot; next_packet() only looks at it. A
 * traffic whose generator returns null is disabled, and once every slot is empty the manager turns
 * inactive and both methods return null.
 */
package org.elladex.scalev;

public class ArrivalManager {
    short traffics;
    PacketGenerator pg[];
    Packet p[];
    int server_capacity;
    /**
     * enabled[i] is true exactly when p[i] holds a packet, so the search loops can skip null slots
     * by testing the flag alone.
     */
    boolean enabled[];
    /**
     * Becomes true if at least one traffic produced a first packet. It is set back to false only
     * when a search finds every slot empty.
     */
    boolean active=false;
    /**
     * Fetches the first packet of every traffic right away, so both search methods always have a
     * candidate per live traffic.
     */
    public ArrivalManager (short _traffics, int _server_capacity, PacketGenerator _pg[]) {
        traffics=_traffics;
        pg=_pg;
        server_capacity=_server_capacity;
        p=new Packet[traffics];
        enabled= new boolean [traffics];
        for (int i=0; i<traffics; i++) {
            enabled[i]=false;
            p[i]=pg[i].generate(server_capacity);
            if (p[i]!=null) {
                enabled[i]=true;
                active=true;
            } 
        }        
    }
    // Returns the earliest pending packet and pre-generates the next one for its traffic
    public Packet generate() {
        if (!active) return null;
        short j=0;
        // Finds the first non-null slot to seed the minimum. If none remains, the manager marks
        // itself inactive for good.
        while (p[j]==null) {
            j++;
            if (j==traffics) {
                active=false;
                return null;
            }
        }
        long   next_arrival=p[j].arrival_time;
        short next_traffic=j;
        for (int i=j+1;i<traffics;i++) 
            if ((enabled[i])&&(p[i].arrival_time<next_arrival)) {
                next_arrival=p[i].arrival_time;
                next_traffic=(short)i;                
            }
        // The chosen packet is kept before its slot is refilled, so the caller receives it while
        // the traffic already holds its next packet.
        Packet tmp=p[next_traffic];
        p[next_traffic]=pg[next_traffic].generate(server_capacity);
        if (p[next_traffic]==null) enabled[next_traffic]=false;
        return tmp;
    }   
    // Returns the earliest pending packet without consuming it
    public Packet next_packet() {
        if (!active) return null;
        short j=0;
        while (p[j]==null) {
            j++;
            if (j==traffics) {
                active=false;
                return null;
            }
        }
        long   next_arrival=p[j].arrival_time;
        short next_traffic=j;
        for (int i=j+1;i<traffics;i++) 
            if ((enabled[i])&&(p[i].arrival_time<next_arrival)) {
                next_arrival=p[i].arrival_time;
                next_traffic=(short)i;                
            }
        return p[next_traffic];
    }   
}
