/*
 * Keeps a separate queue of worker threads for each calling thread, and starts them in the order
 * added when that same thread calls start(). It then discards that thread's queue.
 */
package com.bellatia;

import java.util.ArrayList;

/**
 * Manages worker threads for an HTTP request.
 */
class BellatiaWorkerThreads
{
   /**
    * Entries added on one thread are invisible to start() on another, which finds no queue and
    * starts nothing.
    */
   private final ThreadLocal<ThreadQueue> queues;

   public BellatiaWorkerThreads()
   {
      queues = new ThreadLocal<>();
   }
   
   public void add(BellatiaWorkerThread thread)
   {
      ThreadQueue queue = queues.get();
      if (queue == null)
      {
         queue = new ThreadQueue();
         queues.set(queue);
      }
      
      queue.add(thread);
   }
   
   public void start()
   {
      ThreadQueue queue = queues.get();
      if (queue != null)
      {
         while (!queue.isEmpty())
            queue.remove(0).start();      
      }
      
      queues.remove();      // remove from current thread only
   }


   private class ThreadQueue extends ArrayList<BellatiaWorkerThread>
   {  
   }
}
