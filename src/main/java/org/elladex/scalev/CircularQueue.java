/*
 * Implements Queue as a fixed-capacity ring buffer over an Object array. primer indexes the oldest
 * element, post_ultim is the slot after the newest, and num_miss counts stored elements. Indices
 * wrap modulo capacitat, so elements can be added or removed at both ends in constant time.
 */
package org.elladex.scalev;

public class CircularQueue extends Queue {

   private Object [] espai;
   private int capacitat;
   private int num_miss;
   private int primer;
   private int post_ultim;

   public CircularQueue(int cp) {
      capacitat = cp;
      espai = new Object[capacitat];
   }

   public int size() {
      return num_miss ;
   }
   public int free() {
      return capacitat-num_miss ;
   }

   public boolean full() {
      return num_miss == capacitat ;
   }

   /**
    * Does not check capacity, so callers must test full() first; a put on a full queue overwrites
    * the oldest element. With capacity 4 and post_ultim 3, the value goes to slot 3 and post_ultim
    * wraps to 0.
    */
   public void put( Object value ) {
      espai[post_ultim] = value ;
      post_ultim = (post_ultim + 1) %capacitat ;
      num_miss++ ;
   }
   /**
    * On an empty queue this delegates to put() so that primer and post_ultim stay together;
    * otherwise primer steps back one slot, wrapping from 0 to capacitat-1.
    */
   public void put_first( Object value ) {
       if (size()==0) {
           put(value);
           return;
       }      
       primer--;
       if (primer==-1) primer=capacitat-1;           
      espai[primer] = value ;
       num_miss++ ;
   }
   /**
    * Removes the newest element by moving post_ultim back one slot. The slot is not cleared, and
    * the element is not returned.
    */
   public void drop_last() {       
       post_ultim--;
       if (post_ultim==-1) post_ultim=capacitat-1; 
       num_miss--;
   }

   public Object get() {
      if (num_miss == 0)
         return null ;
      Object result = espai[primer] ;
      // Clears the slot so the queue does not keep a reference to the removed object.
      espai[primer] = null;
      primer = (primer + 1) % capacitat ;
      num_miss-- ;
      return result ;
   }

   public Object peek() {
      if (num_miss == 0) return null;
      return espai[primer];
   }
}
