/*
 * Gives non-preemptive priority by category: it peeks at each category queue's head and returns
 * the head of the lowest-numbered non-empty queue, or null when all are empty, so category 0
 * always wins.
 */
package org.elladex.scalev;

public class SchedulerNPP  extends Scheduler {

	short categories;
	Packet p[];


    public SchedulerNPP(){
    }

	public SchedulerNPP(short _categories){
		categories=_categories;
		p=new Packet[categories];
		
	}

    public boolean new_arrival(Packet p,Server server, long tsim, CircularQueue[] cq){
		//returns true if place a packet into transmission.
		return false;
	}

    public Packet next_packet(CircularQueue[] cq){
	Packet tmp=null;
	for(int i=0; i< categories; i++) p[i] = (Packet) cq[i].peek();
	    
	boolean found=false;
	int j=0;
	while(!found && j< categories){
	     if(p[j]!=null) {
		tmp=p[j];
                found=true;
	     }	
           j++;
        }
	 
	return tmp;
    } 
}
