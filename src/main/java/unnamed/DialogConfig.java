package unnamed;

/** A flag of the dialog settings (the code that reads it is not in the program). */
public class DialogConfig {
    /** Cleared by the in-game menu strip (GameBoard.tick) while it counts down to running its item. */
    public static boolean active;
}
