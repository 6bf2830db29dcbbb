package org.elladex.scalev;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Locale;

/**
 * One simulation run: joins the traffics, a queue per category, the servers and the scheduler, runs
 * the event loop and writes the packet output, queue/server occupancy and report files.
 */
public class Simulation {

    int servers_number;
    int server_capacity;
    long packets;
    short traffics;
    short categories;
    PacketGenerator pg[];
    CircularQueue queue[];
    Scheduler scheduler;
    ServerArray sa;
    ArrivalManager am;
    EventHandler eh;
    long tsim=0;
    long arrivals=0;
    // Per traffic: packets arrived, served and lost, and the summed delay of the served ones
    long arrived[];
    long served[];
    long lost[];
    double delay[];

    /**
     * Scheduler codes: 0 FCFS, 1 NPP, 2 WRR (weights), 3 DRR (quanta); one queue size per category,
     * and a traffic's index in _pg is its id. A bad parameter throws here, before any file is
     * written.
     */
    public Simulation(int _servers_number, int _server_capacity, long _packets, int _queue_sizes[],
            int _scheduler, String _sched_params[], PacketGenerator _pg[]) throws Exception {
        servers_number=_servers_number;
        server_capacity=_server_capacity;
        packets=_packets;
        pg=_pg;
        // The number of traffics is their count in _pg, and a traffic's index there is its id.
        traffics=(short)pg.length;
        // The number of queue sizes fixes the number of categories; queue[c] holds category c.
        categories=(short)_queue_sizes.length;
        queue=new CircularQueue[categories];
        for (int i=0; i<categories; i++) queue[i]=new CircularQueue(_queue_sizes[i]);
        // Any other code falls to FCFS, including -1 from a combo box with nothing selected.
        switch (_scheduler) {
            case 1:
                scheduler=new SchedulerNPP(categories);
                break;
            case 2:
                // WRR and DRR read their parameters per category. Too few values throw
                // ArrayIndexOutOfBoundsException here.
                scheduler=new SchedulerWRR(categories, _sched_params);
                break;
            case 3:
                scheduler=new SchedulerDRR(categories, _sched_params);
                break;
            default:
                scheduler=new SchedulerFCFS(categories);
        }
        sa=new ServerArray(servers_number, server_capacity, traffics, categories);
        // Each run numbers its packets from 1; the ArrivalManager already draws the first ones.
        IdGenerator.setId(0);
        am=new ArrivalManager(traffics, server_capacity, pg);
        eh=new EventHandler(am, server_capacity);
        // -1 marks that no arrival is left, as in arrival(). With packets below 1, no packet is
        // ever taken.
        if (packets<1) eh.set_next_packet_arrival(-1);
        arrived=new long[traffics];
        served=new long[traffics];
        lost=new long[traffics];
        delay=new double[traffics];
    }

    /**
     * Runs until no arrival is left and every packet has left; the files go to output_dir and the
     * report is also returned.
     */
    public String run(String output_dir, String packet_output, String occupancy_file,
            String report_file) throws Exception {
        // Both files are opened before the loop and rewritten if they already exist. The report
        // file is only opened after the loop ends.
        PrintWriter out=new PrintWriter(new FileWriter(new File(output_dir, packet_output)));
        PrintWriter occupancy=new PrintWriter(new FileWriter(new File(output_dir, occupancy_file)));
        Event ev=eh.next_event(am, tsim);
        // Type 9 ends the run, type 0 is an arrival, and any other type is a departure.
        while (ev.type!=9) {
            // Event times are truncated to whole units here, and every delay and report figure
            // uses this tsim.
            tsim=(long)ev.time;
            if (ev.type==0) arrival(out);
            else departure(out);
            // A line per event: the time, then per category the packets queued and in service
            occupancy.print(tsim);
            for (short c=0; c<categories; c++)
                occupancy.print("\t"+queue[c].size()+"\t"+sa.packets_per_category(c));
            occupancy.println();
            ev=eh.next_event(am, tsim);
        }
        out.close();
        occupancy.close();
        String text=report();
        PrintWriter rep=new PrintWriter(new FileWriter(new File(output_dir, report_file)));
        rep.print(text);
        rep.close();
        return text;
    }

