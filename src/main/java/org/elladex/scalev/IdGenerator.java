/*
 * Hands out packet ids from one counter shared by the whole program, increasing by one on each
 * call.
 */
package org.elladex.scalev;

public class IdGenerator {
    static long id=0;
    static long generate() {
        id++;
        return id;
    }
    /**
     * After setId(n), the next generate() returns n+1. Setting 0 restarts numbering at 1.
     */
    static void setId(long _id) {
        id=_id;
    }
}
