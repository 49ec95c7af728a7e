/*
 * Holds one static string, set during class initialization by cinitclone and released again by
 * clears.
 */
package unnamed;

public class ConfigStrings
{
	public static String kien;
	
	static
	{
		Static.regClass(142);
		cinitclone();
	}
	
	public static void cinitclone()
	{
		kien = new String(new char[] {'p', 'o', 'r', 't', 'a', 'l', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e'});
	}
	
	public static void clears()
	{
		kien = null;
	}
}
