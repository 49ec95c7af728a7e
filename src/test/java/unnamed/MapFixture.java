package unnamed;

/** An empty map: no world objects, a 240 x 320 view at the origin and an 8-type effect table. */
final class MapFixture {

    static void reset() {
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
        CellRow.types = new CellRow[8];
        for (int i = 0; i < CellRow.types.length; i++) {
            CellRow type = new CellRow();
            type.frames = new Location[] {new Location(0, 0, 1), new Location(1, 0, 2), new Location(2, 0, 3), new Location(3, 0, 4)};
            CellRow.types[i] = type;
        }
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
