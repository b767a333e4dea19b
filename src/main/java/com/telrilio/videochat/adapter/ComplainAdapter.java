/*
 * List adapter for a two-level complaint list: level 0 items appear as bracketed title headings
 * and level 1 items as checkboxes. Each item's level field is its view type, so ListView only
 * recycles a row into an item of the same level. Checking a box adds the complaint id to
 * selectedIds and unchecking removes it. Callers read that set through getSelectedIds to learn
 * what was picked.
 */
package com.telrilio.videochat.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.biz.pojo.Complaint;
import com.telrilio.videochat.R;

import java.util.ArrayList;

public class ComplainAdapter extends BaseAdapter<Complaint> {

    public static final int TYPE_LEVEL0 = 0;
    public static final int TYPE_LEVEL1 = 1;

    /**
     * Used as a set of checked complaint ids: each id is stored as both key and value, so checking
     * the same id twice just overwrites the entry.
     */
    public SparseArray<Integer> selectedIds = new SparseArray<>();

    public ComplainAdapter(Context context, ArrayList<Complaint> datum) {
        super(context, datum);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A level other than 0 or 1 matches no case and returns convertView unchanged, which may
        // be null.
        switch (getItemViewType(position)) {
            case TYPE_LEVEL0:
                convertView = buildLevel0View(position, convertView, parent);
                break;
            case TYPE_LEVEL1:
                convertView = buildLevel1View(position, convertView, parent);
                break;
        }
        return convertView;
    }

    private View buildLevel0View(int position, View convertView, ViewGroup parent) {
        final Complaint item = getItem(position);
        Level0Holder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_complain_level0, null);
            holder = new Level0Holder((TextView) convertView);
            // The holder rides in the view's tag so a recycled row reuses it instead of casting
            // the view again.
            convertView.setTag(holder);
        } else {
            holder = (Level0Holder) convertView.getTag();
        }
        // For example, a title of Service is shown as [ Service ].
        holder.titleView.setText("[ " + item.title + " ]");
        return convertView;
    }

    private View buildLevel1View(int position, View convertView, ViewGroup parent) {
        final Complaint complaint = getItem(position);
        Level1Holder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_complain_level1, null);
            holder = new Level1Holder((CheckBox) convertView);
            convertView.setTag(holder);
        } else {
            holder = (Level1Holder) convertView.getTag();
        }
        // The listener is replaced on every bind, so a recycled checkbox reports changes for the
        // complaint it now shows, not the one it showed before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    selectedIds.put(complaint.id, complaint.id);
                else
                    selectedIds.remove(complaint.id);
            }
        });
        holder.checkBox.setChecked(selectedIds.indexOfKey(complaint.id) >= 0);
        holder.checkBox.setText(complaint.title);
        return convertView;
    }


    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, which here means levels 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Complaint complaint = getItem(position);
        return complaint.level;
    }

    public SparseArray<Integer> getSelectedIds() {
        return selectedIds;
    }

    class Level0Holder {
        TextView titleView;

        public Level0Holder(TextView holder) {
            this.titleView = holder;
        }
    }

    class Level1Holder {
        CheckBox checkBox;

        public Level1Holder(CheckBox holder) {
            this.checkBox = holder;
        }
    }
}
