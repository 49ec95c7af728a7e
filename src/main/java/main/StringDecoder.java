package main;

import java.io.ByteArrayOutputStream;

import unnamed.Static;
import unnamed.BitUtil;
import unnamed.GuardedAccessors2;

public class StringDecoder {
	
	public static int seed = -54;
static{Static.regClass(67); cinitclone();}
public static void cinitclone(){
}

		public static String decode(java.lang.String p0) {
		String v7 = Engine.baseKey();
		String v2 = Engine.baseKey();
		int v1;
		// build the digit alphabet and the XOR key
		for(v1 = 0; v1 < 15; v1 = (v1 + 1)){
			v7 = Engine.asString(Board.append(Board.append(new StringBuffer(), v7), BitUtil.valueOf(v1)));
			v2 = Engine.asString(Board.appendInt(Board.append(new StringBuffer(), v2), (((int)(Board.random() * 10)) ^ v1)));
		}
		// Each output byte uses two input characters, so p0 must have even length; an odd length
		// reads one character past the end.
		ByteArrayOutputStream v6 = new ByteArrayOutputStream((((GuardedAccessors2.length(p0)) / 2)));
		// each pair of characters gives one byte through their positions in the alphabet
		for(v1 = 0; v1 < GuardedAccessors2.length(p0); GuardedAccessors2.write(v6, (((GuardedAccessors2.indexOf(v7, (Engine.charAt(p0, v1)))) << 4)| (GuardedAccessors2.indexOf(v7, (Engine.charAt(p0, (v1+1)))))))  , v1 = (v1 + 2))
		{
		}
		byte [] v8 = Engine.toByteArray(v6);
		int v10 = (v8.length);
		// The key repeats over the bytes: byte i is XORed with key character i % v9, walking from
		// the last byte back to the first.
		for(int v9 = (GuardedAccessors2.length(v2)); v10 > 0; ){
			v10 = (v10 - 1);
			(v8[v10]) =  (((byte)((v8[v10]) ^ (Engine.charAt(v2, (v10 % v9))))));
		}
		for(int v11 = 0; v11 < (v8.length); v11 = ((GuardedAccessors2.length(Engine.baseKey())) + 1)){
		}
		return (new String(v8));
	}

	public static int code(){
		return ((int)((0xffe5457e) ^ (GuardedAccessors2.codeOf(((("\u06e4\u06e8\u06e5")))))));
	}
	
		/**
		 * Copies p2 shorts starting at index p1 and XORs each with p3; for example 0x41 ^ 0x01
		 * gives '@'. p0 needs at least p1 + p2 elements.
		 */
		public static String fromShorts(short[] p0, int p1, int p2, int p3) {
		String v1;
		char [] v0 = new char[p2];

		for(int v2 = 0; v2 < p2; v2++){
			char v3 = (char)((p0[(p1+v2)]) ^ p3);
			v0[v2] = v3;
		}
		v1 = new String(v0);
		return (v1);
	}
	
	public static void clears(){
	}

    public static int guardB() {
        return -1;
    }

    public static int decodeGuard() {
        return -1;
    }

    public static int probeH() {
        return -1;
    }

    public static int decodeFlag() {
        return -1;
    }

    public static int phase() {
        return -1;
    }

    public static int translateGate() {
        return -1;
    }

    public static int decodeLevel() {
        return -1;
    }

    public static int decoderState() {
        return -1;
    }

    public static int getStatus() {
        return -1;
    }

    public static int limitF() {
        return 0;
    }

    public static int gate() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int getLength() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int gateJ() {
        return -1;
    }

    public static int stateG() {
        return -1;
    }

    public static int guardH() {
        return -1;
    }

    /** Strip of 29x27 bar tiles (rows 0 to 135); none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getPrimaryImage() {
        return App.blankImage(29, 162);
    }

    /** Picture of the selected 70 px soft-key slot; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getSecondaryImage() {
        return App.blankImage(70, 25);
    }

    /** Picture of an unselected 70 px soft-key slot; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getLocalizedImage() {
        return App.blankImage(70, 25);
    }

    /** Frame pictures: the corner piece and the piece above the top edge; none is shipped, so blank ones stand in. */
    public static javax.microedition.lcdui.Image[] getIconImages() {
        return new javax.microedition.lcdui.Image[] {App.blankImage(8, 8), App.blankImage(16, 8)};
    }

    public static int statusCode() {
        return -1;
    }

    public static int guard1() {
        return -1;
    }

    public static int dataArray() {
        return -1;
    }

    public static int decoderValue() {
        return 0;
    }

    public static int probe() {
        return -1;
    }

    public static int keyW() {
        return -1;
    }

    public static int getPhase() {
        return -1;
    }

    public static int getCounterJ() {
        return -1;
    }

    public static int signA() {
        return -1;
    }

    public static int check() {
        return -1;
    }
}
