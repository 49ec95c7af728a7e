/*
 * Builds two static strings, sv and ten, at class init by passing slices of a private short table
 * to BitUtil.decodeShorts. Each offset, length and key is a literal XOR-ed with a seed that other
 * classes supply and that toInt converts. clears sets the table and both strings to null, and
 * getShortTable then returns null until cinitclone runs again.
 */
package app.delivery;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.FieldAccessors;
import unnamed.GuardedAccessors2;

public class StringTables
{
    public static int pr;
    private static short[] shortTable;
    public static String sv;
    public static String ten;
    
    public static void clears() {
        StringTables.pr = 0;
        StringTables.shortTable = null;
        StringTables.sv = null;
        StringTables.ten = null;
    }
    
    static {
        Static.regClass(144);
        cinitclone();
    }
    
    public static void cinitclone() {
        // The table is assigned first because getShortTable, called just below, reads it for both
        // strings.
        shortTable = new short[] { 2927, 2927, 2927, 2931, 2927, 2920, 2920, 2931, 2927, 2924, 2921, 2931, 2927, 2926, 2917, 622, 595, 591, 628, 594, 597, 591, 590, 583 };
        final short[] svTable = getShortTable();
        final int svKey = toInt(GuardedAccessors.svKeySeed());
        // The arguments are offset, length and key, in that order, each one a literal XOR a
        // converted seed. sv's key seed is fetched into svKey before the call.
        StringTables.sv = loadString(svTable, 0x6e7 ^ toInt(Engine.svOffsetSeed()), 0x1abd81 ^ toInt(FieldAccessors.svLengthSeed()), 0x1ab2bb ^ svKey);
        final short[] tenTable = getShortTable();
        final int tenKey = toInt(GuardedAccessors2.tenKeySeed());
        // ten follows the same pattern with its own seeds, and pr is set only after both strings
        // are built.
        StringTables.ten = loadString(tenTable, 0x1ab2ac ^ toInt(Board.tenOffsetSeed()), 0x1abdaf ^ toInt(Board.tenLengthSeed()), 0x1ac7c7 ^ tenKey);
        StringTables.pr = 14444;
    }
    
    /**
     * Returns the table only while Board.mode() is positive. Otherwise it returns null, and
     * loadString passes that null on to BitUtil.decodeShorts.
     */
    public static short[] getShortTable() {
        short[] table;
        if (Board.mode() > 0) {
            table = StringTables.shortTable;
        }
        else {
            table = null;
        }
        return table;
    }
    
    /**
     * Converts o with GuardedAccessors2.intOf when ValueAccessors.threshold() is zero or more; a
     * negative threshold gives 0.
     */
    public static int toInt(final Object o) {
        int value;
        if (ValueAccessors.threshold() >= 0) {
            value = GuardedAccessors2.intOf(o);
        }
        else {
            value = 0;
        }
        return value;
    }
    
    /**
     * Passes o, cast to short[], along with offset, length and key to BitUtil.decodeShorts when
     * GuardedAccessors.level() is zero or more. Otherwise it returns null without touching o.
     */
    public static String loadString(final Object o, final int offset, final int length, final int key) {
        String s;
        if (GuardedAccessors.level() >= 0) {
            s = BitUtil.decodeShorts((short[])o, offset, length, key);
        }
        else {
            s = null;
        }
        return s;
    }
}
