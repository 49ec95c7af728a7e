package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import standin.GameServerStandIn;

/**
 * A timed effect frame (TIMED_EFFECT) places an effect that asks the server for its sprite data,
 * then for its image, and once both have come back (RESOURCE frames) it plays its frames for its
 * loop count and leaves the map.
 */
public class TimedEffectTest {

    @Test
    public void timedEffectFetchesItsDataThenPlaysAndEnds() throws Exception {
        MapFixture.choose();
        GameServerStandIn server = MapFixture.server();
        TimedEffect effect = (TimedEffect) MapFixture.place("26 7 30 40 2 0 1", Widget.pending, (Object o) -> o instanceof TimedEffect);
        assertTrue("it asks for its sprite data", asked(server, 4));
        answer(server, 4, spriteData());
        assertTrue("then for its image", asked(server, 3));
        Image canvas = Image.createImage(240, 320);
        int[] pixel = new int[1];
        // The effect is drawn through ScaledGraphics, so the pixel to test sits at scale times its
        // map coordinates.
        int scale = main.GuardedAccessors.scaleFactor();
        // answered again while not drawn
        for (int i = 0; i < 50 && (pixel[0] & 0xffffff) != 0xff0000; i++) {
            // At most 50 rounds of 50 ms, about two and a half seconds plus drawing, before the
            // assertion below fails.
            answer(server, 3, png());
            Thread.sleep(50);
            effect.draw(new ScaledGraphics(canvas.getGraphics()));
            canvas.getRGB(pixel, 0, 1, 31 * scale, 40 * scale, 1, 1);
        }
        // The mask drops the alpha byte, so only the colour is compared.
        assertEquals("its frame is drawn at its place", 0xff0000, pixel[0] & 0xffffff);
        // Three seconds for the effect to play its loop count and leave Widget.pending.
        assertTrue("it leaves the map", RunningGame.waitFor(() -> !Widget.pending.contains(effect), 3000));
    }

    /** True once the stand-in has got the map's RESOURCE request of the kind for effect 7. */
    private static boolean asked(GameServerStandIn server, int kind) throws Exception {
        // Each poll waits up to a second, so this gives false only after a second with no frame at
        // all. Frames it skips are used up, so the kind 4 request must come before the kind 3 one.
        for (GameServerStandIn.Frame f; (f = server.received.poll(1, TimeUnit.SECONDS)) != null;) {
            if (f.type == PacketSender.RESOURCE && Arrays.equals(new int[] {kind, 7}, AutoPlayFixture.ints(f, 2))) {
                return true;
            }
        }
        return false;
    }

    /** The server's RESOURCE answer: kind, effect 7, the bytes. */
    private static void answer(GameServerStandIn server, int kind, byte[] data) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Kind and effect id go first as 4-byte ints, the same pair the request carried, so the
        // client can match the answer to its request.
        out.writeInt(kind);
        out.writeInt(7);
        out.write(data);
        server.send(PacketSender.RESOURCE, bytes.toByteArray(), false);
    }

    /** One 4 x 4 region, one layer drawing it, and a three-frame table. */
    private static byte[] spriteData() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // There are no separators, so every field width must match the client's reader; one wrong
        // width shifts every field after it.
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
        // 16 pixels is the 4 x 4 region of spriteData at the largest scale of 4, so the cut never
        // falls outside the image.
        return new byte[] {-119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 16, 0, 0, 0, 16, 8, 6, 0,
                0, 0, 31, -13, -1, 97, 0, 0, 0, 25, 73, 68, 65, 84, 120, -100, 99, -8, -49, -64, -16, -97, 18, -52, 48, 106, -64,
                -88, 1, -93, 6, 12, 23, 3, 0, 48, -60, -2, 16, 28, 39, -28, 0, 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};
    }
}
