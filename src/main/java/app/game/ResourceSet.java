/*
 * Groups loaded resources under one id and title: four type bytes, LCDUI images, regions, layers,
 * a size, and raw bytes both flat and as rows.
 */
package app.game;

import javax.microedition.lcdui.Image;

import unnamed.Layer;
import unnamed.Region;
import unnamed.Static;

public final class ResourceSet {
    public byte typeA;
    public byte typeB;
    public byte typeC;
    public byte typeD = (byte) 0;
    public short idShort;
    public String titleText;
    public Image[] images;
    public Region[] rects;
    public Layer[] layers;
    public int sizeInt;
    public byte[] rawBytes;
    public byte[][] rawByteRows;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
