/*
 * Manages one socket connection through a shared static instance built when the class loads,
 * holding a send queue, a receive reader and up to four worker threads. connect builds a
 * connection string from the host, the port and an optional suffix, then starts a thread running
 * ConnectionTask. sendMessage writes each packet as a type byte, a two-byte length and the
 * payload, XOR-ing bytes with a rolling key when the connection is flagged encrypted; incoming
 * bytes use a separate key index. close2 tears down the per-connection state and clears drops the
 * static state. Most static helpers read a field or forward a call only when a state code from
 * another class passes a sign test, and otherwise return null, zero or false.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

/**
 * Connection2 is implemented through onMessage, which queues a packet for sending instead of
 * writing it directly.
 */
public final class ConnectionManager implements Connection2 {
  /**
   * Created in cinitclone and handed out by lockObject when Board.modeCode() is positive; clears
   * sets it back to null.
   */
  private static Object lock;
  /**
   * Built once at class load together with its MessageHandler session; getInstance reads it
   * through GuardedAccessors rather than directly.
   */
  public static ConnectionManager instance;
  /**
   * address, port and mode are recorded by connect only after the connection thread has been
   * started.
   */
  public static String address;
  public static int port;
  /**
   * Taken from GuardedAccessors2.currentMode() at connect time, so it reflects the mode in force
   * when the last connection began.
   */
  public static byte mode;
  /**
   * Set to true by start when the client is not suspended and set back to false only by clears.
   */
  public static boolean closing;
  private static short[] keyTable;
  public DataOutputStream out;
  public DataInputStream input;
  public DescriptorHolder session;
  public SocketConnection socket;
  public boolean ready;
  public boolean busy;
  /**
   * Running byte count that grows by 5 plus the payload length on each successful sendMessage; a
   * 10-byte payload adds 15.
   */
  public int frameLength;
  public int bytesSent;
  public long timestamp;
  public byte[] buffer;
  public String label;
  private PacketSender2 sendQueue;
  private SocketReader receiveQueue;
  private Thread sendThread;
  private Thread receiveThread;
  private Thread pingThread;
  private Thread timeoutThread;
  private boolean stopped;
  /**
   * keyIndex steps through the key bytes for incoming data and outKeyIndex does the same for
   * outgoing data, so the two directions advance independently; close2 resets both to 0.
   */
  private byte keyIndex;
  private byte outKeyIndex;
  /**
   * Written only through setLastActivity; read back by lastActivityOf and getFrameLength.
   */
  private long lastActivity;

  static {
    Static.regClass(162);
    // Static state is built in cinitclone, while clears sets the static fields back to defaults.
    cinitclone();
  }

  public static void cinitclone()
  {
    keyTable = new short[] { 769, 797, 785, 793, 791, 774, 840, 861, 861, 2788, 2817, 2899, 2900, 2894, 2911, 2888, 2908, 2907, 2905, 2911, 2823, 2893, 2899, 2908, 2899, 1057, 1150, 1151, 1132, 1139, 1145, 1151, 1129, 1139, 1150, 1151, 1063, 1134, 1128, 1135, 1151 };
    instance = new ConnectionManager();
    // The session needs the finished instance as its argument, so it is attached right after
    // construction.
    instance.session = new MessageHandler(instance);
    lock = new Object();
  }

  public ConnectionManager()
  {
    // Both the queue and the reader receive this manager, so they act on its streams and state.
    sendQueue = new PacketSender2(this);

    receiveQueue = new SocketReader(this);

    buffer = null;

    label = ValueAccessors.defaultLabel();
  }

