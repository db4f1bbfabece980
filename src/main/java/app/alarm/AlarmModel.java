/*
 * Holds an alarm as plain values, apart from the Realm record. Companion.fromEntity reads each
 * getter of an AlarmEntity and passes the results straight to the constructor, turning the stored
 * byte array of repeating days into a list of Byte. equals and hashCode both use all nine fields,
 * so two models built from identical records compare equal.
 */
package app.alarm;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

public final class AlarmModel
{
	
	public static final Companion Companion = new Companion();
	/**
	 * Except repeatWeekly, every field is public and non-final, so any holder can change the model
	 * after it is built, which also changes its hashCode.
	 */
	public long	alarmId;
	public int	timeHour;
	public int	timeMinute;
	/**
	 * When built by fromEntity this list wraps the entity's byte array instead of copying it, so
	 * later edits to that array show through here.
	 */
	public List<Byte> repeatingDays;
	public final boolean repeatWeekly;
	public boolean				isEnabled;
	public Integer				visualizationMode;
	public int					duration;
	public Integer			 interval;

	@Override
	public boolean equals(Object other)
	{
		// Fields are compared in declaration order and the first mismatch returns false.
		if (this == other) return true;
		if (!(other instanceof AlarmModel)) return false;

		AlarmModel model = (AlarmModel) other;

		if (alarmId != model.alarmId) return false;
		if (timeHour != model.timeHour) return false;
		if (timeMinute != model.timeMinute) return false;
		// Objects.equals accepts null on either side, and list equality needs the same bytes in
		// the same order, whatever the list class.
		if (!Objects.equals(repeatingDays, model.repeatingDays)) return false;
		if (repeatWeekly != model.repeatWeekly) return false;
		if (isEnabled != model.isEnabled) return false;
		if (!Objects.equals(visualizationMode, model.visualizationMode)) return false;
		if (duration != model.duration) return false;
		if (!Objects.equals(interval, model.interval)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		long id = alarmId;
		// Folds the 64-bit id into an int by XOR of its high and low halves, for example id
		// 0x1_00000002 gives 1 ^ 2 = 3.
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + timeHour;
		result = 31 * result + timeMinute;
		// Unlike the other nullable fields, repeatingDays is called without a null check, so
		// hashCode needs a non-null list; fromEntity always supplies one.
		result = 31 * result + repeatingDays.hashCode();
		result = 31 * result + (repeatWeekly ? 1 : 0);
		result = 31 * result + (isEnabled ? 1 : 0);
		// A null Integer adds 0, matching equals, which treats two nulls as equal.
		result = 31 * result + (visualizationMode == null ? 0 : visualizationMode.hashCode());
		result = 31 * result + duration;
		result = 31 * result + (interval == null ? 0 : interval.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return new StringBuilder("AlarmModelCopy(id=").append(alarmId).append(", timeHour=").append(timeHour)
			.append(", timeMinute=").append(timeMinute).append(", repeatingDays=").append(repeatingDays)
			.append(", repeatWeekly=").append(repeatWeekly).append(", isEnabled=").append(isEnabled)
			.append(", visualizationMode=").append(visualizationMode).append(", duration=").append(duration)
			.append(", interval=").append(interval).append(')').toString();
	}

	public AlarmModel(long alarmId, int timeHour, int timeMinute, List<Byte> repeatingDays, boolean repeatWeekly, boolean isEnabled, Integer visualizationMode, int duration, Integer interval)
	{
		this.alarmId = alarmId;
		this.timeHour = timeHour;
		this.timeMinute = timeMinute;
		this.repeatingDays = repeatingDays;
		this.repeatWeekly = repeatWeekly;
		this.isEnabled = isEnabled;
		this.visualizationMode = visualizationMode;
		this.duration = duration;
		this.interval = interval;
	}

	public static final class Companion
	{
		private Companion()
		{

		}

		/**
		 * Reads the entity once through its getters; a null day array becomes an empty list, so
		 * the result never holds a null repeatingDays.
		 */
		public final AlarmModel fromEntity(final AlarmEntity alarm)
		{
			byte[] storedDays = alarm.getRepeatingDays();
			// No stored days become an empty list
			List<Byte> days = storedDays == null ? CollectionsKt.emptyList() : ArraysKt.asList(storedDays);

			return new AlarmModel(
				alarm.getAlarmId(),
				alarm.getTimeHour(),
				alarm.getTimeMinute(),
				days,
				alarm.isRepeatWeekly(),
				alarm.isEnabled(),
				alarm.getVisualizationMode(),
				alarm.getDuration(),
				alarm.getInterval());
		}
	}
}
