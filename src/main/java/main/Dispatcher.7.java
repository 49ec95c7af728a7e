package main;

import java.io.ByteArrayOutputStream;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.SpeechBubble;
import unnamed.DataStore;
import unnamed.SpriteAnimation;
import unnamed.StringDecoder4;
import unnamed.Sprite;
import unnamed.Slot;
import unnamed.RelativeTimeItem;
import unnamed.chat;
import unnamed.ListScroller;
import unnamed.PacketSender;
import unnamed.Unit4;
import unnamed.MenuScreen;
import unnamed.Coordinate;
import unnamed.Config;
import unnamed.SyncVector;
import unnamed.Actor2;
import unnamed.ConnectionManager;
import unnamed.DataEntry;

// Static forwarders: each call is passed on only when its guard check allows it.
public class Dispatcher {
   private static short[] shortCache;

   public static short[] shortTable() {
      return Engine.levelCheck() < 0 ? decodeShortTable() : null;
   }

   public static Unit4 toUnit(Object value) {
      return Engine.stateCheck() > 0 ? Board.unitOf((Slot)value) : null;
   }

   public static int countItems(Object value) {
      return Engine.levelCheck() <= 0 ? BitUtil.itemCount((ListScroller)value) : 0;
   }

   public static int indexOfUnit(Object value) {
      return Engine.levelCheck() < 0 ? ValueAccessors.unitIndex((Unit4)value) : 0;
   }

   public static void resetBits() {
      if(Engine.stateCheck() > 0) {
         BitUtil.reset();
      }

   }

   public static void applyConfig(Object value) {
      if(Board.stateCheck() < 0) {
         Engine.applyConfig((Config)value);
      }

   }

   public static int readCount() {
      return GuardedAccessors2.stateCheck() < 0 ? ValueAccessors.count() : 0;
   }

   public static String readName() {
      return Engine.modeCheck() <= 0 ? BitUtil.name() : null;
   }

   public static void clearState() {
      if(Board.stateCheck() < 0) {
         GuardedAccessors.clearState();
      }

   }

   public static String readLabel() {
      return Engine.stateCheck() >= 0 ? GuardedAccessors.label() : null;
   }

   public static void setFlag(boolean enabled) {
      if(Board.stateCheck() < 0) {
         GuardedAccessors2.setFlag(enabled);
      }

   }

   public static String decodeRange(Object table, int start, int length, int key) {
      return Board.modeCheck() >= 0?StateAccessors.decodeRange((short[])table, start, length, key):null;
   }

   public static void applyUnit(Object value) {
      if(Engine.stateCheck() > 0) {
         StateAccessors.applyUnit((Unit4)value);
      }

   }

   public static short shortOf(Object value) {
      return Engine.modeCheck() <= 0 ? ValueAccessors.shortOf((Unit4)value) : 0;
   }

   public static Sprite spriteOf(Object value) {
      return Board.stateCheck() < 0 ? BitUtil.spriteOf((SpeechBubble)value) : null;
   }

   public static String readTitle() {
      return Engine.modeCheck() <= 0 ? Engine.title() : null;
   }

   public static String readText() {
      return Engine.levelCheck() <= 0 ? BitUtil.text() : null;
   }

   public static void flushPending() {
      if(GuardedAccessors2.stateCheck() < 0) {
         BitUtil.flushPending();
      }

   }

   public static String readKey() {
      return Engine.stateCheck() >= 0 ? Board.key() : null;
   }

   public static int coordinateValue(Object value) {
      return Engine.phaseCheck() >= 0 ? GuardedAccessors2.coordinateValue((Coordinate)value) : 0;
   }

   public static String[] namesOf(Object value) {
      return Engine.levelCheck() <= 0 ? GuardedAccessors2.namesOf((MenuScreen)value) : null;
   }

   public static String readHeader() {
      return Board.stateCheck() <= 0 ? GuardedAccessors2.header() : null;
   }

   public static String readSummary() {
      return Engine.levelCheck() <= 0 ? Engine.summary() : null;
   }

   public static int readPosition() {
      return Board.modeCheck() > 0 ? GuardedAccessors.position() : 0;
   }

   public static int slotIndex(Object value) {
      return Engine.modeCheck() < 0 ? StateAccessors.readEntryField((DataEntry)value) : 0;
   }

   public static boolean isReady() {
      return Engine.modeCheck() < 0 ? StateAccessors.isReady() : false;
   }

   public static void sendTo(Object sender, Object message) {
      if(GuardedAccessors2.stateCheck() <= 0) {
         GuardedAccessors2.send((PacketSender)sender, (String)message);
      }

   }

   public static String readValue() {
      return GuardedAccessors2.stateCheck() < 0?ValueAccessors.value():null;
   }

   public static String decodeEntry(Object value) {
      return Engine.phaseCheck() >= 0 ? GuardedAccessors.decodeEntry((StringDecoder4)value) : null;
   }

   public static String readLine() {
      return Engine.phaseCheck() >= 0 ? ValueAccessors.line() : null;
   }

   public static int indexOfSlot(Object value) {
      return Engine.modeCheck() <= 0 ? ValueAccessors.slotIndex((Slot)value) : 0;
   }

   public static StringBuffer appendTo(Object buffer, int value) {
      return Board.stateCheck() <= 0 ? Board.appendValue((StringBuffer)buffer, value) : null;
   }

   public static String readToken() {
      return Board.modeCheck() > 0 ? StateAccessors.token() : null;
   }

   public static void setRange(int start, int end, int value) {
      if(Engine.modeCheck() < 0) {
         StateAccessors.setRange(start, end, value);
      }

   }

