/*
 * Defines the queue contract used by the simulator: size, full, put and get, with empty() derived
 * from size().
 */
package org.elladex.scalev;

public abstract class Queue {
   
   public abstract int size() ;

   public boolean empty() {
      return size() == 0 ;
   }

   public abstract boolean full() ;

   public abstract void put( Object value ) ;

   public abstract Object get() ;

}
