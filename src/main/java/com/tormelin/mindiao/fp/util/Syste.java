/*
 * Lazily created single instance that passes println text on to System.out while its enabled flag
 * is true.
 */
package com.tormelin.mindiao.fp.util;

public class Syste {

	private static Syste syste;
	private boolean enabled = true;
	
	public static Syste out()
	{
		if(syste == null)
		{
			syste = new Syste();
		}
		return syste;
	}
	
	public void println(String string)
	{
		if(enabled)
		{
			System.out.println(string);
		}
	}
	
}
