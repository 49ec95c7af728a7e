/*
 * Describes one animation entry: a row and column, a label, a speed in ticks, a loop flag and a
 * code chosen by type.
 */
package app.dispatch;

public final class Spec {

  public int frames;
  public int code;
  public int row;
  public int col;
  public String label;
  public int speed;
  public boolean loop;

  static {
    Static.regClass(30);
    cinitclone();
  }

  public static void cinitclone() {}

  public Spec() {
  }

  public Spec(int type, int row, int col, String label, int ticks, boolean loop) {
    // Types 0 to 6 each pick a fixed code; type 3, for example, gives 643. Any other type leaves
    // code at 0. Neither constructor sets frames, so it stays 0.
    switch (type) {
      case 0:
        this.code = 647;
        break;
      case 1:
        this.code = 1182;
        break;
      case 2:
        this.code = 1181;
        break;
      case 3:
        this.code = 643;
        break;
      case 4:
        this.code = 645;
        break;
      case 5:
        this.code = 676;
        break;
      case 6:
        this.code = 1119;
        break;
    }
    this.row = row;
    this.col = col;
    this.label = label;
    this.speed = ticks;
    this.loop = loop;
  }

  public static void clears() {}
}
