/*
 * Starts the game as a MIDlet. The static block fills shared tables, and the constructor then
 * decodes configuration and log text, installs the ticker and the App session on the screen
 * canvas, shows that canvas, starts its thread and, if the Server-URL property is set, starts a
 * connection task. Most of the remaining static methods wrap one platform or helper call behind a
 * guard value test and return null, 0 or false, or do nothing, when the test fails. Several of
 * them chain, so a call succeeds only when every guard along the chain passes. clears resets all
 * twelve static fields to their defaults.
 */
package main;

import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.CanvasBridge;
import unnamed.ConnectionManager;
import unnamed.ConnectionTask;
import unnamed.GameCanvas;
import unnamed.PoolAccessors;
import unnamed.RuntimeBridge;
import unnamed.Static;
import unnamed.TickTask;

/**
 * Every field is static, so the values set here are shared process-wide, and instance points at
 * the one constructed MIDlet.
 */
public class GameMidlet extends MIDlet {
    /**
     * Holds seven entries, filled in the order of the seven loadStr calls in cinitclone.
     */
    public static String[] strings;
    public static int[] keys;
    public static byte[] flags;
    /**
     * Ends up as {0, 1, 2, 3, 4, 5, 0}, because slots 0 and 6 are never assigned.
     */
    public static int[] indexes;
    public static byte state;
    public static int mode;
    public static String defaultText;
    public static byte setting;
    public static String baseUrl;
    public static GameMidlet instance;
    public static byte phase;
    /**
     * The encoded table that cinitclone builds and that shortsTable hands out.
     */
    private static short[] shorts;

    static {
        // Registration with Static happens before cinitclone fills the fields.
        Static.regClass(31);
        cinitclone();
    }

    /**
     * Public, so it can be called again after clears to refill every field with its starting
     * value.
     */
    public static void cinitclone() {
        // Encoded text table read by the decode helpers
        shorts = new short[]{294, 288, 290, 297, 307, 361, 307, 319, 307, 2472, 2474, 2487, 2478, 2481, 2492, 2493,
                2474, 2550, 2476, 2464, 2476, 426, 428, 430, 421, 447, 465, 459, 935, 939, 987, 985, 964, 989, 962, 975,
                974, 985, 945, 939, 2000, 2024, 2025, 1898, 2030, 1952, 2018, 6435, 2030, 1952, 1681, 1584, 6499, 2019,
                1952, 2019, 2024, 2025, 2017, 1952, 2035, 6459, 1952, 2018, 6495, 2025, 1952, 2007, 2017, 2032, 1998,
                1986, 1995, 1966, 2000, 2002, 1999, 1964, 1952, 1995, 1898, 2030, 2024, 1952, 2009, 2031, 2037, 2036,
                2037, 2018, 2021, 1978, 1952, 1995, 2025, 1898, 2030, 1952, 2003, 2036, 2017, 2034, 2961, 2985, 2984,
                2859, 2991, 3041, 2979, 5474, 2991, 3041, 2768, 2673, 5410, 2978, 3041, 2978, 2985, 2984, 2976, 3041,
                2994, 5498, 3041, 2979, 5406, 2984, 3041, 2966, 2976, 2993, 2959, 2947, 2954, 3055, 2961, 2963, 2958,
                3053, 3041, 2954, 2859, 2991, 2985, 3041, 2968, 2990, 2996, 2997, 2996, 2979, 2980, 3067, 3041, 2954,
                2984, 2859, 2991, 3041, 2962, 2997, 2976, 2995, 356, 1443, 1442, 1456, 1499, 1486};
        // Java evaluates array initializer elements left to right, so element i holds the result
        // of the (i+1)th loadStr call.
        strings = new String[]{PoolAccessors.loadStr(), PoolAccessors.loadStr(),
                PoolAccessors.loadStr(), PoolAccessors.loadStr(), PoolAccessors.loadStr(),
                PoolAccessors.loadStr(), PoolAccessors.loadStr()};
        keys = new int[]{PoolAccessors.loadInt(), PoolAccessors.loadInt(), PoolAccessors.loadInt(),
                PoolAccessors.loadInt(), PoolAccessors.loadInt(), PoolAccessors.loadInt(),
                PoolAccessors.loadInt()};
        // A new byte array is zero-filled, so index 3 is the only flag that reads as 1.
        byte[] flagValues = new byte[7];
        flagValues[3] = (byte) 1;
        flags = flagValues;
        int[] indexValues = new int[7];
        indexValues[1] = 1;
        indexValues[2] = 2;
        indexValues[3] = 3;
        indexValues[4] = 4;
        indexValues[5] = 5;
        indexes = indexValues;
        state = (byte) 1;
        // Runs after the seven keys loads, so mode takes the next loadInt result.
        mode = PoolAccessors.loadInt();
        defaultText = AppHelpers.emptyText();
        setting = (byte) 0;
        phase = (byte) 0;
    }

