/*
 * A positioned text item with a width, a wrap flag and a sound number chosen from its style.
 */
package app.delivery;

public final class Item2 {
    public int x, y, width, height;  
    public int sound;
    public String text;
    public boolean wrap;

    static {
        Static.regClass(30);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Item2(){
    	
    }
    public Item2(int style, int x, int y, String text, int width, boolean wrap){
    	// Styles 0 to 6 each map to a fixed sound number. Any other style leaves sound at 0, as
    	// the no-argument constructor does, and height is never set here.
    	switch(style){
    		case 0:
    			this.sound = 647;
    			break;
    		case 1:
    			this.sound = 1182;
    			break;
    		case 2:
    			this.sound = 1181;
    			break;
    		case 3:
    			this.sound = 643;
    			break;
    		case 4:
    			this.sound = 645;
    			break;
    		case 5:
    			this.sound = 676;
    			break;
    		case 6:
    			this.sound = 1119;
    			break;	
    	}
    	this.x = x;
    	this.y = y;
    	this.text = text;
    	this.width = width;
    	this.wrap = wrap;
    }

    public static void clears() {
    }
  
}
