/*
 * Holds one server's current packet and busy flag, and adds up service time per traffic and per
 * category. put starts service and returns the packet length as the service time. throw_packet
 * frees the server and credits that length to the totals.
 */
package org.elladex.scalev;

public class Server {

    int capacity;
    boolean busy;
    Packet p;
    Packet last_packet;
 	
    double s_time[];
    double c_time[];
    
    public Server(){
        busy = false;
        p=null;
	last_packet = null;
    }
    
    public Server(int _capacity, short traffics, short categories){
	busy=false;
	p=null;
	last_packet = null;
	capacity=_capacity;
        // Both totals start at zero; a packet's traffic and category index these arrays, so they
        // must stay below the counts passed here.
        s_time=new double[traffics];
	c_time=new double[categories];
        for(int i=0; i< traffics; i++){
            s_time[i]=0;
        }
	for(int i=0; i< categories; i++){
            c_time[i]=0;
        }
    }
    
    long put(Packet _p){
	busy=true;
	p=_p;
	return p.length;
    }
    
    Packet throw_packet(){
        last_packet = p;
        c_time[p.category]+=p.length;
        s_time[p.traffic]+=p.length;
        p.transmited+=p.length;
	busy=false;
	p=null;
        return last_packet;
    }
    
    Packet throw_packet(boolean add_time){
        last_packet = p;
        // With add_time false the packet's transmitted length still grows, but the time totals are
        // left to the caller, for example through add.
        if(add_time){
            c_time[p.category]+=p.length;
            s_time[p.traffic]+=p.length;
	}
        p.transmited+=p.length;
        busy=false;
	p=null;
	return last_packet;
    }
    
    void add(long l){
	c_time[p.category]+=l;
	s_time[p.traffic]+=l;
    }
	
    boolean busy(){
	return busy;
    }
    
    Packet get_packet(){
        return p;
    }
    
    Packet get_last_packet(){
        return last_packet;
    }
    
    double time_per_category(short category){
        return c_time[category];
    }
    
    double time_per_traffic(short traffic){
        return s_time[traffic];
    }
    
    void set_time_per_traffic(short traffic, double _s_time){
        s_time[traffic] = _s_time;
    }
    
    void set_time_per_category(short category, double _c_time){
        c_time[category] = _c_time;
    }
}
