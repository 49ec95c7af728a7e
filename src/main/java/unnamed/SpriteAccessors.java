/*
 * Reads a character sprite's frame directly and its x and y offsets through CharacterSprite's
 * checked accessors.
 */
package unnamed;

/** Forwarders for CharacterSprite's frame and position. */
public class SpriteAccessors {
    public static int getFrame(CharacterSprite sprite) {
        return sprite.frame;
    }

    public static int getOffsetX(CharacterSprite sprite) {
        return CharacterSprite.xChecked(sprite);
    }

    public static int getOffsetY(CharacterSprite sprite) {
        return CharacterSprite.yChecked(sprite);
    }
}
