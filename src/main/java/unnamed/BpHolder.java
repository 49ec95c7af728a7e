/*
 * Keeps a labelled, level-tagged list of display lines in a shared vector and appends text to it,
 * scrolling the view to the bottom only if it was already showing this holder's last line. Static
 * helpers gate access to a short table, string decoding, integer reading and trimming behind state
 * checks, returning null or 0 when a check fails.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

public final class BpHolder {
   /**
    * Filled by the static initializer and set to null by clears(); getTable hands it out only
    * while its guard allows.
    */
   private static short[] table;

   public int level;
   public String label;
   public SyncVector buffer = new SyncVector();
   public long timestamp = 0;

   static {
      Static.regClass(76);
      cinitclone();
   }

   public static void cinitclone() {
      table = new short[]{844, 796, 879, 2197, 2246};
   }

   public BpHolder(String label, int level) {
      this.label = label;
      this.level = level;
   }

   /**
    * Removes index 1 repeatedly, so element 0 is always kept; a buffer of 53 entries loses three
    * entries and ends at 50.
    */
   private void trim() {
      while (VectorAccessors.size(GuardedAccessors.bufferOf(this)) > 50) {
         VectorAccessors.removeAt(GuardedAccessors.bufferOf(this), 1);
      }
   }

   /**
    * Append text, split multiple lines into separate lines.
   */
   public final void appendText(String x) {
      // Must be evaluated before any line is added, because adding changes the size; with 10 lines
      // and scroll index 9 it is true.
      boolean spliceGroove = Engine.isActive() &&
         VectorAccessors.current(GuardedAccessors.currentHolders()) == this &&
         Board.scrollIndex() == VectorAccessors.size(GuardedAccessors.bufferOf(this)) - 1;

      // Each piece returned for width 160 is appended as its own line, in order.
      SyncVector numSplit = Engine.wrapText(Board.font(), x, 160);
      for (int i=0; i<VectorAccessors.size(numSplit); ++i) {
         VectorAccessors.add(GuardedAccessors.bufferOf(this), BitUtil.elementAt(numSplit, i));
      }

      if (spliceGroove) {
         GuardedAccessors2.scrollToBottom(GuardedAccessors.view());
      }
      // Refresh runs whether or not the view was scrolled.
      BitUtil.refresh(this);
   }

   public final void appendPair(String x, String y) {
      boolean spliceGroove = Engine.isActive() &&
         VectorAccessors.current(GuardedAccessors.currentHolders()) == this &&
         Board.scrollIndex() == VectorAccessors.size(GuardedAccessors.bufferOf(this)) - 1;

      // The first line is a decoded prefix followed by x; every piece of y then gets its own
      // decoded prefix.
      VectorAccessors.add(GuardedAccessors.bufferOf(this), BitUtil.bufferToString(Engine.appendString(new StringBuffer(ValueAccessors.decodePrefix(Engine.stringTable(), 0xdcc2 ^ GuardedAccessors2.seedValue(Engine.prefixOffsetSeed()), 0x1ac9a2 ^ GuardedAccessors2.seedValue(ValueAccessors.prefixLengthSeed()), GuardedAccessors2.seedValue(Board.prefixCipherSeed()) ^ 0x1ac6a9)), x)));
      SyncVector numSplit = Engine.wrapText(Board.font(), y, 160);
      for (int i=0; i<VectorAccessors.size(numSplit); ++i) {
         VectorAccessors.add(GuardedAccessors.bufferOf(this), BitUtil.bufferToString(Board.appendValue(new StringBuffer(GuardedAccessors.decodeLine(Engine.stringTable(), 0x1ab9c8 ^ GuardedAccessors2.seedValue(Engine.lineOffsetSeed()), 0x1abdc1 ^ GuardedAccessors2.seedValue(GuardedAccessors.lineLengthSeed()), GuardedAccessors2.seedValue(GuardedAccessors2.lineCipherSeed()) ^ 0x1ab668)), BitUtil.elementAt(numSplit, i))));
      }

      if (spliceGroove) {
         GuardedAccessors2.scrollToBottom(GuardedAccessors.view());
      }
      BitUtil.refresh(this);
   }

   /**
    * After this, getTable and getTableIfReady return null.
    */
   public static void clears() {
      table = null;
   }

   // Static accessors for other classes; each one only does its work when its guard value allows it.

   public static String decodeString(Object o, int ofs, int len, int key) {
      String str = null;
      if (Engine.stateCode() >= 0) str = GuardedAccessors2.decodeShorts((short[]) o, ofs, len, key);
      return str;
   }

   public static int readInt(Object o) {
      int n = 0;
      // Returns 0 whenever the state offset is positive.
      if (Engine.stateOffset() <= 0) n = Board.toInt(o);
      return n;
   }
   
   public static short[] getTable() {
      short[] x;
      if (GuardedAccessors2.tableGuard() >= 0) x = table;
      else  x = null;
      return x;
   }

   public static void trimIfReady(Object o) {
      // Trimming needs both this check and the one in trimHolder to pass.
      if (Engine.stateCode() >= 0) trimHolder((BpHolder) o);
   }
   
   public static short[] getTableIfReady() {
      short[] x;
      // Null unless the ready count is positive and the table guard in getTable is non-negative.
      if (Board.readyCount() > 0) { x = getTable(); } else x = null;
      return x;
   }
   
   public static void trimHolder(Object o) {
      if (Engine.stateMarker() <= 0) ((BpHolder) o).trim();
   }

   public static String decodeStringAlternate(Object o, int ofs, int len, int key) {
      String str = null;
      // Returns null when the guard is positive.
      if (GuardedAccessors2.decodeGuard() <= 0) str = GuardedAccessors.decodeShortArray((short[]) o, ofs, len, key);
      return str;
   }
}
