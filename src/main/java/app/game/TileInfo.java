/*
 * Describes a tile: a group number, type and subtype bytes, name and detail text, a level, width,
 * height and visibility. Both range checks read the type through Board.typeOf(this) rather than
 * the field directly, and each tests whether it falls in an inclusive band.
 */
package app.game;

import main.Board;

public final class TileInfo {
    public short shortGroupA;
    public byte typeByte;
    public byte subtypeByte;
    public String nameText;
    public String detailText;
    public byte levelByte;
    public short widthShort;
    public short heightShort;
    public boolean visible;

    static {
        Static.regClass(118);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public TileInfo(short shortGroup, byte type, byte subtype, String name, String detail, byte level, short width,
                    short height, boolean visible) {
        this.shortGroupA = (short) shortGroup;
        this.typeByte = (byte) type;
        this.subtypeByte = (byte) subtype;
        this.nameText = name;
        this.detailText = detail;
        this.levelByte = (byte) level;
        this.widthShort = (short) width;
        this.heightShort = (short) height;
        this.visible = visible;
    }

    /**
     * Inclusive 0 to 15: a type of 15 gives true, while 16 or -1 gives false.
     */
    public final boolean isLowRange() {
        boolean z;
        if (Board.typeOf(this) < 0 || Board.typeOf(this) > 15) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * Inclusive 23 to 25, so 23 and 25 give true and 22 or 26 give false.
     */
    public final boolean isHighRange() {
        boolean z;
        if (Board.typeOf(this) < 23 || Board.typeOf(this) > 25) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    public static void clears() {
    }
}
