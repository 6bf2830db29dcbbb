/*
 * Produces the packet sequence of one traffic. Each packet's arrival is the previous arrival plus
 * a sampled gap, and its length is drawn from a second generator. Distribution code 0 uses the
 * exponential generator and 1 the deterministic one, each built from the first parameter string as
 * its average. The arrival gap is scaled by the server capacity before use. A sample of -1 makes
 * generate return null, which ArrivalManager takes as the end of this traffic.
 */
package org.elladex.scalev;

public class PacketGenerator {

    int arrivals_distribution;
    int length_distribution;
    short id;
    short category;
    double last_arrival_time;
    String arr_params[];
    String len_params[];
    RandomGenerator arrivals_generator;
    RandomGenerator length_generator;
    
    public PacketGenerator() {  
    }
    
    /**
     * Only the first string of each parameter array is read. Parsing text that is not a number
     * throws NumberFormatException. Code 2 or any other value leaves the generator null.
     */
    public PacketGenerator(int _arrivals_distribution, int _length_distribution, short _id,
            short _category, String _arr_params[], String _len_params[]) throws Exception{
        id = _id;
        category = _category;
        last_arrival_time = 0;
        arr_params=_arr_params;
        len_params=_len_params;
        arrivals_distribution=_arrivals_distribution;
        length_distribution=_length_distribution;
        
        switch (arrivals_distribution) {
            case 0:
                arrivals_generator=new ExpRandomGenerator(Double.parseDouble(arr_params[0]));
                break;
            case 1:
                arrivals_generator=new DetRandomGenerator(Double.parseDouble(arr_params[0]));
                break;
            case 2:
                break;
        }
        
        switch (length_distribution) {
            case 0:
                length_generator=new ExpRandomGenerator(Double.parseDouble(len_params[0]));
                break;
            case 1:
                length_generator=new DetRandomGenerator(Double.parseDouble(len_params[0]));
                break;
            case 2:
                break;
        }
        
    }
    /**
     * Re-reads the configured average from the parameter text; any code other than 0 or 1 yields
     * 0.
     */
    double get_arrivals_average() {
        double tmp=0;
        switch (arrivals_distribution) {
            case 0:
                tmp=Double.parseDouble(arr_params[0]);
                break;
            case 1:
                tmp=Double.parseDouble(arr_params[0]);
                break;
            case 2:
                ;
                break;
        }
        return tmp;
    }
    double get_length_average() {
        double tmp=0;
        switch (length_distribution) {
            case 0:
                tmp=Double.parseDouble(len_params[0]);
                break;
            case 1:
                tmp=Double.parseDouble(len_params[0]);
                break;
            case 2:
                ;
                break;
        }
        return tmp;
    }
    
    /**
     * Arrival times accumulate. With server_capacity 1000, a sampled gap of 0.0025 and a last
     * arrival of 10, tmp becomes 2.5 + 10 = 12.5, which is truncated to 12 and stored as the new
     * base for the next packet.
     */
    public Packet generate(int server_capacity) {
        Packet p=new Packet();
        double tmp = arrivals_generator.generate(); 
        double tmp2 = length_generator.generate();  
        if ((tmp==-1)||(tmp2==-1)) {
            p=null;
        }
        else {
            tmp = server_capacity * tmp;
            tmp += last_arrival_time;
            p.arrival_time=(long)tmp;            
            // The base is the truncated long value, so fractional parts are dropped at each step
            // instead of adding up.
            last_arrival_time=p.arrival_time;
            // The length is truncated but not scaled by the server capacity.
            p.length = (long)tmp2;            
            p.traffic = id;
            p.category = category;
            // An id is drawn only when a packet is actually produced, so null results use up no
            // ids.
            p.id = IdGenerator.generate();
        }      
        return p;
    }
}