   public static int readCounter() {
      return Board.modeCheck() > 0 ? GuardedAccessors.counter() : 0;
   }

   public static String readCode() {
      return Board.modeCheck() >= 0 ? Engine.code() : null;
   }

   public static boolean isLoaded(Object value) {
      return GuardedAccessors2.stateCheck() < 0 ? StateAccessors.isLoaded((DataStore)value) : false;
   }

   public static SyncVector vectorOf(Object value) {
      return Board.modeCheck() >= 0?GuardedAccessors2.vectorOf((SpriteAnimation)value):null;
   }

   public static String readSource() {
      return Board.stateCheck() <= 0 ? StateAccessors.source() : null;
   }

   public static void resetPlayer() {
      if(Engine.stateCheck() > 0) {
         GuardedAccessors.reset();
      }

   }

   public static void flushVector(Object value) {
      if(Engine.phaseCheck() >= 0) {
         BitUtil.flushVector((SyncVector)value);
      }

   }

   public static String readRaw() {
      return Engine.modeCheck() < 0 ? BitUtil.raw() : null;
   }

   public static boolean isRelative(Object value) {
      return Engine.phaseCheck() > 0 ? GuardedAccessors2.isRelative((RelativeTimeItem)value) : false;
   }

   public static String readBlock() {
      return Board.modeCheck() > 0 ? BitUtil.block() : null;
   }

   public static void closeAll() {
      if(Engine.phaseCheck() > 0) {
         StateAccessors.closeAll();
      }

   }

   public static boolean hasFlag() {
      return Engine.stateCheck() >= 0 ? BitUtil.hasFlag() : false;
   }

   public static String readHost() {
      return Board.modeCheck() > 0 ? GuardedAccessors.host() : null;
   }

   public static int countSlots(Object value) {
      return Board.modeCheck() >= 0 ? GuardedAccessors2.entryCount((DataEntry)value) : 0;
   }

   public static boolean hasChat(Object target, Object text) {
      return Board.modeCheck() >= 0 ? GuardedAccessors.hasChat((chat)target, (String)text) : false;
   }

   public static String readStatus() {
      return GuardedAccessors2.stateCheck() < 0 ? BitUtil.status() : null;
   }

   public static void writeBytes(byte value, Object data) {
      if(Board.stateCheck() < 0) {
         BitUtil.writeBytes(value, (byte[])data);
      }

   }

   public static void attachActor(Object value) {
      if(Engine.modeCheck() <= 0) {
         StateAccessors.attachActor((Actor2)value);
      }

   }

   public static boolean isChannelOpen(Object value) {
      return Board.modeCheck() > 0 ? ValueAccessors.isChannelOpen((ConnectionManager)value) : false;
   }

   // Turns a hex string into bytes through a built lookup table, then XORs them with a built key.
   public static String decodeString(String encoded) {
      String table = ValueAccessors.baseText();
      String xorKey = ValueAccessors.baseText();

      for(int round = 0; round < '\u000f'; ++round) {
         table = BitUtil.toText(Engine.append(Engine.append(new StringBuffer(), table), StateAccessors.textOf(round)));
         xorKey = BitUtil.toText(GuardedAccessors2.appendInt(Engine.append(new StringBuffer(), xorKey), (int)(BitUtil.factor() * 10) ^ round));
      }

      ByteArrayOutputStream stream = new ByteArrayOutputStream(BitUtil.length(encoded) / 2);

      for(int i = 0; i < BitUtil.length(encoded); i += 2) {
         Engine.write(stream, ValueAccessors.indexOf(table, GuardedAccessors.charAt(encoded, i)) << 4 | ValueAccessors.indexOf(table, GuardedAccessors.charAt(encoded, i + 1)));
      }

      byte[] data = BitUtil.toBytes(stream);
      short[] shortTable = GuardedAccessors.shortTable();
      int key = 0x1aba01 ^ GuardedAccessors2.hashOf(Board.seed());
      int start = 0x1ab9ca ^ GuardedAccessors2.hashOf(GuardedAccessors.seed());
      int length = 0x1ac54a ^ GuardedAccessors2.hashOf(StateAccessors.seed());
      String stringKey = GuardedAccessors.decode(shortTable, start, length, key);

      while(BitUtil.length(stringKey) > 0) {
         stringKey = ValueAccessors.baseText();
         if(BitUtil.length(stringKey) == 0) {
            short[] fallbackTable = GuardedAccessors.shortTable();
            int fallbackSeed = GuardedAccessors2.hashOf(Board.seed());
            int fallbackStart = 0x1ac1cb ^ GuardedAccessors2.hashOf(Engine.seed());
            int fallbackLength = 0x1abde6 ^ GuardedAccessors2.hashOf(ValueAccessors.seed());
            stringKey = GuardedAccessors2.decode(fallbackTable, fallbackStart, fallbackLength, fallbackSeed ^ 0x1abffb);
         }
      }

      int keyLength = BitUtil.length(stringKey);
      int xorLength = BitUtil.length(xorKey);

      for(int i = 0; i < keyLength; ++i) {
         data[i] = (byte)(data[i] ^ GuardedAccessors.charAt(xorKey, i % xorLength));
      }

      for(int i = 0; i < data.length; i = BitUtil.length(ValueAccessors.baseText()) + 1) {
         ;
      }

      return new String(data);
   }

   public static String readDefault() {
      return Board.stateCheck() <= 0 ? StateAccessors.defaultText() : null;
   }

   public static void clears() {
      shortCache = null;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