  // XORs the byte with the next key byte and wraps the outgoing key index
  private byte encryptByte(byte paramByte)
  {
    byte[] arrayOfByte = ValueAccessors.keyBytesOf(this);
    // The index used is read first and the stored index is then incremented, so the current byte
    // uses the old position.
    byte b1 = GuardedAccessors2.outKeyIndexOf(this); this.outKeyIndex = (byte)(b1 + 1);
    byte b2 = (byte)(arrayOfByte[b1] & 0xFF ^ paramByte & 0xFF);
    // Wraps after the increment: with a 4-byte key, index 3 is used, the stored value becomes 4,
    // and 4 % 4 resets it to 0 for the next call.
    if (GuardedAccessors2.outKeyIndexOf(this) >= ValueAccessors.keyBytesOf(this).length)
    {
      this.outKeyIndex = (byte)(GuardedAccessors2.outKeyIndexOf(this) % ValueAccessors.keyBytesOf(this).length);
    }
    return b2;
  }

  // same as encryptByte, but advances the incoming key index
  static byte encryptByteFor(ConnectionManager paramConnectionManager, byte paramByte)
  {
    byte[] arrayOfByte = ValueAccessors.keyBytesOf(paramConnectionManager);
    // Because XOR is its own inverse, applying the same key byte at the same position turns
    // ciphertext back into the original byte.
    byte i = GuardedAccessors2.keyIndexOf(paramConnectionManager); paramConnectionManager.keyIndex = (byte)(i + 1);

    byte b2 = (byte)(arrayOfByte[i] & 0xFF ^ paramByte & 0xFF);
    if (GuardedAccessors2.keyIndexOf(paramConnectionManager) >= ValueAccessors.keyBytesOf(paramConnectionManager).length)
    {
      paramConnectionManager.keyIndex = (byte)(GuardedAccessors2.keyIndexOf(paramConnectionManager) % ValueAccessors.keyBytesOf(paramConnectionManager).length);
    }
    return b2;
  }

  public static ConnectionManager getInstance()
  {
    return GuardedAccessors.connectionInstance();
  }

  static Thread getSendThread(ConnectionManager paramConnectionManager)
  {
    return GuardedAccessors2.sendThreadOf(paramConnectionManager);
  }

  /**
   * Blocks on the shared lock for up to the given time; notifyWaiters on the same lock can end the
   * wait sooner.
   */
  static void waitFor(long paramLong)
  {
    synchronized (GuardedAccessors.sharedLock())
    {
      try
      {
        Engine.waitOn(GuardedAccessors.sharedLock(), paramLong);
      }
      catch (Exception localException)
      {
      }
    }
  }

  static void setLastActivity(ConnectionManager paramConnectionManager, long paramLong)
  {
    paramConnectionManager.lastActivity = paramLong;
  }

  static void dispatch(ConnectionManager paramConnectionManager, Packet paramPacket)
  {
    SharedAccessors.send(paramConnectionManager, paramPacket);
  }

  static void setReceiveThread(ConnectionManager paramConnectionManager, Thread paramThread)
  {
    paramConnectionManager.receiveThread = paramThread;
  }

  static void setStopped(ConnectionManager paramConnectionManager, boolean paramBoolean)
  {
    paramConnectionManager.stopped = true;
  }

  static Thread getReceiveThread(ConnectionManager paramConnectionManager)
  {
    return GuardedAccessors2.receiveThreadOf(paramConnectionManager);
  }

