package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The program's record store helper: each name is a record store holding one record, the saved
 * bytes. Every save and load of settings, lists and cached downloads goes through here.
 */
public final class Rms {

    /** Reads the bytes saved under name, or null when nothing is saved there. */
    public static byte[] load(String name) {
        RecordStore rs = null;
        try {
            // With false, no store is created just to read it; a missing store throws, and the
            // result is null.
            rs = RecordStore.openRecordStore(name, false);
            // Only record 1 is used, since record ids in a store start at 1.
            return rs.getNumRecords() > 0 ? rs.getRecord(1) : null;
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including after the return above, so the store is always closed.
            close(rs);
        }
    }

    /** Saves data under name, replacing what was saved there before. */
    public static void save(String name, byte[] data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            // Replaces record 1 in place, so the store never holds more than one record.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
        } catch (Exception e) {
            // Failures, including null data, are only printed; the caller is not told.
            e.printStackTrace();
        } finally {
            close(rs);
        }
    }

    /** Reads the int saved under name by saveInt, or -1 when nothing is saved there. */
    public static int loadInt(String name) {
        byte[] data = load(name);
        try {
            // A saved -1 reads back the same as nothing saved, so callers cannot tell the two
            // apart.
            return data == null ? -1 : new DataInputStream(new ByteArrayInputStream(data)).readInt();
        } catch (Exception e) {
            return -1;
        }
    }

    /** Saves value under name. */
    public static void saveInt(String name, int value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Four bytes, big-endian: 258 is saved as 00 00 01 02.
            new DataOutputStream(out).writeInt(value);
        } catch (Exception e) {
        }
        save(name, out.toByteArray());
    }

    private static void close(RecordStore rs) {
        try {
            if (rs != null) {
                // Close errors are ignored; by this point the data is already written or read.
                rs.closeRecordStore();
            }
        } catch (Exception e) {
        }
    }
}