    void arrival(PrintWriter out) {
        // The packet is taken before the look-ahead, so the next arrival time is the following
        // packet's, or -1 once the packet count is reached.
        Packet p=am.generate();
        arrivals++;
        eh.set_next_packet_arrival(arrivals>=packets ? -1 : am.next_packet().arrival_time);
        arrived[p.traffic]++;
        // When new_arrival returns true, nothing more is done with the packet here.
        if (scheduler.new_arrival(p, null, tsim, queue)) return;
        if (!sa.full()) {
            eh.set_next_packet_out(sa.put_in_first_server_available(p, tsim));
            // A packet that goes straight to a server never passes through next_packet, so WRR and
            // DRR are told its category here.
            if (scheduler instanceof SchedulerWRR) ((SchedulerWRR)scheduler).set_last_category(p);
            if (scheduler instanceof SchedulerDRR) ((SchedulerDRR)scheduler).set_last_category(p);
        }
        // put doesn't check full(), so a full queue loses the packet here
        else if (!queue[p.category].full()) queue[p.category].put(p);
        else {
            lost[p.traffic]++;
            out.println(line(p)+"lost");
        }
    }

    void departure(PrintWriter out) {
        Packet p=sa.throw_packet(true);
        served[p.traffic]++;
        // The delay covers both queueing and service. For example, a packet arriving at 200 and
        // leaving at 320 adds 120.
        delay[p.traffic]+=tsim-p.arrival_time;
        out.println(line(p)+tsim);
        // The scheduler picks the head of one queue, which goes to the server just freed
        Packet next=scheduler.next_packet(queue);
        // Null leaves the freed server idle until the next arrival.
        if (next!=null) {
            queue[next.category].get();
            sa.put_in_first_server_available(next, tsim);
        }
        // The next departure is recomputed over all servers after every departure, whether or not
        // a packet was placed.
        eh.set_next_packet_out(sa.next_packet_out());
    }

    // id, traffic, category, length, arrival time; the caller adds the departure time or "lost"
    String line(Packet p) {
        return p.id+"\t"+p.traffic+"\t"+p.category+"\t"+p.length+"\t"+p.arrival_time+"\t";
    }

    /**
     * Busy share is the servers' time spent on a traffic or category over simulated time x
     * servers; offered load is the mean length over capacity x mean interarrival x servers.
     */
    String report() {
        // Worked example: 3 packets served for 120 each over 720 give a mean delay of 120, a busy
        // share of 360/(720x1) = 0.5, and an offered load of 120/(100x2x1) = 0.6.
        String s="Simulated time: "+tsim+"\n\n";
        s+="Traffic Category   Arrived    Served      Lost   Mean delay  Busy share  Offered load\n";
        for (short t=0; t<traffics; t++)
            s+=String.format(Locale.US, "%7d %8d", t, pg[t].category)
                    +row(arrived[t], served[t], lost[t], delay[t], sa.time_per_traffic(t))
                    +String.format(Locale.US, " %13.4f\n", pg[t].get_length_average()
                    /(server_capacity*pg[t].get_arrivals_average()*servers_number));
        s+="\nCategory   Arrived    Served      Lost   Mean delay  Busy share\n";
        for (short c=0; c<categories; c++) {
            long c_arrived=0, c_served=0, c_lost=0;
            double c_delay=0;
            // A traffic whose category is outside 0..categories-1 counts in no category row.
            for (int t=0; t<traffics; t++)
                if (pg[t].category==c) {
                    c_arrived+=arrived[t];
                    c_served+=served[t];
                    c_lost+=lost[t];
                    c_delay+=delay[t];
                }
            s+=String.format(Locale.US, "%8d", c)
                    +row(c_arrived, c_served, c_lost, c_delay, sa.time_per_category(c))+"\n";
        }
        return s;
    }

    String row(long _arrived, long _served, long _lost, double _delay, double busy_time) {
        // With nothing served, the mean delay shows 0 instead of dividing by zero.
        return String.format(Locale.US, " %9d %9d %9d %12.3f %11.4f", _arrived, _served, _lost,
                _served==0 ? 0 : _delay/_served, busy_time/((double)tsim*servers_number));
    }
}
