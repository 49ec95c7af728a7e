package unnamed;

/** Forwarders for the tile cache of TileRegion. */
public class CacheAccessors {
    public static String keyFor(int index) {
        return String.valueOf(index);
    }

    public static long lastAccessOf(TimedImage image) {
        // A tile's last access time is read from its interval field.
        return image.interval;
    }

    public static SyncTable timedImageTable() {
        return TileRegion.syncTable();
    }

    public static int imageWidth(javax.microedition.lcdui.Image img) {
        return TileRegion.imageWidthGuarded(img);
    }

    /** Asks the server for the tile picture index. */
    public static void scheduleLoad(PacketSender sender, int index) {
        // The request carries kind 2 and the tile index, with no strings.
        sender.send(PacketSender.RESOURCE, new int[] {2, index}, new String[0]);
    }
}
