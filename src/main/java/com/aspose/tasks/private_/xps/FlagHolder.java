/*
 * Holds one boolean flag, false until set, read and written through a getter and setter.
 */
package com.aspose.tasks.private_.xps;

public class FlagHolder
{
	private boolean enabled;
	
	public boolean getEnabled()
	{
		return enabled;
	}
	
	public void setEnabled(boolean value)
	{
		enabled = value;
	}
}
