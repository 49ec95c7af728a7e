package unnamed;

/**
 * A game character (player or monster) standing in the world.
 */
public final class Actor2 {
    /** The actor's id on the map. */
    public int id;
    /** Its template (monster type). */
    public int template;
    public int x;
    public int y;
    public int hp;
    public int maxHp;
    /** Its kind: 0 and 1 are actors that are not fought. */
    public int kind;
    public int level;
    /** 0 for a common actor; other values mark its rank or owner. */
    public int owner;
    public boolean flying;
    /**
     * Its figure: for an actor that is not fought the NPC tile of its template (SpriteTile), for
     * any other a unit drawn through its animation; null while it has none.
     */
    public Unit4 body;
    /** Draws its figure where it stands; nothing while it has none. */
    public void draw(ScaledGraphics g) {
        // With no figure yet, drawing is simply skipped.
        if (body != null) {
            body.render(g);
        }
    }
    /** True while the actor stands and can be hit. */
    public boolean isAlive() {
        // An hp of 0 or below counts as down, and nearestActor skips such actors when choosing a
        // target.
        return hp > 0;
    }
}
