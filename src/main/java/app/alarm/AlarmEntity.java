package app.alarm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Alarm record stored through Realm. The getters return the fields as stored. The
 * constructors write through the set* methods rather than the fields.
 */
public class AlarmEntity extends RealmObject
{
	public static final Companion Companion = new Companion();

	public long alarmId;
	public int timeHour;
	public int timeMinute;
	/**
	 * The setter keeps the passed array itself, and getRepeatingDays() hands that same array back, so a caller
	 * that edits it edits the entity.
	 */
	public byte[] repeatingDays;
	public boolean repeatWeekly;
	public boolean isEnabled;
	/**
	 * visualizationMode and interval may be null. duration and the other primitives default to 0
	 * or false.
	 */
	public Integer visualizationMode;
	public int duration;
	public Integer interval;

	public boolean isEnabled()
	{
		return this.isEnabled;
	}

	public void setEnabled(boolean value)
	{
		this.isEnabled = value;
	}

	public Integer getVisualizationMode()
	{
		return this.visualizationMode;
	}

	public void setVisualizationMode(Integer as)
	{
		this.visualizationMode = as;
	}

	public int getDuration()
	{
		return this.duration;
	}

	public long getAlarmId()
	{
		return this.alarmId;
	}

	public void setTimeHour(int as)
	{
		this.timeHour = as;
	}

	public int getTimeHour()
	{
		return this.timeHour;
	}

	public boolean isRepeatWeekly()
	{
		return this.repeatWeekly;
	}

	public void setRepeatWeekly(boolean value)
	{
		this.repeatWeekly = value;
	}

	public void setRepeatingDays(byte[] days)
	{
		this.repeatingDays = days;
	}

	public void setDuration(int value)
	{
		this.duration = value;
	}

	public byte[] getRepeatingDays()
	{
		return this.repeatingDays;
	}

	public void setTimeMinute(int as)
	{
		this.timeMinute = as;
	}

	public int getTimeMinute()
	{
		return this.timeMinute;
	}

	public Integer getInterval()
	{
		return this.interval;
	}

	public void setAlarmId(long value)
	{
		this.alarmId = value;
	}

	public void setInterval(Integer as)
	{
		this.interval = as;
	}

	public AlarmEntity(long alarmId, int timeHour, int timeMinute, byte[] repeatingDays, boolean repeatWeekly, boolean isEnabled, Integer visualizationMode, int duration, Integer interval)
	{
		// A managed proxy sets up its context before any field is touched
		if (this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		this.setAlarmId(alarmId);
		this.setTimeHour(timeHour);
		this.setTimeMinute(timeMinute);
		this.setRepeatingDays(repeatingDays);
		this.setRepeatWeekly(repeatWeekly);
		this.setEnabled(isEnabled);
		this.setVisualizationMode(visualizationMode);
		this.setDuration(duration);
		this.setInterval(interval);
	}

	// Each bit set in defaultsMask replaces the matching argument with its default value
	public AlarmEntity(long alarmId, int timeHour, int timeMinute, byte[] repeatingDays, boolean repeatWeekly, boolean isEnabled, Integer visualizationMode, int duration, Integer interval, int defaultsMask)
	{
		// Bits 1 to 0x100 stand for the nine arguments in their order.
		this((defaultsMask & 1) != 0 ? 0 : alarmId,
			(defaultsMask & 2) != 0 ? 0 : timeHour,
			(defaultsMask & 4) != 0 ? 0 : timeMinute,
			(defaultsMask & 8) != 0 ? null : repeatingDays,
			(defaultsMask & 0x10) != 0 ? false : repeatWeekly,
			(defaultsMask & 0x20) != 0 ? false : isEnabled,
			(defaultsMask & 0x40) != 0 ? null : visualizationMode,
			(defaultsMask & 0x80) != 0 ? 0 : duration,
			(defaultsMask & 0x100) != 0 ? null : interval);
		if (this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public AlarmEntity()
	{
		// 511 is 0b111111111, one bit for each of the nine arguments, so every field starts at 0,
		// false or null.
		this(0, 0, 0, null, false, false, null, 0, null, 511);
		if (this instanceof RealmObjectProxy)
		{
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * The private constructor makes the static Companion field the only instance.
	 */
	public static final class Companion
	{
		private Companion()
		{

		}
	}
}
