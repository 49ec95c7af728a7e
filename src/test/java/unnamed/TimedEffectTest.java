package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J11: a timed effect asks for its sprite data, then for its image, and once both have come back
 * it plays its frames for its loop count and leaves the map.
 */
public class TimedEffectTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void timedEffectFetchesItsDataThenPlaysAndEnds() throws Exception {
        MapFixture.reset();
        Config screen = new Config();
        TimedEffect.spawn((short) 7, 30, 40, (byte) 2, (short) 0, 1);
        TimedEffect effect = (TimedEffect) Widget.pending.lastElement();
        screen.update();
        assertEquals("it asks for its sprite data", "4 7", request());
        TimedEffect.cacheSprite((short) 7, spriteData());
        screen.update();
        assertEquals("then for its image", "3 7", request());
        TimedEffect.updateState((byte) 7, png());
        Image canvas = Image.createImage(240, 320);
        effect.draw(new ScaledGraphics(canvas.getGraphics()));
        int[] pixel = new int[1];
        int scale = main.GuardedAccessors.scaleFactor();
        canvas.getRGB(pixel, 0, 1, 31 * scale, 40 * scale, 1, 1);
        assertEquals("its frame is drawn at its place", 0xff0000, pixel[0] & 0xffffff);
        int frames = 0;
        while (Widget.pending.contains(effect) && frames < 20) {
            screen.update();
            frames++;
        }
        assertTrue("it leaves the map", !Widget.pending.contains(effect));
        assertEquals("two loops of its three frames", 6, frames);
    }

    /** The kind and index of the last request the map sent (RESOURCE). */
    private static String request() {
        Packet last = (Packet) AutoPlayFixture.sent().lastElement();
        assertEquals(PacketSender.RESOURCE, last.type);
        int[] r = AutoPlayFixture.ints(last, 2);
        return r[0] + " " + r[1];
    }

    /** One 4 x 4 region, one layer drawing it, and a three-frame table. */
    private static byte[] spriteData() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1);
        out.writeByte(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(4);
        out.writeInt(4);
        out.writeShort(1);
        out.writeByte(1);
        out.writeShort(0);
        out.writeShort(0);
        out.writeByte(0);
        out.writeShort(3);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);
        return bytes.toByteArray();
    }

    /** A 16 x 16 red PNG (the region is cut at the screen's scale, up to 4). */
    private static byte[] png() {
        return new byte[] {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 16, 0, 0, 0, 16, 8, 6, 0,
                0, 0, 31, -13, -1, 97, 0, 0, 0, 25, 73, 68, 65, 84, 120, -100, 99, -8, -49, -64, -16, -97, 18, -52, 48, 106, -64,
                -88, 1, -93, 6, 12, 23, 3, 0, 48, -60, -2, 16, 28, 39, -28, 0, 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};
    }
}
