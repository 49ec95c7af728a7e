package unnamed;

/** A screen. */
public class GameScreen2 {
}
