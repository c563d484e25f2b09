import java.util.Vector;

public class QueuePump extends Thread {
   static Vector queue;
   static boolean ready=false;
   static boolean idle=false;
   static int cycles=0;
   public QueuePump() { 
   }
   public static void enqueue(int i) {
      if(queue==null) queue=new Vector(1,1);
      queue.addElement(new Integer(i));
   }
   public static void dispatch(int i) {
      if(i>=0) Engine.accept(i);
   }
   public void run() {
      // Every 100 ms, hand queued values to the engine unless it is blocked
      while(true) { 
         try {
			   cycles++;
            idle=false;
            ready=true;
            int i,size=0;
            if(queue!=null) size=queue.size();
            if((size>0) && (Engine.activity==false)) {
               // Drains only the values present at cycle start; values enqueued meanwhile wait a
               // cycle.
               for(i=0;i<size;i++) {
                  int k=((Integer) queue.elementAt(0)).intValue();
                  Engine.processQueued(k);  
                  Engine.afterQueued(k);
                  // Removal follows both engine calls, so a value whose handling throws stays
                  // first and is retried next cycle.
                  queue.removeElementAt(0);
               }
            }
            if(Engine.activity) Engine.runActivity();
            idle=true;
            sleep(100);
         } catch(Exception x) {
            try { sleep(100); } catch(InterruptedException e) {}
         }
      }    
   }
}
