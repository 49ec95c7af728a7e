package unnamed;

/** An empty map in the running game: no world objects and a 240 x 320 view at the origin. */
final class MapFixture {

    static void reset() throws Exception {
        RunningGame.start();
        Widget.cinitclone();
        Config.units.removeAllElements();
        Config.flocks.removeAllElements();
        Config.requests.removeAllElements();
        Config.player = null;
        Config.frame = 0;
        Camera.instance.x = 0;
        Camera.instance.y = 0;
        Camera.instance.width = 240;
        Camera.instance.height = 320;
    }

    /** A unit standing at (x, y), placed on the map. */
    static Unit4 unit(int x, int y) {
        Unit4 unit = new Unit4();
        unit.attrM2 = x;
        unit.targetY = y;
        unit.height = 20;
        Config.units.addElement(unit);
        return unit;
    }
}
