package app.alarm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Alarm record stored through Realm. The short-named overrides return the fields as stored. The
 * constructors write through the set* methods rather than the fields.
 */
public class AlarmEntity extends RealmObject
{
	public static final Companion Companion = new Companion();

	public long alarmId;
	public int timeHour;
	public int timeMinute;
	/**
	 * The setter keeps the passed array itself, and b() hands that same array back, so a caller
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

	public boolean j()
	{
		return this.isEnabled;
	}

	public void setEnabled(boolean value)
	{
		this.isEnabled = value;
	}

	public Integer c()
	{
		return this.visualizationMode;
	}

	public void setVisualizationMode(Integer as)
	{
		this.visualizationMode = as;
	}

	public int i()
	{
		return this.duration;
	}

	public long q()
	{
		return this.alarmId;
	}

	public void setTimeHour(int as)
	{
		this.timeHour = as;
	}

	public int p()
	{
		return this.timeHour;
	}

	public boolean l()
	{
		return this.repeatWeekly;
	}

	public void setRepeatWeekly(boolean value)
	{
		this.repeatWeekly = value;
	}

	public void setRepeatingDays(byte[] bs)
	{
		this.repeatingDays = bs;
	}

	public void setDuration(int value)
	{
		this.duration = value;
	}

	public byte[] b()
	{
		return this.repeatingDays;
	}

	public void setTimeMinute(int as)
	{
		this.timeMinute = as;
	}

	public int u()
	{
		return this.timeMinute;
	}

	public Integer s()
	{
		return this.interval;
	}

	public void setAlarmId(long l)
	{
		this.alarmId = l;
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

	// Each bit set in cat replaces the matching argument with its default value
	public AlarmEntity(long alarmId, int timeHour, int timeMinute, byte[] repeatingDays, boolean repeatWeekly, boolean isEnabled, Integer visualizationMode, int duration, Integer interval, int cat)
	{
		// Bits 1 to 0x100 stand for the nine arguments in their order.
		this((cat & 1) != 0 ? 0 : alarmId,
			(cat & 2) != 0 ? 0 : timeHour,
			(cat & 4) != 0 ? 0 : timeMinute,
			(cat & 8) != 0 ? null : repeatingDays,
			(cat & 0x10) != 0 ? false : repeatWeekly,
			(cat & 0x20) != 0 ? false : isEnabled,
			(cat & 0x40) != 0 ? null : visualizationMode,
			(cat & 0x80) != 0 ? 0 : duration,
			(cat & 0x100) != 0 ? null : interval);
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
