/*
 * Shows a list of MusicModel items as rows with a title, a radio-style status icon and an action
 * icon, and tracks one selected row by position. Binding gives the selected row accent-coloured
 * text, a selected radio icon and a visible action icon; other rows get black text and a hidden
 * action icon. Clicks go to MusicItemClickListener, which updates selectedPosition, rebinds the
 * old and new rows and reports through OnItemActionListener.
 */
package app.music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

import com.fensatro.visualization.free.R;

import java.util.ArrayList;

public final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so any change to it needs a matching
     * notify call for the rows to stay in step.
     */
    public final ArrayList<MusicModel> items;
    /**
     * -1 means no row is selected; any other value is the adapter position of the highlighted row.
     */
    public int selectedPosition;
    /**
     * This may be null; clicks still update the rows but report nothing.
     */
    public OnItemActionListener actionListener;
    /**
     * These two fields hold only the listeners made for the most recently bound row, because every
     * bind replaces them.
     */
    public View.OnClickListener removeClickListener;
    public View.OnClickListener selectClickListener;

    public MusicAdapter(ArrayList<MusicModel> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
        MusicModel musicModel = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(musicModel, "items[position]");
        musicViewHolder.titleText.setText(musicModel.title);
        // The holder's adapter position, not the position argument, is what gets compared with
        // selectedPosition.
        int adapterPosition = musicViewHolder.getAdapterPosition();
        int selected = this.selectedPosition;
        boolean visible = false;
        boolean isSelected = adapterPosition == selected;
        // Both colours are resolved on every bind; the accent colour replaces black only for the
        // selected row.
        int accentColor = ResourcesCompat.getColor(musicViewHolder.titleText.getResources(), R.color.colorAccent, null);
        int textColor = ResourcesCompat.getColor(musicViewHolder.titleText.getResources(), R.color.black, null);
        TextView textView = musicViewHolder.titleText;
        if (isSelected) {
            textColor = accentColor;
        }
        textView.setTextColor(textColor);
        musicViewHolder.statusIcon.setImageResource(isSelected ? R.drawable.ic_music_radio_button_selected : R.drawable.ic_music_radio_button);
        ImageView imageView = musicViewHolder.actionIcon;
        if (isSelected) {
            visible = true;
        }
        // INVISIBLE keeps the icon's space, so the row layout does not shift when the selection
        // moves.
        imageView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // Fresh listener objects are made on each bind so that they capture this row's model and
        // holder.
        this.removeClickListener = new MusicItemClickListener(this, musicModel, musicViewHolder);
        this.selectClickListener = new MusicItemClickListener(this, musicViewHolder, musicModel);
        musicViewHolder.actionIcon.setOnClickListener(this.removeClickListener);
        musicViewHolder.titleText.setOnClickListener(this.selectClickListener);
        musicViewHolder.statusIcon.setOnClickListener(this.selectClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_music_settings, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new MusicViewHolder(view);
    }

    /**
     * The action icon reports removal, while the title and status icon report selection, but only
     * for items with a non-empty music path.
     */
    public interface OnItemActionListener {
        void onItemRemoved(MusicModel musicModel);

        void onItemSelected(MusicModel musicModel);
    }

    public static final class MusicViewHolder extends RecyclerView.ViewHolder {
        public ImageView actionIcon;
        public ImageView statusIcon;
        public TextView titleText;

        public MusicViewHolder(View view) {
            super(view);
            // Each lookup is checked as non-null, so a layout missing any of the three ids fails
            // when the holder is created, not later at bind time.
            View statusView = view.findViewById(R.id.selected_status_icon);
            Intrinsics.checkNotNullExpressionValue(statusView, "v.findViewById(R.id.selected_status_icon)");
            this.statusIcon = (ImageView) statusView;
            View actionView = view.findViewById(R.id.activity_music_settings_cell_music_iv);
            Intrinsics.checkNotNullExpressionValue(actionView, "v.findViewById(R.id.acti\u2026c_settings_cell_music_iv)");
            this.actionIcon = (ImageView) actionView;
            View titleView = view.findViewById(R.id.activity_music_settings_cell_title_tv);
            Intrinsics.checkNotNullExpressionValue(titleView, "v.findViewById(R.id.acti\u2026c_settings_cell_title_tv)");
            this.titleText = (TextView) titleView;
        }
    }
}
