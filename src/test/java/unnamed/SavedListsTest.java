package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.util.FileRecordStoreManager;

/** A list saved in the record store by one run of the program is read back by the next. */
public class SavedListsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listSavedByOneRunIsLoadedByTheNext() throws Exception {
        RunningGame.start();
        // The in-memory manager is kept so the finally block can put it back for later tests.
        Common emulator = (Common) MIDletBridge.getMicroEmulator();
        RecordStoreManager memory = emulator.getRecordStoreManager();
        File dir = folder.getRoot();
        try {
            // first run: a fresh file-backed store, nothing saved yet
            useFiles(emulator, dir);
            // Rebuilt from the current store, as a fresh run of the program would do it.
            PersistentStringSet.clears();
            PersistentStringSet.cinitclone();
            assertFalse(PersistentStringSet.containsString("saved entry"));
            PersistentStringSet.addString("saved entry");
            // The add has written the record to files in the folder.
            assertTrue(dir.list().length > 0);

            // next run: a new store manager reads the files, and the set is built again from them
            useFiles(emulator, dir);
            PersistentStringSet.clears();
            PersistentStringSet.cinitclone();
            assertTrue(PersistentStringSet.containsString("saved entry"));
        } finally {
            emulator.setRecordStoreManager(memory);
            // Rebuilt again from the memory store, so later tests do not see the saved entry.
            PersistentStringSet.clears();
            PersistentStringSet.cinitclone();
        }
    }

    private static void useFiles(Common emulator, final File dir) {
        FileRecordStoreManager files = new FileRecordStoreManager() {
            // Records go into the temporary folder and not the emulator's usual suite folder.
            protected File getSuiteFolder() {
                return dir;
            }
        };
        files.init(emulator);
        emulator.setRecordStoreManager(files);
    }
}
