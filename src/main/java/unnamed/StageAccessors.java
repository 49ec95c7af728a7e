/*
 * Forwarders that give the easing glyph a unit's animator, a character sprite's checked x and y,
 * and the glyph's minimum and origin y.
 */
package unnamed;

/** Static forwarders used by the easing glyph (GlyphPlacer). */
public class StageAccessors {
    public static CharacterSprite animatorOf(Unit4 unit) {
        return unit.animator;
    }

    public static int animX(CharacterSprite animator) {
        // animX and spriteX make the same call to CharacterSprite.xChecked.
        return CharacterSprite.xChecked(animator);
    }

    public static int spriteX(CharacterSprite sprite) {
        return CharacterSprite.xChecked(sprite);
    }

    public static int spriteY(CharacterSprite sprite) {
        return CharacterSprite.yChecked(sprite);
    }

    public static int targetYOf(GlyphPlacer placer) {
        return GlyphPlacer.readMinY(placer);
    }

    public static int originYOf(GlyphPlacer placer) {
        return placer.originY;
    }
}
