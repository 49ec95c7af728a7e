package unnamed;

/**
 * The map the player is on: its type (type 8 hides positions from Coordinate.isInBounds) and the
 * labels of its places.
 */
public final class Room {
    /** The map the player is on; null before one is entered. */
    public static Room current;
    public int type;
    public String[] labels;
    /** The map's id. */
    public int id;
    /** The zone (map copy) the player is in. */
    public int zone;
    /** The names of the maps, by id. */
    public static String[] names = new String[0];
    /** The id of the map the player is on; -1 before one is entered. */
    public static int currentId() {
        // Gives -1 instead of throwing while current is null.
        return current == null ? -1 : current.id;
    }

    /** The zone the player is in; -1 before a map is entered. */
    public static int currentZone() {
        // Like currentId, this reads current each time, so it follows map changes at once.
        return current == null ? -1 : current.zone;
    }

    /** How far the player got along the stages of this place or route. */
    public int stage;
    /** The stages (NPC or place ids) of this place or route. */
    public int[] stages = new int[0];
}
