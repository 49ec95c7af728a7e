package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import main.Bridge;
import main.Dispatch;
import main.Gateway;

/**
 * Reads the item filter list that EntryFactory.luu saved (a count, then that many item ids) back
 * into the list. EntryFactory starts it on its own thread.
 */
public final class ResourceLoader implements Runnable {
    /** Set by EntryFactory before it starts the loader. */
    public static boolean loaded;

    public void run() {
        try {
            // the record name is built exactly as luu builds it
            short[] table = Bridge.getWordTable();
            int key = Dispatch.decodeKey(Bridge.getSeedC());
            byte[] saved = Rms.load(Shim.decodeBytes(table,
                    0x1aab13 ^ Dispatch.decodeKey(Gateway.getSeedP()), 0x1aa759 ^ Dispatch.decodeKey(Dispatch.getSeedL()),
                    key ^ 0xd951));
            if (saved == null) {
                return; // nothing saved yet: the list starts empty
            }
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(saved));
            // The count comes first as a four-byte int, then each id as a two-byte short.
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                // Ids are added in their saved order. If the record ends early, an EOFException is
                // logged below, and the ids read so far stay in the list.
                EntryFactory.themitem(in.readShort());
            }
            in.close();
        } catch (Exception e) {
            // Any failure is logged and the loader stops; the thread ends without a retry.
            Bridge.logError(e);
        }
    }
}
