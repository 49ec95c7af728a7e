/*
 * Extends Hashtable and wraps clear, get, put and remove in a block synchronized on the table
 * itself.
 */
package app.draw;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable {
   static {
      Static.regClass(127);
      cinitclone();
   }

   public static void cinitclone() {
   }

   @Override
   public final void clear() {
      synchronized(this) {
         super.clear();
      }
   }

   @Override
   public final Object get(Object key) {
      synchronized(this) {
         return super.get(key);
      }
   }

   /**
    * Hashtable rejects null keys and null values with a NullPointerException. put returns the
    * value previously stored under the key, or null if there was none.
    */
   @Override
   public final Object put(Object key, Object value) {
      synchronized(this) {
         return super.put(key, value);
      }
   }

   @Override
   public final Object remove(Object key) {
      synchronized(this) {
         return super.remove(key);
      }
   }

   public static void clears() {
   }
}
