package main;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.Unit;
import unnamed.ItemRecord;
import unnamed.RelativeTimeItem;
import unnamed.Mover;
import unnamed.ItemDef;
import unnamed.Handle;
import unnamed.Connection2;
import unnamed.Packet;
import unnamed.PacketSender;
import unnamed.Unit4;
import unnamed.SharedTimerCore;
import unnamed.MenuScreen;
import unnamed.Entry;
import unnamed.BitmapFont;

/**
 * Static entry points that each test a counter from Engine, Board or GuardedAccessors2 before
 * delegating. When the test fails, a method returns null, false or 0, or does nothing. Callers
 * must treat those values as "not available", not as real results.
 */
public class Dispatcher {

	/**
	 * The call only runs while Engine.level() is negative; at zero or above this returns null.
	 */
	static public String tagString() 
	{
		return(Engine.level()>=0 ? null : GuardedAccessors.tagString2());
	}
	
	static public boolean isReady() 
	{
		return(Board.size()<0 ? false : GuardedAccessors2.isActive());
	}
	
	static public void rebuild() 
	{
		if(Engine.mode()<=0) return;
		
		BitUtil.clearAll();
	}
	
	static public void flushQueue() 
	{
		if(GuardedAccessors2.size()>=0) return;
		
		GuardedAccessors.clearQueue();
	}
	
	static public void pollTasks() 
	{
		if(GuardedAccessors2.size()>=0) return;
		
		ValueAccessors.release();
	}

	static public String nameOrNull() 
	{
		return(Engine.flags()<=0 ? null : ValueAccessors.readText());
	}

	static public BitmapFont rectBounds() 
	{
		return(GuardedAccessors2.size()>0 ? null : GuardedAccessors.createRect());
	} 

	static public boolean isEnabled() 
	{
		return(Engine.mode()<=0 ? false : Board.isOpen());
	}
	
	static public String mapName() 
	{
		return(GuardedAccessors2.size()>0 ? null : ValueAccessors.nameText());
	}
	
	static public String extraText() 
	{
		return(Engine.flags()<=0 ? null : GuardedAccessors2.nameOf());
	}
	
	static public String altLabel() 
	{
		return(Board.count()>0 ? null : BitUtil.countBits());
	}
	
	/**
	 * The argument is cast before use, so anything other than a Unit4 throws ClassCastException,
	 * but only when the Board.size() test lets the call through.
	 */
	static public boolean checkCell(Object player) 
	{
		return(Board.size()<=0 ? false : Engine.isHidden((Unit4)player));
	}

	static public Object fetch(Object player) 
	{
		return(Engine.flags()<0 ? null : ValueAccessors.pickFirst((Vector)player));
	}

	/**
	 * setMode is forwarded only while Engine.count() is zero or negative; otherwise the request is
	 * dropped silently.
	 */
	static public void setMode(int i) 
	{
		if(!(Engine.count()>0))
		
			Engine.setMode(i);
	}
 
	static public String text() 
	{
		return(Engine.flags()<=0 ? null : GuardedAccessors.stringValue());
	}

	static public boolean compareValues(Object key, Object value) 
	{
		return(Engine.flags()<=0 ? false : GuardedAccessors.matches((String)key,value));
	}

	static public void layoutItem(Object obj, int x, int y, int id) 
	{
		if(Engine.flags()<0) return;
	
		BitUtil.placeItem((Unit)obj,x,y,id);
	}

	static public String stateName() 
	{
		return(Board.size()<=0 ? null : Engine.tagName());
	}

	static public void resetState() 
	{
		if(!(Board.count()>0)) 
			Mode.reset();
	}

	/**
	 * Note the inverted sense: a new timer is created only when Board.count() is negative, and
	 * each call that passes creates another one.
	 */
	static public SharedTimerCore pendingTask() 
	{
		return(Board.count()<0 ? Engine.newTimer() : null);
	}

