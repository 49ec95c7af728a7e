/*
 * Holds one message: a type, a position, a title, a body, a duration and a priority.
 */
package app.draw;

public final class Message3 {
   public int type;
   public int x;
   public int y;
   public String title;
   public String body;
   public int duration;
   public int priority;

   static {
      Static.regClass(24);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * The type arrives as a byte and is widened into the int field, so a byte of -1 is stored as
    * -1.
    */
   public Message3(byte type, int x, int y, String title, String body, int duration, int priority) {
      this.x = x;
      this.y = y;
      this.type = type;
      this.title = title;
      this.body = body;
      this.duration = duration;
      this.priority = priority;
   }

   public static void clears() {
   }
}
