/*
 * Builds Simulation objects directly on deterministic traffic, runs them into a temporary folder
 * and compares the packet output, occupancy lines and report with results worked by hand. The
 * helpers read these files back, and categories_served runs one two-category setup under each
 * scheduler code.
 */
package org.elladex.scalev;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs on deterministic traffic, checked against results worked by hand.
 */
public class SimulationTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    // A deterministic traffic: interarrival mean (scaled by capacity) and length
    static PacketGenerator traffic(int id, int category, String arrivals, String length) throws Exception {
        // Both distribution codes are 1, which makes the interarrival time and the length fixed.
        return new PacketGenerator(1, 1, (short) id, (short) category, new String[]{arrivals}, new String[]{length});
    }

    String run(Simulation s) throws Exception {
        return s.run(dir.getRoot().getPath(), "output", "occupancy", "report");
    }

    List<String> lines(String name) throws Exception {
        return Files.readAllLines(new File(dir.getRoot(), name).toPath());
    }

    // Packet output as "id departure" pairs, in the order the packets left or were lost
    String departures() throws Exception {
        String s = "";
        for (String l : lines("output")) {
            String f[] = l.split("\t");
            // Field 5 is the departure time, or "lost" for a packet dropped at a full queue.
            s += f[0] + " " + f[5] + ",";
        }
        return s;
    }

    @Test(timeout = 10000)
    public void one_server_run_ends_once_the_last_queued_packet_leaves() throws Exception {
        Simulation s = new Simulation(1, 100, 10, new int[]{2}, 0, new String[0],
                new PacketGenerator[]{traffic(0, 0, "0.5", "120")});
        String report = run(s);
        // Arrivals come every 50 and each service takes 120, with room for two in the queue: at
        // 250 packet 2 is in service and 3 and 4 wait, so 5 is lost.
        assertEquals("1 170,5 lost,2 290,7 lost,8 lost,3 410,10 lost,4 530,6 650,9 770,", departures());
        assertTrue(report.startsWith("Simulated time: 770\n"));
    }

    @Test(timeout = 10000)
    public void report_gives_served_mean_delay_busy_share_and_offered_load() throws Exception {
        Simulation s = new Simulation(1, 100, 3, new int[]{2}, 0, new String[0],
                new PacketGenerator[]{traffic(0, 0, "2", "120")});
        String report = run(s);
        // Arrivals at 200, 400, 600, each served for 120 at once; the run ends at 720
        assertTrue(report.startsWith("Simulated time: 720\n"));
        // Offered load is 120 / (100 x 2 x 1) = 0.6, and busy share is 360 of 720 = 0.5.
        assertTrue(report.contains("      0        0         3         3         0      120.000      0.5000        0.6000\n"));
        assertTrue(report.contains("       0         3         3         0      120.000      0.5000\n"));
        assertEquals(report, new String(Files.readAllBytes(new File(dir.getRoot(), "report").toPath())));
    }

    /**
     * Category 1 arrives at 4, 8, 12, 16 and takes the server at once; category 0 arrives at 5, 10,
     * 15, 20, so both queues wait while the server is busy. Returns the leaving packets' categories.
     */
    String categories_served(int scheduler, String sched_params[], String length0) throws Exception {
        Simulation s = new Simulation(1, 1, 8, new int[]{10, 10}, scheduler, sched_params,
                new PacketGenerator[]{traffic(0, 0, "5", length0), traffic(1, 1, "4", "100")});
        run(s);
        String c = "";
        // Field 2 is the category; queues of 10 hold all 8 packets, so none are lost.
        for (String l : lines("output")) c += l.split("\t")[2];
        return c;
    }

    @Test(timeout = 10000)
    public void npp_serves_the_waiting_category_0_first_where_fcfs_keeps_arrival_order() throws Exception {
        assertEquals("10101010", categories_served(0, new String[0], "100"));
        // NPP drains the four waiting category 0 packets before the three left in category 1.
        assertEquals("10000111", categories_served(1, new String[0], "100"));
    }

    @Test(timeout = 10000)
    public void wrr_serves_two_of_category_0_then_one_of_category_1() throws Exception {
        assertEquals("10010011", categories_served(2, new String[]{"2", "1"}, "100"));
    }

    @Test(timeout = 10000)
    public void drr_serves_a_category_as_far_as_its_deficit_covers_the_lengths() throws Exception {
        // Quantum 100 and lengths 60: category 0 sends one, then two once its deficit reaches 140
        assertEquals("10100101", categories_served(3, new String[]{"100", "100"}, "60"));
    }

    @Test(timeout = 10000)
    public void two_servers_serve_two_packets_at_once() throws Exception {
        Simulation s = new Simulation(2, 1, 3, new int[]{5}, 0, new String[0],
                new PacketGenerator[]{traffic(0, 0, "10", "100")});
        run(s);
        assertEquals("1 110,2 120,3 210,", departures());
        // The second line is the arrival at 20: no packet is queued and both servers are busy.
        assertEquals("20\t0\t2", lines("occupancy").get(1));
    }

    @Test
    public void a_missing_scheduler_parameter_throws_before_any_file_is_written() throws Exception {
        try {
            // WRR gets one weight for two categories, so its constructor reads past the array
            // before run opens any file.
            new Simulation(1, 1, 8, new int[]{10, 10}, 2, new String[]{"2"},
                    new PacketGenerator[]{traffic(0, 0, "5", "100"), traffic(1, 1, "4", "100")});
            fail();
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        assertEquals(0, dir.getRoot().list().length);
    }
}
