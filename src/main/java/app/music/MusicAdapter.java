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
    public final ArrayList<MusicModel> items;
    public int selectedPosition;
    public OnItemActionListener actionListener;
    public View.OnClickListener removeClickListener;
    public View.OnClickListener selectClickListener;

    public MusicAdapter(ArrayList<MusicModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.items = arrayList;
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        MusicModel musicModel = (MusicModel) obj;
        musicViewHolder.titleText.setText(musicModel.title);
        int position = musicViewHolder.getAdapterPosition();
        int selected = this.selectedPosition;
        boolean visible = false;
        boolean isSelected = position == selected;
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
        imageView.setVisibility(visible ? 0 : 4);
        this.removeClickListener = new MusicItemClickListener(this, musicModel, musicViewHolder);
        this.selectClickListener = new MusicItemClickListener(this, musicViewHolder, musicModel);
        musicViewHolder.actionIcon.setOnClickListener(this.removeClickListener);
        musicViewHolder.titleText.setOnClickListener(this.selectClickListener);
        musicViewHolder.statusIcon.setOnClickListener(this.selectClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_music_settings, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new MusicViewHolder(inflate);
    }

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
            View findViewById = view.findViewById(R.id.selected_status_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.selected_status_icon)");
            this.statusIcon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.activity_music_settings_cell_music_iv);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.acti\u2026c_settings_cell_music_iv)");
            this.actionIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.activity_music_settings_cell_title_tv);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "v.findViewById(R.id.acti\u2026c_settings_cell_title_tv)");
            this.titleText = (TextView) findViewById3;
        }
    }
}