  private void sendMessage(Packet paramPacket)
  {
    int j;
    // Synchronising on this keeps frames from different threads from interleaving and makes the
    // outgoing key index advance in the same order the bytes are written.
    synchronized (this)
    {
      byte[] arrayOfByte = SharedAccessors.payloadOf(paramPacket);
      try
      {
        int i;
        if (BitUtil.isEncrypted(this))
        {
          // In encrypted mode the type byte is also XOR-ed and uses up one outgoing key position
          // before the length bytes.
          GuardedAccessors.writeByte(ValueAccessors.outputOf(this), GuardedAccessors2.encrypt(this, GuardedAccessors2.typeOf(paramPacket)));
        }
        else
        {
          GuardedAccessors.writeByte(ValueAccessors.outputOf(this), GuardedAccessors2.typeOf(paramPacket));
        }
        if (arrayOfByte != null)
        {
          i = arrayOfByte.length;
          // Packets of type -31 always carry their length in plain form, even when the connection
          // is encrypted; only their payload is XOR-ed.
          if (GuardedAccessors2.typeOf(paramPacket) != -31)
          {
            if (BitUtil.isEncrypted(this))
            {
              // The length is sent high byte first: a 300-byte payload is written as 0x01 then
              // 0x2C, each XOR-ed with the next key byte.
              GuardedAccessors.writeByte(ValueAccessors.outputOf(this), GuardedAccessors2.encrypt(this, (byte)(i >> 8)));
              GuardedAccessors.writeByte(ValueAccessors.outputOf(this), GuardedAccessors2.encrypt(this, (byte)i));
            }
            else
            {
              Board.writeShort(ValueAccessors.outputOf(this), i);
            }
          }
          else {
            Board.writeShort(ValueAccessors.outputOf(this), i);
          }
          if (BitUtil.isEncrypted(this))
          {
            j = 0;
            // The loop overwrites the array returned by payloadOf with the encrypted bytes before
            // they are written out.
            for (j = 0; j < arrayOfByte.length; j++) {
              arrayOfByte[j] = GuardedAccessors2.encrypt(this, arrayOfByte[j]);
            }
          }
          GuardedAccessors.writeBytes(ValueAccessors.outputOf(this), arrayOfByte);
          this.frameLength = (Engine.frameLengthOf(this) + 5 + arrayOfByte.length);
        }
        else
        {
          // A null payload is sent as a zero length with no body, and that length is written
          // unencrypted even in encrypted mode.
          Board.writeShort(ValueAccessors.outputOf(this), 0);
          this.frameLength = (Engine.frameLengthOf(this) + 5);
        }
        BitUtil.flush(ValueAccessors.outputOf(this));
      }
      catch (Exception localIOException)
      {
        // Write failures are passed to Engine.handleException and not rethrown, so frameLength is
        // left unchanged and the caller is not told.
        Engine.handleException(localIOException);
      }
    }
  }

  static void setPingThread(ConnectionManager paramConnectionManager, Thread paramThread)
  {
    paramConnectionManager.pingThread = paramThread;
  }

  static PacketSender2 getSendQueue(ConnectionManager paramConnectionManager)
  {
    return guardedSendQueueOf(paramConnectionManager);
  }

  static void setTimeoutThread(ConnectionManager paramConnectionManager, Thread paramThread)
  {
    paramConnectionManager.timeoutThread = paramThread;
  }

  static SocketReader getReceiveQueue(ConnectionManager paramConnectionManager)
  {
    return guardedReceiveQueue(paramConnectionManager);
  }

  static Thread getPingThread(ConnectionManager paramConnectionManager)
  {
    return Engine.pingThreadOf(paramConnectionManager);
  }

  /**
   * Counterpart to waitFor: wakes threads waiting on the same shared lock, holding the lock as
   * notification requires.
   */
  public static void notifyWaiters()
  {
    synchronized (GuardedAccessors.sharedLock())
    {
      Board.notifyOn(GuardedAccessors.sharedLock());
    }
  }

  static Thread getTimeoutThread(ConnectionManager paramConnectionManager)
  {
    return Engine.timeoutThreadOf(paramConnectionManager);
  }

  static boolean isConnected(ConnectionManager paramConnectionManager)
  {
    return BitUtil.isEncrypted(paramConnectionManager);
  }

  static long getFrameLength(ConnectionManager paramConnectionManager)
  {
    return BitUtil.lastActivityOf(paramConnectionManager);
  }

  /**
   * Like the helpers that follow, this forwards only when a state code passes its own sign test;
   * the tests differ from helper to helper, so a change to one of those codes can make a getter
   * return null without any error.
   */
  public static Thread guardedPingThread(Object paramObject)
  {
    if (Board.stateCode() <= 0)
      return pingThreadOf((ConnectionManager)paramObject);
    return null;
  }

  public static SocketReader guardedReceiveQueue(Object paramObject)
  {
    if (GuardedAccessors.stateCode() >= 0)
      return guardedReceiveQueueOf(paramObject);
    return null;
  }

