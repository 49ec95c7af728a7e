/*
 * Holds one actor type's fixed data: id, rank, level, text, category, cost, power and an enabled
 * flag. The constructor sets every field, and all fields stay public for direct reads and writes.
 * The two rarity checks sort the record by the value Board.getValue returns for it.
 */
package app.core;

import main.Board;

public final class ActorRecord {
    
    public short typeId;
    
    public byte rank;
    public byte level;
    
    public String title;
    
    public String description;
    
    public byte category;
    
    public boolean enabled;
    
    public short power;
    
    public short cost;
    
    /**
     * The name and desc arguments go into title and description, and cost comes before power in
     * the argument list.
     */
    public ActorRecord(short typeId, byte rank, byte level, String name, String desc, byte category, short cost, short power, boolean enabled) {
        
        this.typeId = typeId;
        this.rank = rank;
        this.level = level;
        this.title = name;
        this.description = desc;
        this.category = category;
        this.cost = cost;
        this.power = power;
        this.enabled = enabled;
    }

    /**
     * Board.getValue is called once per bound, so the check relies on it returning the same value
     * on both calls.
     */
    final public boolean isCommon() {
        return Board.getValue(this) >= 0
                && Board.getValue(this) <= 15;
    }

    /**
     * Values 16 to 22, and anything outside 0 to 25, count as neither common nor rare; for example
     * 20 fails both checks.
     */
    final public boolean isRare() {
        return Board.getValue(this) >= 23
                && Board.getValue(this) <= 25;
    }
 static {
Static.regClass(118);
cinitclone();
}
public static void cinitclone(){
}
public static void clears(){
}
}
