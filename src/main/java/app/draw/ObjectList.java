/*
 * Extends Vector and wraps its overridden add, read, insert and remove calls in a block
 * synchronized on the list itself.
 */
package app.draw;

import java.util.Vector;

public final class ObjectList extends Vector {
   static {
      Static.regClass(26);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * Vector's own methods already lock the same object, so the outer block takes that monitor a
    * second time; Java monitors are re-entrant, so this does not block.
    */
   @Override
   public final void addElement(Object obj) {
      synchronized(this) {
         super.addElement(obj);
      }
   }

   /**
    * An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException, as Vector does.
    */
   @Override
   public final Object elementAt(int index) {
      synchronized(this) {
         return super.elementAt(index);
      }
   }

   @Override
   public final void insertElementAt(Object obj, int index) {
      synchronized(this) {
         super.insertElementAt(obj, index);
      }
   }

   @Override
   public final void removeAllElements() {
      synchronized(this) {
         super.removeAllElements();
      }
   }

   @Override
   public final boolean removeElement(Object obj) {
      synchronized(this) {
         return super.removeElement(obj);
      }
   }

   @Override
   public final void removeElementAt(int index) {
      synchronized(this) {
         super.removeElementAt(index);
      }
   }

   public static void clears() {
   }
}
