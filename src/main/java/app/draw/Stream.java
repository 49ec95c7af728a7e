/*
 * Wraps either an in-memory output buffer with a DataOutputStream over it, or a byte array input
 * with a DataInputStream over it; which side exists depends on the constructor used. Other code
 * reaches the wrapped streams through static helpers in other classes and through the flag-guarded
 * static getters here, each of which returns null when its runtime flag blocks it. closeQuietly
 * closes whichever side is present and swallows IO errors.
 */
package app.draw;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.ViewAccessors;

public final class Stream {
   public byte mode;
   private ByteArrayOutputStream outBuffer = null;
   private DataOutputStream out = null;
   private ByteArrayInputStream inBuffer = null;
   private DataInputStream input = null;

   static {
      Static.regClass(114);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * The no-argument constructor leaves all four stream fields null.
    */
   public Stream() {
   }

   /**
    * Builds the output side. The data stream is created over the buffer returned by
    * BitUtil.outBufferOf, so the buffer field has to be assigned on the line before.
    */
   public Stream(byte mode) {
      this.mode = mode;
      this.outBuffer = new ByteArrayOutputStream();
      this.out = new DataOutputStream(BitUtil.outBufferOf(this));
   }

   /**
    * Builds the input side over the given bytes; the output fields stay null on this path.
    */
   public Stream(byte mode, byte[] bytes) {
      this.mode = mode;
      this.inBuffer = new ByteArrayInputStream(bytes);
      this.input = new DataInputStream(Engine.bufferOf(this));
   }

   public final byte[] toByteArray() {
      return BitUtil.toByteArray(BitUtil.outBufferOf(this));
   }

   public final DataInputStream getInput() {
      return GuardedAccessors.inputOf(this);
   }

   public final DataOutputStream getOutput() {
      return ViewAccessors.outputOf(this);
   }

   /**
    * Closing errors are caught and dropped, so callers get no signal. If closing the input throws,
    * the output is left unclosed.
    */
   public final void closeQuietly() {
      try {
         if (false) {
            throw (IOException) null;
         }

         if (GuardedAccessors.inputOf(this) != null) {
            GuardedAccessors2.closeInput(GuardedAccessors.inputOf(this));
         }

         if (ViewAccessors.outputOf(this) != null) {
            Engine.closeOutput(ViewAccessors.outputOf(this));
         }
      } catch (IOException ignored) {
      }
   }

   /**
    * Returns the input buffer only when Engine's flag D is negative and ValueAccessors' flag F is
    * positive; otherwise it returns null.
    */
   public static ByteArrayInputStream byteInputOf(Object obj) {
      return Engine.getFlagD() < 0 ? byteInputField((Stream)obj) : null;
   }

   public static ByteArrayInputStream byteInputField(Object obj) {
      return ValueAccessors.getFlagF() > 0 ? ((Stream)obj).inBuffer : null;
   }

   public static DataInputStream dataInputOf(Object obj) {
      return Board.getFlagA() > 0 ? dataInputField((Stream)obj) : null;
   }

   public static ByteArrayOutputStream byteOutputOf(Object obj) {
      return Board.getFlagA() > 0 ? byteOutputField((Stream)obj) : null;
   }

   public static DataOutputStream dataOutputOf(Object obj) {
      return Board.getFlagB() > 0 ? null : dataOutputField((Stream)obj);
   }

   public static DataOutputStream dataOutputField(Object obj) {
      return StringDecoder.getFlagI() > 0 ? null : ((Stream)obj).out;
   }

   public static DataInputStream dataInputField(Object obj) {
      return Engine.getFlagE() > 0 ? null : ((Stream)obj).input;
   }

   public static ByteArrayOutputStream byteOutputField(Object obj) {
      return GuardedAccessors.getFlagG() < 0 ? null : ((Stream)obj).outBuffer;
   }

   public static void clears() {
   }
}
