package unnamed;

/** Static forwarders used by the options menu. */
public class ImageDraw {
    /** Saves the chosen option under name in the record store. */
    public static void apply(String name, int choice) {
        Rms.saveInt(name, choice);
    }

    public static int normalizeAngle(int angle) {
        return GuardedAccessors2.angleIndex(angle);
    }

    public static byte[] getFrameTable() {
        return Bullet.getKindsChecked();
    }

    public static int getBulletX(Bullet bullet) {
        return Bullet.getX2Checked2(bullet);
    }

    public static int getBulletY(Bullet bullet) {
        return Bullet.getY2Checked(bullet);
    }

    public static Tag getTagOf(Bullet bullet) {
        return Bullet.getWorldChecked(bullet);
    }

    public static int getTagLimit(Tag tag) {
        return tag.y;
    }

    public static void updateEffect(Effect effect) {
        effect.update();
    }

    public static int guardValue() {
        return 0;
    }

    public static int guardState() {
        return -1;
    }

    public static int getAccentColor() {
        return UiPainter.colorAccent;
    }

    public static int getSpriteWidth(Sprite sprite) {
        return sprite.width;
    }

    public static int getSpriteHeight(Sprite sprite) {
        return sprite.height;
    }

    public static int getCenterX() {
        return main.Engine.getWidth() / 2;
    }

    public static int keyY() {
        return 0;
    }

    public static SyncVector getNames(TabModel model) {
        return model.tabNames;
    }

    /** First line of a new chat tab (its text is not in the code). */
    public static String keyAc() {
        return "";
    }

    public static String getText(BpHolder tab) {
        return tab.label;
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeRange3(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int keyG() {
        return 0x1abdc6;
    }

    public static int keyI() {
        return 0x1aaf01;
    }

    public static int keyQ() {
        return 0x1abde0;
    }

    public static int keyS() {
        return 0;
    }

    public static int keyAa() {
        return 0xdc6c;
    }

    public static int getCounter() {
        return 0;
    }
}
