/*
 * Plain record for one actor: name, team, hp, mp, score, title, a SyncList of events, slot and
 * index. The constructor copies every argument and stamps the creation time.
 */
package app.delivery;

import main.GuardedAccessors;
import main.ValueAccessors;

public final class Actor2
{
    public String name;
    public byte team;
    public short hp;
    public short mp;
    public int score;
    public String title;
    public SyncList events;
    public int slot;
    public int index;
    public long timestamp;
    
    /**
     * Defaults are written first and then replaced by the arguments: -1 for score, slot and index,
     * ValueAccessors.defaultText() for the strings, and a fresh SyncList. A null events argument
     * therefore leaves events null, not the fresh list.
     */
    public Actor2(final String name, final byte team, final short hp, final short mp, final int score, final String title, final SyncList events, final int slot, final int index) {
        super();
        this.name = ValueAccessors.defaultText();
        this.score = -1;
        this.title = ValueAccessors.defaultText();
        this.events = new SyncList();
        this.slot = -1;
        this.index = -1;
        this.name = name;
        this.hp = hp;
        this.mp = mp;
        this.score = score;
        this.title = title;
        this.events = events;
        this.slot = slot;
        this.index = index;
        // timestamp is not a parameter; it is read once from GuardedAccessors.currentTime() when
        // the actor is built.
        this.timestamp = GuardedAccessors.currentTime();
        this.team = team;
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(95);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
