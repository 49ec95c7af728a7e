/*
 * Holds one item's state: its item definition, a list of page entries that each pair a spec with
 * an integer amount, and many numeric and flag fields. Static helpers hand out a shared short
 * table, or decode strings, only when status values read from other classes have the required
 * sign. Instance methods copy the item, either rebuilding its pages or shifting their amounts by a
 * change of value. Others scan the pages for a spec, classify the item by type code and render its
 * stored time as a date or as an elapsed span. The table is filled at class initialisation,
 * dropped by clears and refilled by cinitclone.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

public final class RelativeTimeItem {
    public ItemDef item;
    /**
     * Elements are cast to PageTable by every method that reads them. When the list is null, each
     * scan returns its default (-1, false or 0), and copy leaves the new object's list null.
     */
    public SyncVector pages;
    public int group;
    public int tier;
    public int rating;
    /**
     * Both formatters return Board.fetchEmptyString()'s result when the time read through
     * Board.getTime is zero or negative. resetTimestampIfInvalid writes 0 here.
     */
    public long timestamp;
    public boolean flagged;
    public int code;
    /**
     * copyShifted measures its shift against this value, and isCurrentOwner compares it with the
     * owner id; both read it through GuardedAccessors2.getValue.
     */
    public int value;
    public int extra;
    public int count;
    public int offset;
    public int kind;
    public int type;
    public boolean active;
    public CellRow row;
    public int color;
    public Image image;
    public boolean removed = false;
    public long startTime = 0;
    public long endTime = 0;
    public boolean visible = false;
    public boolean pending = false;
    public int index = 0;
    public long delta = 0;

    /**
     * Shared by tableIfReady and tableIfNegative. It is null after clears until cinitclone runs
     * again, and both getters then return null even when their status checks pass.
     */
    private static short[] short_;

    static {
        // Registration with the id 130 runs before the table is filled, and both happen once when
        // the class is first initialised.
        Static.regClass(130);
        cinitclone();
    }

    public static void cinitclone() {
        short_ = new short[]{1779, 1785, 1760, 1695, 1667, 1905, 553, 1282, 477, 945, 1857, 1045, 391, 2974, 2890};
    }

    /**
     * Returns the table only when Engine status A is negative and, through tableIfReady,
     * GuardedAccessors2 status B is exactly zero. Any other combination yields null.
     */
    public static short[] tableIfNegative() {
        if (Engine.readStatusA() < 0) {
            return tableIfReady();
        }
        return null;
    }

    /**
     * Every string helper below casts data to short[] and passes len, offset and salt unchanged to
     * a decoder; they differ only in which status they check and its sign rule. This one decodes
     * when Engine status A is zero or negative. The cast runs only when the guard passes, so a
     * non-short[] argument fails only then.
     */
    public static String stringIfNonPositive(Object data, int len,
            int offset, int salt) {
        if (Engine.readStatusA() <= 0) {
            return Board.decodeChars((short[]) data, len, offset, salt);
        }
        return null;
    }

    public static short[] tableIfReady() {
        if (GuardedAccessors2.fetchStatusB() == 0) {
            return short_;
        }
        return null;
    }

    /**
     * Decodes only when Engine status B is strictly positive. At zero, this returns null while
     * stringIfNonNegative, which checks the same status, decodes.
     */
    public static String stringIfPositive(Object data, int len,
            int offset, int salt) {
        if (Engine.readStatusB() <= 0) {
            return null;
        }
        return Board.decodeCharsB((short[]) data, len, offset, salt);
    }

    /**
     * Decodes only when Engine status C is strictly positive; zero or below yields null.
     */
    public static String stringIfPositiveB(Object data, int len,
            int offset, int salt) {
        if (Engine.readStatusC() <= 0) {
            return null;
        }
        return GuardedAccessors.decodeStringC((short[]) data, len, offset, salt);
    }

    /**
     * Returns Board.lengthOf(data) when Board's guard status is zero or negative, and 0 otherwise,
     * so a 0 result does not tell an empty input from a failed guard.
     */
    public static int intIfNonPositive(Object data) {
        if (Board.readGuardStatus() <= 0) {
            return Board.lengthOf(data);
        }
        return 0;
    }

    /**
     * Decodes through GuardedAccessors when Engine status D is zero or negative; a positive status
     * yields null.
     */
    public static String stringIfNonPositiveB(Object data, int len,
            int offset, int salt) {
        if (Engine.readStatusD() <= 0) {
            return GuardedAccessors.decodeStringD((short[]) data, len, offset, salt);
        }
        return null;
    }

    /**
     * Decodes when Engine status B is zero or positive, and returns null only for a negative
     * status.
     */
    public static String stringIfNonNegative(Object data, int len,
            int offset, int salt) {
        if (Engine.readStatusB() < 0) {
            return null;
        }
        return GuardedAccessors2.decodeCharsD((short[]) data, len, offset, salt);
    }

    /**
     * Builds a new instance field by field from values read through the accessor classes. Pages
     * are rebuilt as fresh PageTable holders carrying the source's spec and amount, so later
     * amount changes on the copy's holders leave the source's entries alone. The fields row, color
     * and image are not set, nor are the fields after image; those keep their declared defaults
     * (false, 0 or null).
     */
    public RelativeTimeItem copy() {
        RelativeTimeItem unnamed = new RelativeTimeItem();
        unnamed.item = Engine.getItem(this);
        if (ValueAccessors.getPages(this) != null) {
            // The list must exist before the loop because entries are appended to the copy's list
            // as read through ValueAccessors.getPages. Entries are not null-checked here, unlike
            // in the scanning methods.
            unnamed.pages = new SyncVector();
            int i = 0;
            while (i < PageAccessors.sizeOf(ValueAccessors.getPages(this))) {
                PageTable specHolder = new PageTable();
                specHolder.spec = GuardedAccessors.getSpec((PageTable) BitUtil.get(ValueAccessors.getPages(this), i));
                specHolder.page = PageAccessors.getPage((PageTable) BitUtil.get(ValueAccessors.getPages(this), i));
                PageAccessors.addPage(ValueAccessors.getPages(unnamed), specHolder);
                i++;
            }
        }
        unnamed.group = BitUtil.getGroup(this);
        unnamed.tier = GuardedAccessors.getTier(this);
        unnamed.rating = ValueAccessors.getSpan(this);
        unnamed.timestamp = Board.getTime(this);
        unnamed.flagged = Board.isFlagged(this);
        unnamed.code = Board.getCode(this);
        unnamed.value = GuardedAccessors2.getValue(this);
        unnamed.extra = ValueAccessors.getMarker(this);
        unnamed.count = BitUtil.getCount(this);
        unnamed.offset = ValueAccessors.getLayer(this);
        unnamed.kind = Engine.getKind(this);
        unnamed.type = Engine.getType(this);
        unnamed.active = Board.isActive(this);
        return unnamed;
    }

    // Scales each page amount by the value change, weighted by its spec kind.
    public RelativeTimeItem copyShifted(int newVal) {
        // Unlike copy, this starts from Board.cloneRaw, and it marks the result flagged even when
        // the value does not change.
        RelativeTimeItem unnamed = Board.cloneRaw(this);
        unnamed.flagged = true;
        // The old value is read from the clone before it is overwritten; a lower newVal gives a
        // negative delta, which lowers the amounts. When delta is 0, the value and every amount
        // stay as cloned.
        int delta = newVal - GuardedAccessors2.getValue(unnamed);
        if (delta != 0) {
            unnamed.value = newVal;
            if (ValueAccessors.getPages(unnamed) != null) {
                int i = 0;
                while (i < PageAccessors.sizeOf(ValueAccessors.getPages(unnamed))) {
                    PageTable specHolder = (PageTable) BitUtil.get(ValueAccessors.getPages(unnamed), i);
                    // Multipliers by spec kind: 6–7 use 15, 8, 9 and 19 use 10, 10–15, 17, 18 and
                    // 20 use 5, 21–26 use 150, and 16 uses 3. For example, moving the value from 2
                    // to 5 gives delta 3, so a kind-8 entry with amount 40 becomes 70 and a
                    // kind-21 entry gains 450.
                    if (Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 6
                            && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 7) {
                        if (Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 8
                                && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 9
                                && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 19) {
                            if (Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 10
                                    && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 11
                                    && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 12
                                    && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 13
                                    && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 14
                                    && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 15
                                    && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 17
                                    && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 18
                                    && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 20) {
                                if (Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 21
                                        && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 22
                                        && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 23
                                        && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 24
                                        && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 25
                                        && Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 26) {
                                    // Kinds not named in any branch, such as 5 or 27, keep their
                                    // amount unchanged.
                                    if (Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) == 16) {
                                        specHolder.page = PageAccessors.getPage(specHolder) + delta * 3;
                                    }
                                } else {
                                    specHolder.page = PageAccessors.getPage(specHolder) + delta * 150;
                                }
                            } else {
                                specHolder.page = PageAccessors.getPage(specHolder) + delta * 5;
                            }
                        } else {
                            specHolder.page = PageAccessors.getPage(specHolder) + delta * 10;
                        }
                    } else {
                        specHolder.page = PageAccessors.getPage(specHolder) + delta * 15;
                    }
                    i++;
                }
            }
        }
        return unnamed;
    }

    /**
     * Returns the amount of the first non-null entry whose spec kind is 85, stopping there; -1
     * means no such entry or no page list.
     */
    public int findValue(int code) {
        int result = -1;
        if (ValueAccessors.getPages(this) != null) {
            int i = 0;
            while (i < PageAccessors.sizeOf(ValueAccessors.getPages(this))) {
                PageTable specHolder = (PageTable) BitUtil.get(ValueAccessors.getPages(this), i);
                if (specHolder == null
                        || Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != 85) {
                    i++;
                } else {
                    result = PageAccessors.getPage(specHolder);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Both bounds are inclusive on the item type code, so codes 0 and 15 match and 16 does not.
     */
    public boolean isTypeRange0To15() {
        boolean v = false;
        if (Board.itemTypeCode(Engine.getItem(this)) >= 0
                && Board.itemTypeCode(Engine.getItem(this)) <= 15) {
            v = true;
        }
        return v;
    }

    /**
     * Inclusive range: codes 29, 30, 31, 32 and 33 match.
     */
    public boolean isTypeRange29To33() {
        boolean v = false;
        if (29 <= Board.itemTypeCode(Engine.getItem(this))
                && Board.itemTypeCode(Engine.getItem(this)) <= 33) {
            v = true;
        }
        return v;
    }

    /**
     * Stops at the first non-null entry whose spec kind equals specKind. Null entries are skipped
     * rather than failing.
     */
    public boolean containsSpec(int specKind) {
        boolean result = false;
        if (ValueAccessors.getPages(this) != null) {
            int i = 0;
            while (i < PageAccessors.sizeOf(ValueAccessors.getPages(this))) {
                PageTable specHolder = (PageTable) BitUtil.get(ValueAccessors.getPages(this), i);
                if (specHolder == null
                        || Engine.getSpecKind(GuardedAccessors.getSpec(specHolder)) != specKind) {
                    i++;
                } else {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Compares the spec id from ValueAccessors.getSpecId, not the spec kind that containsSpec
     * tests, and counts every match. For example, three entries with id 4 give 3.
     */
    public int countSpecs(int specKind) {
        int count = 0;
        if (ValueAccessors.getPages(this) != null) {
            int i = 0;
            while (i < PageAccessors.sizeOf(ValueAccessors.getPages(this))) {
                PageTable specHolder = (PageTable) BitUtil.get(ValueAccessors.getPages(this), i);
                if (specHolder != null
                        && ValueAccessors.getSpecId(GuardedAccessors.getSpec(specHolder)) == specKind) {
                    count++;
                }
                i++;
            }
        }
        return count;
    }

    /**
     * 0x22 is 34, tested against the item definition's type code, whereas isType34 tests the value
     * returned by Engine.getType.
     */
    public boolean isType34Exact() {
        boolean v = false;
        if (Board.itemTypeCode(Engine.getItem(this)) == 0x22) {
            v = true;
        }
        return v;
    }

    /**
     * Produces day, month, year, hour and minute joined by decoded separator texts, plus a decoded
     * trailing text. Each text is decoded from the shared short table with keys formed by
     * unmasking fetched values and XOR-ing them with constants.
     */
    public String formatDate() {
        if (Board.getTime(this) <= 0) {
            return Board.fetchEmptyString();
        }
        Calendar c = Board.newCalendar();
        short[] calendarTable = ValueAccessors.fetchShortTable();
        int calendarSalt = GuardedAccessors.unmask(GuardedAccessors2.fetchSysA());
        // The calendar is configured with a decoded string before the date is set, so the fields
        // read below reflect that configuration.
        Engine.applyCalendarFields(
                c,
                GuardedAccessors2.wrapString(GuardedAccessors2.decodeFromTable(
                        calendarTable,
                        GuardedAccessors.unmask(Engine.fetchEngineA()) ^ 0x1ab71c,
                        GuardedAccessors.unmask(PageAccessors.fetchGuardedL()) ^ 0x1ac5ed,
                        calendarSalt ^ 0x1abf5c)));
        // Stored time is passed to Date as milliseconds.
        GuardedAccessors2.setCalendarDate(c, new Date(Board.getTime(this)));
        int hours = ValueAccessors.calendarField(c, Calendar.HOUR_OF_DAY);
        int minutes = ValueAccessors.calendarField(c, Calendar.MINUTE);
        int day = ValueAccessors.calendarField(c, Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, which is why the month is appended as month + 1; a field
        // value of 2 prints as 3.
        int month = ValueAccessors.calendarField(c, Calendar.MONTH);
        int year = ValueAccessors.calendarField(c, Calendar.YEAR);

        // The order of appends fixes the layout: day, separator, month, separator, year,
        // separator, hour, separator, minute, trailing text. Each padLeft call receives the buffer
        // after a separator is appended, together with the next number.
        StringBuffer buf = new StringBuffer(PageAccessors.numberText(day));
        short[] afterDayTable = ValueAccessors.fetchShortTable();
        int afterDaySalt = GuardedAccessors.unmask(PageAccessors.fetchGuardedD());
        buf = GuardedAccessors2.padLeft(Engine.append(
                buf,
                GuardedAccessors2.decodeCharsG(
                        afterDayTable,
                        GuardedAccessors.unmask(GuardedAccessors.fetchMainA()) ^ 0x1ab626,
                        GuardedAccessors.unmask(Board.fetchBoardA()) ^ 0x1aaec2,
                        afterDaySalt ^ 0x1ab1c1)), month + 1);
        short[] afterMonthTable = ValueAccessors.fetchShortTable();
        int afterMonthSalt = GuardedAccessors.unmask(BitUtil.fetchBitC());
        buf = GuardedAccessors2.padLeft(Engine.append(
                buf,
                GuardedAccessors2.decodeFromTable(
                        afterMonthTable,
                        GuardedAccessors.unmask(PageAccessors.fetchGuardedE()) ^ 0x1aba60,
                        GuardedAccessors.unmask(ValueAccessors.fetchLiteralD()) ^ 0x1ab26b,
                        afterMonthSalt ^ 0x1ab13b)), year);
        short[] afterYearTable = ValueAccessors.fetchShortTable();
        int afterYearSalt = GuardedAccessors.unmask(BitUtil.fetchBitB());
        buf = GuardedAccessors2.padLeft(Engine.append(
                buf,
                GuardedAccessors2.decodeFromTable(
                        afterYearTable,
                        GuardedAccessors.unmask(GuardedAccessors.fetchMainB()) ^ 0x1aaeae,
                        GuardedAccessors.unmask(PageAccessors.fetchGuardedH()) ^ 0xdce0,
                        afterYearSalt ^ 0x1ac4c4)), hours);
        short[] afterHourTable = ValueAccessors.fetchShortTable();
        int afterHourSalt = GuardedAccessors.unmask(PageAccessors.fetchGuardedF());
        buf = GuardedAccessors2.padLeft(Engine.append(
                buf,
                GuardedAccessors2.decodeFromTable(
                        afterHourTable,
                        GuardedAccessors.unmask(ValueAccessors.fetchLiteralH()) ^ 0xdbf7,
                        GuardedAccessors.unmask(PageAccessors.fetchGuardedJ()) ^ 0x1ab2c1,
                        afterHourSalt ^ 0x1ab87d)), minutes);
        short[] afterMinuteTable = ValueAccessors.fetchShortTable();
        int afterMinuteSalt = GuardedAccessors.unmask(Engine.fetchEngineC());
        return BitUtil.toText(Engine.append(
                buf,
                GuardedAccessors.decodeStringE(
                        afterMinuteTable,
                        GuardedAccessors.unmask(GuardedAccessors2.fetchSysH()) ^ 0x1aa7d1,
                        GuardedAccessors.unmask(Engine.fetchEngineB()) ^ 0x1aaf1d,
                        afterMinuteSalt ^ 0x1aa8e9)));
    }

    /**
     * Treats the stored time as milliseconds and converts it to seconds. It then picks the largest
     * unit the value reaches: 2592000 s (30 days), 604800 (7 days), 86400, 3600, or 60. The count
     * comes from integer division, so partial units are dropped. For example, 90,000,000 ms is
     * 90,000 s, which is below a week but at least 86400, so the count is 1 in the day branch.
     * Each branch appends a decoded text and then a fetched literal; under 60 s, a single literal
     * is returned instead.
     */
    public String formatElapsed() {
        if (Board.getTime(this) <= 0) {
            return Board.fetchEmptyString();
        } else if (Board.getTime(this) / 1000 >= 2592000) {
            StringBuffer buf = new StringBuffer(Board.longToString(Board.getTime(this) / 1000 / 2592000));
            short[] table = ValueAccessors.fetchShortTable();
            int salt = GuardedAccessors.unmask(Engine.fetchEngineD());
            return BitUtil.toText(Engine.append(Engine.append(buf,
                    GuardedAccessors2.decodeFromTable(
                            table,
                            GuardedAccessors.unmask(GuardedAccessors2.fetchSysC()) ^ 0x1aab17,
                            GuardedAccessors.unmask(BitUtil.fetchBitD()) ^ 0x1ab31e,
                            salt ^ 0x1acea5)),
                    ValueAccessors.fetchLiteralA()));
        } else if (Board.getTime(this) / 1000 >= 604800) {
            StringBuffer buf = new StringBuffer(Board.longToString(Board.getTime(this) / 1000 / 604800));
            short[] table = ValueAccessors.fetchShortTable();
            int salt = GuardedAccessors.unmask(GuardedAccessors2.fetchSysD());
            return BitUtil.toText(Engine.append(Engine.append(buf,
                    Board.decodeCharsC(
                            table,
                            GuardedAccessors.unmask(PageAccessors.fetchGuardedK()) ^ 0x1ac967,
                            GuardedAccessors.unmask(Engine.fetchEngineI()) ^ 0xdcdd,
                            salt ^ 0x1ab653)),
                    GuardedAccessors.fetchMainD()));
        } else if (Board.getTime(this) / 1000 >= 86400) {
            StringBuffer buf = new StringBuffer(Board.longToString(Board.getTime(this) / 1000 / 86400));
            short[] table = ValueAccessors.fetchShortTable();
            int salt = GuardedAccessors.unmask(GuardedAccessors2.fetchSysE());
            return BitUtil.toText(Engine.append(Engine.append(buf,
                    GuardedAccessors2.decodeFromTable(
                            table,
                            GuardedAccessors.unmask(GuardedAccessors.fetchMainE()) ^ 0x1ab64d,
                            GuardedAccessors.unmask(PageAccessors.fetchGuardedI()) ^ 0x1abe80,
                            salt ^ 0x1abfa0)),
                    Engine.fetchEngineG()));
        } else if (Board.getTime(this) / 1000 >= 3600) {
            StringBuffer buf = new StringBuffer(Board.longToString(Board.getTime(this) / 1000 / 3600));
            short[] table = ValueAccessors.fetchShortTable();
            int salt = GuardedAccessors.unmask(Engine.fetchEngineE());
            return BitUtil.toText(Engine.append(Engine.append(buf,
                    GuardedAccessors2.decodeMaybeSalt(
                            table,
                            GuardedAccessors.unmask(GuardedAccessors2.fetchSysF()) ^ 0x1ac504,
                            GuardedAccessors.unmask(GuardedAccessors.fetchMainC()) ^ 0x1aa7f6,
                            salt ^ 0x1acdbd)),
                    Engine.fetchEngineF()));
        } else if (Board.getTime(this) / 1000 >= 60) {
            StringBuffer buf = new StringBuffer(Board.longToString(Board.getTime(this) / 1000 / 60));
            short[] table = ValueAccessors.fetchShortTable();
            int salt = GuardedAccessors.unmask(BitUtil.fetchBitA());
            return BitUtil.toText(Engine.append(Engine.append(buf,
                    GuardedAccessors2.decodeFromTable(
                            table,
                            GuardedAccessors.unmask(PageAccessors.fetchGuardedG()) ^ 0xdc93,
                            GuardedAccessors.unmask(Engine.fetchEngineH()) ^ 0x1ac50b,
                            salt ^ 0x1aa370)),
                    GuardedAccessors2.fetchSysG()));
        } else {
            return ValueAccessors.fetchLiteralB();
        }
    }

    /**
     * Writes the field directly whenever PageAccessors reports the timestamp invalid; a valid one
     * is left untouched.
     */
    public void resetTimestampIfInvalid() {
        if (!PageAccessors.isTimestampValid(this)) {
            this.timestamp = 0;
        }
    }

    /**
     * True for types 3, 4, 5 and 39 as returned by Engine.getType.
     */
    public boolean isTypeGroupA() {
        boolean v = false;
        if (Engine.getType(this) == 5
                || Engine.getType(this) == 3
                || Engine.getType(this) == 4
                || Engine.getType(this) == 39) {
            v = true;
        }
        return v;
    }

    /**
     * True if any of the five external predicates holds. Evaluation stops at the first one that
     * returns true.
     */
    public boolean isTypeGroupB() {
        boolean v = false;
        if (BitUtil.isBitFlag(this)
                || GuardedAccessors.isGuardedA(this)
                || GuardedAccessors.isGuardedB(this)
                || PageAccessors.isSpecialA(this)
                || Engine.isSpecialItem(this)) {
            v = true;
        }
        return v;
    }

    /**
     * Accepts types 2, 6, 8, 16 through 29 and 34, so a type-34 item also satisfies isType34.
     */
    public boolean isTypeGroupC() {
        boolean v = false;
        if (Engine.getType(this) == 20
                || Engine.getType(this) == 21
                || Engine.getType(this) == 22
                || Engine.getType(this) == 23
                || Engine.getType(this) == 24
                || Engine.getType(this) == 25
                || Engine.getType(this) == 26
                || Engine.getType(this) == 27
                || Engine.getType(this) == 28
                || Engine.getType(this) == 29
                || Engine.getType(this) == 16
                || Engine.getType(this) == 17
                || Engine.getType(this) == 18
                || Engine.getType(this) == 19
                || Engine.getType(this) == 2
                || Engine.getType(this) == 6
                || Engine.getType(this) == 8
                || Engine.getType(this) == 34) {
            v = true;
        }
        return v;
    }

    /**
     * True only for types 7 and 9.
     */
    public boolean isTypeGroupD() {
        boolean v = false;
        if (Engine.getType(this) == 7
                || Engine.getType(this) == 9) {
            v = true;
        }
        return v;
    }

    public boolean isType14() {
        boolean v = false;
        if (Engine.getType(this) == 14) {
            v = true;
        }
        return v;
    }

    public boolean isType15() {
        boolean v = false;
        if (Engine.getType(this) == 15) {
            v = true;
        }
        return v;
    }

    public boolean isType32() {
        boolean v = false;
        if (Engine.getType(this) == 32) {
            v = true;
        }
        return v;
    }

    public boolean isType34() {
        boolean v = false;
        if (Engine.getType(this) == 34) {
            v = true;
        }
        return v;
    }

    /**
     * Compares the owner id with the item's value as read through GuardedAccessors2, not with any
     * session-wide id.
     */
    public boolean isCurrentOwner() {
        boolean v = false;
        if (Engine.getOwnerId(this) == GuardedAccessors2.getValue(this)) {
            v = true;
        }
        return v;
    }

    /**
     * Chooses a height from the item's level value. Levels 1–19 give 4, 20–39 give 8, 40–49 give
     * 12 and 50–59 give 14. Level 0 or below, or 60 and up, keeps 16. For example, level 45 gives
     * 12.
     */
    public int getLineHeight() {
        int h = 16;
        if (Engine.getLevelValue(Engine.getItem(this)) > 0
                && Engine.getLevelValue(Engine.getItem(this)) < 20) {
            h = 4;
        } else if (Engine.getLevelValue(Engine.getItem(this)) >= 20
                && Engine.getLevelValue(Engine.getItem(this)) < 40) {
            h = 8;
        } else if (Engine.getLevelValue(Engine.getItem(this)) >= 40
                && Engine.getLevelValue(Engine.getItem(this)) < 50) {
            h = 12;
        } else if (Engine.getLevelValue(Engine.getItem(this)) >= 50
                && Engine.getLevelValue(Engine.getItem(this)) < 60) {
            h = 14;
        }
        return h;
    }

    /**
     * Matches item type codes 0, 2, 4, 6 and 8.
     */
    public boolean isTypeEven() {
        boolean v = false;
        if (Board.itemTypeCode(Engine.getItem(this)) == 0
                || Board.itemTypeCode(Engine.getItem(this)) == 2
                || Board.itemTypeCode(Engine.getItem(this)) == 4
                || Board.itemTypeCode(Engine.getItem(this)) == 6
                || Board.itemTypeCode(Engine.getItem(this)) == 8) {
            v = true;
        }
        return v;
    }

    /**
     * Matches item type codes 3, 5, 7 and 9; code 1 is tested separately by isType1.
     */
    public boolean isTypeOdd() {
        boolean v = false;
        if (Board.itemTypeCode(Engine.getItem(this)) == 3
                || Board.itemTypeCode(Engine.getItem(this)) == 5
                || Board.itemTypeCode(Engine.getItem(this)) == 7
                || Board.itemTypeCode(Engine.getItem(this)) == 9) {
            v = true;
        }
        return v;
    }

    public boolean isType1() {
        return Board.itemTypeCode(Engine.getItem(this)) == 1;
    }

    /**
     * After this, both table getters return null until cinitclone refills the table.
     */
    public static void clears() {
        short_ = null;
    }
}
