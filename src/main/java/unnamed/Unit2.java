/*
 * Builds and animates a set of branching polylines between a target point and a list of nodes.
 * computeRoute is reached through the computeRouteChecked and computeRouteUnchecked guard chain.
 * It optionally sorts the nodes by x, grows one jittered, step-by-step path per node from the
 * target or the previous node, then adds a closing point and random short side branches, each
 * point carrying an index of another point in the same path. On odd ticks update resets node
 * markers, may move the first node into target after a delay, and re-routes through
 * Engine.routeTo; draw walks every path and draws a line from each point to its indexed point. The
 * static accessor pairs return a field only when both of their guard checks pass, otherwise a
 * default.
 */
package unnamed;

import unnamed.BitUtil;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

/**
 * Extends Widget and overrides its update and draw; removeDistant creates instances and adds them
 * to Board.current().
 */
public final class Unit2 extends Widget {
    static {
        // Runs once at class load; cinitclone has an empty body, so only the Static.regClass call
        // has an effect here.
        Static.regClass(97);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * Two int values; draw passes entry 0 of GuardedAccessors.keysRef(this) to BitUtil.setColor
     * for every link line and entry 1 for the extra lines, and removeDistant writes entry 1 on a
     * new unit.
     */
    private int[] keys = {16579837, 11188220};

    /**
     * Node list last passed to computeRoute; it is the same list object, not a copy, so later
     * removals from it by update show up here.
     */
    private SyncVector nodes = new SyncVector();

    /**
     * One path per node, sized to the node count in computeRoute; null until computeRoute has run.
     */
    private SyncVector[] paths;

    /**
     * Start point of the paths; update may replace it with the first node and remove that node
     * from the list.
     */
    private Constants target;

    /**
     * Set by update to GuardedAccessors2.frameCounter(this) plus one on odd ticks.
     */
    private int frame = 0;

    /**
     * Reset to 0 at the start of each draw and raised per point while the unit is busy and can
     * move.
     */
    private int step = 0;

    /**
     * Starts at 7; update resets it to 7 once the frame counter passes 3, and draw sets it to
     * boundOf plus 7 when it stops early.
     */
    private int speed = 7;

    /**
     * Cycles 0 to 11 across draw calls: draw stores currentFrame plus one and wraps 12 to 0.
     */
    private int phase = 0;

    /**
     * Time of the last node advance in nowMillis()/10 units; update requires more than 30 of those
     * units to pass before advancing again.
     */
    private long lastTick = 0;

    /**
     * Drops from the list, in place, every item whose x offset from center gives a
     * Board.distanceOk value of 100 or more or whose y offset gives 50 or more, then routes a new
     * unit with the given second key over what remains and adds it to Board.current().
     */
    public static void removeDistant(SyncVector list, Constants center, int color) {
        Unit2 unit = new Unit2();
        GuardedAccessors.keysRef(unit)[1] = color;
        // Size is re-read on each pass because removals shrink the list.
        for (int index = 0; index < ListAccessors.sizeOf(list); index++) {
            Constants item = (Constants) BitUtil.itemAt(list, index);
            if (item != null && (Board.distanceOk(BitUtil.xOf(item) - BitUtil.xOf(center)) >= 100 || Board.distanceOk(GuardedAccessors.yOf(item) - GuardedAccessors.yOf(center)) >= 50)) {
                ListAccessors.removeAt(list, index);
                // The next item has moved into this index.
                index--;
            }
        }
        Engine.routeTo(unit, list, center, true);
        ListAccessors.add(Board.current(), unit);
    }

    /**
     * Returns paths only when Engine.checkA() is negative and BitUtil.checkF() is not negative;
     * otherwise null.
     */
    public static SyncVector[] pathsOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Engine.checkA() >= 0) {
            return null;
        }
        return pathsDirect(self2);
    }

    public static SyncVector[] pathsDirect(Object self) {
        Unit2 self2 = (Unit2) self;
        if (BitUtil.checkF() < 0) {
            return null;
        }
        return self2.paths;
    }

    public static int frameOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (GuardedAccessors.checkE() <= 0) {
            return 0;
        }
        return self2.frame;
    }

    /**
     * Returns frame only if Board.guardState() is not negative and GuardedAccessors.checkE() is
     * positive, else 0.
     */
    public static int frameChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Board.guardState() < 0) {
            return 0;
        }
        return frameOf(self2);
    }

    public static int stepOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (StringDecoder.guardH() > 0) {
            return 0;
        }
        return self2.step;
    }

    /**
     * Returns step only if Engine.guardLevel() and StringDecoder.guardH() are both zero or below,
     * else 0.
     */
    public static int stepChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Engine.guardLevel() > 0) {
            return 0;
        }
        return stepOf(self2);
    }

    public static Constants targetOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (GuardedAccessors.checkE() <= 0) {
            return null;
        }
        return self2.target;
    }

    /**
     * Returns target only if GuardedAccessors2.guardValue() is zero or below and
     * GuardedAccessors.checkE() is positive, else null.
     */
    public static Constants targetChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (GuardedAccessors2.guardValue() > 0) {
            return null;
        }
        return targetOf(self2);
    }

    public static boolean activeOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (BitUtil.checkF() < 0) {
            return false;
        }
        return self2.active;
    }

    /**
     * Returns active only if Engine.guardFlag() is positive and BitUtil.checkF() is not negative,
     * else false.
     */
    public static boolean activeChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Engine.guardFlag() <= 0) {
            return false;
        }
        return activeOf(self2);
    }

    public static int speedOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (StringDecoder.guardH() > 0) {
            return 0;
        }
        return self2.speed;
    }

    /**
     * Returns speed only if Engine.checkB() is not negative and StringDecoder.guardH() is zero or
     * below, else 0.
     */
    public static int speedChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Engine.checkB() < 0) {
            return 0;
        }
        return speedOf(self2);
    }

    public static SyncVector nodesOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (GuardedAccessors.checkE() < 0) {
            return null;
        }
        return self2.nodes;
    }

    /**
     * Returns nodes only if Board.guardState() is positive and GuardedAccessors.checkE() is not
     * negative, else null.
     */
    public static SyncVector nodesChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Board.guardState() <= 0) {
            return null;
        }
        return nodesOf(self2);
    }

    public static int[] keysOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Board.boardCode() <= 0) {
            return null;
        }
        return self2.keys;
    }

    /**
     * Returns keys only if Engine.checkB() and Board.boardCode() are both positive, else null.
     */
    public static int[] keysChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Engine.checkB() <= 0) {
            return null;
        }
        return keysOf(self2);
    }

    public static int phaseOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Board.boardCode() < 0) {
            return 0;
        }
        return self2.phase;
    }

    /**
     * Returns phase only if Engine.checkB() and Board.boardCode() are both not negative, else 0.
     */
    public static int phaseChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Engine.checkB() < 0) {
            return 0;
        }
        return phaseOf(self2);
    }

    public static long lastTickOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Board.boardCode() <= 0) {
            return 0;
        }
        return self2.lastTick;
    }

    /**
     * Returns lastTick only if Engine.guardFlag() is not negative and Board.boardCode() is
     * positive, else 0.
     */
    public static long lastTickChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Engine.guardFlag() < 0) {
            return 0;
        }
        return lastTickOf(self2);
    }

    public static boolean movingOf(Object self) {
        Unit2 self2 = (Unit2) self;
        if (StringDecoder.guardH() >= 0) {
            return false;
        }
        return self2.moving;
    }

    /**
     * Returns moving only if Board.guardState() is not negative and StringDecoder.guardH() is
     * negative, else false.
     */
    public static boolean movingChecked(Object self) {
        Unit2 self2 = (Unit2) self;
        if (Board.guardState() < 0) {
            return false;
        }
        return movingOf(self2);
    }

    /**
     * Set from isMoving by each computeRoute call that has a non-empty list.
     */
    private boolean moving = false;

    /**
     * Starts true; nothing in this class writes it afterwards.
     */
    private boolean active = true;

    /**
     * Runs computeRoute only when Engine.checkB() is not negative and GuardedAccessors.checkE() is
     * positive; otherwise nothing changes.
     */
    public static void computeRouteChecked(Object self, Object list, Object target, boolean isMoving) {
        Unit2 self2 = (Unit2) self;
        SyncVector list2 = (SyncVector) list;
        Constants target2 = (Constants) target;
        boolean isMoving2 = isMoving;
        if (Engine.checkB() < 0) {
            return;
        }
        computeRouteUnchecked(self2, list2, target2, isMoving2);
    }

    public static void computeRouteUnchecked(Object self, Object list, Object target, boolean isMoving) {
        Unit2 self2 = (Unit2) self;
        SyncVector list2 = (SyncVector) list;
        Constants target2 = (Constants) target;
        boolean isMoving2 = isMoving;
        if (GuardedAccessors.checkE() <= 0) {
            return;
        }
        self2.computeRoute(list2, target2, isMoving2);
    }

    /**
     * An empty list returns before any field changes. When isMoving is false, nodes are taken in
     * random order among those whose state is -1; when it is true, they are taken in list order,
     * with each path starting at the previous node.
     */
    private void computeRoute(SyncVector list, Constants target, boolean isMoving) {
        if (ListAccessors.sizeOf(list) == 0) {
            return;
        }
        moving = isMoving;
        // Sorts by ascending x in place; a is reassigned to b after the Engine.setAt pair so later
        // comparisons in this pass use the item now at slot i. Example xs 30,10,20 become 10,30,20
        // after i=0 and 10,20,30 after i=1.
        if (!isMoving) {
            for (int i = 0; i < ListAccessors.sizeOf(list) - 1; i++) {
                Constants a = (Constants) BitUtil.itemAt(list, i);
                for (int j = i + 1; j < ListAccessors.sizeOf(list); j++) {
                    Constants b = (Constants) BitUtil.itemAt(list, j);
                    if (BitUtil.xOf(a) > BitUtil.xOf(b)) {
                        Engine.setAt(list, a, j);
                        Engine.setAt(list, b, i);
                        a = b;
                    }
                }
            }
        }
        nodes = list;
        this.target = target;
        paths = new SyncVector[ListAccessors.sizeOf(list)];
        // Every slot gets an empty SyncVector first so the path loop below can append to any
        // chosen path.
        for (int i2 = 0; i2 < BitUtil.pathsOf(this).length; i2++) {
            BitUtil.pathsOf(this)[i2] = new SyncVector();
        }
        int lastIndex = -1;
        target.c = (byte) -1;
        ListAccessors.add(BitUtil.pathsOf(this)[0], target);
        for (int n = 0; n < ListAccessors.sizeOf(list); n++) {
            int sx;
            // sy holds an x coordinate and sx a y coordinate despite their names; both start at
            // the target.
            int sy = BitUtil.xOf(target);
            sx = GuardedAccessors.yOf(target);
            // In moving mode each path after the first starts from the node reached by the
            // previous pass, chaining the nodes.
            if (isMoving && lastIndex != -1) {
                Constants last = (Constants) BitUtil.itemAt(list, lastIndex);
                sy = BitUtil.xOf(last);
                sx = GuardedAccessors.yOf(last);
            }
            int rr;
            if (!isMoving) {
                int free = 0;
                // Counts nodes whose BitUtil.stateOf is -1; the search below takes the pick-th of
                // those in list order and sets its d to 0.
                for (int t = 0; t < ListAccessors.sizeOf(list); t++) {
                    if (BitUtil.stateOf((Constants) BitUtil.itemAt(list, t)) == -1) {
                        free++;
                    }
                }
                if (free != 0) {
                    // Example: with free 3 and pick 1, the first state -1 node only raises seen to
                    // 1, and the second one is chosen.
                    int pick = Engine.randomInt(free);
                    int seen = 0;
                    boolean found = false;
                    for (int u = 0; u < ListAccessors.sizeOf(list); u++) {
                        Constants item = (Constants) BitUtil.itemAt(list, u);
                        if (BitUtil.stateOf(item) != -1) {
                            continue;
                        }
                        if (pick == seen) {
                            lastIndex = u;
                            item.d = (short) 0;
                            found = true;
                            break;
                        }
                        seen++;
                    }
                    if (!found) {
                        lastIndex = -1;
                    }
                } else {
                    lastIndex = -1;
                }
            } else {
                // In order mode the n-th pass takes node n, so lastIndex runs 0, 1, 2 across
                // passes.
                lastIndex++;
            }
            // rr starts at the chosen path's current last index, so the first point appended gets
            // the index of the point before it, and rr++ keeps each new point tied to the one
            // appended just before it.
            rr = ListAccessors.sizeOf(BitUtil.pathsOf(this)[lastIndex]) - 1;
            Constants lastTarget = (Constants) BitUtil.itemAt(list, lastIndex);
            // Heading from the start to the node; the y difference is negated, matching the
            // negated dy below.
            int ang = GuardedAccessors.angleOf(BitUtil.xOf(lastTarget) - sy, -(GuardedAccessors.yOf(lastTarget) - sx));
            int step = Engine.randomInt(15) + 10;
            // Walk towards the chosen node in fixed-length steps with a jittered angle until it is close enough.
            for (int v = 0; ; v++) {
                // v = 0 uses angle 0 and zero offset, so the first appended point is the start
                // position itself; later steps add a jitter of -5 plus Engine.randomInt(10) around
                // the heading.
                int a2 = v != 0 ? (ang - 5 + Engine.randomInt(10)) : 0;
                int angle = GuardedAccessors2.angleIndex(a2);
                int cx = Board.cosTable(angle);
                int cy = ListAccessors.sinTable(angle);
                // The shift by 10 divides the product by 1024; e.g. step 20, v 3 and a table value
                // of 512 give dx = (60*512)>>10 = 30.
                int dx = (step * v * cx) >> 10;
                int dy = -((cy * (step * v))) >> 10;
                Constants pt = new Constants(sy + dx, sx + dy, rr);
                ListAccessors.add(BitUtil.pathsOf(this)[lastIndex], pt);
                int lastD = BitUtil.distSq(sy, sx, sy + dx, sx + dy);
                int targetD = BitUtil.distSq(sy, sx, BitUtil.xOf(lastTarget), GuardedAccessors.yOf(lastTarget));
                // Stops once BitUtil.distSq from the start to the new point comes within 20 of the
                // start-to-node value; e.g. with a node value of 2500, any point at 2480 or more
                // ends the walk.
                if (lastD >= targetD - 20) {
                    break;
                }
                rr++;
            }
        }
        // Closes each path with a copy of node w's position, linked by the node's own index value,
        // after setting node w's c to the path's last index and its d to -1.
        for (int w = 0; w < BitUtil.pathsOf(this).length; w++) {
            // pn is read before any appends, so side branches grow only from walk points, never
            // from the closing point or from other branches.
            int pn = ListAccessors.sizeOf(BitUtil.pathsOf(this)[w]);
            Constants end = (Constants) BitUtil.itemAt(list, w);
            end.c = (byte) (ListAccessors.sizeOf(BitUtil.pathsOf(this)[w]) - 1);
            end.d = (short) (-1);
            Constants left = new Constants(BitUtil.xOf(end), GuardedAccessors.yOf(end), ValueAccessors.indexOf(end));
            left.d = (short) (-1);
            ListAccessors.add(BitUtil.pathsOf(this)[w], left);
            // Add a few short random side branches along the path.
            for (int s = 1; s < pn; s++) {
                Constants pt2 = (Constants) BitUtil.itemAt(BitUtil.pathsOf(this)[w], s);
                int op;
                // Index 0 is skipped because s starts at 1, and each point gets
                // Engine.randomInt(2) branches.
                op = Engine.randomInt(2);
                for (int p = 0; p < op; p++) {
                    // The angle is 180 plus Engine.randomInt(180) and the radius 5 plus
                    // Engine.randomInt(10); each branch point links back to point s and gets d =
                    // 0.
                    int ang2 = Engine.randomInt(180) + 180;
                    int r = Engine.randomInt(10) + 5;
                    int cx2 = Board.cosTable(GuardedAccessors2.angleIndex(ang2));
                    int cy2 = -(ListAccessors.sinTable(GuardedAccessors2.angleIndex(ang2)) * r);
                    Constants n2 = new Constants(BitUtil.xOf(pt2) + ((r * cx2) >> 10), GuardedAccessors.yOf(pt2) + (cy2 >> 10), s);
                    n2.d = (short) 0;
                    ListAccessors.add(BitUtil.pathsOf(this)[w], n2);
                }
            }
        }
    }

    @Override
    public final void update() {
        // While ListAccessors.targetOf(this) is null this only adds itself to Engine.rootList();
        // otherwise the work runs only on odd GuardedAccessors.tick() values.
        if (ListAccessors.targetOf(this) == null) {
            ListAccessors.add(Engine.rootList(), this);
        } else {
            try {
                if (GuardedAccessors.tick() % 2 == 1) {
                    // Resets c and d to -1 on the target and every node before re-routing, so
                    // values written by the previous route do not carry over.
                    ListAccessors.targetOf(this).c = (byte) (-1);
                    ListAccessors.targetOf(this).d = (short) (-1);
                    for (int i = 0; i < ListAccessors.sizeOf(GuardedAccessors2.nodesFor(this)); i++) {
                        Constants n = (Constants) BitUtil.itemAt(GuardedAccessors2.nodesFor(this), i);
                        n.d = -1;
                        n.c = (byte) (-1);
                    }
                    // Advances only while busy and able to move, with at least two nodes so one
                    // remains, and after more than 30 units of nowMillis()/10 since lastTick, i.e.
                    // more than 300 of nowMillis's units.
                    if ((Engine.isBusy(this) && GuardedAccessors.canMove(this)) && ListAccessors.sizeOf(GuardedAccessors2.nodesFor(this)) > 1 && ((GuardedAccessors.nowMillis() / 10) - ListAccessors.lastTickOf(this)) > 30) {
                        lastTick = GuardedAccessors.nowMillis() / 10;
                        target = (Constants) BitUtil.itemAt(GuardedAccessors2.nodesFor(this), 0);
                        ListAccessors.removeAt(GuardedAccessors2.nodesFor(this), 0);
                    }
                    // Re-routes on every odd tick, whether or not the target advanced, passing
                    // isBusy as the moving flag.
                    Engine.routeTo(this, GuardedAccessors2.nodesFor(this), ListAccessors.targetOf(this), Engine.isBusy(this));
                    // Once the frame counter passes 3, speed returns to 7 and this is registered
                    // with Board.current().
                    if (GuardedAccessors2.frameCounter(this) > 3) {
                        speed = 7;
                        ListAccessors.register(Board.current(), this);
                    }
                    frame = GuardedAccessors2.frameCounter(this) + 1;
                }
            } catch (Exception e) {
                // Exceptions are logged and not rethrown, so a failing update does not propagate
                // to the caller.
                Engine.logError(e);
            }
        }
    }

    /**
     * Draws a line from each path point to the point at its index value, skipping points whose
     * index is negative or past the path's end.
     */
    @Override
    public final void draw(ScaledGraphics canvas) {
        step = 0;
        phase = BitUtil.currentFrame(this) + 1;
        if (phase >= 12) {
            phase = 0;
        }
        if (BitUtil.pathsOf(this) != null) {
            for (int i = 0; i < BitUtil.pathsOf(this).length; i++) {
                for (int j = 0; j < ListAccessors.sizeOf(BitUtil.pathsOf(this)[i]); j++) {
                    Constants cp = (Constants) BitUtil.itemAt(BitUtil.pathsOf(this)[i], j);
                    if (ValueAccessors.indexOf(cp) < 0) {
                        continue;
                    }
                    if (ValueAccessors.indexOf(cp) >= ListAccessors.sizeOf(BitUtil.pathsOf(this)[i])) {
                        continue;
                    }
                    Constants nn = (Constants) BitUtil.itemAt(BitUtil.pathsOf(this)[i], ValueAccessors.indexOf(cp));
                    // Both ends must pass GuardedAccessors.isValid; points with state -1 get a
                    // second line one pixel left in key entry 1, and a third one pixel right while
                    // busy and able to move.
                    if (GuardedAccessors.isValid(BitUtil.xOf(cp), GuardedAccessors.yOf(cp)) && GuardedAccessors.isValid(BitUtil.xOf(nn), GuardedAccessors.yOf(nn))) {
                        BitUtil.setColor(canvas, GuardedAccessors.keysRef(this)[0]);
                        Engine.drawLine(canvas, BitUtil.xOf(cp), GuardedAccessors.yOf(cp), BitUtil.xOf(nn), GuardedAccessors.yOf(nn));
                        if (BitUtil.stateOf(cp) == -1) {
                            BitUtil.setColor(canvas, GuardedAccessors.keysRef(this)[1]);
                            Engine.drawLine(canvas, BitUtil.xOf(cp) - 1, GuardedAccessors.yOf(cp), BitUtil.xOf(nn) - 1, GuardedAccessors.yOf(nn));
                            if (Engine.isBusy(this) && GuardedAccessors.canMove(this)) {
                                Engine.drawLine(canvas, BitUtil.xOf(cp) + 1, GuardedAccessors.yOf(cp), BitUtil.xOf(nn) + 1, GuardedAccessors.yOf(nn));
                            }
                        }
                    }
                    // While busy and able to move, step counts processed points; once stepValue
                    // reaches boundOf, speed becomes boundOf plus 7 and draw returns, leaving
                    // later points undrawn in this call.
                    if (Engine.isBusy(this) && GuardedAccessors.canMove(this)) {
                        step = GuardedAccessors2.stepValue(this) + 1;
                        if (GuardedAccessors2.stepValue(this) >= GuardedAccessors.boundOf(this)) {
                            speed = GuardedAccessors.boundOf(this) + 7;
                            return;
                        }
                    }
                }
            }
        }
    }

    public static void clears() {
    }
}
