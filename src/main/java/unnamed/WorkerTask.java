/*
 * WorkerTask is a BaseMover whose update() runs one decision step each time it is called. It reads
 * the cell from Board.obtainCell(): it either refreshes the engine, forwards command 33, or picks
 * a unit. It then picks a cell or actor target within 200 of the cell's peer, applies the move and
 * fires the unit when its cooldown has passed. The static wrappers forward to BaseMover, Board or
 * the helper classes only when a level or flag passes its threshold. When it does not, they do
 * nothing or return null or 0. shortTable is filled by the static initializer through cinitclone()
 * and emptied by clears().
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

public final class WorkerTask extends BaseMover {

	/**
	 * Shared by every caller; getShortTable() hands out this same array, so a write through the
	 * result changes it for everyone until cinitclone() replaces it.
	 */
	private static short[] shortTable;

	static {
		Static.regClass(62);
		// Runs after the class is registered, so shortTable is filled before any static method can
		// read it.
		cinitclone();
	}

	
	public WorkerTask() {
		super();
		super.reset();
		// Assigned after reset(), so any bestScore value reset() leaves is replaced by the initial
		// score.
		this.bestScore = GuardedAccessors.initialScore();
	}

	public static void cinitclone() {
		shortTable = new short[] {1019, 7444, 977, 927, 971, 973, 7428};
	}

	/**
	 * Does nothing for null. Otherwise it keys the board by the worker's coordinates and links the
	 * obtained entry to the worker. It then blocks the calling thread for 100 ms.
	 */
	private static void queueEntry(Unit4 worker) {

		if(worker != null) {

			Unit4 entry = Board.obtainCell();
			GuardedAccessors.setCellKey(CellAccessors.cellX(worker), CellAccessors.cellY(worker));
			entry.bestPeer = worker;
			CellAccessors.sleepMs(100);

		}

	}

	public static void updateGuarded(boolean deathEffect) {
		if (GuardedAccessors.readyLevel() >= 0) {
			BaseMover.updateState(deathEffect);
		}
	}

	public static void setBoundsGuarded(Object obj, int newX, int newY, int newWidth, int newHeight) {
		if (Engine.opLevel() <= 0) {
			((BaseMover) obj).setBounds(newX, newY, newWidth, newHeight);
		}
	}

	/**
	 * Reaches BaseMover.updateState only when drawLevel is negative and readyLevel is zero or
	 * more.
	 */
	public static void updateUnlessBusy(boolean deathEffect) {
		 if (Engine.drawLevel() < 0) {
			updateGuarded(deathEffect);
		}
	}

	/**
	 * Returns null when guardLevel is positive or after clears() has run, so callers must handle
	 * null.
	 */
	public static short[] getShortTable() {
		// mutual guard chain
		short[] result = null;

		if(StringDecoder.guardLevel() <= 0) {
			result = shortTable;
		}

		return result;
	}

	/**
	 * bytes must be a short[] or the cast throws; returns null without decoding when textLevel is
	 * negative.
	 */
	public static String decodeGuarded(Object bytes, int startIndex, int length, int xorKey) {
		// mutual guard chain
		String result = null;

		if(Engine.textLevel() >= 0) {
			result = GuardedAccessors2.decodeRange((short[]) bytes, startIndex, length, xorKey);
		}

		return result;
	}

	/**
	 * Needs both actionLevel <= 0 and, inside getShortTable, guardLevel <= 0.
	 */
	public static short[] shortTableIfActive() {
		// mutual guard chain
		short[] r = null;
		if (Engine.actionLevel() <= 0) {
			r = getShortTable();
		}

		return r;
	}

	/**
	 * The casts happen here before startMoveChecked runs, so a wrong type throws even when
	 * stateFlag would block the move.
	 */
	public static void startMoveIfActive(Object obj, Object dest) {
		if (Engine.actionLevel() <= 0) {
			startMoveChecked((BaseMover) obj, (Actor2) dest);
		}
	}

	public static void startMoveChecked(Object obj, Object dest) {
		if (GuardedAccessors2.stateFlag() == 0) {
			((BaseMover) obj).startMove((Actor2) dest);
		}
	}

	public static void setBoundsChecked(Object obj, int newX, int newY, int newWidth, int newHeight) {
		// mutual guard chain
		if (GuardedAccessors2.gateLevel() <= 0) {
			setBoundsGuarded((BaseMover) obj, newX, newY, newWidth, newHeight);
		}	
	}

	public static void queueEntryChecked(Object oWorker) {
		// mutual guard chain
		if (GuardedAccessors2.stateFlag() >= 0) {
			queueEntry((Unit4) oWorker);
		}
	}

	/**
	 * Chain is boardLevel <= 0, then stateFlag >= 0, then queueEntry's null check.
	 */
	public static void queueEntryGuarded(Object oWorker) {
		// mutual guard chain
		if (Board.boardLevel() <= 0) {
			queueEntryChecked((Unit4) oWorker);
		}
	}

	/**
	 * A blocked call returns 0, which callers cannot tell apart from a cellCode result of 0.
	 */
	public static int boardCode(Object oCell) {
		// mutual guard chain
		int r = 0;
		if (Engine.actionLevel() <= 0) {
			r = Board.cellCode(oCell);
		}
		return r;
	}



	@Override
	protected final void update() {

		// With no units the step only refreshes the engine and returns.
		if(CellAccessors.unitsOf(Board.obtainCell()) <= 0) {

			Engine.refresh(true);

		}else {

			if(GuardedAccessors2.pendingCommand() == 33) {

				Unit4 cell = Board.obtainCell();
				// Proceeds only while the current index is below the table's last slot; with a
				// table of length 4, indexes 0 to 2 continue and 3 falls to the clearing branch.
				if(Board.kindOf(cell) == 17 && Engine.currentIndex(GuardedAccessors.cellTypeKey(cell)) < CellAccessors.tableFor(GuardedAccessors.cellTypeKey(cell)).length - 1) {

					// Without a peer it sends command 17 and blocks for two seconds instead of
					// choosing anything.
					if(ValueAccessors.peerOf(cell) == null) {
						GuardedAccessors.sendCommand(17, 0, 0);
						CellAccessors.sleepMs(2000);
					}else {

						if(BitUtil.distance(CellAccessors.cellX(cell), CellAccessors.cellY(cell), CellAccessors.cellX(ValueAccessors.peerOf(cell)), CellAccessors.cellY(ValueAccessors.peerOf(cell))) > 200) {
							BitUtil.evict(ValueAccessors.peerOf(cell));
						}

						Unit4 copyCell = Board.obtainCell();
						// Stays the empty unit when no candidate qualifies, and the later steps
						// still read its type, range and cooldown.
						Unit3 bestGot = BitUtil.emptyUnit();

						if(Engine.canAct()) {
							loop: for(int bbt = 0;bbt < CellAccessors.sizeOfList(BitUtil.entriesOf(copyCell));bbt++) {

								Unit3 gotUnit = (Unit3) BitUtil.getAt(BitUtil.entriesOf(copyCell), bbt);
								if(gotUnit != null) {

									if(!CellAccessors.isDying(gotUnit)) {

										if(GuardedAccessors.classOf(BitUtil.typeOf(gotUnit)) == 2) {

											// Type 47 qualifies only while units are under the
											// limit; with capacity 20 and limitPercent 75 the
											// bound is 15, so 14 units pass.
											if(CellAccessors.indexOfUnit(BitUtil.typeOf(gotUnit)) != 47 || CellAccessors.unitsOf(copyCell) < GuardedAccessors.capacityOf(copyCell) * Engine.limitPercent() / 100) {

												// skip units whose kind is already held as a card
												boolean hasCard = false;
												for(int slot = 0; slot < CellAccessors.sizeOfList(GuardedAccessors.slotsOf(copyCell)); slot++) {
													Card gotCard = (Card) BitUtil.getAt(GuardedAccessors.slotsOf(copyCell), slot);
													if(gotCard != null && GuardedAccessors2.cardKind(BitUtil.cardId(gotCard)) == GuardedAccessors2.unitKind(BitUtil.typeOf(gotUnit))) {
														hasCard = true;
														break;
													}
												}

												if(!hasCard) {

													CellAccessors.sleepMs(500);
													bestGot = gotUnit;
													break loop;

												}

											}

										}

									}

								}

							}
						}

						boolean targetFound = true;
						// A class-2 choice just selects the source; every other choice goes
						// through the target search below.
						if(GuardedAccessors.classOf(BitUtil.typeOf(bestGot)) == 2) {

							Board.selectSource(Board.obtainSource());

						}else {

							Unit4 best = null;
							Unit4 searchCell = Board.obtainCell();
							if(ValueAccessors.peerOf(searchCell) != null) {

								SyncVector cells = Engine.getCellList();
								// Takes the first cell, in list order, that is not of type 14, 5
								// or 15. It must share group 3, both be group 1, or have a
								// matching non-negative attribute. It must also lie within 200 of
								// the peer.
								loop: for(int bbt = 0;bbt < CellAccessors.sizeOfList(cells);bbt++) {

									Unit4 gotCell = (Unit4) BitUtil.getAt(cells, bbt);
									if(gotCell != null) {

										if(CellAccessors.typeOfCell(gotCell) != 14 && CellAccessors.typeOfCell(gotCell) != 5 && CellAccessors.typeOfCell(gotCell) != 15) {

											if(GuardedAccessors.cellGroup(gotCell) == 3 || GuardedAccessors.cellGroup(searchCell) == 3 || (GuardedAccessors.cellGroup(gotCell) == 1 && GuardedAccessors.cellGroup(searchCell) == 1) || (ValueAccessors.primaryAttr(searchCell) >= 0 && ValueAccessors.primaryAttr(searchCell) == Board.attrOf(gotCell)) || (ValueAccessors.secondaryAttr(searchCell) >= 0 && ValueAccessors.secondaryAttr(searchCell) == Board.attrOf(gotCell))) {

												if(BitUtil.distance(CellAccessors.cellX(gotCell), CellAccessors.cellY(gotCell), CellAccessors.cellX(ValueAccessors.peerOf(searchCell)), CellAccessors.cellY(ValueAccessors.peerOf(searchCell))) < 200) {
													best = gotCell;
													break loop;
												}

											}

										}

									}

								}

							}

							if(best != null) {

								if(BitUtil.distance(CellAccessors.cellX(best), CellAccessors.cellY(best), CellAccessors.cellX(ValueAccessors.peerOf(copyCell)), CellAccessors.cellY(ValueAccessors.peerOf(copyCell))) < 200) {

									// If the target is beyond the unit's range on either axis, it
									// is evicted; with rangeX 50 an x gap of 60 triggers it.
									if(Board.absDiff(CellAccessors.cellX(copyCell) - CellAccessors.cellX(best)) > CellAccessors.rangeX(bestGot) || Board.absDiff(CellAccessors.cellY(copyCell) - CellAccessors.cellY(best)) > CellAccessors.rangeY(bestGot)) {
										BitUtil.evict(best);
									}

								}

								Board.setSourceKind(Board.obtainSource(), CellAccessors.indexOfUnit(BitUtil.typeOf(bestGot)));
								CellAccessors.selectCell(Board.obtainDest());
								CellAccessors.selectCell(BitUtil.selectedCell());
								CellAccessors.setNext(BitUtil.selectedCell(), best);
								// Cell targets use move mode 2 and link the target to the selected
								// cell. Actor targets use mode 1 and link to the destination.
								Board.applyMove(Board.obtainSource(), Board.obtainDest(), BitUtil.selectedCell(), 2);

							}else {

								Unit4 bestCell = Board.obtainCell();
								Actor2 bestActor = null;
								if(ValueAccessors.peerOf(bestCell) != null) {

									SyncVector actors = CellAccessors.getActorList();
									loop: for(int bbt = 0;bbt < CellAccessors.sizeOfList(actors);bbt++) {

										Actor2 gotActor = (Actor2) BitUtil.getAt(actors, bbt);
										if(gotActor != null) {

											// Actors need a positive level and a kind other than 0
											// or 1.
											if(GuardedAccessors.actorLevel(gotActor) > 0 && GuardedAccessors2.actorKind(gotActor) != 0 && GuardedAccessors2.actorKind(gotActor) != 1) {

												if(BitUtil.distance(CellAccessors.actorX(gotActor), Engine.actorY(gotActor), CellAccessors.cellX(ValueAccessors.peerOf(bestCell)), CellAccessors.cellY(ValueAccessors.peerOf(bestCell))) < 200) {
													bestActor = gotActor;
													break loop;
												}

											}

										}

									}

								}

								if(bestActor != null) {

									if(BitUtil.distance(CellAccessors.actorX(bestActor), Engine.actorY(bestActor), CellAccessors.cellX(ValueAccessors.peerOf(copyCell)), CellAccessors.cellY(ValueAccessors.peerOf(copyCell))) < 200) {

										if(Board.absDiff(CellAccessors.cellX(copyCell) - CellAccessors.actorX(bestActor)) > CellAccessors.rangeX(bestGot) || Board.absDiff(CellAccessors.cellY(copyCell) - Engine.actorY(bestActor)) > CellAccessors.rangeY(bestGot)) {
											GuardedAccessors2.applyToActor(this, bestActor);
										}

									}

									Board.setSourceKind(Board.obtainSource(), CellAccessors.indexOfUnit(BitUtil.typeOf(bestGot)));
									CellAccessors.selectCell(Board.obtainDest());
									CellAccessors.selectCell(BitUtil.selectedCell());
									CellAccessors.setNext(Board.obtainDest(), bestActor);
									Board.applyMove(Board.obtainSource(), Board.obtainDest(), BitUtil.selectedCell(), 1);

								}else {
									// Only this branch clears targetFound; the class-2 path keeps
									// it true.
									targetFound = false;
								}

							}

						}

						// Fires once the cooldown has elapsed: now 10000, last action 7000,
						// cooldown 3000 gives 3000 >= 3000. The time and flag are recorded even
						// while paused; only the spawn is skipped.
						if(targetFound && GuardedAccessors.nowMs() - GuardedAccessors2.lastActionOf(bestGot) >= CellAccessors.cooldownOf(bestGot)) {
							bestGot.lastUseTime = GuardedAccessors.nowMs();

							bestGot.activated = true;
							if(!GuardedAccessors.isPaused()) {
								GuardedAccessors.spawnKind(copyCell, Board.kindTable()[CellAccessors.indexOfUnit(BitUtil.typeOf(bestGot))], 0);
							}

						}

						// With maxHp 400 and ratioPercent 25, health under 100 sets action 17.
						if(Engine.healthOf(Board.obtainCell()) < Board.maxHp(Board.obtainCell()) * ValueAccessors.ratioPercent() / 100) {
							GuardedAccessors2.setCellAction(Board.obtainCell(), 17);
						}
						if(CellAccessors.unitsOf(Board.obtainCell()) < GuardedAccessors.capacityOf(Board.obtainCell()) * Engine.limitPercent() / 100) {

							int seconds = (int) (GuardedAccessors.nowMs() / 1000L);
							boolean blockSpawn = false;
							for(int bb = 0; bb < CellAccessors.sizeOfList(GuardedAccessors.slotsOf(Board.obtainCell()));bb++) {

								Card gotSpell = (Card) BitUtil.getAt(GuardedAccessors.slotsOf(Board.obtainCell()), bb);
								if(GuardedAccessors.cardClass(BitUtil.cardId(gotSpell)) == 21) {

									// Remaining seconds are duration minus time since start.
									// Duration 10, start 100, now 107 leaves 3, which blocks
									// action 16.
									if(Engine.cardDuration(gotSpell) - (seconds - Board.cardStart(gotSpell)) >= 2) {
										blockSpawn = true;
										break;
									}

								}

							}
							if(!blockSpawn) {
								GuardedAccessors2.setCellAction(Board.obtainCell(), 16);
							}

						}

					}

				}else {
					// Reached when the cell is not kind 17 or its index has reached the table's
					// end.
					BitUtil.clearUnits();
					CellAccessors.clearState();
				}

			}else {
				// Any pending command other than 33 is replaced by forwarding command 33 for this
				// mover.
				ValueAccessors.forwardCommand(this, 33, Board.commandFor(this), -1, -1);
			}

		}

	}

	@Override
	public final String toString() {

		// decoded from the encrypted string table
		short[] tbl = GuardedAccessors2.textTable();
		int third = ValueAccessors.codeOf(Board.seedC());
		// Each key is a fixed constant XORed with a seed's code, so the text depends on all three
		// seeds at call time.
		return GuardedAccessors2.decodeText(tbl,
			0x1ac9a1 ^ ValueAccessors.codeOf(ValueAccessors.seedA()),
			0x1ab643 ^ ValueAccessors.codeOf(Engine.seedB()),
			0x1ab55d ^ third
		);

	}
	
	/**
	 * Afterwards getShortTable() returns null until cinitclone() runs again.
	 */
	public static void clears() {
		shortTable = null;
	}
}