	static public String sessionName() 
	{
		return(Engine.level()<0 ? Engine.title() : null);
	}

	static public ItemDef findItem(short key) 
	{
		return(Engine.flags()>=0 ? Mode.itemById(key) : null);
	}

	static public void prepare() 
	{
		if(Engine.level() <= 0) 
			
			GuardedAccessors2.reset();
	}

	/**
	 * Returns 0 without touching the stream when Board.count() is not negative, so a 0 result is
	 * ambiguous and the stream position is left unchanged.
	 */
	static public long readLong(Object in) 
	{
		return(Board.count()<0 ? Engine.readLong((DataInputStream)in) : 0);
	}

	static public String tailText() 
	{
		return(GuardedAccessors2.size()>0 ? null : BitUtil.wrapHint());
	}

	static public String formatted() 
	{
		return(Board.size()>=0 ? GuardedAccessors2.tagText() : null);
	}

	static public Image image() 
	{
		return(GuardedAccessors2.size()>0 ? null : BitUtil.loadImage());
	}

	static public RelativeTimeItem[] cellArray() 
	{
		return(Engine.count()<0 ? ValueAccessors.cellList() : null);
	}

	static public String currentLabel() 
	{
		return(Engine.mode()<=0 ? null : Board.nameText());
	}

	/**
	 * This is the only method here with no gate, so it always delegates.
	 */
	static public int sizeOf(Object obj) 
	{
		return(GuardedAccessors2.countItems(obj));
	}

	static public String defaultValue() 
	{ 
		return(Engine.count()>0 ? null : GuardedAccessors2.infoString());
	}

	static public String trimmedLabel() 
	{
		return(Engine.mode()<=0 ? null : Board.valueOf());
	}

	static public String[] splitArray(Object menu) 
	{
		return(Engine.mode()<=0 ? null : GuardedAccessors2.renderMenu((MenuScreen)menu));
	}

	static public void flushAll() 
	{
		if(Engine.flags()<0) return;
		
		ValueAccessors.wrapAll();
	}

	static public boolean hasPoints(Object cursor) 
	{
		return(Board.size()<=0 ? false : BitUtil.isMatch((Entry)cursor));
	}

	static public String bannerText() 
	{ 
		return(Engine.level()<=0 ? Mode.defaultName() : null);	
	}

	static public String lastKey() 
	{
		return(GuardedAccessors2.size()>0 ? null : Board.encodeText());
	}

	/**
	 * The negated test means the bounds check runs only when Board.count() is negative; otherwise
	 * the answer is false whatever the arguments.
	 */
	static public boolean inRange(int lo, int hi, int size, int flags) 
	{
		return(!(Board.count()<0) ? false : BitUtil.inBounds(lo,hi,size,flags));
	}

	static public int[][][] gridData() 
	{
		return(Engine.level()>=0 ? null : GuardedAccessors2.gridData());
	}

	
	static public int countValue() 
	{
		return(Board.size()<=0 ? 0 : BitUtil.countValue());
	}

	static public void sendPairTo(Object obj, int v1, int v2) 
	{
		if(Engine.mode()<=0) return;
		
		Engine.sendPair((PacketSender)obj,v1,v2);
	}
 
	static public String headerText() 
	{
		return(Board.count()<=0 ? GuardedAccessors2.headerName() : null);
	}
 
	static public String keyName() 
	{
		return(Engine.level()<=0 ? Engine.label() : null);
	}
 
	
	static public String alias() 
	{
		return(Engine.level()<0 ? GuardedAccessors2.labelText() : null);
	}
 
	static public void sendData(Object stream) 
	{
		if(Engine.flags()<=0) return;
		
		ValueAccessors.sendAll((PacketSender)stream);
	}

	static public int countOfItem(Object obj) 
	{
		return(Engine.level()<=0 ? Mode.itemCount((ItemRecord)obj) : 0);
	}