  /**
   * When the check fails the result is 0, and sendMessage would then write that 0 in place of the
   * encrypted byte.
   */
  public static byte guardedEncryptByte(Object paramObject, byte paramByte)
  {
    if (Engine.stateCode() <= 0)
      return encryptByteOf((ConnectionManager)paramObject, paramByte);
    return 0;
  }

  public static void guardedClearSendQueue(Object paramObject)
  {
    if (GuardedAccessors2.stateCode() <= 0)
      clearSendQueue((PacketSender2)paramObject);
  }

  public static void guardedClose(Object paramObject) throws IOException
  {
    if (Engine.modeCode() > 0)
      closeConnection((Connection)paramObject);
  }

  /**
   * Passes the table and three integers straight to a decode routine in GuardedAccessors; the
   * result depends only on that routine.
   */
  public static String guardedKeyString(Object paramObject, int paramInt1, int paramInt2, int paramInt3)
  {
    if (Board.stateCode() < 0)
      return GuardedAccessors.decodeString((short[])paramObject, paramInt1, paramInt2, paramInt3);
    return null;
  }

  public static PacketSender2 guardedSendQueue(Object paramObject)
  {
    if (Engine.levelCode() >= 0)
      return sendQueueOf((ConnectionManager)paramObject);
    return null;
  }

  public static Object guardedLock()
  {
    if (Engine.modeCode() > 0)
      return lockObject();
    return null;
  }

  public static Thread timeoutThreadOf(Object paramObject)
  {
    if (GuardedAccessors2.modeCode() <= 0)
      return ((ConnectionManager)paramObject).timeoutThread;
    return null;
  }

  public static String guardedKeyText(Object paramObject, int paramInt1, int paramInt2, int paramInt3)
  {
    if (Engine.phaseCode() <= 0)
      return GuardedAccessors2.decodeText((short[])paramObject, paramInt1, paramInt2, paramInt3);
    return null;
  }

  public static Thread guardedSendThread(Object paramObject)
  {
    if (Engine.levelCode() >= 0)
      return sendThreadOf((ConnectionManager)paramObject);
    return null;
  }

  public static Thread guardedReceiveThread(Object paramObject)
  {
    if (Engine.levelCode() > 0)
      return receiveThreadOf((ConnectionManager)paramObject);
    return null;
  }

  public static Thread sendThreadOf(Object paramObject)
  {
    if (Engine.stepCode() < 0)
      return ((ConnectionManager)paramObject).sendThread;
    return null;
  }

  public static boolean stoppedOf(Object paramObject)
  {
    if (BitUtil.stateCode() >= 0)
      return ((ConnectionManager)paramObject).stopped;
    return false;
  }

  /**
   * sendMessage is private, so this and guardedSend are the only entry points to it shown here.
   */
  public static void guardedSendMessage(Object paramObject1, Object paramObject2)
  {
    if (ValueAccessors.stateCode() > 0)
      ((ConnectionManager)paramObject1).sendMessage((Packet)paramObject2);
  }

  public static byte guardedKeyIndex(Object paramObject)
  {
    if (Engine.levelCode() > 0)
      return keyIndexOf((ConnectionManager)paramObject);
    return 0;
  }

  public static SocketReader receiveQueueOf(Object paramObject)
  {
    if (GuardedAccessors.stateCode() > 0)
      return ((ConnectionManager)paramObject).receiveQueue;
    return null;
  }

  /**
   * Hands the packet to PacketSender2.enqueue when GuardedAccessors.stateCode() is not negative.
   */
  public static void enqueueOn(Object paramObject1, Object paramObject2)
  {
    if (GuardedAccessors.stateCode() >= 0)
      ((PacketSender2)paramObject1).enqueue((Packet)paramObject2);
  }

  public static javax.microedition.io.SocketConnection guardedSocket(Object paramObject)
  {
    if (Board.modeCode() > 0)
      return EncodedStrings.socketOf(paramObject);
    return null;
  }

