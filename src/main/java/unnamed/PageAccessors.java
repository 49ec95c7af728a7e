/*
 * Static forwarders for the item record: a SyncVector's size and append, a page table's page
 * number, two item checks, two-digit number text, and fixed int constants from the fetchGuarded
 * getters.
 */
package unnamed;

/** Static forwarders used by the item record (RelativeTimeItem). */
public class PageAccessors {
    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    public static int getPage(PageTable page) {
        return page.page;
    }

    public static void addPage(SyncVector list, PageTable page) {
        list.addElement(page);
    }

    public static boolean isSpecialA(RelativeTimeItem item) {
        return item.isType32();
    }

    public static boolean isTimestampValid(RelativeTimeItem item) {
        // Only a strictly positive timestamp counts as valid, so both zero and a negative value
        // read as not set.
        return item.timestamp > 0;
    }

    /** The number with a leading zero below 10. */
    public static String numberText(int value) {
        // Only values below 10 get the zero: 7 gives "07", while 10 gives "10".
        return (value < 10 ? "0" : "") + value;
    }

    public static int fetchGuardedD() {
        return 0x1ab1c1;
    }

    public static int fetchGuardedE() {
        return 0x1aba60;
    }

    public static int fetchGuardedF() {
        return 0x1ab87d;
    }

    public static int fetchGuardedG() {
        return 0xdc93;
    }

    public static int fetchGuardedH() {
        return 0xdce1;
    }

    public static int fetchGuardedI() {
        return 0x1abe81;
    }

    public static int fetchGuardedJ() {
        return 0x1ab2c0;
    }

    public static int fetchGuardedK() {
        return 0x1ac967;
    }

    public static int fetchGuardedL() {
        return 0x1ac5ec;
    }
}
