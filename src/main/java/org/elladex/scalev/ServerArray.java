/*
 * Runs a fixed set of servers. Each packet goes to the lowest-numbered free server, and
 * service_finished records each server's end time, with -1 meaning idle. next_server_out names the
 * busy server that finishes first. Both putting and throwing a packet recompute that choice.
 */
package org.elladex.scalev;

public class ServerArray{

    int servers_number;
    int busy_servers;
    boolean full;
    Server[]  server;
    long[] service_finished;
    int next_server_out;

    public ServerArray(){
        busy_servers = 0;
        full=false;
    }

    public ServerArray(int _servers_number, int _server_capacity,
            short _traffics, short _categories){
        busy_servers = 0;
	full=false;
        servers_number=_servers_number;
        server=new Server[servers_number];
		service_finished=new long[servers_number];
        for(int i=0; i< servers_number; i++){
            server[i]=new Server(_server_capacity,_traffics, _categories);
	    service_finished[i]=-1;
        }
		next_server_out=-1;
    }

    public boolean full(){
        return full;
    }

    /**
     * Precondition: full() is false, otherwise the search below runs past the last server.
     */
    long put_in_first_server_available(Packet _p, long tsim){
	//Find the server with lower id available to put the packet:
	int i=0;
	while(server[i].busy) i++;
	long ts=server[i].put(_p);
	// The end time is the simulation time plus the service length, e.g. tsim 100 with length 40
	// gives 140.
	service_finished[i]=tsim+ts;
        busy_servers++;
        if(busy_servers==servers_number) full=true;
	return next_packet_out();
    }

	long next_packet_out(){
		if(busy_servers==0){
			 next_server_out=-1;
			 return 0;
		}
		int j=0;
		long next;
		// The first busy server seeds the minimum; if it is the last server, no other server can
		// be busy, so its time is returned at once.
		if(!full){
			while(service_finished[j]==-1) j++;
			next=service_finished[j];
			next_server_out=j;
			if(j==servers_number-1){
				return next;
			}
			j++;
		}else{
			next=service_finished[j];
			next_server_out=j;
		}
		for(int i=j; i< servers_number; i++){
			// Strict comparison keeps the lower server index when end times are equal.
			if(service_finished[i]!=-1 && service_finished[i]<next) {
				next=service_finished[i];
				next_server_out=i;
			}
		}
		return next;
	}

    int packets_per_category(short category){
        int total =0;
        for(int i=0; i< servers_number; i++){
            if((server[i].get_packet()!=null)&&(server[i].get_packet().category==category)) total++;
        }
        return total;
    }

    Packet throw_packet(boolean add_time){
        //return the packet sent
		service_finished[next_server_out]=-1;
        busy_servers--;
        Packet tmp = server[next_server_out].throw_packet(add_time);
        // Removing a packet always leaves at least one server free.
        full=false;
	next_packet_out();
        return tmp;
    }

	double time_per_traffic(short traffic){
		double tmp =0;
		for(int i=0; i< servers_number; i++){
			tmp +=server[i].time_per_traffic(traffic);
		}
		return tmp;
	}

	double time_per_category(short category){
		double tmp =0;
		for(int i=0; i< servers_number; i++){
			tmp +=server[i].time_per_category(category);
		}
		return tmp;
	}

	String trace(){
        String s= "Servers Array trace:";
	s+=" Busy Servers="+busy_servers;
	s+=" Next Server Out = "+next_server_out;

        return s;
	}

}
