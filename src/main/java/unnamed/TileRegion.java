/*
 * Draws map tiles either as sub-rectangles of five shared sprite sheets or, when a tile's table
 * row is missing or points outside its sheet, as a separate per-tile picture kept in a timed
 * cache. loadTable fills the per-tile rows (sheet number, source x, y, width, height) that
 * drawTile and isTileAvailable read. Both index the sheet array by a row's sheet number, so
 * loadImages must have run first. On a cache miss they try bytes stored under the tile's key and
 * then schedule a load; storeData puts a tile's bytes into that cache, and pruneStaleEntries
 * evicts pictures unused for three minutes. Most remaining static methods forward to a platform or
 * engine call only when a state value elsewhere passes a threshold, and otherwise return null, 0
 * or nothing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

import main.App;
import main.ValueAccessors;
import main.Engine;
import main.StringTable;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class TileRegion {
	public static int tileTable[][] = null;
	
	public short x;
	public short y;
	public short width;
	public short height;
	
	private static Image[] images = null;
	
	static {
		// The class is registered before cinitclone runs. The fields set there (cache,
		// encodedData) are declared without initializers, so the later declarations do not
		// overwrite them.
		Static.regClass(44);
		cinitclone();
	}
	
	public static void cinitclone(){
		// Fills the static state that clears() drops, so calling this again restores encodedData
		// and gives an empty cache.
		encodedData = new short[]{2189, 2251, 2255, 2245, 2189, 2272, 2251, 2245, 2194, 2188, 2258, 2252, 2245, 1285, 1347,
				1351, 1357, 1285, 1384, 1347, 1357, 1307, 1284, 1370, 1348, 1357, 691, 757, 753, 763, 691, 734, 757,
				763, 686, 690, 748, 754, 763, 2201, 2271, 2267, 2257, 2201, 2292, 2271, 2257, 2181, 2200, 2246, 2264,
				2257, 1885, 1819, 1823, 1813, 1885, 1840, 1819, 1813, 1862, 1884, 1794, 1820, 1813, 1369, 1373, 1384,
				1374, 1370, 1366, 1360, 1362};
		cache = new SyncTable();
	}
	
	public TileRegion(){
		// Engine setup happens on construction; init() exists only to trigger it through a
		// throwaway instance.
		Engine.initEngine();
	}
	
	private static void loadTable(){
		try{
			// Reads the table bytes under a name produced from the shared encoded array and three
			// keyed offsets.
			byte[] data = GuardedAccessors.rawBytes(Board.decodeRaw(Board.encodedArray(), 0x1ac8a8 ^ ValueAccessors.intOf(BitUtil.constantE()), 0x1ac944 ^ ValueAccessors.intOf(Board.keyB()), 0x1abf91 ^ ValueAccessors.intOf(ValueAccessors.constantG())));
			// Without the table's data (its name is hidden, none is shipped) the table is empty: every
			// id then takes the per-index path of drawTile, a blank until its picture is downloaded.
			if(data == null){
				tileTable = new int[0][];
				return;
			}
			DataInputStream is = new DataInputStream(new ByteArrayInputStream(data));
			// Format: a short row count, then one byte followed by four shorts for each row,
			// matching the five columns allocated below.
			short num = Engine.readShort(is);
			tileTable = (int[][]) GuardedAccessors2.newArray(GuardedAccessors2.getRawClass(), new int[]{num,5});
			for(int i = 0 ; i < num ; i ++){
				// Rows are written through Board.tileData(), which drawTile, isTileAvailable and
				// tileValue all read.
				Board.tileData()[i][0] = ValueAccessors.readByte(is);
				Board.tileData()[i][1] = Engine.readShort(is);
				Board.tileData()[i][2] = Engine.readShort(is);
				Board.tileData()[i][3] = Engine.readShort(is);
				Board.tileData()[i][4] = Engine.readShort(is);
			}
		}catch(Exception e){
			// A short or truncated stream lands here: rows read before the failure stay filled,
			// and the rest keep their defaults.
			Engine.logError(e);
		}
	}
	
	public TileRegion(int x,int y,int width,int height){
		// Narrowing keeps only the low 16 bits, so a value such as 40000 is stored as 40000 -
		// 65536 = -25536.
		this.x = (short) (short)x;
		this.y = (short) (short)y;
		this.width = (short) (short)width;
		this.height = (short) (short)height;
	}
	
	private static SyncTable cache;
	
	/**
	 * Evicts per-tile pictures whose last-access stamp is more than 180000 ms old. For example, an
	 * entry stamped at 10000 ms is removed at 200000 ms, because 190000 > 180000. Any exception
	 * ends the pass silently, so later entries are left for the next call.
	 */
	public static void pruneStaleEntries(){
		try{
			Enumeration keys = Board.keysOf(CacheAccessors.timedImageTable());
			while(Board.hasMore(keys)){
				String key = (String)Board.nextKey(keys);
				TimedImage ti3 = (TimedImage) GuardedAccessors.getValue(CacheAccessors.timedImageTable(),key);
				long now = GuardedAccessors.currentTime();
				long interval = CacheAccessors.lastAccessOf(ti3);
				if(now - interval > 180 * 1000){
					ValueAccessors.removeKey(CacheAccessors.timedImageTable(),key);
				}
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Reuses the tile's cache entry or registers a new one, so a waiting drawTile finds the
	 * picture under the same key. The bytes are written to storage unless storageMode is 1, which
	 * lets a later first miss in drawTile rebuild the image from them.
	 */
	public static void storeData(int i,byte data[]){
		TimedImage tindy = (TimedImage) GuardedAccessors.getValue(CacheAccessors.timedImageTable(),CacheAccessors.keyFor(i));
		TimedImage tinEx = tindy != null ? tindy : new TimedImage();
		if(tindy == null){
			GuardedAccessors2.putValue(CacheAccessors.timedImageTable(),CacheAccessors.keyFor(i),tinEx);
		}
		tinEx.image =loadImage(data);
		if(ValueAccessors.storageMode() != 1){ //将临时的数据保存
			BitUtil.writeToStore(CacheAccessors.keyFor(i), data);
		}
	}
	
	public static void drawTile(ScaledGraphics g,int idx,int x,int y,int width,int height){
		// The per-index path is taken when idx is past the table or when any source coordinate
		// reaches its sheet's bounds. Columns 1 and 3 are checked against the width, and columns 2
		// and 4 against the height. The idx test comes first, so the row is never read when it
		// does not exist.
		if(idx >= Board.tileData().length || Board.tileData()[idx][1] >= CacheAccessors.imageWidth(imagesGuarded()[Board.tileData()[idx][0]]) || Board.tileData()[idx][3] >= CacheAccessors.imageWidth(imagesGuarded()[Board.tileData()[idx][0]]) || Board.tileData()[idx][2] >= ValueAccessors.imageHeight(imagesGuarded()[Board.tileData()[idx][0]]) || Board.tileData()[idx][4] >= ValueAccessors.imageHeight(imagesGuarded()[Board.tileData()[idx][0]])){
			TimedImage ti = (TimedImage) GuardedAccessors.getValue(CacheAccessors.timedImageTable(),CacheAccessors.keyFor(idx));
			if(ti == null){ // 尝试从缓存中读取是否需要从网络读取
				
				ti = new TimedImage();
				GuardedAccessors2.putValue(CacheAccessors.timedImageTable(),CacheAccessors.keyFor(idx),ti);
				ti.image =loadImage(GuardedAccessors.rawBytes(CacheAccessors.keyFor(idx)));
				
				// The stored bytes gave no image, so lastTime is stamped as the request time and a
				// load is scheduled.
				if(loadTileImage(ti) == null){
					ti.lastTime = GuardedAccessors.currentTime();
					CacheAccessors.scheduleLoad(Board.loadTaskKey(), idx);
				}
			}else{
				// A missing picture is re-requested at most once per 60000 ms. For a request at
				// t=0, a call at 45 s waits and a call at 61 s schedules again.
				if(loadTileImage(ti) == null	&& (GuardedAccessors.currentTime() - ValueAccessors.lastTimeOf(ti) > 60*1000)){
					ti.lastTime = GuardedAccessors.currentTime();
					CacheAccessors.scheduleLoad(Board.loadTaskKey(), idx);
				}
			}
			if(ti != null){
				if(loadTileImage(ti) != null)
					GuardedAccessors.drawImageRegion(g,loadTileImage(ti), 0, 0, CacheAccessors.imageWidth(loadTileImage(ti)), ValueAccessors.imageHeight(loadTileImage(ti)), width, x, y, height);
				// Stamped on every draw, hit or miss, as the tile's last use.
				ti.interval = GuardedAccessors.currentTime();
			}
		}else{
			// Normal path: the row's sheet supplies the source rectangle (x=col1, y=col2, w=col3,
			// h=col4).
			GuardedAccessors.drawImageRegion(g,imagesGuarded()[Board.tileData()[idx][0]], Board.tileData()[idx][1], Board.tileData()[idx][2], Board.tileData()[idx][3], Board.tileData()[idx][4],width , x, y, height);
		}
	}
	
	/**
	 * 检查图片状态；缺少的图片会请求加载，超出指定的时间仍未加载完成则重新请求加载
	 */
	public static boolean isTileAvailable(int idx){
		// Uses the same bounds test and cache handling as drawTile, but reports status instead of
		// drawing.
		if(idx >= Board.tileData().length || Board.tileData()[idx][1] >= CacheAccessors.imageWidth(imagesGuarded()[Board.tileData()[idx][0]]) || Board.tileData()[idx][3] >= CacheAccessors.imageWidth(imagesGuarded()[Board.tileData()[idx][0]]) || Board.tileData()[idx][2] >= ValueAccessors.imageHeight(imagesGuarded()[Board.tileData()[idx][0]]) || Board.tileData()[idx][4] >= ValueAccessors.imageHeight(imagesGuarded()[Board.tileData()[idx][0]])){
			TimedImage ti = (TimedImage) GuardedAccessors.getValue(CacheAccessors.timedImageTable(),CacheAccessors.keyFor(idx));
			if(ti == null){ // 尝试从缓存中读取是否需要从网络读取
				ti = new TimedImage();
				GuardedAccessors2.putValue(CacheAccessors.timedImageTable(),CacheAccessors.keyFor(idx),ti);
				ti.image =loadImage(GuardedAccessors.rawBytes(CacheAccessors.keyFor(idx)));
				if(loadTileImage(ti) == null){
					ti.lastTime = GuardedAccessors.currentTime();
					CacheAccessors.scheduleLoad(Board.loadTaskKey(), idx);
				}
				// The first miss always reports false, even when the stored bytes produced an
				// image.
				return false;
			}else{
				if(loadTileImage(ti) != null) //可以得到
					return true;
				//没有读取成功
				if(loadTileImage(ti) == null && (GuardedAccessors.currentTime() - ValueAccessors.lastTimeOf(ti) > 60*1000)){ //超出了指定的时间 
					ti.lastTime = GuardedAccessors.currentTime();
					CacheAccessors.scheduleLoad(Board.loadTaskKey(), idx);
					return false;
				}	
				// The picture is still missing, but a request is less than 60 s old, so no new
				// request is made and the result is true.
				return true;
			}
		}else{
			return true;
		}
	}
	
	public static int tileValue(int index){
		// Column 4 holds the source height read by loadTable; an index past the table throws.
		return Board.tileData()[index][4];
	}
	/**
	 * 重置所有数据，准备重新加载
	 */
	public static void reset(){
		// The cache cleared here is the one behind the per-tile pictures, so every tile reloads
		// after this.
		images = null;
		GuardedAccessors.clearCache();
	}
	/**
	 * 重新加载图片
	 */
	public static void loadImages() {
		images = null;
		GuardedAccessors.clearCache();
        // The sheet order is fixed, because column 0 of each table row is an index into this array
        // (0 to 4).
        images = (new Image[]{
        		toImage(GuardedAccessors2.decodeSource(Board.encodedArray(), 0x1ab6a0 ^ ValueAccessors.intOf(ValueAccessors.constantB()), 0x1abacc ^ ValueAccessors.intOf(GuardedAccessors.constantJ()), 0x1ab506 ^ ValueAccessors.intOf(GuardedAccessors2.constantL()))),
        		toImage(Engine.decodeArray(Board.encodedArray(), 0x1ab6f2 ^ ValueAccessors.intOf(Board.keyA()), 0x1aab76 ^ ValueAccessors.intOf(Engine.constantH()), 0x1ac74f ^ ValueAccessors.intOf(GuardedAccessors2.constantN()))),
        		toImage(Engine.decodeArray(Board.encodedArray(), 0xdbf8 ^ ValueAccessors.intOf(Engine.constantI()), 0xdc72 ^ ValueAccessors.intOf(GuardedAccessors.constantK()), 0x1ab421 ^ ValueAccessors.intOf(ValueAccessors.constantD()))),
        		toImage(Engine.decodeArray(Board.encodedArray(), 0x6c1 ^ ValueAccessors.intOf(GuardedAccessors2.constantM()), 0x1ac587 ^ ValueAccessors.intOf(Board.keyG()), 0x1ab6e8 ^ ValueAccessors.intOf(ValueAccessors.constantC()))),
        		toImage(Engine.decodeArrayAlt(Board.encodedArray(), 0x1abdb3 ^ ValueAccessors.intOf(Board.keyD()), 0x1ab36d ^ ValueAccessors.intOf(ValueAccessors.constantF()), 0x1ab936 ^ ValueAccessors.intOf(Board.keyF())))
        });
        // Builds a 1x1 ARGB pixel (alpha 0x88, black) with alpha processing enabled.
        createRgbImageIfReady(new int[]{
            0x88000000
        }, 1, 1, true);
	}
	
	
	public static void init(){
		new TileRegion();
	}
	
	
	
	public static void loadTableIfReady(){
		// The table loads only once the image state is positive; otherwise the call does nothing.
		if(Board.imageState() > 0)
			loadTableNow();
	}
	
	public static void clears(){
		// Drops all static state; the accessors below then yield null until cinitclone and the
		// loaders run again.
		tileTable		 = null;
		images		 = null;
		cache 		 = null;
		encodedData = null;
	}
	
	public static SyncTable syncTable(){
		// Each guard pair like this one returns the underlying value only when both state checks
		// pass, so callers must handle null.
		if(GuardedAccessors2.imageState() < 0)
			return cachedSyncTable();
		return null;
	}
	
	public static void loadTableNow(){
		if(Board.loadState() >=0)
			loadTable();
	}
	
	public static short[] encodedDataOrNull(){
		if(Board.imageState() >= 0)
			return encodedDataArray();
		return null;
	}
	
	public static String decodeString(Object obj,int i1,int numChars,int k){
		if(Engine.stringState() < 0){
			return GuardedAccessors.decodeChars((short[])obj,i1,numChars,k);
		}else{ return null;}
	}
	
	public static Image loadStringImage(Object obj)
  {
      if(GuardedAccessors2.imageState() < 0)
          return loadNamedImage((String)obj);
      return null;
  }
	
	public static String decodeStringAlt(Object obj,int i1,int numChars,int k){
		if(Engine.fontState() < 0){
			return GuardedAccessors.decodeCharsAlt((short[])obj,i1,numChars,k);
		}else{ return null;}
	}
	
	/**
	 * Chain: loadImage, then loadImageFromBytes, then createImageFromBytes, then
	 * BufferHandle.createImage. Any failing state check gives null, which drawTile treats as "not
	 * yet loaded".
	 */
	public static Image loadImage(Object obj){
		if(StringDecoder.decoderState() < 0)
			return loadImageFromBytes(obj);
		return null;
	}
	
	public static Image createRgbImageGuarded(Object obj,int width,int height,boolean mask){
		if(Engine.rgbState() >= 0)
			return createRgbImage((int[])obj,width,height,mask);
		return null;
	}
	
	public static Image loadNamedImage(Object obj)
  {
      if(StringDecoder.decoderState() < 0)
          return App.loadImage((String)obj);
      return null;
  }
	
	public static SyncTable cachedSyncTable(){
		if(StringDecoder.decoderState() <= 0)
			return cache;
		return null;
	}
	
	public static short[] encodedDataArray(){
		if(GuardedAccessors2.shortsState() <= 0)
			return encodedData;
		return null;
	}
	
	/**
	 * Chain: toImage, then loadStringImage, then loadNamedImage, then App.loadImage, which loads
	 * by resource name.
	 */
	public static Image toImage(Object obj)
  {
      if(Board.loadState() >= 0)
          return loadStringImage(obj);
      else
          return null;
  }
	
	public static void drawRegionIfEnabled(Object g,Object img,int src_x,int src_y,int src_width,int src_height,int trans, int x_dest, int y_dest, int anchor){
		if(ValueAccessors.mediaState() >= 0)
			((ScaledGraphics)g).drawScaledRegion((Image)img,src_x,src_y,src_width,src_height,trans,x_dest,y_dest,anchor);
	}
	
	public static void drawRegion(Object g,Object img,int src_x,int src_y,int src_width,int src_height,int trans, int x_dest, int y_dest, int anchor){
		// Forwards only when both this check and the media-state check in drawRegionIfEnabled
		// pass.
		if(Board.tableState() <= 0){
			drawRegionIfEnabled((ScaledGraphics) g,(Image)img,src_x,src_y,src_width,src_height,trans,x_dest,y_dest,anchor);}
	}
	
	public static Image[] cachedImages(){
		if(ValueAccessors.mediaState() > 0)
			return images;
		return null;
	}
	
	public static int imageWidth(Object obj){
		if(GuardedAccessors.modeState() > 0)
			return ((Image)obj).getWidth();
		return 0;
	}
	
	public static String decodeStringGuarded(Object obj,int i1,int numChars,int k){
		if(Engine.rgbState() > 0){
			return Board.decodeSpan((short[])obj,i1,numChars,k);
		}else{ return null;}
	}
	
	public static Image loadTileImage(Object obj)
    {
        if(BitUtil.imageState() >= 0)
            return StringTable.loadTile(obj);
        return null;
    }
	
	public static int imageWidthGuarded(Object obj){
		if(Engine.stringState() <= 0)
			return imageWidth((Image)obj);
		return 0;
	}
	
	public static int imageHeight(Object obj){
		if(GuardedAccessors.modeState() >= 0)
			return ((Image)obj).getHeight();
		return 0;
	}
	
	public static int imageHeightGuarded(Object obj){
		if(Engine.drawState() >= 0)
			return imageHeight((Image)obj);
		return 0;
	}
	
	/**
	 * drawTile and isTileAvailable index the result directly, so a null here fails their bounds
	 * test with an exception.
	 */
	public static Image[] imagesOrNull(){
		if(Board.tableState() <= 0)
			return cachedImages();
		return null;
	}
	
	public static Image[] imagesGuarded(){
		if(GuardedAccessors.modeState() >= 0)
			return imagesOrNull();
		return null;
	}
	
	public static String decodeStringRange(Object obj,int i1,int numChars,int k){
		if(Board.imageState() >= 0){
			return Board.decodeRange((short[])obj,i1,numChars,k);
		}else{return null;}
	}
	
	public static int sizeOf(Object obj){
		if(Board.tableState() < 0)
			return Board.sizeOfObject(obj);
		return 0;
	}
	
	public static Image loadImageFromBytes(Object obj){
		if(Board.tableState() < 0)
			return createImageFromBytes((byte[])obj);
		return null;
	}
	
	public static Image createImageFromBytes(Object obj){
		if(ValueAccessors.mediaState() > 0)
			return BufferHandle.createImage((byte[])obj);
		return null;
	}
	
	/**
	 * Image.createRGBImage reads width*height ARGB ints from the array, so a 1x1 call needs one
	 * element.
	 */
	public static Image createRgbImage(Object obj,int width,int height,boolean mask){
		if(ValueAccessors.mediaState() >= 0){
			return Image.createRGBImage((int[])obj, width, height, mask);
		}
		return null;
	}
	
	public static Image createRgbImageIfReady(Object obj,int width,int height,boolean mask){
		if(GuardedAccessors.modeState() > 0)
			return createRgbImageGuarded(obj,width,height,mask);
		return null;
	}
	
	
	/**
	 * Set by cinitclone and returned by encodedDataArray; clears() nulls it.
	 */
	private static short[] encodedData;
	
}