  public static Thread guardedTimeoutThread(Object paramObject)
  {
    if (Engine.levelCode() >= 0)
      return timeoutThreadOf((ConnectionManager)paramObject);
    return null;
  }

  public static SocketReader guardedReceiveQueueOf(Object paramObject)
  {
    if (Board.levelCode() > 0)
      return receiveQueueOf((ConnectionManager)paramObject);
    return null;
  }

  public static void guardedEnqueue(Object paramObject1, Object paramObject2)
  {
    if (Board.stateCode() < 0)
      enqueueOn((PacketSender2)paramObject1, (Packet)paramObject2);
  }

  public static byte outKeyIndexOf(Object paramObject)
  {
    if (ValueAccessors.stateCode() >= 0)
      return ((ConnectionManager)paramObject).outKeyIndex;
    return 0;
  }

  public static short[] guardedKeyTable()
  {
    if (Engine.stateCode() < 0)
      return keyTableOf();
    return null;
  }

  /**
   * Closes whatever Connection is passed, not just this manager's socket; any IOException from
   * close is passed on to the caller.
   */
  public static void closeConnection(Object paramObject) throws IOException
  {
    if (BitUtil.stateCode() >= 0)
      ((Connection)paramObject).close();
  }

  public static String guardedKeyChars(Object paramObject, int paramInt1, int paramInt2, int paramInt3)
  {
    if (Board.stateCode() <= 0)
      return Board.decodeString((short[])paramObject, paramInt1, paramInt2, paramInt3);
    return null;
  }

  public static boolean guardedStopped(Object paramObject)
  {
    if (Board.stateCode() <= 0)
      return stoppedOf((ConnectionManager)paramObject);
    return false;
  }

  /**
   * Empties the given send queue; guardedClearSendQueue reaches it only when
   * GuardedAccessors2.stateCode() is not positive.
   */
  public static void clearSendQueue(Object paramObject)
  {
    if (ValueAccessors.stateCode() >= 0)
      ((PacketSender2)paramObject).clear();
  }

  public static Thread receiveThreadOf(Object paramObject)
  {
    if (ValueAccessors.stateCode() > 0)
      return ((ConnectionManager)paramObject).receiveThread;
    return null;
  }

  public static int guardedBytesSent(Object paramObject)
  {
    if (Engine.levelCode() > 0)
      return Board.bytesSentOf(paramObject);
    return 0;
  }

  public static byte keyIndexOf(Object paramObject)
  {
    if (BitUtil.stateCode() >= 0)
      return ((ConnectionManager)paramObject).keyIndex;
    return 0;
  }

  public static PacketSender2 guardedSendQueueOf(Object paramObject)
  {
    if (Board.modeCode() >= 0)
      return guardedSendQueue(paramObject);
    return null;
  }

  public static Thread pingThreadOf(Object paramObject)
  {
    if (BitUtil.stateCode() > 0)
      return ((ConnectionManager)paramObject).pingThread;
    return null;
  }

  public static byte guardedOutKeyIndex(Object paramObject)
  {
    if (GuardedAccessors2.stateCode() < 0)
      return outKeyIndexOf((ConnectionManager)paramObject);
    return 0;
  }

  public static PacketSender2 sendQueueOf(Object paramObject)
  {
    if (Engine.stepCode() <= 0)
      return ((ConnectionManager)paramObject).sendQueue;
    return null;
  }

  public static long lastActivityOf(Object paramObject)
  {
    if (GuardedAccessors.stateCode() >= 0)
      return ((ConnectionManager)paramObject).lastActivity;
    return 0L;
  }

  public static Object lockObject()
  {
    if (Board.modeCode() > 0)
      return lock;
    return null;
  }

  /**
   * Forwards to guardedSendMessage only when Engine.stateCode() is negative, so a packet passes
   * two separate state checks before it is written.
   */
  public static void guardedSend(Object paramObject1, Object paramObject2)
  {
    if (Engine.stateCode() < 0)
      guardedSendMessage((ConnectionManager)paramObject1, (Packet)paramObject2);
  }

