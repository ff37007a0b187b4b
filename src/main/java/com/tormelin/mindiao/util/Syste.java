/*
 * Lazily created shared logger whose println writes to standard output only while enabled is true.
 */
package com.tormelin.mindiao.util;

public class Syste
{
	private boolean enabled = true;      // 是否开启动态调试信息
	private static Syste syste = null;
	public static Syste out()
	{
		if (syste == null)
		{
			syste = new Syste();
		}
		return syste;
	}
	
	public void println(String string)
	{
		if (this.enabled)
		{
			System.out.println(string);
		}
	}
}
