/*
 * Animates a small floating effect in two modes: mode 1 moves a single point at originX/originY
 * toward a target unit's cell, and mode 2 moves five points that rise and sway sideways about
 * centerX. update advances one step and removes the object from Engine.flockList() when it is
 * done; draw renders the current positions. Reads in update and draw go through the static guarded
 * accessors and helper classes, while scalar fields are assigned directly.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class Flock {

	/**
	 * originX/originY is the moving point in mode 1; centerX is the sway center in mode 2, and
	 * centerY is the height the point climbs to in phase 1.
	 */
	private int originX;
	private int originY;
	private int centerX;
	private int centerY;
	
	/**
	 * mode 1 draws and moves one point, mode 2 the point arrays; phase 1 is the climb, any other
	 * phase is the chase driven by timer.
	 */
	private int mode = 1;
	private int timer;
	private int phase = 2;
	private Unit4 target;
	
	/**
	 * Parallel arrays indexed per point; speeds holds only +1 or -1 as a sideways direction.
	 */
	private int xPositions[];
	private int yPositions[];
	private int speeds[];
	
	static {
		Static.regClass( 149 );
		cinitclone();
	}
	
	public static void cinitclone() {}
	
	/**
	 * Keeps the defaults mode 1, phase 2 and a null target, so the first update takes the mode 1
	 * null-target branch.
	 */
	public Flock( int originX, int originY ) {
		this.centerX = originX;
		this.centerY = originY;
		xPositions = new int[ 5 ];
		yPositions = new int[ 5 ];
		speeds = new int[ 5 ];
		timer = 300;
		// For originX 100 each x starts between 80 and 120 and each y starts 10 above originY;
		// even indices start moving right and odd ones left.
		for( int i = 0; i < GuardedAccessors2.flockXPositions( this ).length; i++ ) {
			GuardedAccessors2.flockXPositions( this )[ i ] = main.Board.randomBetween( originX - 20, originX + 20 );
			GuardedAccessors.flockYPositions( this )[ i ] = originY - 10;
			ValueAccessors.flockSpeeds( this )[ i ] = i % 2 == 0 ? 1 : -1;
		} // for
	} // Flock( int, int )
	
	/**
	 * Starts the point at its origin in the climbing phase, with centerY 20 plus a random amount
	 * above originY, e.g. originY 200 and randomInt(40) giving 15 make centerY 165.
	 */
	public Flock( int originX, int originY, Unit4 target ) {
		this.originX = originX;
		this.originY = originY;
		this.centerX = originX;
		this.centerY = originY - ( main.Engine.randomInt( 40 ) + 20 );
		this.phase = 1;
		this.target = target;
	}
	
	// Guarded accessors: each yields the field only while its guard value is in range, else 0 or null.
	
	public static int[] yPositionsField( Object o ) {
		return BitUtil.bitGuard() >= 0 ? ( (Flock) o ).yPositions : null;
	}
	
	/**
	 * Each ...Of accessor calls its ...Field accessor, so both guards must pass: centerYOf yields
	 * centerY only when stateGuard() >= 0 and decodeGuard() < 0, otherwise 0.
	 */
	public static int centerYOf( Object o ) {
		return Board.stateGuard() >= 0 ? centerYField( (Flock) o ) : 0;
	}
	
	public static int phaseOf( Object o ) {
		return Engine.frameGuard() >= 0 ? phaseField( (Flock) o ) : 0;
	}
	
	public static int centerXField( Object o ) {
		return GuardedAccessors.accessGuard() >= 0 ? ( (Flock) o ).centerX : 0;
	}
	
	public static Unit4 targetOf( Object o ) {
		return Engine.tickGuard() > 0 ? targetField( (Flock) o ) : null;
	}
	
	public static int centerYField( Object o ) {
		return StringDecoder.decodeGuard() < 0 ? ( (Flock) o ).centerY : 0;
	}
	
	public static int timerOf( Object o ) {
		return GuardedAccessors2.secondaryGuard() < 0 ? timerField( (Flock) o ) : 0;
	}
	
	public static int[] xPositionsOf( Object o ) {
		return Board.levelGuard() < 0 ? xPositionsField( (Flock) o ) : null;
	}
	
	public static int modeField( Object o ) {
		return ValueAccessors.valueGuard() > 0 ? ( (Flock) o ).mode : 0;
	}
	
	public static int[] speedsField( Object o ) {
		return Board.countGuard() >= 0 ? ( (Flock) o ).speeds : null;
	}
	
	public static Unit4 targetField( Object o ) {
		return ValueAccessors.valueGuard() > 0 ? ( (Flock) o ).target : null;
	}
	
	public static int[] yPositionsOf( Object o ) {
		return Engine.tickGuard() >= 0 ? yPositionsField( (Flock) o ) : null;
	}
	
	public static int originYField( Object o ) {
		return Board.countGuard() > 0 ? ( (Flock) o ).originY : 0;
	}
	
	public static int originYOf( Object o ) {
		return Engine.tickGuard() > 0 ? originYField( (Flock) o ) : 0;
	}
	
	public static int timerField( Object o ) {
		return BitUtil.bitGuard() > 0 ? ( (Flock) o ).timer : 0;
	}
	
	public static int centerXOf( Object o ) {
		return Board.levelGuard() < 0 ? centerXField( (Flock) o ) : 0;
	}
	
	public static int[] speedsOf( Object o ) {
		return Engine.modeGuard() < 0 ? speedsField( (Flock) o ) : null;
	}
	
	public static int modeOf( Object o ) {
		return Engine.phaseGuard() <= 0 ? modeField( (Flock) o ) : 0;
	}
	
	public static int[] xPositionsField( Object o ) {
		return StringDecoder.decodeGuard() < 0 ? ( (Flock) o ).xPositions : null;
	}
	
	public static int originXOf( Object o ) {
		return Engine.frameGuard() >= 0 ? originXField( (Flock) o ) : 0;
	}
	
	public static int originXField( Object o ) {
		return GuardedAccessors.accessGuard() > 0 ? ( (Flock) o ).originX : 0;
	}
	
	public static int phaseField( Object o ) {
		return BitUtil.bitGuard() > 0 ? ( (Flock) o ).phase : 0;
	}
	
	/**
	 * Runs one step; in mode 1 the point climbs (phase 1) or chases the target (other phases), and
	 * in mode 2 the point arrays move.
	 */
	public final void update() {
		if( main.Board.flockMode( this ) == 1 ) {
			// With no target there is nothing to follow, so the flock removes itself at once.
			if( BitUtil.flockTarget( this ) == null ) {
				unnamed.GuardedAccessors.removeElement( main.Engine.flockList(), this );
			} else {
				if( main.Board.flockPhase( this ) == 1 ) {
					// Climbs 2 per call: from originY 200 toward centerY 165 it reaches 164 after
					// 18 calls, and the next call switches to mode 2.
					if( GuardedAccessors.flockOriginY( this ) > GuardedAccessors.flockCenterY( this ) ) {
						this.originY = GuardedAccessors.flockOriginY( this ) - 2;
						// For a non-negative nextRandom() the drift is +1, 0 or -1.
						this.originX = GuardedAccessors2.flockOriginX( this ) + ( 1 - GuardedAccessors.nextRandom() % 3 );
					} else {
						this.mode = 2;
					}// else
					// Holds the timer at 100 for every climbing call, so the chase countdown
					// starts fresh.
					this.timer = 100;
				} else {
					// The timer counts down once per chasing call; below 0 the chase ends by
					// snapping to the target.
					this.timer = unnamed.GuardedAccessors.flockTimer( this ) - 1;
				// The slow 1/10 step applies only when both axes are at least 50 apart, else a 1/4
				// step: a target 100 right and 80 down gives steps 10 and 8, but 100 right and 30
				// down gives 25 and 7, as integer division truncates.
				if( 
					main.Board.abs( unnamed.GuardedAccessors.cellX( BitUtil.flockTarget( this ) ) - GuardedAccessors2.flockOriginX( this ) ) >= 50 
					&&
					main.Board.abs( unnamed.GuardedAccessors.cellY( BitUtil.flockTarget( this ) ) - GuardedAccessors.flockOriginY( this ) ) >= 50 
				) {
					this.originX = GuardedAccessors2.flockOriginX( this ) + ( unnamed.GuardedAccessors.cellX( BitUtil.flockTarget( this ) ) - GuardedAccessors2.flockOriginX( this ) ) / 10;
					this.originY = GuardedAccessors.flockOriginY( this ) + ( unnamed.GuardedAccessors.cellY( BitUtil.flockTarget( this ) ) - GuardedAccessors.flockOriginY( this ) ) / 10;
				} else {
					this.originX = GuardedAccessors2.flockOriginX( this ) + ( unnamed.GuardedAccessors.cellX( BitUtil.flockTarget( this ) ) - GuardedAccessors2.flockOriginX( this ) ) / 4;
					this.originY = GuardedAccessors.flockOriginY( this ) + ( unnamed.GuardedAccessors.cellY( BitUtil.flockTarget( this ) ) - GuardedAccessors.flockOriginY( this ) ) / 4;
				}// else
				// Once the timer is negative the point sits on the target cell, half its height
				// up, and it is removed on the call where the timer reaches -6.
				if( unnamed.GuardedAccessors.flockTimer( this ) < 0 ) {
					this.originX = unnamed.GuardedAccessors.cellX( BitUtil.flockTarget( this ) );
					this.originY = unnamed.GuardedAccessors.cellY( BitUtil.flockTarget( this ) ) - GuardedAccessors.cellHeight( BitUtil.flockTarget( this ) ) / 2;
					if( unnamed.GuardedAccessors.flockTimer( this ) < -5 ) {
						unnamed.GuardedAccessors.removeElement( main.Engine.flockList(), this );
					}// if
				} else {
					// Before the timer runs out, getting within 10 on both axes also ends the
					// flock.
					if( main.Board.abs( unnamed.GuardedAccessors.cellX( BitUtil.flockTarget( this ) ) - GuardedAccessors2.flockOriginX( this ) ) < 10 && main.Board.abs( unnamed.GuardedAccessors.cellY( BitUtil.flockTarget( this ) ) - GuardedAccessors.flockOriginY( this ) ) < 10 ) {
						unnamed.GuardedAccessors.removeElement( main.Engine.flockList(), this );
					}// if
				}// else
				}// else
			}// else
		} else {
			if( main.Board.flockMode( this ) == 2 ) {
				for( int i = 0; i < GuardedAccessors2.flockXPositions( this ).length; i++ ) {
					// Each point rises by nextRandom() % 5, which is 0 to 4 per call for
					// non-negative values.
					GuardedAccessors.flockYPositions( this )[ i ] -= GuardedAccessors.nextRandom() % 5;
					if( ValueAccessors.flockSpeeds( this )[ i ] == -1 ) {
						GuardedAccessors2.flockXPositions( this )[ i ]--;
					} else {
						GuardedAccessors2.flockXPositions( this )[ i ]++;
					}// if-else
					// Bounces at 20 either side of centerX: with centerX 100, a point moving left
					// that reaches 80 flips its speed from -1 to +1.
					if( GuardedAccessors2.flockXPositions( this )[ i ] <= unnamed.GuardedAccessors.flockCenterX( this ) - 20 || GuardedAccessors2.flockXPositions( this )[ i ] >= unnamed.GuardedAccessors.flockCenterX( this ) + 20 )
						ValueAccessors.flockSpeeds( this )[ i ] = -ValueAccessors.flockSpeeds( this )[ i ];
					// Any one point passing above y 0 removes the whole flock, but the loop is not
					// stopped, so the remaining points still move during this call.
					if( GuardedAccessors.flockYPositions( this )[ i ] < 0 )
						unnamed.GuardedAccessors.removeElement( main.Engine.flockList(), this );
				}// for
			}// if
		}// else
	}// update()
	
	/**
	 * Mode 1 draws one sprite at the origin; any other mode draws one per point.
	 */
	public final void draw( ScaledGraphics g ) {
		if( main.Board.flockMode( this ) == 1 ) {
			// The sprite id is picked at random for each call, so repeated draws alternate
			// unpredictably between the two images.
			if( GuardedAccessors.nextRandom() % 5 > 2 ) {
				main.Engine.drawSprite( g, 1433, GuardedAccessors2.flockOriginX( this ), GuardedAccessors.flockOriginY( this ), 0, 3 );
			} else {
				main.Engine.drawSprite( g, 1434, GuardedAccessors2.flockOriginX( this ), GuardedAccessors.flockOriginY( this ), 0, 3 );
			}// if-else
		} else {
			for( int i = 0; i < GuardedAccessors2.flockXPositions( this ).length; i++ ) {
				// Each point picks its sprite independently, so points do not flicker together.
				if( GuardedAccessors.nextRandom() % 5 > 2 ) {
					main.Engine.drawSprite( g, 1433, GuardedAccessors2.flockXPositions( this )[ i ], GuardedAccessors.flockYPositions( this )[ i ], 0, 3 );
				} else {
					main.Engine.drawSprite( g, 1434, GuardedAccessors2.flockXPositions( this )[ i ], GuardedAccessors.flockYPositions( this )[ i ], 0, 3 );
				}// if-else
			}// for
		}// else
	}
	
	public static void clears() {}
		
} // class Flock
