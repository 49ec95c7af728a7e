package unnamed;

/**
 * The outer instance that RefreshTask is created with; the task does not read it.
 */
public final class RefreshOwner {
}
