/*
 * Builds an item by hand, with three option pages over a three-entry Profile.table, and checks the
 * text a page gives and the values copyShifted computes for another item value, leaving the source
 * item as it was.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** An item's option pages give each option's value, and the shifted copy its preview. */
public class RelativeTimeItemTest {

    /**
     * Replaces the static Profile.table so that each test sees option kinds 6, 22 and 99 at
     * indexes 0 to 2; each PageTable's byte picks its row.
     */
    private static RelativeTimeItem item() {
        Profile.table = new Profile[3];
        int[] codes = {6, 22, 99};
        for (int i = 0; i < 3; i++) {
            Profile.table[i] = new Profile();
            Profile.table[i].code = codes[i];
            Profile.table[i].name = "option" + i;
        }
        RelativeTimeItem item = new RelativeTimeItem();
        // Value 3, so copyShifted(5) below is a shift of two steps.
        item.value = 3;
        item.pages = new SyncVector();
        item.pages.addElement(new PageTable((byte) 0, 40));
        item.pages.addElement(new PageTable((byte) 1, 500));
        item.pages.addElement(new PageTable((byte) 2, 7));
        return item;
    }

    private static String pages(RelativeTimeItem item) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < item.pages.size(); i++) {
            s.append(((PageTable) item.pages.elementAt(i)).page).append(' ');
        }
        return s.toString();
    }

    @Test
    public void pagesGiveEachOptionsValueAndTheShiftedCopyItsPreview() {
        RelativeTimeItem item = item();
        String title = ((PageTable) item.pages.elementAt(1)).title();
        assertTrue("the option name", title.startsWith("option1"));
        assertTrue("then its value", title.endsWith("500"));
        RelativeTimeItem preview = item.copyShifted(5);
        // 40 + 2*15 = 70 for kind 6, 500 + 2*150 = 800 for kind 22, and kind 99 keeps 7.
        assertEquals("+2: kind 6 adds 15 a step, kind 22 150, others stay", "70 800 7 ", pages(preview));
        assertEquals("the preview has the new value", 5, preview.value);
        assertEquals("the item itself is untouched", "40 500 7 ", pages(item));
    }

    @Test
    public void shiftingToTheItemsOwnValueLeavesEveryPage() {
        RelativeTimeItem item = item();
        // A shift of zero steps still returns a new object, flagged as a preview, with every page
        // value unchanged.
        RelativeTimeItem same = item.copyShifted(item.value);
        assertNotSame(item, same);
        assertEquals("40 500 7 ", pages(same));
        assertTrue("marked as a preview", same.flagged);
    }
}
