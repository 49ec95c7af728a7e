package main;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.ReminderTask;
import unnamed.Constants;
import unnamed.Mover;
import unnamed.ItemDef;
import unnamed.SpriteTile;
import unnamed.SyncTable;
import unnamed.Unit3;
import unnamed.ShortRect;
import unnamed.BufferHandle;
import unnamed.PacketSender;
import unnamed.Unit4;
import unnamed.MenuScreen;
import unnamed.Config;
import unnamed.MenuScreen3;
import unnamed.GameBoard;
import unnamed.Slot;
import unnamed.ScaledGraphics;

// Forwarding and lookup helpers, each of which checks a state and then delegates to another class.
public class Dispatcher {

	/**
	 * Read only through getShortCache(), which hands out this same array reference.
	 */
	private static short[] shortCache;

	//=====================================================
	
	public static int readStreamCount(Object stream) {
		// The cast runs only when peekState() is negative, so a non-DataInputStream argument
		// throws ClassCastException only on that path; otherwise the result is 0 and the argument
		// is never touched.
		return Engine.peekState()<0 ?Engine.readCount(((DataInputStream)(stream)))
			:0;
	}//ends readStreamCount
	
	/**
	 * Dispatch: count()
	 * @return count
	 */
	public static int currentBoardCount() {
		return Engine.level()>0 ?Board.boardCount():0;
	}//ends currentBoardCount
	
	//=====================================================
	
	//=====================================================
	
	public static void writeValueToPacket(Object packet, int val) {
		 // The write happens only for a strictly positive boardMode(); at 0 or below the value is
		 // dropped without any signal.
		 if(Board.boardMode()>0) { 
			 ValueAccessors.writeIntValue(((PacketSender)packet), val);
		 }
	}//ends writeValueToPacket
	
	/**
	 * @param value
	 */
	public static void storeConfig( java.lang.Object value) {
		 // Unlike most of these helpers, this one acts when boardLevel() is zero or negative, and
		 // does nothing once the level is positive.
		 if (Board.boardLevel() <= 0) {
		 	Board.storeConfig(((Config)value));
		 }
	}//ends storeConfig
	
	/**
	 * Dispatch: apply()
	 * @param selected
	 */
	public static void applySpriteTile( java.lang.Object selected) {
		if (Engine.level()>=0)BitUtil.applySpriteTile( ((SpriteTile)selected) );
	}//ends applySpriteTile
	
	public static int menuIndexOf( java.lang.Object o) {
		// A returned 0 is ambiguous: it can be a real menu index or the result of a non-negative
		// boardLevel(). Callers cannot tell them apart.
		return Board.boardLevel()<0 ?LocalAccessors.menuIndex( ((MenuScreen)o) ):0;
	}//ends menuIndexOf
	
	//--------------------------------------------------------
	
	public static String taskNameOf() {
		// Null here means taskStatus() was zero or positive, not that the task has no name.
		return GuardedAccessors2.taskStatus()<0 ?GuardedAccessors2.taskName():null;
	}//ends taskNameOf
	
	public static boolean isValueReady() {
		// false covers both a negative boardMode() and a value that is not ready.
		return Board.boardMode()>=0 ?ValueAccessors.valueReady():false;
	}//ends isValueReady
	
	public static String bitTextOf() {
		return Engine.flags()>=0 ?BitUtil.bitText():null;
	}//ends bitTextOf
	
	//--------------------------------------------------------
	
	public static boolean hasPlayerFlag(int flagsId) {
		// With a negative flags() every flag reads as unset, whatever flagsId is.
		return Engine.flags()>=0 ?GuardedAccessors.hasFlag(flagsId):false;
	}//ends hasPlayerFlag
	
	public static void showConfig( java.lang.Object input) {
		if(Engine.level()>0) { 
			LocalAccessors.showConfig(((Config)input));
		}//endif
	}//ends showConfig
	
	public static String valueTextOf() {
		return Engine.flags()>=0 ?ValueAccessors.valueA():null;
	}//ends valueTextOf
	
	//--------------------------------------------------------
	
	public static String boardTextOf() {
		 return Engine.level()>=0 ?
		        Board.boardText() 
		       :null;
	}//ends boardTextOf

	
	//--------------------------------------------------------
	
	public static String playerTextOf() {
		// Needs flags() strictly above 0, unlike valueTextOf and bitTextOf, which accept 0.
		return Engine.flags()>0 ?GuardedAccessors.playerText():null;
	}//ends playerTextOf
	
	//--------------------------------------------------------
	
	public static String boardNameOf() {
		return Engine.level()>=0 ?Board.boardName():null;
	}//ends boardNameOf
	