  public static byte encryptByteOf(Object paramObject, byte paramByte)
  {
    if (Board.modeCode() > 0)
      return ((ConnectionManager)paramObject).encryptByte(paramByte);
    return 0;
  }

  public static long guardedLastActivity(Object paramObject)
  {
    if (Engine.stateCode() < 0)
      return lastActivityOf((ConnectionManager)paramObject);
    return 0L;
  }

  public static short[] keyTableOf()
  {
    if (Board.modeCode() > 0)
      return keyTable;
    return null;
  }

  @Override
  public final void onMessage(Packet paramPacket)
  {
    // The packet is placed on the send queue and nothing is written here.
    SharedAccessors.enqueue(guardedSendQueueOf(this), paramPacket);
  }

  /**
   * Builds prefix + host + separator + port, adds one of two optional suffixes, and starts a
   * connection thread unless one is already active or pending.
   */
  public final void connect(String paramString, int paramInt)
  {
    // builds the connection string from decoded pieces around the address and port
    short[] arrayOfShort = SharedAccessors.stringTable();
    // Each decoded piece is chosen by an offset, a length and a key, each formed by XOR-ing a
    // constant with a seed value.
    int i = Board.seedValue(SharedAccessors.prefixKeySeed());
    StringBuffer localStringBuffer = Engine.append(new StringBuffer(Engine.decodeString(arrayOfShort,
        0x1abe80 ^ Board.seedValue(GuardedAccessors.prefixOffsetSeed()),
        0xdc16 ^ Board.seedValue(Board.prefixLengthSeed()), i ^ 0x1ac6d5)), paramString);
    short[] arrayOfShort1 = SharedAccessors.stringTable();
    int j = Board.seedValue(Board.separatorKeySeed());
    String str = BitUtil.bufferToString(GuardedAccessors2.appendInt(Engine.append(localStringBuffer,
        ValueAccessors.decodeString(arrayOfShort1,
        0xdc54 ^ Board.seedValue(Engine.separatorOffsetSeed()),
        0x1aba67 ^ Board.seedValue(SharedAccessors.separatorLengthSeed()), j ^ 0x1acb97)), paramInt));
    String str1 = str;
    // useSuffix decides whether any suffix is added, and useAltSuffix then picks which of the two
    // decoded suffixes it is.
    if (SharedAccessors.useSuffix())
    {
      if (!BitUtil.useAltSuffix())
      {
        StringBuffer localStringBuffer1 = new StringBuffer(Engine.stringValueOf(str));
        short[] arrayOfShort2 = SharedAccessors.stringTable();
        int k = Board.seedValue(Engine.suffixKeySeed());
        str1 = BitUtil.bufferToString(Engine.append(localStringBuffer1,
            GuardedAccessors2.decodeString(arrayOfShort2,
            0x1ac62a ^ Board.seedValue(Board.suffixOffsetSeed()),
            0x1ab628 ^ Board.seedValue(GuardedAccessors.suffixLengthSeed()), k ^ 0x1ac29f)));
      }
      else
      {
        StringBuffer localStringBuffer1 = new StringBuffer(Engine.stringValueOf(str));
        short[] arrayOfShort2 = SharedAccessors.stringTable();
        int k = Board.seedValue(GuardedAccessors2.altSuffixKeySeed());
        str1 = BitUtil.bufferToString(Engine.append(localStringBuffer1,
            ValueAccessors.decodeString(arrayOfShort2,
            0x1aaf1b ^ Board.seedValue(GuardedAccessors2.altSuffixOffsetSeed()),
            0x1aabf0 ^ Board.seedValue(Engine.altSuffixLengthSeed()), k ^ 0x1ab6e5)));
      }
    }
    // The string is built first but dropped here, so calling connect again while a connection is
    // active or pending starts no thread and leaves address, port and mode unchanged.
    if ((Board.isActive(this)) || (GuardedAccessors.isPending(this)))
    {
      return;
    }
    // Resetting stopped and socket lets the new ConnectionTask begin from a cleared connection
    // state.
    this.stopped = false;
    this.socket = null;

    // The finished connection string is given to ConnectionTask, which runs on the new send
    // thread.
    this.sendThread = new Thread(new ConnectionTask(this, str1));
    SharedAccessors.startThread(GuardedAccessors2.sendThreadOf(this));

    address = paramString;
    port = paramInt;
    mode = GuardedAccessors2.currentMode();
  }

