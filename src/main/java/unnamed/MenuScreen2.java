/*
 * Runs a level-selection menu screen: the constructor sizes and centres the panel, creates the
 * editable slot and four touch sprites, and fills the shared level and sub-level state. Each tick,
 * update advances a wrapping frame counter and lays out bottom sprites; updateInputs turns key
 * states and pointer presses into new highlight, level and sub-level values; renderFrame draws the
 * panel, three preview cells, row markers or touch sprites, the labels and the slot. onEvent
 * handles the sprite command ids 8000 to 8003 given at construction. The selection state lives in
 * static fields that clears wipes and cinitclone refills, and it is read through getters that each
 * check an external value first.
 */
package unnamed;

import java.io.PrintStream;

import main.ValueAccessors;
import main.GameContext;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

///////////////////////////////////////////////////////////////////////////
/**
 *  This is the Menu Screen.
 */

public final class MenuScreen2
    extends GameScreen3
    implements Listener
{
    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    // INTERNAL CLASS VARIABLES

    /** The instance of this screen. */
    private static MenuScreen2 scrambledText;

    /** The slot holding this screen's tag. */
    private static EntryScreen state;

    /** The selected level. */
    private static int selectedIndex;

    /** The selected sub-level. */
    private static int selectedSub;

    /** The highlighted menu row. */
    private static int highlight;

    /** The cell grid of this screen. */
    private static int[][] cellGrid;

    /** Level values per menu slot. */
    private static int[] levelCounts;

    /** Level values per menu slot. */
    private static int[] levelSizes;

    /** Encoded text table. */
    private static short[] encodedText;

    /////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////
    // CUSTOM INTERNAL VARIABLES

    /** The last touch button pressed (1 or 2). */
    private int selection = 0;

    /** The touch button that steps the level back. */
    private Sprite prevButton;

    /** The touch button that steps the sub-level forward. */
    private Sprite nextButton;

    /////////////////////////////////////////////////////////////////////


    /**
     *  Static initializer block.
     */
    static
    {
        // Register the class.
        Static.regClass( 107 );

        // Call the custom initialization method.
        cinitclone();
    }


    /**
     *  This method takes the place of a static initializer block.
     */

    public static void cinitclone()
    {
        // Runs from the static initializer right after the class is registered, so these tables
        // are filled at class load; after clears sets them to null they stay null until this
        // method is called again, since nothing else in the class assigns them.
        encodedText = new short[]
            {
                869, 852, 835, 839, 850, 835, 869, 846, 839, 852, 885, 837, 852, 776,
                854, 839, 847, 840, 850, 782, 783, 796, 774, 790
            };

        // Two rows of four ints; the class itself never reads them and only hands them out through
        // getCellGrid.
        cellGrid = new int[][]
            {
                { 11, 26, 27, 28 },
                { 2, 23, 24, 25 }
            };

        // levelCounts and levelSizes each hold one entry per menu slot, two slots here.
        levelCounts = new int[] { 9, 0 };
        levelSizes = new int[] { 10, 1 };
    }


    /**
     *  Class constructor.
     */

    public MenuScreen2()
    {
        // Small screens of width exactly 128 get a fixed 128 by 120 panel pinned to the top; every
        // other width gets a 170 by 190 panel centred both ways.
        if( GameContext.getScreenWidth() == 128 )
        {
            // With the screen exactly 128 wide, offsetX below works out to (128 - 128) / 2 = 0.
            GuardedAccessors.setDimensions( 128, 120 );

            // center horizontally
            GameConfig.offsetX
                = ( GameContext.getScreenWidth() - 128 ) / 2;

            // fix the top of the screen
            GameConfig.offsetY = 0;
        }
        else // Center the screen vertically/horizontally.
        {
            // Example: a 240-wide screen with a board height of 320 gives offsetX = (240 - 170) /
            // 2 = 35 and offsetY = (320 - 220) / 2 = 50.
            GuardedAccessors.setDimensions( 170, 190 );

            // center horizontally
            GameConfig.offsetX
                = ( GameContext.getScreenWidth() - 170 ) / 2;

            // center vertically
            GameConfig.offsetY
                = ( Board.getHeight() - 220 ) / 2;
        }

        // selectedIndex is static, so building any instance overwrites the value that every
        // instance and every static getter sees.
        this.selectedIndex = 1;

        // A fresh EntryScreen is made on each construction and replaces the shared static one; it
        // is labelled with the current slot tag.
        state = new EntryScreen();
        this.state.label = ValueAccessors.getSlotTag();

        // The slot width is set before the centring below, because getSlotWidth feeds the
        // left-edge calculation.
        Board.currentSlot().width = 100;

        Board.currentSlot().left = PanelAccessors.getBaseX() + 45;

        // Centres the slot in the panel: left = panel base X + half the panel width - half the
        // slot width, so a 170-wide panel at X 35 with a 100-wide slot gives 35 + 85 - 50 = 70;
        // the leading + is unary and changes nothing.
        Board.currentSlot().left =
            + PanelAccessors.getBaseX()
            + ( GuardedAccessors.getPanelWidth() / 2 )
                - ( ValueAccessors.getSlotWidth(Board.currentSlot()) / 2 );

        // Places the slot 62 pixels below the panel top; renderFrame writes the same left and top
        // again on every frame.
        Board.currentSlot().top = GuardedAccessors2.getBaseY() + 62;

        if( GameContext.getScreenWidth() == 128 )
        {
            // On 128-wide screens the slot narrows to 60 after the centring above; renderFrame
            // centres it again using the new width.
            Board.currentSlot().width = 60;
        }

        Board.currentSlot().height = 26;
        Board.currentSlot().focused = true;
        // Resets the slot with 0 only after its geometry and focus are set.
        ValueAccessors.setSlotDefaults(Board.currentSlot(), 0);

        this.selectedIndex = 1;

        // Construction always starts on level 1, sub-level 0; showScreen picks new values from the
        // counter later.
        this.selectedSub = 0;

        // Command id 8000 is what onEvent receives from this sprite and answers by loading the
        // level.
        primaryMenu = new Sprite(
                PanelAccessors.getImage(),
                this, 8000, null
            );

        // Command id 8001 makes onEvent show or hide a card depending on whether the key is held.
        secondaryMenu = new Sprite(
                Board.getSecondaryImage(),
                this, 8001, null
            );

        // Command id 8002 steps the level back; the sprite is centred by card width and placed 100
        // pixels below the panel base Y.
        this.prevButton = new Sprite(
                ValueAccessors.getSpriteImage(),
                this, 8002, null,
                    PanelAccessors.getBaseX()
                        + ( GuardedAccessors.getPanelWidth() / 2 )
                            - ( GuardedAccessors.getCardWidth() / 2 ),
                GuardedAccessors2.getBaseY() + 70 + 30
            );

        // Command id 8003 steps the sub-level forward; it shares the previous button's X and sits
        // 40 pixels lower, at base Y + 140.
        this.nextButton = new Sprite(
                ValueAccessors.getSpriteImage(),
                this, 8003, null,
                    PanelAccessors.getBaseX()
                        + ( GuardedAccessors.getPanelWidth() / 2 )
                            - ( GuardedAccessors.getCardWidth() / 2 ),
                GuardedAccessors2.getBaseY() + 70 + 70
            );

        // Builds the help menu from the finished slot, so it must come after the slot's size,
        // position and defaults are set.
        this.helpMenu = GuardedAccessors.createMenu(
                Board.currentSlot()
            );
    }


    /**
     *  Get an instance of this screen.
     */

    public static MenuScreen2 getInstance()
    {
        // A new screen is built only when GameContext reports none; the result is stored in the
        // static field, while the value returned is whatever GameContext reports afterwards.
        if( GameContext.getScreenInstance() == null )
        {
            scrambledText = new MenuScreen2();
        }

        return GameContext.getScreenInstance();
    }


    /**
     *  This method is called repeatedly.
     */

    @Override
    public final void update()
    {
        // The counter goes up by one each call and falls back to 100 once it passes 100 + three
        // times the screen width; for a 240-wide screen the limit is 820, so frame 821 becomes
        // 100.
        int frame = BitUtil.getFrameCount() + 1;
        GameConfig.frameCount = frame;

        if( frame
                > 100 + ( GameContext.getScreenWidth() * 3) )
        {
            GameConfig.frameCount = 100;
        }

        if( GuardedAccessors.isTouchEnabled() )
        {
            // The three bottom sprites are laid out only on touch devices at least 320 wide, 26
            // pixels above the board bottom; for width 320 they land at X 0, 125 and 248.
            if( GameContext.getScreenWidth() >= 320 )
            {
                // Each sprite is null-checked before use, since any of them can be absent.
                if( GuardedAccessors.getLeftSprite(this) != null )
                {
                    GuardedAccessors.getLeftSprite(this).x
                            = ( GameContext.getScreenWidth() / 2 ) - 160;

                    GuardedAccessors.getLeftSprite(this).y
                            = ( Board.getHeight() - 26 );
                }

                if( GuardedAccessors.getMiddleSprite(this) != null )
                {
                    GuardedAccessors.getMiddleSprite(this).x
                            = ( GameContext.getScreenWidth() / 2 ) - 35;

                    GuardedAccessors.getMiddleSprite(this).y
                            = ( Board.getHeight() - 26 );
                }

                if( GameContext.getRightSprite(this) != null )
                {
                    GameContext.getRightSprite(this).x
                            = ( GameContext.getScreenWidth() / 2 ) + 88;

                    GameContext.getRightSprite(this).y
                            = ( Board.getHeight() - 26 );
                }
            }
        }


        // Both panel sprites are activated on every tick when present, secondary first.
        if( BitUtil.getSecondarySprite(this) != null )
        {
            GuardedAccessors.activateSprite(
                    BitUtil.getSecondarySprite(this)
                );
        }

        if( PanelAccessors.getPrimarySprite(this) != null )
        {
            GuardedAccessors.activateSprite(
                    PanelAccessors.getPrimarySprite(this)
                );
        }

    }


    /**
     *  Passes the given selection to the current slot.
     */

    @Override
    public final void onKey( int index )
    {
        // Forwards the key index to the current slot unchanged; the screen keeps no copy.
        GuardedAccessors.setSelected( Board.currentSlot(), index );
    }


    /**
     *  This method is called when a command occurs.
     */

    @Override
    public final void onEvent( int command, Object source )
    {
        switch( command )
        {
        // The level size comes from the sizes table indexed by selected level and then sub-level,
        // the same lookup renderFrame uses for its first preview cell.
        case 8000:
            // Load the level.
            BitUtil.loadLevel(
                    Board.getCanvas(),
                    ValueAccessors.getSlotIndex(Board.currentSlot()),
                    Board.getSelectedLevel(),
                    Board.getSizes()[ Board.getSelectedLevel() ][ GameContext.getSubLevel() ]
                );

            break;

        case 8001:

            // While the key is held a card with the current text id is shown; otherwise the card
            // for that key is hidden.
            if( Board.isKeyHeld(PanelAccessors.getKeyCode()) )
            {
                BitUtil.showCard(GuardedAccessors.getTextId());
            }
            else
            {
                BitUtil.hideCard( PanelAccessors.getKeyCode() );
            }


            break;

        // selection records which touch button was pressed last, 1 for back here and 2 for forward
        // below, and highlight jumps to the matching menu row.
        case 8002:

            // Step the level back.
            this.selection = 1;
            this.highlight = 1;

            // The level changes only when the sprite index equals the current menu index.
            if( ValueAccessors.getSpriteIndex( this )  == GameContext.getMenuIndex() )
            {
                // Steps back from the board's selected level rather than from selectedIndex,
                // wrapping below zero to the last label: level 0 with four labels becomes 3.
                selectedIndex = Board.getSelectedLevel() - 1;

                if( selectedIndex < 0 )
                {
                    selectedIndex = GuardedAccessors.getLabels().length - 1;
                }
            }
            break;


        case 8003:

            // Step the sub-level forward.
            this.selection = 2;
            this.highlight = 2;

            // Same gate as the back button before the sub-level is touched.
            if( ValueAccessors.getSpriteIndex( this ) == GameContext.getMenuIndex() )
            {
                // Wraps past the last index of grid-label row 0 back to 0; row 0's length is used
                // whatever level is selected, so with four entries sub-level 3 becomes 0.
                selectedSub = GameContext.getSubLevel() + 1;

                if( selectedSub > Board.getGridLabels()[0].length - 1 )
                {
                    selectedSub = 0;
                }
            }
            break;

         // Any other command id is ignored.
         default:
             break;
        }
    }


    /**
     *  Paint the screen.
     */

   @Override
   public final void renderFrame(
        ScaledGraphics g)
   {
       // The whole frame sits in one try so that any exception while drawing is reported and
       // handed to the error handler instead of escaping.
       try
       {
           GuardedAccessors2.beginFrame(g);

           /////////////////////////////////////////////////////////////
           // Draw the menu
           /////////////////////////////////////////////////////////////
           BitUtil.drawPanel(
                   PanelAccessors.getBaseX(),
                   GuardedAccessors2.getBaseY(),
                   GuardedAccessors.getPanelWidth(),
                   GameContext.getScrollValue(), g
               );

           // Vertical gap between menu rows: 20 pixels on 128-wide screens, 40 on all others; it
           // spaces the row markers and the two labels.
           int space;

           if( GameContext.getScreenWidth() == 128 )
           {
               space = 20;
           }
           else
           {
               space = 40;
           }


           /////////////////////////////////////////////////////////////
           // Draw the sample level icon.
           /////////////////////////////////////////////////////////////
           int ppg
                = Board.getSizes()[ Board.getSelectedLevel() ][ GameContext.getSubLevel() ];

           // Three grid indices for the preview come from the selected level: one from the sizes
           // table at the current sub-level, one from the targets table and one from the sub-count
           // table, each then indexing the grid array.
           int tradPpg = GuardedAccessors.getTargets()[ Board.getSelectedLevel() ];
           int iPpg = BitUtil.getSubCounts()[ Board.getSelectedLevel() ];

           Grid g1 = GameContext.getGrids()[ ppg ];
           Grid g2 = GameContext.getGrids()[ tradPpg ];
           Grid g3 = GameContext.getGrids()[ iPpg ];

           // Preview anchor: the horizontal screen centre and 50 pixels below the panel base Y.
           int baseX = ( GameContext.getScreenWidth() / 2 );
           // For preview k, entry cellMap[0][k][0] picks the cell image, [1] adds to X along with
           // the image width, and [2] is subtracted from Y before the image height is added.
           int baseY = GuardedAccessors2.getBaseY() + 50;

           // Draw the first group.
           GameContext.drawImage(
                   g,
                   GuardedAccessors.getImageId(
                           BitUtil.getCellImages(g1)[
                               GuardedAccessors2.getCellMap()[0][0][0]
                           ]
                       ),
                   baseX
                       + GuardedAccessors2.getCellMap()[0][0][1]
                       + GameContext.imageWidth(
                               BitUtil.getCellImages(g1)[
                                   GuardedAccessors2.getCellMap()[0][0][0]
                               ]
                           ),
                   baseY
                       - GuardedAccessors2.getCellMap()[0][0][2]
                       + GuardedAccessors.imageHeight(
                               BitUtil.getCellImages(g1)[
                                   GuardedAccessors2.getCellMap()[0][0][0]
                               ]
                           ),
                    0,
                    0
               );

           // Draw the second group.
           GameContext.drawImage(
                    g,
                    GuardedAccessors.getImageId(
                            BitUtil.getCellImages(g2)[
                                GuardedAccessors2.getCellMap()[0][1][0]
                            ]
                        ),
                    baseX
                        + GuardedAccessors2.getCellMap()[0][1][1]
                        + GameContext.imageWidth(
                                BitUtil.getCellImages(g2)[
                                    GuardedAccessors2.getCellMap()[0][1][0]
                                ]
                            ),
                    baseY
                       - GuardedAccessors2.getCellMap()[0][1][2]
                       + GuardedAccessors.imageHeight(
                               BitUtil.getCellImages(g2)[
                                   GuardedAccessors2.getCellMap()[0][1][0]
                               ]
                           ),
                    0,
                    0
               );

           // Draw the third group.
           GameContext.drawImage(
                    g,
                    GuardedAccessors.getImageId(
                            BitUtil.getCellImages(g3)[
                                GuardedAccessors2.getCellMap()[0][2][0]
                            ]
                        ),
                    baseX
                        + GuardedAccessors2.getCellMap()[0][2][1]
                        + GameContext.imageWidth(
                                BitUtil.getCellImages(g3)[
                                    GuardedAccessors2.getCellMap()[0][2][0]
                                ]
                            ),
                    baseY
                       - GuardedAccessors2.getCellMap()[0][2][2]
                       + GuardedAccessors.imageHeight(
                               BitUtil.getCellImages(g3)[
                                   GuardedAccessors2.getCellMap()[0][2][0]
                               ]
                           ),
                    0,
                    0
               );

           // Without touch, arrow markers show the highlighted row; with touch the labelled
           // sprites take their place.
           if( ! GuardedAccessors.isTouchEnabled() )
           {
               // The index of the current menu row
               int index = 0;

               for( ; index < GuardedAccessors2.getCells().length; index++ )
               {
                   // Only the row matching the menu index gets markers, so at most one pair is
                   // drawn per frame.
                   if( GameContext.getMenuIndex() == index )
                   {
                       int underline = 0;

                       // Rows after the first sit 5 pixels higher than the plain spacing: with
                       // space 40, row 2 draws at base Y + 76 + 80 - 5 = base Y + 151.
                       if( index > 0 )
                       {
                           underline = -5;
                       }

                       // Left marker; counter % 7 > 3 holds for remainders 4, 5 and 6, nudging it
                       // 1 pixel right for three of every seven counts so it pulses.
                       GameContext.drawImage(
                           g,
                           989,
                           PanelAccessors.getBaseX()
                               + 10
                               + ( ( GuardedAccessors.getCounter() % 7 ) > 3 ? 1 : 0 ),

                           GuardedAccessors2.getBaseY()
                               + 76 + ( ( index) * space )
                               + underline,

                           2,
                           GameContext.getFontAnchor()
                       );

                       // Right marker, mirrored: 15 pixels in from the panel's right edge and
                       // nudged 1 pixel left on the same counts, with anchor 0 instead of 2.
                       GameContext.drawImage(
                           g,
                           989,
                           PanelAccessors.getBaseX()
                               + GuardedAccessors.getPanelWidth() - 15
                               - ( ( GuardedAccessors.getCounter() % 7 ) > 3 ? 1 : 0 ),

                           GuardedAccessors2.getBaseY()
                               + 76 + ( ( index) * space )
                               + underline,

                           0,
                           GameContext.getFontAnchor()
                    );
                   } //: if( GameContext.getMenuIndex() == index )

                } // for( ; index < GuardedAccessors2.getCells().length; index++ )
           } // if( ! GuardedAccessors.isTouchEnabled() )

           if( GuardedAccessors.isTouchEnabled() )
           {
               // Sprite texts are set every frame from the selected level and sub-level, so a
               // change shows without touching the sprites elsewhere.
               PanelAccessors.getPrimarySprite(this).text
                    = GuardedAccessors.getLabels()[ Board.getSelectedLevel() ];

               ValueAccessors.paintSprite(PanelAccessors.getPrimarySprite(this), g);

               BitUtil.getSecondarySprite(this).text
                   = Board.getGridLabels()[ Board.getSelectedLevel() ][GameContext.getSubLevel()];

               ValueAccessors.paintSprite(BitUtil.getSecondarySprite(this), g);
           }
           else
           {
               // The primary sprite's box is always drawn; when its row is highlighted it is
               // framed under the colour from getColor and boxed again on top.
               GameContext.drawBox(
                       GuardedAccessors2.spriteX(
                               PanelAccessors.getPrimarySprite(this)
                           ),
                       GuardedAccessors2.spriteY(
                               PanelAccessors.getPrimarySprite(this)
                           ),

                       PanelAccessors.spriteWidth(
                               PanelAccessors.getPrimarySprite(this)
                           ),
                       Board.getSpriteHeight(
                               PanelAccessors.getPrimarySprite(this)
                           ),
                       g
                   );

               // Menu row 1 is the level row and row 2 the sub-level row, matching the branches in
               // updateInputs.
               if( GameContext.getMenuIndex() == 1 )
               {
                   BitUtil.setAlpha(g,
                           GuardedAccessors2.getColor()
                       );

                   PanelAccessors.drawFrame(
                           g,
                           GuardedAccessors2.spriteX(
                                   PanelAccessors.getPrimarySprite(this)
                               ) - 0,

                           GuardedAccessors2.spriteY(
                                   PanelAccessors.getPrimarySprite(this)
                               ) - 0,

                           PanelAccessors.spriteWidth(
                                   PanelAccessors.getPrimarySprite(this)
                               ) + 0,

                           Board.getSpriteHeight(
                                   PanelAccessors.getPrimarySprite(this)
                               ) + 0
                       );

                   GameContext.drawBox(
                           GuardedAccessors2.spriteX(
                                   PanelAccessors.getPrimarySprite(this)
                               ),
                           GuardedAccessors2.spriteY(
                                   PanelAccessors.getPrimarySprite(this)
                               ),

                           PanelAccessors.spriteWidth(
                                   PanelAccessors.getPrimarySprite(this)
                               ),
                           Board.getSpriteHeight(
                                   PanelAccessors.getPrimarySprite(this)
                               ),
                           g
                       );
               }

               // Same treatment for the secondary sprite, highlighted when the menu index is 2.
               GameContext.drawBox(
                       GuardedAccessors2.spriteX(
                               BitUtil.getSecondarySprite(this)
                           ),
                       GuardedAccessors2.spriteY(
                               BitUtil.getSecondarySprite(this)
                           ),

                       PanelAccessors.spriteWidth(
                               BitUtil.getSecondarySprite(this)
                           ),
                       Board.getSpriteHeight(
                               BitUtil.getSecondarySprite(this)
                           ),
                        g
                    );

               if( GameContext.getMenuIndex() == 2 )
               {
                   BitUtil.setAlpha(g,
                           GuardedAccessors2.getColor()
                       );

                   PanelAccessors.drawFrame(
                           g,
                           GuardedAccessors2.spriteX(
                                   BitUtil.getSecondarySprite(this)
                               ) - 0,

                           GuardedAccessors2.spriteY(
                                   BitUtil.getSecondarySprite(this)
                               ) - 0,

                           PanelAccessors.spriteWidth(
                                   BitUtil.getSecondarySprite(this)
                               ) + 0,

                           Board.getSpriteHeight(
                                   BitUtil.getSecondarySprite(this)
                               ) + 0
                       );

                   GameContext.drawBox(
                           GuardedAccessors2.spriteX(
                                   BitUtil.getSecondarySprite(this)
                               ),
                           GuardedAccessors2.spriteY(
                                   BitUtil.getSecondarySprite(this)
                               ),

                           PanelAccessors.spriteWidth(
                                   BitUtil.getSecondarySprite(this)
                               ),
                           Board.getSpriteHeight(
                                   BitUtil.getSecondarySprite(this)
                               ),
                            g
                        );

               } //: ( GameContext.getMenuIndex() == 2 )

               // The two labels are drawn 85 pixels in from the panel and one and two row gaps
               // below base Y + 66; with space 40 that is base Y + 106 and base Y + 146.
               BitUtil.drawString(
                       GuardedAccessors.getFont(), g,
                       GuardedAccessors.getLabels()[ Board.getSelectedLevel() ],

                       PanelAccessors.getBaseX() + 85,
                       GuardedAccessors2.getBaseY() + 66 + space, 2
                   );

                BitUtil.drawString(
                       GuardedAccessors.getFont(), g,
                       Board.getGridLabels()[ Board.getSelectedLevel() ] [ GameContext.getSubLevel() ],

                       PanelAccessors.getBaseX() + 85,
                       GuardedAccessors2.getBaseY() + 66 + (space * 2),
                       2
                    );
           }

           /////////////////////////////////////////////////////////////
           // Move / Draw :: Slot
           /////////////////////////////////////////////////////////////
           Board.currentSlot().left =
                   + PanelAccessors.getBaseX()
                       + ( GuardedAccessors.getPanelWidth() / 2 )
                       - ( ValueAccessors.getSlotWidth(Board.currentSlot()) / 2 );

           // The slot is centred again from its current width on each frame, so width changes and
           // panel moves are picked up without code elsewhere.
           Board.currentSlot().top
                   = GuardedAccessors2.getBaseY() + 62;

           // re-set the caption
           Board.currentSlot().label = ValueAccessors.getSlotTag();
           // The caption is reset from the slot tag just before drawing, so the drawn label always
           // matches the current tag.
           PanelAccessors.drawSlot(Board.currentSlot(), g );

           /////////////////////////////////////////////////////////////
           // Let others draw
           /////////////////////////////////////////////////////////////
           super.renderFrame( g );

           // Alpha goes back to 0 after the base class has drawn, so later drawing does not
           // inherit the highlight setting.
           BitUtil.setAlpha( g, 0 );
       }
       catch( Exception e )
       {
           // Builds a message from the key table and three values, each a hash XORed with a
           // constant, prints it to the error stream and then passes the exception on.
           PrintStream errorStream
                = BitUtil.getErrorStream();

           short[] letters
                = BitUtil.getKeyTable();

            // The status hash becomes the last key argument.
            int label1 =
                BitUtil.hashOf(Board.getStatus());

           String key1 = GameContext.buildKey(
                   letters,
                   0x1ac1c6 ^ BitUtil.hashOf(PanelAccessors.getTitleId()),
                   0x1ac534 ^ BitUtil.hashOf( ValueAccessors.getTitleText() ),
                   label1 ^ 0x1aac44
               );

           // The key string goes through a StringBuffer and toText before printing.
           StringBuffer val
                = new StringBuffer( key1 );

           String label
                = BitUtil.toText( val );

            ValueAccessors.printLine(
                    errorStream,
                    label
                );

            // The error handler is called only after the message is printed.
            GameContext.handleError(e);
        }
    }


    /**
     *  This method is called to update the inputs.  It is a way of using
     *  "direct" polling.
     */

    @Override
    public final void updateInputs()
    {
        // Key states 2 and 8 move the highlight up and down with wrap-around; both start from the
        // menu index, so when both are held the move from key 8 wins.
        if( GameContext.getKeyStates()[ 2 ] )
        {
            this.highlight = GameContext.getMenuIndex() - 1;

            // Moving up from row 0 wraps to the last cell row: with three cells the highlight
            // becomes 2.
            if( this.highlight < 0 )
            {
                this.highlight = GuardedAccessors2.getCells().length - 1;
            }
        }

        if( GameContext.getKeyStates()[ 8 ] )
        {
            // Moving down past the last cell row wraps to 0.
            highlight = GameContext.getMenuIndex() + 1;

            if( highlight >= GuardedAccessors2.getCells().length )
            {
                highlight = 0;
            }
        }

        // On row 0 the help menu is rebuilt and the slot updated on every poll, so the slot takes
        // input only while that row is current.
        if( GameContext.getMenuIndex() == 0 )
        {
            helpMenu = GuardedAccessors.createMenu(
                    Board.currentSlot()
                );

            PanelAccessors.updateSlot( Board.currentSlot() );
        }

        // Row 1 steps the level with keys 4 and 6 and wraps at both ends; both steps start from
        // the board's selected level, so if both keys are held the key 6 result wins.
        if( GameContext.getMenuIndex() == 1 )
        {
            if( GameContext.getKeyStates()[ 4 ] )
            {
                // Level 0 minus one wraps to the last label index.
                this.selectedIndex = Board.getSelectedLevel() - 1;

                if( this.selectedIndex < 0 )
                {
                    this.selectedIndex = GuardedAccessors.getLabels().length - 1;
                }
            }

            if( GameContext.getKeyStates()[ 6 ] )
            {
                // One past the last label index wraps to 0.
                this.selectedIndex = Board.getSelectedLevel() + 1;

                if( this.selectedIndex > GuardedAccessors.getLabels().length - 1 )
                {
                    this.selectedIndex = 0;
                }
            }

            // Leaving the help menu null on row 1 drops any menu built while row 0 was current.
            helpMenu = null;
        }

        // Row 2 steps the sub-level, bounded by the length of grid-label row 0 just as in onEvent.
        if( GameContext.getMenuIndex() == 2 )
        {
            if( GameContext.getKeyStates()[ 4 ] )
            {
                // Sub-level 0 minus one wraps to the last index of grid-label row 0.
                selectedSub = GameContext.getSubLevel() - 1;

                if( selectedSub < 0 )
                {
                    selectedSub = Board.getGridLabels()[0].length - 1;
                }
            }

            if( GameContext.getKeyStates()[ 6 ] )
            {
                // One past that last index wraps back to 0.
                selectedSub = GameContext.getSubLevel() + 1;

                if( selectedSub > Board.getGridLabels()[0].length - 1 )
                {
                    selectedSub = 0;
                }
            }
        }

        if( GuardedAccessors.isPointerPressed() )
        {
            // The hit box starts 5 pixels in from the panel's left edge and 65 below its base Y,
            // runs the panel width less 5, and reaches the Y limit; a press inside it highlights
            // row 0, the slot row.
            boolean selected = ValueAccessors.hitTest(

                    // The X value is calculated based on the panel layout.
                    PanelAccessors.getBaseX() + 5,

                    // The Y value is calculated based on the panel layout.
                    GuardedAccessors2.getBaseY() + 65,

                    // The width is based on the width of the panel.
                    GuardedAccessors.getPanelWidth() - 5,

                    GuardedAccessors2.getLimitY()
                );

            if( selected == true )
            {
                this.highlight = 0;
            }
        }

        // The base class polls its inputs after this screen's choices are made, and the two
        // animation steps run last on every poll.
        super.updateInputs();

        // Animate the menu
        BitUtil.updateBackground();

        // Animate the menu
        GuardedAccessors2.tickAnimation();
    }


    /**
     *  This method is called when the screen is shown.
     */

    @Override
    public final void showScreen()
    {
        // Pick the starting level and sub-level from the counter.
        this.selectedIndex = GuardedAccessors.getCounter() % 2;
        // The start picks come from the counter: the level is counter % 2 (0 or 1) and the
        // sub-level counter % 4 (0 to 3), so counter 7 gives level 1, sub-level 3.
        this.selectedSub = GuardedAccessors.getCounter() % 4;

        // The base class is shown only after the start picks are set.
        super.showScreen();
    }


    /**
     *  This method is called to explicitely clear the class variables.
     *  The engine does not automatically do this.
     */

    public static void clears()
    {
        // CLASS INSTANCE
        scrambledText = null;

        // SLOT
        state = null;

        // LEVEL
        selectedIndex = 0;

        // SUB-LEVEL
        selectedSub = 0;

        // HIGHLIGHTED ROW
        highlight = 0;

        // GRID MAP
        cellGrid = null;

        // LEVEL COUNTS
        levelCounts = null;

        // LEVEL SIZES
        levelSizes = null;

        // ENCODED TEXT
        encodedText = null;
    } // : clears()


    ////////////////////////////////////////////////////////////////////
    // GETTERS
    ////////////////////////////////////////////////////////////////////

    public static int[][] getCellGrid()
    {
        // Each getter below returns its field, or null or 0 in its place, depending on the sign of
        // one external value; here the grid is returned only while getFlagA is positive.
        return ( BitUtil.getFlagA() > 0 ) ? cellGrid : null;
    }


    /**
     * Casts obj to MenuScreen2, so any other type throws ClassCastException; the button is
     * returned unless getGateA is negative.
     */
    public static Sprite getNextButton(
        Object obj)
    {
        return ( ValueAccessors.getGateA() < 0 ) ? null : (
                (MenuScreen2) obj).nextButton;
    }


    /**
     * The stored instance is returned unless getFlagA is negative.
     */
    public static MenuScreen2 getScrambledText()
    {
        return ( BitUtil.getFlagA() >= 0)?  scrambledText : null;
    }

    /**
     * Delegates to guardedHighlight when getGateC is positive, so the highlight passes two checks
     * before a nonzero value can come back.
     */
    public static int getHighlight()
    {
        return ( GameContext.getGateC() > 0 )
                ? guardedHighlight()
                : 0;
    }


    /**
     * The table is returned only while the phase is negative; at zero or above the result is null.
     */
    public static short[] getEncodedText()
    {
        return ( StringDecoder.getPhase() >= 0 ) ? null : encodedText;
    }


    /**
     * Reads the board value for obj only while getGateF is negative; otherwise the result is 0.
     */
    public static int getBoardValue(
        Object obj)
    {
        return ( GuardedAccessors2.getGateF() >= 0) ? 0 : Board.getValueOf(obj);
    }


    /**
     * The level is returned unless getFlagA is negative, in which case the result is 0.
     */
    public static int getSelectedIndex()
    {
        return ( BitUtil.getFlagA() >= 0 ) ? selectedIndex : 0;
    }


    /**
     * The sub-level is returned only while getGateC is positive.
     */
    public static int getSelectedSub()
    {
        return ( Board.getGateC() > 0 )
                ? selectedSub
                : 0;
    }


    /**
     * The last touch button, 1 or 2, or 0 before either was pressed; forced to 0 while getGateD is
     * positive.
     */
    public static int getSelection(
        Object mod)
    {
        return  ( GuardedAccessors2.getGateD() > 0 ) ? 0 : ((MenuScreen2) mod).selection;
    }


    /**
     * The shared EntryScreen, or null while the phase is above zero.
     */
    public static EntryScreen getState()
    {
        return ( StringDecoder.getPhase() > 0) ? null :MenuScreen2.state;
    }


    /**
     * Null while getGateB is positive.
     */
    public static int[] getLevelSizes()
    {
        return ( GameContext.getGateB() > 0 )
                ? null
                : levelSizes;
    }


    /**
     * Same cast rule as getNextButton, gated on getGateB being positive.
     */
    public static Sprite getPrevButton(
        Object mod)
    {
        return (  GameContext.getGateB() > 0) ? null : ((MenuScreen2) mod).prevButton;
    }


    /**
     * Returned unless getFlagB is negative.
     */
    public static int[] getLevelCounts()
    {
        return ( GuardedAccessors.getFlagB() >= 0) ?
                levelCounts : null;
    }

    ////////////////////////////////////////////////////////////////////
    // GUARDS
    ////////////////////////////////////////////////////////////////////

    public static MenuScreen2 guardedScrambledText()
    {
        // Each guarded accessor adds one more check in front of the matching getter, so a value
        // comes back only when both checks pass; this one needs getGateA at zero or above.
        return GameContext.getGateA() >= 0
                ? getScrambledText()
                : null;
    }

    /**
     * Needs getGateD at zero or below before getLevelSizes runs.
     */
    public static int[] guardedLevelSizes()
    {
        return GameContext.getGateD() <= 0
                ? getLevelSizes()
                : null;
    }

    /**
     * Needs getGateF negative; the cast to MenuScreen2 runs only then.
     */
    public static Sprite guardedNextButton(
        Object m)
    {
        return GuardedAccessors2.getGateF() < 0
                ? getNextButton(( MenuScreen2 ) m)
                : null;
    }

    /**
     * Needs getGateC positive; the cast happens only in that branch.
     */
    public static Sprite guardedPrevButton(
        Object m)
    {
        return GameContext.getGateC() > 0
                ? getPrevButton(( MenuScreen2 ) m)
                : null;
    }

    /**
     * Casts cd to short[] and builds text from it with the three ints, unless getGateE is
     * positive, which yields null.
     */
    public static String guardedText(
        Object cd, int key, int h, int y)
    {
        return ( GameContext.getGateE() > 0)
                ?  null
                : GuardedAccessors2.buildText((short[]) cd, key, h, y);
    }

    /**
     * Needs getGateD negative; getEncodedText then also needs a negative phase.
     */
    public static short[] guardedEncodedText()
    {
        return GameContext.getGateD() < 0 ? getEncodedText() : null;
    }

    /**
     * Needs getGateA on the board positive before the selection is read.
     */
    public static int guardedSelection(
        Object m)
    {
        return Board.getGateA() > 0
                ? getSelection(( MenuScreen2 ) m)
                : 0;
    }

    /**
     * Needs getGateF negative before getState runs.
     */
    public static EntryScreen guardedState()
    {
        return GuardedAccessors2.getGateF() < 0 ? getState() : null;
    }

    /**
     * Needs getGateF negative; getSelectedSub then needs getGateC positive.
     */
    public static int guardedSelectedSub()
    {
        return GuardedAccessors2.getGateF() < 0
                ? getSelectedSub()
                : 0;
    }

    /**
     * Needs getGateA positive before getLevelCounts runs.
     */
    public static int[] guardedLevelCounts()
    {
        return GameContext.getGateA() > 0
                ?  getLevelCounts()
                : null;
    }

    /**
     * Needs getGateA on the board at zero or above.
     */
    public static int guardedSelectedIndex()
    {
        return Board.getGateA() >= 0
                ? getSelectedIndex()
                : 0;
    }

    /**
     * Needs getGateB on the board at zero or below; getCellGrid then needs getFlagA positive.
     */
    public static int[][] guardedCellGrid()
    {
        return Board.getGateB() <= 0
                ? getCellGrid()
                : null;
    }

    /**
     * The only place the highlight field is read out; getHighlight reaches it through this check.
     */
    public static int guardedHighlight()
    {
        return GameContext.getGateB() <= 0
                ?  MenuScreen2.highlight
                : 0;
    }

}
