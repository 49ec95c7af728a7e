/*
 * Describes a placed item: a sprite id chosen by kind, a position, a label, a level and a
 * visibility flag.
 */
package app.core;

public final class ItemDef {
    public int spriteId;
    public String label;
    public int xPos;
    public int yPos;
    public int level;
    public boolean visible;
    public int extra;
    
 static {
Static.regClass(30);
cinitclone();
}
public static void cinitclone(){
}
public static void clears(){
}
/**
 * Kinds 0 to 6 each map to a fixed sprite id; for example kind 3 gives 643. The extra field is
 * never set here and stays 0.
 */
public ItemDef(int kind, int tx, int ty, String lbl, int lv, boolean vis) {
 // the kind selects the sprite id; unknown kinds leave it at 0
 { switch (kind) {
 case 0:
 spriteId = 647;
 break;
 case 1:
 spriteId = 1182;
 break;
 case 2:
 spriteId = 1181;
 break;
 case 3:
 spriteId = 643;
 break;
 case 4:
 spriteId = 645;
 break;
 case 5:
 spriteId = 676;
 break;
 case 6:
 spriteId = 1119;
 break;
 } }
 xPos = tx;
 yPos = ty;
 label = lbl;
 level = lv;
 visible = vis;
 }
/**
 * Leaves every field at its default of 0, null or false.
 */
public ItemDef(){
}
}
