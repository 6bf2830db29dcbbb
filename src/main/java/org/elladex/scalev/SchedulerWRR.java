package org.elladex.scalev;

/**
 * Weighted round robin: each visit lets a category send up to weight[j] packets before the scan
 * moves on.
 */
public class SchedulerWRR  extends Scheduler {

	short categories;
	Packet p[];
	int weight[];
	int last_category;
	int packets_left[];


    public SchedulerWRR(){
    }

	public SchedulerWRR(short _categories, String[] sched_params)throws Exception{
		categories=_categories;
		p=new Packet[categories];
		weight=new int[categories];
		last_category=0;
		packets_left = new int[categories];
		for(int i=0; i< categories; i++){
			weight[i]=Integer.parseInt(sched_params[i]);
			packets_left[i]=weight[i];

		}
	}

    public boolean new_arrival(Packet p,Server server, long tsim, CircularQueue[] cq){
		//returns true if place a packet into transmission.
		return false;
	}

    public Packet next_packet(CircularQueue[] cq){
		int j=last_category;
		int limit=j;
		Packet tmp=null;

		boolean found=false;
		boolean packet_waiting=false;
		// Round robin over the categories; each new visit restores the category's weight
		for(boolean first=true; first || (!found && j!=limit) || packet_waiting;){
			if(!first){
				packets_left[j]=weight[j];
			}
			first=false;
			p[j] = (Packet) cq[j].peek();
			if(p[j]!=null){
				// A weight of zero never lets its packets go, so they keep no scan going.
				if(weight[j]>0) packet_waiting=true;
				if(packets_left[j] > 0 ) {
					tmp=p[j];
					packets_left[j]--;
					found=true;
					packet_waiting=false;
					last_category=j;
				}
			}else{
				// An empty queue loses its remaining packet allowance.
				packets_left[j]=0;
			}
			j++;
			if(j==categories) j=0;
		}

		return tmp;

	}

	public void set_last_category(Packet _p){
		last_category = _p.category;
		// The guard keeps packets_left from going below zero.
		if(packets_left[_p.category] > 0)
			packets_left[_p.category]--;
	}
}
