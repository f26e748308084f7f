/*
 * Runs a task on its own thread under the BellatiaSession of the code that created it. Each create
 * overload builds the wrapper and its Thread subclass, then queue() captures the caller's session
 * and hands the wrapper to that session's queue; the thread starts only when package-private
 * start() is called. When it runs, InnerThread registers the captured session on the new thread,
 * runs the task, sends exceptions to the log and any configured ExceptionHandler, and unregisters
 * the session in a finally block.
 */
package com.bellatia;

import com.bellatia.html.HtmlPage;

/**
 * A thread that is used to perform work asynchronously on behalf of a
 * {@link BellatiaSession} (and, thus, to connected pages).
 */
public class BellatiaWorkerThread
{
   /**
    * The only overload that returns the wrapper, so only these callers can poll isAlive.
    */
   public static BellatiaWorkerThread create(Runnable task)
   {
      BellatiaWorkerThread thread = new BellatiaWorkerThread(task);
      // Queued rather than started; start() is the only place the inner thread is started.
      thread.queue();
      
      return thread;
   }
   
   public static void create(Runnable task, String name)
   {
      BellatiaWorkerThread thread = new BellatiaWorkerThread(task, name);
      thread.queue();
   }
   
   public static void create(ThreadGroup group, Runnable task)
   {
      BellatiaWorkerThread thread = new BellatiaWorkerThread(group, task);
      thread.queue();
   }
   
   public static void create(ThreadGroup group, Runnable task, String name)
   {
      BellatiaWorkerThread thread = new BellatiaWorkerThread(group, task, name);
      thread.queue();
   }
   
   public static void create(ThreadGroup group, Runnable task, 
      String name, long stackSize)
   {
      BellatiaWorkerThread thread = new BellatiaWorkerThread(group, task, name, 
         stackSize);
      thread.queue();
   }
   
   public static void create(ThreadGroup group, Runnable task, String name, 
      long stackSize, boolean inheritThreadLocals)
   {
      BellatiaWorkerThread thread = new BellatiaWorkerThread(group, task, name,
         stackSize, inheritThreadLocals);
      thread.queue();
   }
   
   
   private InnerThread thread;
   /**
    * Set by queue() on the creating thread and read by InnerThread.run on the new thread.
    */
   private BellatiaSession session;
   

   private BellatiaWorkerThread(Runnable task)
   {
      thread = new InnerThread(task);
   }

   private BellatiaWorkerThread(Runnable task, String name)
   {
      thread = new InnerThread(task, name);
   }

   private BellatiaWorkerThread(ThreadGroup group, Runnable task)
   {
      thread = new InnerThread(group, task);
   }

   private BellatiaWorkerThread(ThreadGroup group, Runnable task, String name)
   {
      thread = new InnerThread(group, task, name);
   }

   private BellatiaWorkerThread(ThreadGroup group, Runnable task, String name, 
      long stackSize)
   {
      thread = new InnerThread(group, task, name, stackSize);
   }

   private BellatiaWorkerThread(ThreadGroup group, Runnable task, String name, 
      long stackSize, boolean inheritThreadLocals)
   {
      thread = new InnerThread(group, task, name, stackSize, inheritThreadLocals);
   }

   /**
    * Must run on a thread with a registered BellatiaSession; if get() returns null, the next line
    * throws NullPointerException.
    */
   public final void queue()
   {
      session = BellatiaSession.get();
      session.queueWorkerThread(this);
   }
   
   public boolean isAlive()
   {
      // False both while still queued and after the task ends, so it cannot tell those two apart.
      return thread.isAlive();
   }

   void start()
   {
      thread.start();
   }
   
   
   /**
    * Non-static so run can read the outer session field.
    */
   private class InnerThread extends Thread
   {
      private static final BellatiaLog LOG = BellatiaLog.getLogger(InnerThread.class);
      private final Runnable task;
            
      public InnerThread(Runnable task)
      {
         this.task = task;
      }
      
      public InnerThread(ThreadGroup group, Runnable task)
      {
         // The cast picks the Thread(ThreadGroup, Runnable) overload, since a bare null would also
         // match the String name constructor; the task is kept in a field and run by the
         // overridden run instead.
         super(group, (Runnable) null);
         this.task = task;
      }
      
      public InnerThread(Runnable task, String name)
      {
         super((Runnable) null, name);
         this.task = task;
      }
      
      public InnerThread(ThreadGroup group, Runnable task, String name)
      {
         super(group, (Runnable) null, name);
         this.task = task;
      }
      
      public InnerThread(ThreadGroup group, Runnable task, String name, long stackSize)
      {
         super(group, (Runnable) null, name, stackSize);
         this.task = task;
      }
      
      public InnerThread(ThreadGroup group, Runnable task, String name, long stackSize, 
         boolean inheritInheritableThreadLocals)
      {
         super(group, (Runnable) null, name, stackSize, inheritInheritableThreadLocals);
         this.task = task;
      }

      @Override
      public void run()
      {
         // Registered first, so BellatiaSession.get() inside the task returns the session captured
         // in queue().
         BellatiaSession.registerThread(session);
         try
         {
            // Only Exception is caught; an Error propagates out of run, and the finally block
            // still unregisters the thread.
            task.run();
         }
         catch (Exception ex)
         {
            LOG.error("Uncaught exception in worker thread", ex);
            ExceptionHandler handler = ApplicationDefaults.getExceptionHandler();
            // With no handler configured, the failure is only logged.
            if (handler != null)
            {
               try
               {
                  HtmlPage page = null;
                  // get() sees the session registered at the top of run, so the handler receives
                  // that session's current page, or null.
                  BellatiaSession bellatiaSession = BellatiaSession.get();
                  if (bellatiaSession != null)
                     page = bellatiaSession.getCurrentPage();
                  handler.handle(ex, page);
               }
               catch (Exception handlerEx)
               {
                  // A failing handler is logged, not rethrown, so the thread still unregisters and
                  // ends normally.
                  LOG.error("Exception handler threw an error", handlerEx);
               }
            }
         }
         finally
         {
            BellatiaSession.unregisterThread();
         }
      }
   }
   
}
