package unnamed;

import java.util.Hashtable;

/** Class registry: each class's static initializer registers its id here when the class loads. */
public final class Static {
    private static final Hashtable registered = new Hashtable();

    public static void regClass(int id) {
        // The key must be an object, so the id is boxed. Registering an id twice leaves one entry.
        registered.put(new Integer(id), Boolean.TRUE);
    }
}
