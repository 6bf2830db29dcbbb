/*
 * Chooses the next packet first-come first-served across the per-category queues by comparing the
 * head packet of each queue. It returns the head with the earliest arrival time, or null when
 * every queue is empty.
 */
package org.elladex.scalev;

public class SchedulerFCFS  extends Scheduler {
    
    short categories;
    Packet p[];
    
    public SchedulerFCFS(){
    }
    
    public SchedulerFCFS(short _categories){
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
	 
	if(!found) return tmp;
	else j--;
    	
	for(int i=j; i< categories; i++){
		// Strict less-than keeps the lower category on a tie, e.g. heads arriving at 5 in
		// categories 1 and 2 give category 1.
		if(p[i]!=null && p[i].arrival_time < tmp.arrival_time) tmp=p[i];
	}
	
	return tmp;
    
    } 
}