    /**
     * All setup happens here, because startApp is empty.
     */
    public GameMidlet() {
        CanvasBridge.loadGameCanvas().mode = TextHelpers.phase();
        instance = this;
        short[] urlTable = PoolAccessors.loadShorts();
        // Every decode call below takes a table, a start, a length and a key, and each of those
        // numbers is a fixed constant XORed with a helper-supplied int.
        int urlKey = AppHelpers.intOf(PoolAccessors.baseUrlKey());
        baseUrl = RuntimeBridge.asText(RuntimeBridge.decode(urlTable,
                0x1ac8cb ^ AppHelpers.intOf(CanvasBridge.baseUrlStart()),
                0x1aaacb ^ AppHelpers.intOf(StreamHelpers.baseUrlLength()), urlKey ^ 0x1aaaff));
        short[] settingTable = PoolAccessors.loadShorts();
        int settingKey = AppHelpers.intOf(TextHelpers.settingKey());
        // The decoded text is parsed into setting, replacing the 0 set in cinitclone.
        // Its seeds are fixed stand-ins (the text stays hidden), so when the text is no number
        // setting keeps that 0.
        try {
        // Only NumberFormatException is caught, so any other failure while decoding or parsing
        // propagates out of the constructor.
        setting = PoolAccessors.parseByte(RuntimeBridge.asText(TextHelpers.decode(settingTable,
                0x1abad5 ^ AppHelpers.intOf(PoolAccessors.settingStart()),
                0xdc04 ^ AppHelpers.intOf(TextHelpers.settingLength()), settingKey ^ 0xd505)));
        } catch (NumberFormatException e) {
        }
        // The log line is built from the decoded header, then the info text, then the decoded
        // suffix, then the status value, and is printed once to this stream.
        PrintStream stream = RuntimeBridge.systemOut();
        short[] headerTable = PoolAccessors.loadShorts();
        int headerKey = AppHelpers.intOf(AppHelpers.headerKey());
        StringBuffer buffer = TextHelpers.append(new StringBuffer(CanvasBridge.decode(headerTable,
                0x1aaf30 ^ AppHelpers.intOf(CanvasBridge.headerStart()),
                0x1ac521 ^ AppHelpers.intOf(TextHelpers.headerLength()), headerKey ^ 0xdda8)),
                StreamHelpers.infoText());
        short[] suffixTable = PoolAccessors.loadShorts();
        int suffixKey = AppHelpers.intOf(DeviceHelpers.suffixKey());
        AppHelpers.println(stream,
                RuntimeBridge.bufferText(PoolAccessors.appendValue(TextHelpers.append(buffer,
                DeviceHelpers.decode(suffixTable,
                0x1ab9fb ^ AppHelpers.intOf(TextHelpers.suffixStart()),
                0x1ab2ea ^ AppHelpers.intOf(TextHelpers.suffixLength()), suffixKey ^ 0x1aac2a)),
                RuntimeBridge.statusValue())));
        // The runtime and stream preparation run before the ticker and the App session are
        // created.
        RuntimeBridge.initRuntime();
        StreamHelpers.prepare();
        // The counter is reset before the new TickTask is stored in App.ticker.
        TickTask.tickCount = 0;
        App.ticker = new TickTask();
        App app = DeviceHelpers.createApp();
        // The session is attached to the screen canvas before the canvas is shown and its thread
        // started.
        CanvasBridge.loadScreenCanvas().session = app;
        GameCanvas canvas = CanvasBridge.loadScreenCanvas();
        // displayOf goes through findDisplay and getDisplayOf, and yields null if any of their
        // three guards fails.
        CanvasBridge.showCanvas(displayOf(this), canvas);
        GameCanvas screenCanvas = CanvasBridge.loadScreenCanvas();
        // The canvas runs on its own thread only when threading is not disabled. Otherwise no
        // thread is started here.
        if (!DeviceHelpers.threadsDisabled()) {
            CanvasBridge.startThread(new Thread(screenCanvas));
        }
        short[] resultTable = PoolAccessors.loadShorts();
        int resultKey = AppHelpers.intOf(AppHelpers.resultKey());
        CanvasBridge.report(CanvasBridge.decode(resultTable,
                0x1ac20c ^ AppHelpers.intOf(CanvasBridge.resultStart()),
                0x1abe40 ^ AppHelpers.intOf(CanvasBridge.resultLength()), resultKey ^ 0x1ac287));
        // A server that the settings name whole (a socket URL) is connected at the start, through
        // the game's session and the connect thread that ConnectionManager.connect starts.
        String server = getAppProperty("Server-URL");
        // getAppProperty returns null when the descriptor and manifest lack the property, and then
        // no connection task starts.
        if (server != null) {
            CanvasBridge.startThread(new Thread(new ConnectionTask(ConnectionManager.getInstance(), server)));
        }
    }