  public final void shutdown()
  {
    // Runs three steps in order: prepare for shutdown, reset shared state, then disconnect this
    // manager.
    BitUtil.prepareShutdown();

    GuardedAccessors2.resetState();

    BitUtil.disconnect(this);
  }

  public final void close2()
  {
    this.stopped = false;
    this.ready = false;
    this.busy = false;
    this.buffer = null;
    // Both key positions go back to 0, so the next connection starts at the first key byte in each
    // direction.
    this.outKeyIndex = (this.keyIndex = 0);
    ValueAccessors.resetQueue(guardedSendQueueOf(this));
    try
    {
      // Each resource is closed only if present, and its field is set to null afterwards, so a
      // second close2 call skips work already done.
      if (guardedSocket(this) != null)
      {
        GuardedAccessors2.closeSocket(guardedSocket(this));
        this.socket = null;
      }
      if (ValueAccessors.outputOf(this) != null)
      {
        Engine.closeOutput(ValueAccessors.outputOf(this));
        this.out = null;
      }
      if (BitUtil.inputOf(this) != null)
      {
        GuardedAccessors2.closeInput(BitUtil.inputOf(this));
        this.input = null;
      }
      // Each thread is interrupted only while it is alive, and its reference is dropped in either
      // case so a later connect starts fresh threads.
      if (GuardedAccessors2.receiveThreadOf(this) != null)
      {
        if (GuardedAccessors.isAlive(GuardedAccessors2.receiveThreadOf(this)))
        {
          GuardedAccessors2.interruptThread(GuardedAccessors2.receiveThreadOf(this));
        }
        this.receiveThread = null;
      }
      if (GuardedAccessors2.sendThreadOf(this) != null)
      {
        if (GuardedAccessors.isAlive(GuardedAccessors2.sendThreadOf(this)))
        {
          GuardedAccessors2.interruptThread(GuardedAccessors2.sendThreadOf(this));
        }
        this.sendThread = null;
      }
      if (Engine.pingThreadOf(this) != null)
      {
        if (GuardedAccessors.isAlive(Engine.pingThreadOf(this)))
        {
          GuardedAccessors2.interruptThread(Engine.pingThreadOf(this));
        }
        this.pingThread = null;
      }
      if (Engine.timeoutThreadOf(this) != null)
      {
        if (GuardedAccessors.isAlive(Engine.timeoutThreadOf(this)))
        {
          GuardedAccessors2.interruptThread(Engine.timeoutThreadOf(this));
        }
        this.timeoutThread = null;
      }
      // Runs only after every close and interrupt above has succeeded.
      GuardedAccessors.cleanUp();
    }
    catch (Exception localIOException)
    {
      // One exception ends the whole try block, so if closing the socket throws, the streams and
      // threads after it are left untouched.
      Engine.handleException(localIOException);
    }
  }

  /**
   * Moves to the connect state if the current state is not the target, then either resumes a
   * suspended client or sets closing and starts a RepeatingTask thread.
   */
  public final void start()
  {
    if (Board.currentState() != GuardedAccessors.targetState())
    {
      ValueAccessors.changeState(GuardedAccessors2.connectState());
    }
    if (Board.isSuspended())
    {
      SharedAccessors.resume();
    }
    else
    {
      closing = true;

      SharedAccessors.startThread(new Thread(new RepeatingTask(this)));
    }
  }

  /**
   * Sets every static field back to its default; getInstance and lockObject will not return the
   * old objects until cinitclone runs again.
   */
  public static void clears()
  {
    lock = null;
    instance = null;
    address = null;
    port = 0;
    mode = 0;
    closing = false;
    keyTable = null;
  }
}