	//--------------------------------------------------------
	
	public static String boardLabelOf() {
		return Engine.peekState()<0 ?Board.boardLabel():null;
	}//ends boardLabelOf
	
	public static String queueLabelOf() {
		// Gated on taskStatus(), not on any Board state, even though the text comes from Board.
		return GuardedAccessors2.taskStatus()<=0 ?Board.boardAlt():null;
	}//ends queueLabelOf
	
	//--------------------------------------------------------
	
	public static String playerLabelOf() {
		return Board.boardMode()>0 ?GuardedAccessors.playerLabel()
			   :null;
	}//ends playerLabelOf
	
	public static int moverCountOf( java.lang.Object positionModeRawValue) {
		 // The cast only runs when status() is 0 or less, so a wrong argument type goes unnoticed
		 // at any positive status.
		 return Engine.status()<=0 ?
				GuardedAccessors2.moverCount(((Mover)(positionModeRawValue)))
				:0;
	}//ends moverCountOf
	
	public static String queueKeyOf() {
		return Engine.peekState() <=0 ?GuardedAccessors2.queueKey() :null;
	}//ends queueKeyOf
	
	
	//--------------------------------------------------------
	
	public static String menuCodeOf() {
		return Engine.flags()>0 ?LocalAccessors.menuCode():null;
	}//ends menuCodeOf
	
	//--------------------------------------------------------
	
	public static Slot slotFor( java.lang.Object name) {
		// Null is also the result whenever boardLevel() is zero or positive.
		return Board.boardLevel()<0 ?ValueAccessors.findSlot(((MenuScreen3)name)):null;
	}//ends slotFor
	
	//--------------------------------------------------------
	public static short shortValueOf( java.lang.Object s) {
		// 0 stands for both a blocked lookup and a real zero value.
		return Engine.flags()>=0 ?GuardedAccessors.shortValue((ShortRect)s):0;
	}//ends shortValueOf
	
	
	public static void sendPacketInt(Object packet, int val) {
		 // Same strictly positive boardMode() test as writeValueToPacket, but this one sends
		 // through GuardedAccessors instead of ValueAccessors.
		 if(Board.boardMode()>0) { 
			 GuardedAccessors.sendInt(((PacketSender)packet), val);
		 }
	}//ends sendPacketInt
	
	
	//--------------------------------------------------------
	
	public static short[] getShortCache() {
		 // This returns the shared array itself, not a copy, so changes a caller makes are seen by
		 // every later caller. This class never assigns shortCache, so it holds whatever another
		 // class stored or null. Null also comes back when shortCount() is positive.
		 return Engine.shortCount() <=0 ?shortCache:null;
	}//ends getShortCache

	/**
	 * Dispatch: apply()
	 * @param definition
	 */
	public static void applyItemDef( java.lang.Object definition) {
		 // No braces; only the next statement is guarded, so any line added below it runs
		 // unconditionally.
		 if (Board.boardMode()>=0) 
		 	GuardedAccessors.applyItemDef((ItemDef) definition);
	}//ends applyItemDef
	


	//===================================================================
		
	public static int unitTypeCount(Object base) {
		// 0 is returned once taskStatus() goes positive.
		return GuardedAccessors2.taskStatus()<=0 ?BitUtil.unitCount(((Unit3)base))
			   :0;
	}//ends unitTypeCount
	
	//--------------------------------------------------------
	
	public static void sendFormatted( java.lang.Object text, int jfn, 
			 java.lang.Object caller, int lineNumber, java.lang.Object counter) {
		// Runs only for a strictly negative status(); at 0 nothing is written. caller and counter
		// are passed on uncast.
		if (Engine.status() < 0) {
			GuardedAccessors2.writeFormatted( ((String) text), jfn,  caller, lineNumber, counter);
		}//endif
	}//ends sendFormatted
	
	//--------------------------------------------------------
	
	public static boolean isPairValid(int className,  int methodName) {
		// false when level() is negative, whatever the pair is.
		return  Engine.level()>=0 ?
 		   	    LocalAccessors.isPairValid(className, methodName)
 		   	    :false;

	}//ends isPairValid
	
  //--------------------------------------------------------
	
	public static String textA() {
		return Engine.flags()>0 ?GuardedAccessors2.taskText():null;
	}//ends textA
	
	public static String textB() {
		return Engine.status()<0 ?LocalAccessors.textB():null;
	}//ends textB
  //--------------------------------------------------------
	
	public static String textC() {
		return Board.boardLevel()<=0 ?GuardedAccessors.textC():null;
	}//ends textC
	
	//--------------------------------------------------------
	
	public static void resetPlayer() {
		if(Engine.flags()>=0) {
			GuardedAccessors.resetPlayer();
		}//endif
	}//ends resetPlayer
	