	/**
	 * Packets are dropped without notice while Engine.level() is positive.
	 */
	static public void dispatchPacket(Object connection, Object packet) 
	{
		if(Engine.level()>0) return;
		
		GuardedAccessors.send((Connection2)connection,(Packet)packet);
	}
 
	static public RelativeTimeItem[] itemArray() 
	{
		return(Engine.flags()<=0 ? null : Mode.itemList());
	}
 
	static public int indexOfEntry(Object cursor) 
	{
		return(Board.count()<=0 ? BitUtil.moverCount((Mover)cursor) : 0);
	}
 
	static public String[] splitPair(Object obj, Object obj2) 
	{
		return(Engine.level()<0 ? GuardedAccessors.splitKeys((String)obj,(String)obj2) : null);
	}
 
	static public String encodeName() 
	{
		return(Engine.mode()>=0 ? BitUtil.nameText() : null);
	}
	
	static public String nameString() 
	{
		return(Engine.level()<=0 ? Board.blankName() : null);
	}
	
	static public boolean isLinked(Object pc) 
	{
		return(Engine.mode()<=0 ? false : GuardedAccessors2.isLinkedCell((Unit4)pc));
	}
	
	/**
	 * Gives 0 rather than a cell kind when Board.count() is positive, which callers cannot tell
	 * apart from a real kind of 0.
	 */
	static public short readShort(Object cnt) 
	{
		return(Board.count()>0 ? 0 : Board.cellKind((Unit4)cnt));
	}
	
	static public String infoText() 
	{
		return(Engine.level()>0 ? null : GuardedAccessors.infoString2());
	}

	static public int unitValue(Object unit) 
	{
		return(Engine.level()<0 ? BitUtil.unitValue((Unit4)unit) : 0);
	}

	static public String auxText() 
	{
		return(Engine.count()<=0 ? BitUtil.auxText() : null);
	}

	static public String statusText() 
	{
		return(Engine.level()<=0 ? GuardedAccessors2.statusText() : null);
	}

	static public String valueText() 
	{
		return(Board.size()>=0 ? ValueAccessors.valueText() : null);
	}

	static public String handleName(Object handle) 
	{
		return(Engine.count()<0 ? Board.handleName((Handle)handle) : null);
	}

	static public String titleText() 
	{
		return(Engine.flags()>0 ? Engine.titleText() : null);
	}

	static public BitmapFont currentFont() 
	{
		return(Engine.count()<0 ? ValueAccessors.currentFont() : null);
	}

	static public String modeName() 
	{
		return(Board.size()>0 ? Mode.modeName() : null);
	}

	static public String bufferText(Object buffer) 
	{
		return(Board.count()<0 ? Engine.bufferText((StringBuffer)buffer) : null);
	}

	static public String modeText() 
	{
		return(Engine.count()<=0 ? Mode.modeText() : null);
	}

	/**
	 * Nothing is written unless Engine.flags() is positive, so the output stream may receive no
	 * bytes from this call.
	 */
	static public void writeData(Object out) 
	{
		if(Engine.flags()<=0) return;
		
		GuardedAccessors.writeData((DataOutputStream)out);
	}

	static public String convertText(Object text) 
	{
		return(Engine.count()<0 ? BitUtil.convertText((String)text) : null);
	}

	static public String boardText() 
	{
		return(Board.count()<=0 ? Board.boardText() : null);
	}

	/**
	 * Wraps resolveClass and passes on its ClassNotFoundException unchanged.
	 */
	public static Class<?> classForName(String typeName) 
			throws ClassNotFoundException {
		return resolveClass(typeName);
	}
	// XOR-decodes len values of enc, starting at start, with key
	public static String decodeChars(short[] enc, int start, int len, int key) {
		char[] out = new char[len];
		for (int i=0; i < len; i++) {
			out[i] = (char)(char)(char)(enc[start+i] ^ key);
		}
		return new String(out);
	}

}
