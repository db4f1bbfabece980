/*
 * Inflates the alarms layout and holds its RecyclerView list and its info, back and add views,
 * each found once by id.
 */
package com.fensatro.visualization.free.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fensatro.visualization.free.R;

/** Hand-written view binding of layout alarms.xml (the reminders screen). */
public final class AlarmsBinding {

    private final View root;
    /**
     * Shows nothing until a layout manager and an adapter are set on it.
     */
    public final RecyclerView recyclerView;
    public final View alarmsInfo;
    public final View alarmsBack;
    public final View alarmsAdd;

    private AlarmsBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
        alarmsInfo = root.findViewById(R.id.alarmsInfo);
        alarmsBack = root.findViewById(R.id.alarmsBack);
        alarmsAdd = root.findViewById(R.id.alarmsAdd);
    }

    public static AlarmsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout params that the XML sets on the root are not resolved
        // against a container.
        return new AlarmsBinding(inflater.inflate(R.layout.alarms, null, false));
    }

    public View getRoot() {
        return root;
    }
}
