package unnamed;

/**
 * A counted mover object.
 */
public final class Mover {
}
