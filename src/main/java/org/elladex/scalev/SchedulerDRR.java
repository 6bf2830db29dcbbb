package org.elladex.scalev;

/**
 * Deficit round robin: a category may send its head packet only when its deficit counter covers
 * the packet length; the counter grows by the category's quantum on each new visit.
 */
public class SchedulerDRR  extends Scheduler {

	short categories;
	Packet p[];
	int quantum[];
	int last_category;
	int deficit[];


    public SchedulerDRR(){
    }

	public SchedulerDRR(short _categories, String[] sched_params)throws Exception{
		categories=_categories;
		p=new Packet[categories];
		quantum=new int[categories];
		last_category=0;
		deficit = new int[categories];
		for(int i=0; i< categories; i++){
			quantum[i]=Integer.parseInt(sched_params[i]);
			deficit[i]=0;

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
		// Round robin over the categories; each new visit adds the quantum to the deficit counter
		for(boolean first=true; first || (!found && j!=limit) || packet_waiting;){
			if(!first){
				deficit[j]+=quantum[j];
			}
			first=false;
			p[j] = (Packet) cq[j].peek();
			if(p[j]!=null){
				// A quantum of zero never adds credit, so its packets keep no scan going.
				if(quantum[j]>0) packet_waiting=true;
				if(deficit[j] >= p[j].length ) {
					tmp=p[j];
					deficit[j]-=p[j].length;
					found=true;
					packet_waiting=false;
					last_category=j;
				}
			}else{
				// An empty queue keeps no credit, so an idle category cannot save up deficit.
				deficit[j]=0;
			}
			j++;
			if(j==categories) j=0;
		}
	 return tmp;
	}

	public void set_last_category(Packet _p){
		last_category = _p.category;
		// Resets the counter as if the category had just been visited once: quantum 500 and length
		// 200 leave 300.
		if(_p.length >= quantum[last_category]){
			deficit[last_category] = 0;
		}
		else{
			deficit[last_category] = quantum[last_category];
			deficit[last_category] -= _p.length;
		}
	}

}
