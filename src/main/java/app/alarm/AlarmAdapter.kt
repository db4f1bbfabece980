/*
 * Adapts a list of AlarmModel rows to a RecyclerView, where at most one row at a time is expanded,
 * tracked by expandedPosition. Each view holder listens for clicks on its own row and changes the
 * shared AlarmModel objects in data in place. Toggling a row's switch reschedules alarms through
 * AlarmScheduler. Deleting a row goes back to the caller through deleteCallback. Expanding or
 * collapsing a row only changes expandedPosition and asks RecyclerView to rebind the affected
 * rows, and updateUi then redraws them.
 */
package app.alarm

import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensatro.visualization.free.databinding.AdapterAlarmConfigurationBinding
import app.music.MusicItemClickListener
import app.scheduler.AlarmScheduler
import app.views.show
import com.fensatro.visualization.free.R
import java.util.Calendar
import visu.core.DebugLog
import visu.core.TimeAndDayFormatter

/**
 * The holders read and write the same AlarmModel objects held in data, so edits show up in the
 * caller's list. deleteCallback gets the adapter position of the row to remove.
 */
class AlarmAdapter(
    private val data: List<AlarmModel>,
    private val deleteCallback: (Int) -> Unit,
    private val showGratefulReminder: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val DEFAULT_PROGRESS = 0

        // the value of expandedPosition while no item is expanded
        private const val NONE_EXPANDED = -5
    }

    override fun getItemCount(): Int = data.size

    /**
     * RecyclerView uses these ids only when stable ids are turned on, and then alarmId must be
     * unique per row.
     */
    override fun getItemId(position: Int): Long {
        return data[position].alarmId
    }

    /**
     * Any negative value means that no row is expanded, because the onClick code checks for a real
     * row with >= 0.
     */
    var expandedPosition = NONE_EXPANDED

    /**
     * Listeners are attached again on every bind, so a recycled holder always acts on the row it
     * is now showing. The holder itself handles the switch, delete, card and grateful clicks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as AlarmViewHolder) {
        val tvWeekdays: Array<TextView> = arrayOf(binding.weekday0, binding.weekday1, binding.weekday2, binding.weekday3,
                binding.weekday4, binding.weekday5, binding.weekday6)
        binding.alarmConfigurationCellStatusSb.setOnClickListener(this)
        binding.deleteReminder.setOnClickListener(this)
        binding.alarmConfigurationCellCv.setOnClickListener(this)
        binding.remindToBeGrateful.setOnClickListener(this)
        // Each weekday view gets a listener tied to data[position] as it was at bind time, along
        // with the full set of seven views.
        tvWeekdays.indices.forEach { tvWeekdays[it].setOnClickListener(MusicItemClickListener(tvWeekdays, this, data[position])) }
        updateUi(tvWeekdays, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        DebugLog.instance.debug("onCreateViewHolder showGratefulReminder: $showGratefulReminder")
        // Every row inflates the same layout, and viewType is ignored.
        return AlarmViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_alarm_configuration, parent, false))
    }

    inner class AlarmViewHolder(root: View) : RecyclerView.ViewHolder(root), View.OnClickListener {
        @JvmField val binding: AdapterAlarmConfigurationBinding

        override fun onClick(view: View) {
            DebugLog.instance.debug("AlarmHolder.onClick view:" + view.id)
            // NO_POSITION comes up while a row is being removed or laid out, and indexing data
            // with it would throw.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val alarmPreset: AlarmModel = data[adapterPosition]
                when (view.id) {
                    R.id.alarm_configuration_cell_cv -> {
                        if (expandedPosition == adapterPosition) {
                            DebugLog.instance.debug("if same clicked, means user wants to collapse expandedPosition:$expandedPosition position:$adapterPosition notifyingChange on $adapterPosition")
                            expandedPosition = NONE_EXPANDED
                            notifyItemChanged(adapterPosition)
                        } else {
                            // For example, with row 2 expanded and row 5 clicked, both rows are
                            // notified. By the time they rebind, expandedPosition is already 5, so
                            // row 2 draws collapsed.
                            if (expandedPosition >= 0) {
                                DebugLog.instance.debug("Check for an expanded view, collapse if you find one notifyItemChangedexpandedPosition:$expandedPosition")
                                notifyItemChanged(expandedPosition)
                            }
                            expandedPosition = adapterPosition
                            DebugLog.instance.debug("onClick: notifying itemChanged at new expandedPosition:" + expandedPosition)
                            notifyItemChanged(expandedPosition)
                        }
                    }
                    R.id.alarm_configuration_cell_status_sb -> {
                        alarmPreset.isEnabled = !alarmPreset.isEnabled
                        // The switch is set directly rather than through a rebind, so the row does
                        // not flicker or redraw.
                        binding.alarmConfigurationCellStatusSb.isChecked = alarmPreset.isEnabled
                        AlarmScheduler.scheduleAlarms(view.context)
                    }
                    // The time view has a listener only while its row is expanded (see updateUi),
                    // so only the expanded row reaches this branch.
                    R.id.alarm_configuration_cell_time_tv -> {
                        val calendar = Calendar.getInstance()
                        // The hour and minute go through a string and back. For example, 7 and 5
                        // become "7:5", which splits back into 7 and 5.
                        val time = "${alarmPreset.timeHour}:${alarmPreset.timeMinute}"
                        val timeParts = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        calendar.set(Calendar.HOUR_OF_DAY, timeParts[0].toInt())
                        calendar.set(Calendar.MINUTE, timeParts[1].toInt())
                        // The last argument, false, makes the picker use 12-hour display.
                        // AlarmTimeSetListener gets this holder and the model to write the chosen
                        // time into.
                        val timePicker = TimePickerDialog(binding.alarmConfigurationCellTimeTv.context,
                                AlarmTimeSetListener(this, alarmPreset),
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE), false)
                        timePicker.show()
                    }
                    R.id.remindToBeGrateful -> {
                        // The value flips between modes 2 and 0. Any other mode, such as 1,
                        // becomes 2.
                        alarmPreset.visualizationMode = if (alarmPreset.visualizationMode == 2) 0 else 2
                        binding.remindToBeGrateful.isChecked = alarmPreset.visualizationMode == 2
                    }
                    R.id.delete_reminder -> {
                        // the expanded row keeps its place in the list that is left
                        if (expandedPosition == adapterPosition) expandedPosition = NONE_EXPANDED
                        else if (expandedPosition > adapterPosition) expandedPosition--
                        deleteCallback.invoke(adapterPosition)
                    }
                }
            } else {
                DebugLog.instance.debug("onClick: no position")
            }
        }

        /**
         * Holds a copy of the bound alarm's repeatingDays, which is replaced on every updateUi.
         */
        @JvmField var weekdays: MutableList<Byte>
        /**
         * weekdays needs at least as many entries as tvWeekdays has. A byte of 1 marks that day as
         * selected.
         */
        fun bindWeekdays(weekdays: List<Byte>, tvWeekdays: Array<TextView>, tvDays: TextView) {
            for (i in tvWeekdays.indices) {
                val dayView = tvWeekdays[i]
                if (weekdays[i] == 1.toByte()) {
                    dayView.setBackgroundResource(R.drawable.ic_reminder_repeat_day_cicle_selected)
                } else {
                    dayView.setBackgroundResource(R.drawable.ic_reminder_repeat_day_cicle)
                }
                tvDays.text = TimeAndDayFormatter.instance.formatDays(weekdays)
            }
        }

        fun updateUi(tvWeekdays: Array<TextView>, alarmPreset: AlarmModel) {
            // Expanded state comes from comparing this holder's current position with
            // expandedPosition, not from anything stored in the model.
            val pos = adapterPosition
            DebugLog.instance.debug("AlarmHolder.updateUi on pos=" + pos
                    + " alarm " + alarmPreset.alarmId + " obj ID=" + System.identityHashCode(alarmPreset))
            val expanded = pos == expandedPosition
            if (expanded) {
                DebugLog.instance.debug("bindTo: expanding")
                binding.hiddenIv.visibility = View.VISIBLE
                binding.alarmConfigurationCellCv.setBackgroundResource(R.drawable.repeat_background_with_bottom_radius)
                binding.divider.visibility = View.GONE
                binding.alarmConfigurationCellTimeTv.setOnClickListener(this)

            } else {
                DebugLog.instance.debug("bindTo: collapsing")
                // Resource 0 clears the rounded background that the expanded state set.
                binding.alarmConfigurationCellCv.setBackgroundResource(0)
                binding.hiddenIv.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
                binding.alarmConfigurationCellTimeTv.setOnClickListener(null)
            }
            binding.hiddenIv.isActivated = expanded
            val alarmTime = TimeAndDayFormatter.instance.formatTime(alarmPreset.timeHour, alarmPreset.timeMinute)
            binding.alarmConfigurationCellTimeTv.text = alarmTime
            //bind daylist
            weekdays = alarmPreset.repeatingDays.toMutableList()
            binding.alarmConfigurationCellDaysTv.text = TimeAndDayFormatter.instance.formatDays(alarmPreset.repeatingDays)
            bindWeekdays(weekdays, tvWeekdays, binding.alarmConfigurationCellDaysTv)
            binding.activityNewAlarmDaysDuration.progress = alarmPreset.duration
            binding.alarmConfigurationCellStatusSb.isChecked = alarmPreset.isEnabled
            binding.remindToBeGrateful.isChecked = alarmPreset.visualizationMode == 2
            // The grateful-reminder row is made visible only when the adapter was built with the
            // flag set.
            if (showGratefulReminder) {
                binding.adapAlarmConfigGratefulLl.show()
            }
        }

        init {
                // The binding is created once for each inflated row and reused each time the
                // holder is recycled.
                binding = AdapterAlarmConfigurationBinding.bind(root)
                weekdays = mutableListOf<Byte>(7)
        }
    }
}
