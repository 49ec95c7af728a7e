package unnamed;

/**
 * The map view: the world position of its top-left corner and its size, eased each frame toward
 * the unit it follows.
 */
public final class Camera {
    public static Camera instance = new Camera();
    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * Moves the view a quarter of the way toward centring (tx, ty); gaps under 4 pixels snap.
     */
    public final void follow(int tx, int ty) {
        int dx = tx - width / 2 - x;
        int dy = ty - height / 2 - y;
        // Below 4 pixels dx / 4 would be 0 and the view would stop short, so it snaps. For
        // example, tx 200, width 160 and x 100 give dx 20, so x moves by 5.
        x = dx > -4 && dx < 4 ? x + dx : x + dx / 4;
        y = dy > -4 && dy < 4 ? y + dy : y + dy / 4;
    }
}