	//--------------------------------------------------------
	
	public static String boardSummaryOf() {
		return Engine.flags()>=0 ?Board.boardSummary():null;
	}//ends boardSummaryOf
		
	//--------------------------------------------------------
	
	/**
	 * Dispatch: count()
	 * @param av
	 * @return the answer
	 */
	public static int countAttributes(java.lang.Object av) {
		// 0 when flags() is 0 or less, which a caller cannot tell apart from an empty attribute
		// set.
		return Engine.flags()>0 ?Board.attributeCount(((Constants)av)):0;
	}//ends countAttributes

	/**
	 * Dispatch: count()
	 * @param ao
	 * @return count
	 */
	public static int countObjects(java.lang.Object ao) {
		// Acts only at a negative boardLevel(), the opposite of storeConfig, which acts at 0 or
		// below.
		return Board.boardLevel()<0 ?GuardedAccessors.reminderCount(((ReminderTask)ao)):0;
	}//ends countObjects

	//--------------------------------------------------------
	
	public static String playerSummaryOf() {
		return Engine.level()>=0 ?GuardedAccessors.playerSummary():null;
	}//ends playerSummaryOf
	
	 /**
	  * Dispatch: write()
	  * @param os
	  */
	public static void writeOutput( java.lang.Object os) {
		// Nothing is written once peekState() is positive, and the stream is left open and
		// unflushed by this method.
		if (Engine.peekState() <=0) LocalAccessors.writeOut ( ((OutputStream)os));
	}//ends writeOutput


	//--------------------------------------------------------
	
	public static String valueAltOf() {
		return Board.boardLevel()<=0 ?ValueAccessors.valueC():null;
	}//ends valueAltOf
	 
	//===================================================================
	
	public static String taskSummaryOf() {
		return Engine.flags()>0 ?GuardedAccessors2.taskSummary():null;
	}//ends taskSummaryOf
	
	
	//--------------------------------------------------------
	
	/**
	 * Dispatch: read()
	 * @param is
	 */
	public static void readInput( java.lang.Object is) {
		// Reads only for a strictly negative status(); otherwise the stream is left unread at its
		// current position.
		if (Engine.status() < 0) LocalAccessors.readIn ( ((InputStream)is));
	}//ends readInput


	//--------------------------------------------------------
	
	/**
	* @return total count
	*/
	public static int totalCountOf() {
		return Engine.flags()>=0 ?Engine.totalCount():0;
	}// ends totalCountOf

	//--------------------------------------------------------
	
	/**
	* Dispatch: label()
	* @return tag
	*/
	public static String fetchLabelOf() {
		return Engine.flags()>0 ?Engine.fetchLabel():null;
	}// ends fetchLabelOf
			
	//--------------------------------------------------------
	
	/**
	* Dispatch: name()
	* @return name value
	*/
	public static String fetchNameOf() {
		return Engine.status()<=0 ?Engine.fetchName():null;
	}//ends fetchNameOf
	
	//--------------------------------------------------------
	
	public static String queueTagOf() {
		return Engine.level()>=0 ?GuardedAccessors2.queueTag():null;
	}//ends queueTagOf
	
	//--------------------------------------------------------

	public static String valueBOf() {
		return Board.boardLevel()<0 ?ValueAccessors.valueB():null;
	}//ends valueBOf
	
	//--------------------------------------------------------
	
	public static String playerAltOf() {
		return Engine.status()<=0 ?GuardedAccessors.playerAlt():null;
	}//ends playerAltOf
	
	//--------------------------------------------------------
	public static String queueNoteOf() {
		return Engine.status()<=0 ?GuardedAccessors2.queueNote():null;
	}//ends queueNoteOf

	//--------------------------------------------------------

	public static int valueCountOf( java.lang.Object logEntry) {
		// Starts at 0 so a negative level() gives 0, the same fallback the other int lookups use.
		int answer;
		 
		 answer = 0;
		 if(Engine.level()>=0) { 
			 // A null logEntry passes the cast unchanged, so how null is handled depends on
			 // valueCount().
			 int  assignedValue = ValueAccessors.valueCount( ((Unit4)logEntry));
			 answer = assignedValue;
		 }//endif ok
		 
		 return answer;
	}//ends valueCountOf

	//--------------------------------------------------------
	
	public static boolean isBoardReady() {
		return Board.boardLevel()<0 ?Board.boardReady():false;
	}//ends isBoardReady
	
	//--------------------------------------------------------
	
	public static SyncTable syncTableOf() {
		return Engine.flags()>=0 ?GuardedAccessors.syncTable():null;
	}//ends syncTableOf


