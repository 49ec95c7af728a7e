package unnamed;

/**
 * The outer instance that ArrayScanTask and SpanTask are created with; neither reads it.
 */
public final class LongConstants {
}
