/*
 * Applies the edit dialog's confirmed text: it passes the text and slot index to the owner's
 * onSave callback, then writes the text into the slot's field and refreshes its icon through
 * updateEntryView. The screen is updated from the input itself, not reread from storage.
 */
package app.gratitude;

import android.content.DialogInterface;
import android.widget.EditText;

import com.fensatro.visualization.screens.gratitude.GratitudeDiaryActivity;

public final class GratitudeEditClickListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final GratitudeDiaryActivity.EntrySlot owner;

    public GratitudeEditClickListener(final EditText input, final GratitudeDiaryActivity.EntrySlot owner) {
        this.input = input;
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final String text = this.input.getText().toString();
        this.owner.onSave.invoke(text, this.owner.index);
        this.owner.textView.setText(text);
        GratitudeDiaryActivity.Companion.updateEntryView(text, this.owner.iconView, this.owner.textView);
    }
}