	/**
	 * Dispatch: writeValueString()
	 * @param object
	 * @param object2
	 */
	public static void writeValueString(java.lang.Object object, java.lang.Object object2) {
		 // Both casts happen only when level() is 0 or more; object2 must be a String or null.
		 if( Engine.level() >= 0) ValueAccessors.writeValueString(((PacketSender)object),  ((String) object2));
	}//ends writeValueString
	
	//--------------------------------------------------------
	
	public static String labelTextOf() {
		return Board.boardMode()>=0 ?Engine.labelText():null;
	}//ends labelTextOf
	
	//--------------------------------------------------------
	
	public static int unitValueOf( java.lang.Object viewableContent) {
		 // Needs flags() strictly positive; a zero value returns 0 without calling unitValue().
		 return Engine.flags()>0 ?
		   		GuardedAccessors2.unitValue(((Unit4)viewableContent))  
		   		: 0;
	}//ends unitValueOf
	
	//--------------------------------------------------------
	
	public static String boardDescOf() {
		return Engine.peekState()<=0 ?Board.boardDesc():null;
	}//ends boardDescOf
	
	//--------------------------------------------------------
	
	public static void flushPlayer() {
		// Needs level() strictly above 0, while flushBits accepts 0.
		if(Engine.level()>0) {
			GuardedAccessors.flush();
		}//endif
	}//ends flushPlayer

	//--------------------------------------------------------

	
	public static String nameTextOf() {
		return Engine.flags()>0 ?Engine.nameText():null;
	}//ends nameTextOf
	
	
	//--------------------------------------------------------
	
	//--------------------------------------------------------
	
	public static BufferHandle bufferHandleOf() {
		return Engine.peekState()<0 ?GuardedAccessors.bufferHandle():null;
	}//ends bufferHandleOf
	
	//--------------------------------------------------------
	
	public static void flushBits(Object packet) {
		 // Accepts level() equal to 0, unlike flushPlayer.
		 if(Engine.level()>=0) { 
			 BitUtil.flushBits(((PacketSender)packet));
		 }
	}//ends flushBits
	

	//--------------------------------------------------------
	

	
	//--------------------------------------------------------
	
	public static  String textDOf() {
		return GuardedAccessors2.taskStatus()<0 ?LocalAccessors.textD():null;
	}//ends textDOf
	
	//--------------------------------------------------------
	
	public static String boardFooterOf() {
		return Engine.level()>0 ?Board.boardFooter():null;
	}//ends boardFooterOf
	
	//--------------------------------------------------------
	
	public static int bitCountOf() {
		return Engine.flags()>0 ?BitUtil.bitCount():0;
	}//ends bitCountOf
	
	//--------------------------------------------------------
	
	public static String queueValueOf() {
		return Engine.peekState() <= 0 ?GuardedAccessors2.queueValue():null;
	}//ends queueValueOf
	
	//--------------------------------------------------------
	
	public static void drawSprite(Object source) {
		// Draws only when boardLevel() is 0 or less; a positive level skips the draw with no
		// result.
		if( Board.boardLevel() <= 0) Engine.drawSprite(((ScaledGraphics)(source)));
	}//ends drawSprite
	
	//--------------------------------------------------------
	
	public static String queueTextOf() {
		return Board.boardLevel()<0 ?GuardedAccessors2.queueText():null;
	}//ends queueTextOf
	
	//--------------------------------------------------------
	
	public static String valueKeyOf() {
		return GuardedAccessors2.taskStatus()<0 ?ValueAccessors.valueKey():null;
	}//ends valueKeyOf
	
	//--------------------------------------------------------
	
	public static void drawBoard(java.lang.Object game) {
		 // status() of 0 still draws; only a positive status skips it.
		 if (Engine.status()<=0) 
		 	Board.drawBoard(((GameBoard)game));
	}//ends drawBoard
	

	//--------------------------------------------------------
	
	public static String boardHeaderOf() {
		return Board.boardMode()>=0 ?Board.boardHeader():null;
	}//ends boardHeaderOf
	
	//--------------------------------------------------------
	
	public static int taskCountOf() {
		// Requires status() strictly below 0, so 0 already yields a count of 0.
		return Engine.status()<0 ?GuardedAccessors2.taskCount():0;
	}//ends taskCountOf
	
	//--------------------------------------------------------

	public static String bitLabelOf() {
		return Engine.peekState()<0 ?BitUtil.bitLabel():null;
	}//ends bitLabelOf
	
	//--------------------------------------------------------
	
	public static String headerTextOf() {
		return Board.boardMode()>=0 ?Engine.headerText():null;
	}//ends headerTextOf
	
}//ends class
