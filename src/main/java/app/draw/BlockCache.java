/*
 * Looks up and stores cache entries by short key in a store obtained from GuardedAccessors2, and
 * hands out a local synchronized table depending on two runtime flags.
 */
package app.draw;

import main.Engine;
import main.GuardedAccessors;
import unnamed.GuardedAccessors2;

public final class BlockCache {
   private static SyncHashtable cache;

   static {
      Static.regClass(89);
      cinitclone();
   }

   public static void cinitclone() {
      cache = new SyncHashtable();
   }

   /**
    * The key is boxed as a Short, so a lookup only matches entries stored under a Short key, as
    * storeBlock does.
    */
   public static CacheEntry findBlock(short key) {
      return (CacheEntry)GuardedAccessors.lookup(GuardedAccessors2.getStore(), new Short(key));
   }

   public static void storeBlock(CacheEntry entry) {
      GuardedAccessors2.store(GuardedAccessors2.getStore(), new Short(GuardedAccessors2.keyOf(entry)), entry);
   }

   public static SyncHashtable cacheIfReady() {
      return GuardedAccessors2.getFlagH() > 0 ? null : cache;
   }

   /**
    * Returns null when Engine's flag C is negative; otherwise defers to cacheIfReady, which
    * returns null when flag H is positive.
    */
   public static SyncHashtable cacheOrNull() {
      return Engine.getFlagC() < 0 ? null : cacheIfReady();
   }

   public static void clears() {
      cache = null;
   }
}