    /**
     * An empty url skips the request. A successful request destroys the MIDlet whatever boolean
     * platformRequest returned, and only the empty and failed cases reach the report below.
     */
    public static void openUrl(String url) {
        if (!DeviceHelpers.textEquals(url, AppHelpers.emptyText())) {
            try {
                AppHelpers.platformRequest(RuntimeBridge.currentMidlet(), url);
                RuntimeBridge.destroy(RuntimeBridge.currentMidlet());
                return;
            } catch (ConnectionNotFoundException e) {
                TextHelpers.printError(e);
            }
        }
        // Reached when the url is empty or the request failed
        short[] table = PoolAccessors.loadShorts();
        int key = AppHelpers.intOf(RuntimeBridge.openFailedKey());
        CanvasBridge.report(StreamHelpers.decode(table,
                0x1abec7 ^ AppHelpers.intOf(AppHelpers.openFailedStart()),
                0x1aabe0 ^ AppHelpers.intOf(PoolAccessors.openFailedLength()), key ^ 0x1ab1e9));
    }

    /**
     * Opens a resource whose path is a decoded prefix followed by name, and reads it into text
     * with a decoded charset name.
     */
    private static String readResource(String name) {
        short[] pathTable = PoolAccessors.loadShorts();
        int pathKey = AppHelpers.intOf(PoolAccessors.pathKey());
        // open is called outside the try, so a failure there is not turned into the empty result.
        InputStream stream = StreamHelpers.open(RuntimeBridge.bufferText(TextHelpers.append(new StringBuffer(DeviceHelpers.decodePath(pathTable,
                0x1ac1ee ^ AppHelpers.intOf(DeviceHelpers.pathStart()),
                0x1aa818 ^ AppHelpers.intOf(DeviceHelpers.pathLength()), pathKey ^ 0x1abb28)), name)));
        String result;
        try {
            // The buffer is sized from available() and filled by a single read.
            byte[] data = new byte[StreamHelpers.available(stream)];
            StreamHelpers.read(stream, data);
            short[] charsetTable = PoolAccessors.loadShorts();
            int charsetKey = AppHelpers.intOf(RuntimeBridge.charsetKey());
            result = new String(data,
                    TextHelpers.decode(charsetTable,
                    0x1ab3a0 ^ AppHelpers.intOf(RuntimeBridge.charsetStart()),
                    0x1ab35c ^ AppHelpers.intOf(AppHelpers.charsetLength()), charsetKey ^ 0x1aaac8));
        } catch (Exception e) {
            // Any exception while reading or converting gives the empty text rather than null.
            result = AppHelpers.emptyText();
        }
        return result;
    }

    // The static bridges below run their body only while the guard value allows it.

    public static int guardedInt(Object value) {
        int result;
        if (DeviceHelpers.guardLevel() <= 0) {
            result = DeviceHelpers.toInt(value);
        } else {
            result = 0;
        }
        return result;
    }

    public static short[] guardedShorts() {
        short[] table;
        // Both this guard and the one in shortsTable must pass for the table to be returned.
        // Otherwise the result is null.
        if (TextHelpers.guardLevel() < 0) {
            table = shortsTable();
        } else {
            table = null;
        }
        return table;
    }

