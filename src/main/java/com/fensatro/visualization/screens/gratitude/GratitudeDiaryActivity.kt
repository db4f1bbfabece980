/*
 * Hosts the gratitude diary on a GratitudeDiaryViewModel. The selected date and that day's entries
 * are observed as LiveData and drawn by GratitudeDiaryObserver. Four navigation views share
 * GratitudeDiaryClickListener. Each of the three entry fields gets an EntrySlot, which edits its
 * text in a dialog and hands the result to the view model's saveEntry. updateEntryView holds the
 * shared rule for how an entry looks when empty or written.
 */
package com.fensatro.visualization.screens.gratitude

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.gratitude.GratitudeDiaryClickListener
import app.gratitude.GratitudeDiaryObserver
import app.gratitude.GratitudeDiaryViewModel
import app.gratitude.GratitudeEditClickListener
import com.fensatro.visualization.free.R
import com.fensatro.visualization.free.databinding.ActivityGratitudeDiaryBinding

/** The gratitude diary: a day's three entries, the day buttons, the calendar and the info. */
class GratitudeDiaryActivity : AppCompatActivity() {

    lateinit var viewModel: GratitudeDiaryViewModel
    lateinit var binding: ActivityGratitudeDiaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGratitudeDiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(GratitudeDiaryViewModel::class.java)
        // The list order sets each listener's kind: info 0, previous day 1, next day 2, calendar
        // 3.
        listOf(binding.gratitudeInfo, binding.gratitudePreviousDay, binding.gratitudeNextDay, binding.gratitudeCalendar)
            .forEachIndexed { kind, view -> view.setOnClickListener(GratitudeDiaryClickListener(this, kind)) }
        // Each text field is paired with its icon and gets slot number 0 to 2, which saveEntry
        // receives along with the text.
        listOf(binding.entry1Et to binding.entry1Iv, binding.entry2Et to binding.entry2Iv, binding.entry3Et to binding.entry3Iv)
            .forEachIndexed { index, (text, icon) -> text.setOnClickListener(EntrySlot(index, text, icon, viewModel::saveEntry)) }
        viewModel.selectedDate.observe(this, GratitudeDiaryObserver(this, 0))
        viewModel.entries.observe(this, GratitudeDiaryObserver(this, 1))
    }

    /** One of the day's three entries: a tap opens a dialog with its text, OK saves it in this slot. */
    class EntrySlot(
        @JvmField val index: Int,
        @JvmField val textView: TextView,
        @JvmField val iconView: ImageView,
        @JvmField val onSave: (String, Int) -> Unit
    ) : View.OnClickListener {
        /**
         * The dialog starts with the slot's current text. The OK listener receives the input and
         * this slot, so it can reach index and onSave.
         */
        override fun onClick(view: View) {
            val input = EditText(view.context)
            input.setText(textView.text)
            AlertDialog.Builder(view.context)
                .setTitle(R.string.gratitude_entry_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, GratitudeEditClickListener(input, this))
                .show()
        }
    }

    companion object {
        /** An empty entry shows the empty icon and the hint, a written one the written icon. */
        fun updateEntryView(text: String, icon: ImageView, textView: TextView) {
            // For example, an empty text gives the empty icon and the hint, and "Rain" gives the
            // written icon and clears the hint.
            icon.setImageResource(if (text.isEmpty()) R.drawable.ic_gratitude_entry_empty else R.drawable.ic_gratitude_entry_written)
            textView.hint = if (text.isEmpty()) textView.context.getString(R.string.gratitude_entry_hint) else null
        }
    }
}
