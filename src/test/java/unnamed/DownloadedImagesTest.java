/*
 * Tile bytes go through TileRegion.storeData, which caches a decoded TimedImage under
 * CacheAccessors.keyFor(id) and saves the raw bytes in Rms under that same key. Detail bytes go
 * through ResourceCache.updateRecord into secondaryStore, keyed by DrawState.toKey. Drawing reads
 * those caches through drawTile and SpriteAnimation.drawFrames. Each picture is a solid 4x4 red
 * PNG drawn at (2,2) on an 8x8 canvas, so the pixel at (3,3) lies inside it. Ids with no stored
 * picture leave a null-image entry or a primaryStore request, and the canvas keeps running.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Pictures the server sends: tile pictures handed to TileRegion.storeData and detail pictures
 * handed to ResourceCache.updateRecord are cached and drawn, tile bytes are kept in the record
 * store, and pictures that are not there leave the game running.
 */
public class DownloadedImagesTest {
    /**
     * Opaque red in ARGB, the form getRGB returns pixels in.
     */
    private static final int RED = 0xFFFF0000;

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void storedTileIsCachedKeptAndDrawn() throws Exception {
        byte[] png = png(RED, 4, 4);
        TileRegion.storeData(900, png);
        TimedImage cached = (TimedImage) TileRegion.syncTable().get(CacheAccessors.keyFor(900));
        assertEquals(4, cached.image.getWidth());
        // The exact PNG bytes come back from the record store under the cache key.
        assertArrayEquals(png, Rms.load(CacheAccessors.keyFor(900)));

        Image canvas = Image.createImage(8, 8);
        // an index past the tile table is drawn from its own stored picture
        TileRegion.drawTile(new ScaledGraphics(canvas.getGraphics()), 900, 2, 2, 0, 0);
        // The 4x4 tile at (2,2) covers (2..5, 2..5), so (3,3) must be red.
        assertEquals(RED, pixel(canvas, 3, 3));
    }

    @Test
    public void detailPictureIsCachedAndDrawnByItsAnimation() throws Exception {
        ResourceCache.updateRecord((short) 901, png(RED, 4, 4));
        assertEquals(4, ResourceCache.getDetail((short) 901).image.getWidth());

        SpriteAnimation anim = new SpriteAnimation((short) 901, -1L, 0);
        // The animation needs its frame layout parsed before it can draw from the cached detail
        // picture.
        anim.parse(oneFrame());
        Image canvas = Image.createImage(8, 8);
        anim.drawFrames(new ScaledGraphics(canvas.getGraphics()), 2, 2);
        assertEquals(RED, pixel(canvas, 3, 3));
    }

    @Test
    public void emptyBytesOnlyStampTheEntry() throws Exception {
        ResourceCache.updateRecord((short) 902, png(RED, 4, 4));
        // Taken in whole seconds, because the entry's timestamp is compared at that scale.
        long before = System.currentTimeMillis() / 1000L;
        // An empty array keeps the cached image and only moves its timestamp forward.
        ResourceCache.updateRecord((short) 902, new byte[0]);
        ImageEntry entry = (ImageEntry) ResourceCache.secondaryStore.get(DrawState.toKey((short) 902));
        assertNotNull(entry.image);
        assertTrue(entry.timestamp >= before);
    }

    @Test
    public void missingTileAndSpriteLeaveTheGameRunning() throws Exception {
        Image canvas = Image.createImage(8, 8);
        ScaledGraphics g = new ScaledGraphics(canvas.getGraphics());
        TileRegion.drawTile(g, 903, 0, 0, 0, 0);
        TimedImage tile = (TimedImage) TileRegion.syncTable().get(CacheAccessors.keyFor(903));
        // The missing tile still gets a cache entry, with a null image.
        assertNull(tile.image);
        // A lastTime above zero shows when the picture was last sought.
        assertTrue("the retry clock runs", tile.lastTime > 0);

        SpriteAnimation anim = new SpriteAnimation((short) 904, -1L, 0);
        anim.drawFrames(g, 0, 0);
        // the animation's data is not in the jar, so its record is asked for
        assertNotNull(ResourceCache.primaryStore.get(DrawState.toKey((short) 904)));
        // The game loop flag is still set after both failed draws.
        assertTrue(GameCanvas.running);
    }

    /** One frame cut at (0,0,4,4) and one group holding one near item at (0,0) that shows it. */
    private static byte[] oneFrame() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(4);
        out.writeInt(4);
        out.writeShort(1);
        out.writeByte(1);
        out.writeShort(0);
        out.writeShort(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeInt(1);
        out.writeShort(0);
        out.writeByte(0);
        for (int row = 0; row < 3; row++) {
            out.writeByte(0);
        }
        return bytes.toByteArray();
    }

    private static byte[] png(int argb, int width, int height) throws Exception {
        // Every pixel is set to the one ARGB value, then ImageIO encodes the image as PNG bytes.
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static int pixel(Image img, int x, int y) {
        // getRGB copies a 1x1 region into the one-slot array, with a scan length of 1.
        int[] px = new int[1];
        img.getRGB(px, 0, 1, x, y, 1, 1);
        return px[0];
    }
}
