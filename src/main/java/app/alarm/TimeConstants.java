/*
 * Holds one shared delay constant of 40 seconds, 40000 milliseconds.
 */
package app.alarm;

import java.util.concurrent.TimeUnit;

public final class TimeConstants
{
	public static final TimeConstants INSTANCE = new TimeConstants();

	public final static long delayMillis = TimeUnit.SECONDS.toMillis(40);

	private TimeConstants()
	{
	}
}
