package unnamed;

/**
 * A world cell: a unit, NPC or marker standing on the map. It is drawn at (attrM2, targetY)
 * through its current animation, whose frame cursor is attrCz (-1 hides it).
 */
public class Unit4 {
    /** The sprite index (for tiles, the row of the tile sprite map). */
    public int speed;
    /** The x position on the map. */
    public int attrM2;
    /** The y position on the map (the unit's feet). */
    public int targetY;
    public int height;
    public int kind;
    /** Non-zero while the unit is drawn by this class rather than by a subclass. */
    public int phase;
    /** 1 when the unit faces right; any other value mirrors its layers. */
    public int direction;
    public int level;
    public int rank;
    public CellRow currentAnim;
    /**
     * Starts at -1, so a new unit is hidden until its cursor is set.
     */
    public int attrCz = -1;
    /** The moving sprite that an easing glyph homes on, if any. */
    public CharacterSprite animator;
    /** The standing sprite that an easing glyph homes on when there is no animator. */
    public CharacterSprite sprite;

    /**
     * Draws the frame under the animation cursor at the unit's position.
     */
    public void render(ScaledGraphics g) {
        // The bounds check makes a cursor of -1, or one past the last frame, draw nothing instead
        // of throwing.
        if (currentAnim != null && attrCz >= 0 && attrCz < currentAnim.frames.length) {
            Location frame = currentAnim.frames[attrCz];
            // The frame's x and y are offsets from the unit's position: a frame at (-8, -16) on a
            // unit at (100, 50) draws at (92, 34).
            TileRegion.drawTile(g, frame.depth, attrM2 + frame.x, targetY + frame.y, 0, 3);
        }
    }

    /**
     * Called once a new animation has been chosen: the unit goes back to its base drawing.
     */
    public void reset3() {
        // Only the phase is cleared. The animation and its cursor are kept.
        phase = 0;
    }

    /** The unit's id (the character id for players). */
    public int id;
    public String name;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    /**
     * A long, so amounts past the int range fit.
     */
    public long gold;
    /** Its quest or dialogue state. */
    public int state;
    /** Its fight group: 1 and 3 fight anyone of the same group. */
    public int group;
    /** Its clan; -1 for none. */
    public int clan = -1;
    /** The clans it fights; -1 for none. */
    public int foe = -1;
    public int foe2 = -1;
    /** The unit it is fighting or following; null for none. */
    public Unit4 bestPeer;
    /** Its skills (Unit3). */
    public SyncVector entries = new SyncVector();
    /** Its timed effects (Card). */
    public SyncVector cards = new SyncVector();
    /** The speech bubble shown over the unit; null when none. */
    public SpeechBubble effectTarget;
    /** Its inventory, one stack per slot (null for an empty slot). */
    public Item[] inventory = new Item[0];
    /** The items shown for it in the item list. */
    public RelativeTimeItem[] items = new RelativeTimeItem[0];
    /** The quest route it is walking; null when none. */
    public Room route;
    /** How many stacks its inventory holds. */
    public int itemCount() {
        int n = 0;
        // Null slots are skipped. This counts stacks, not items.
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] != null) {
                n++;
            }
        }
        return n;
    }

    /** The actor it is fighting; null for none. */
    public Actor2 focus;
    /** The skill it has selected; null for none. */
    public Unit3 skill;
    /** The map and the NPC of its current quest step. */
    public byte questMap;
    public byte questNpc;
    /** The stack of the item type in its inventory; null when it holds none. */
    public Item itemOf(int id) {
        for (int i = 0; i < inventory.length; i++) {
            // Returns the first matching stack in slot order.
            if (inventory[i] != null && inventory[i].id == id) {
                return inventory[i];
            }
        }
        return null;
    }

    /** The inventory slot holding the item type; -1 when none. */
    public int slotOf(int id) {
        Item item = itemOf(id);
        // The slot comes from the stack's index field, not its position in the array.
        return item == null ? -1 : item.index;
    }

    /** How many items of the type it holds. */
    public int countOf(int id) {
        int n = 0;
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] != null && inventory[i].id == id) {
                // Sums every stack of the type: stacks of 3 and 5 give 8.
                n += inventory[i].quantity;
            }
        }
        return n;
    }

    /** The stack of the item type holding exactly the amount; null when none. */
    public Item stackOf(int id, int amount) {
        for (int i = 0; i < inventory.length; i++) {
            // Exact match only: a stack of 5 does not match an amount of 3.
            if (inventory[i] != null && inventory[i].id == id && inventory[i].quantity == amount) {
                return inventory[i];
            }
        }
        return null;
    }
}
