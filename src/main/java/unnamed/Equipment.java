package unnamed;

/**
 * What app.draw.StringDecryptor (49) holds an array of and app.delivery.Node (124) points at. The
 * first commit has no file for it, and no member of it is used.
 */
public final class Equipment {
}