    /**
     * The cast to short[] runs only after the guard passes, so a wrong table type throws only in
     * that case.
     */
    public static String decodePooled(Object table, int start, int length, int key) {
        String s;
        if (TextHelpers.guardLevel() <= 0) {
            s = PoolAccessors.decode((short[]) table, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static String decodeStreamText(Object table, int start, int length, int key) {
        String s;
        // Unlike the bridges around it, this one runs its body only when the guard value is
        // positive.
        if (DeviceHelpers.guardDepth() > 0) {
            s = StreamHelpers.decodeText((short[]) table, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static String decodeDeviceText(Object table, int start, int length, int key) {
        String s;
        if (TextHelpers.guardState() <= 0) {
            s = DeviceHelpers.decodeText((short[]) table, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static void setCurrent(Object display, Object screen) {
        // Calls Display.setCurrent directly, and setCurrentOf reaches it behind a second guard.
        if (TextHelpers.guardDepth() <= 0) {
            ((Display) display).setCurrent((Displayable) screen);
        }
    }

    /**
     * destroyMidlet reaches this only when TextHelpers.guardState() is negative, so both guards
     * must pass before notifyDestroyed is called.
     */
    public static void notifyDestroyedOf(Object midlet) {
        if (RuntimeBridge.guardLevel() > 0) {
            ((MIDlet) midlet).notifyDestroyed();
        }
    }

    public static String decodeStreamName(Object table, int start, int length, int key) {
        String s;
        if (TextHelpers.guardState() < 0) {
            s = StreamHelpers.decodeName((short[]) table, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Chains to readResourceOf and then readResource, so both DeviceHelpers.guardLevel() < 0 and
     * Guards.guardLevel() <= 0 must hold.
     */
    public static String resourceText(Object name) {
        String s;
        if (DeviceHelpers.guardLevel() < 0) {
            s = readResourceOf((String) name);
        } else {
            s = null;
        }
        return s;
    }

    public static String decodeStreamLabel(Object table, int start, int length, int key) {
        String s;
        if (PoolAccessors.guardLevel() < 0) {
            s = StreamHelpers.decodeLabel((short[]) table, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static boolean platformRequestOf(Object midlet, Object url) throws ConnectionNotFoundException {
        boolean platformRequest;
        // MIDP's platformRequest returns true when the MIDlet must exit before the request can be
        // served. A failed guard reports false.
        if (AppHelpers.guardLevel() >= 0) {
            platformRequest = ((MIDlet) midlet).platformRequest((String) url);
        } else {
            platformRequest = false;
        }
        return platformRequest;
    }

    public static void setCurrentOf(Object display, Object screen) {
        if (TextHelpers.guardCount() >= 0) {
            setCurrent((Display) display, (Displayable) screen);
        }
    }

    public static String readResourceOf(Object name) {
        String s;
        if (Guards.guardLevel() <= 0) {
            s = readResource((String) name);
        } else {
            s = null;
        }
        return s;
    }

    public static short[] shortsTable() {
        short[] table;
        if (DeviceHelpers.guardCount() > 0) {
            table = GameMidlet.shorts;
        } else {
            table = null;
        }
        return table;
    }

    /**
     * For example, a display comes back only if AppHelpers.guardLevel() > 0,
     * PoolAccessors.guardLevel() < 0 and PoolAccessors.guardState() >= 0 all hold.
     */
    public static Display displayOf(Object midlet) {
        Display display;
        if (AppHelpers.guardLevel() > 0) {
            display = findDisplay(midlet);
        } else {
            display = null;
        }
        return display;
    }

    public static String decodeDeviceString(Object table, int start, int length, int key) {
        String s;
        if (DeviceHelpers.guardLevel() < 0) {
            s = DeviceHelpers.decodeString((short[]) table, start, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static void destroyMidlet(Object midlet) {
        if (TextHelpers.guardState() < 0) {
            notifyDestroyedOf((MIDlet) midlet);
        }
    }

    public static Display getDisplayOf(Object midlet) {
        Display display;
        if (PoolAccessors.guardState() >= 0) {
            // Display.getDisplay returns the one Display belonging to this MIDlet.
            display = Display.getDisplay((MIDlet) midlet);
        } else {
            display = null;
        }
        return display;
    }

    /**
     * Chains to platformRequestOf, so its result is false unless both guards pass.
     */
    public static boolean requestPlatform(Object midlet, Object url) throws ConnectionNotFoundException {
        boolean requested;
        if (DeviceHelpers.guardLevel() <= 0) {
            requested = platformRequestOf((MIDlet) midlet, (String) url);
        } else {
            requested = false;
        }
        return requested;
    }

    public static Display findDisplay(Object midlet) {
        Display display;
        if (PoolAccessors.guardLevel() < 0) {
            display = getDisplayOf((MIDlet) midlet);
        } else {
            display = null;
        }
        return display;
    }

    @Override
    protected void destroyApp(boolean unconditional) {}

    @Override
    protected void pauseApp() {}

    @Override
    protected void startApp() {}

    /**
     * Resets each of the twelve static fields to null or 0. Calling cinitclone afterwards restores
     * the static values, while baseUrl and instance need the constructor to be set again.
     */
    public static void clears() {
        strings = null;
        keys = null;
        flags = null;
        indexes = null;
        state = 0;
        mode = 0;
        defaultText = null;
        setting = 0;
        baseUrl = null;
        instance = null;
        phase = 0;
        shorts = null;
    }
}
