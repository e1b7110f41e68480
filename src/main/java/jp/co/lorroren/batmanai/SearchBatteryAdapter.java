/*
 * Shows the batteries found by a search as checkboxes ordered by device ID, and keeps this list
 * and the manager's search set filled together. Ticking a box asks the BatteryManager to select
 * that battery and unticks the box when the manager refuses. clear() unselects the listed
 * batteries and empties the list and both manager sets. SearchBatteryCallback passes each change
 * in the sorted list back to this adapter as a RecyclerView notification.
 */
package jp.co.lorroren.batmanai;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

public class SearchBatteryAdapter extends RecyclerView.Adapter<SearchBatteryAdapter.ViewHolder> {
    /**
     * Ordered and de-duplicated by SearchBatteryCallback, so batteries with the same ID share one
     * row.
     */
    private SortedList<Battery> searchBatterySortedList;
    private BatteryManager batteryManager;
    private CompoundButton.OnCheckedChangeListener listener;

    public SearchBatteryAdapter(BatteryManager batteryManager) {
        super();

        searchBatterySortedList = new SortedList<>(Battery.class,new SearchBatteryCallback(this));
        // One listener is shared by all rows; it finds the row's battery through the checkbox tag
        // set in onBindViewHolder.
        listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Battery battery = (Battery)buttonView.getTag();
                boolean ret = SearchBatteryAdapter.this.batteryManager.setSelect(battery,isChecked);
                // When setSelect returns false, the box is forced back to unchecked; if it had
                // just been ticked, this fires the listener again with false.
                if (!ret) {
                    buttonView.setChecked(false);
                }
            }
        };

        this.batteryManager = batteryManager;

        // Rebuilds the rows from whatever the manager's search set already holds.
        for (Battery battery : batteryManager.getSearchTreeSet()) {
            add(battery);
        }
    }

    /**
     * Adds to the sorted list, which notifies the RecyclerView through the callback, and to the
     * manager's search set.
     */
    public void add(Battery item) {
        searchBatterySortedList.add(item);
        batteryManager.getSearchTreeSet().add(item);
    }

    public int getSize() {
        return searchBatterySortedList.size();
    }

    public void clear() {
        // Each battery is unselected before the list is emptied, since the objects may still be
        // held elsewhere.
        for (int i = 0; i < searchBatterySortedList.size(); i++) {
            Battery battery = searchBatterySortedList.get(i);

            battery.setSelected(false);
        }

        searchBatterySortedList.clear();
        batteryManager.getSearchTreeSet().clear();
        batteryManager.getSelectedTreeSet().clear();

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_batman_checkbox, parent, false);

        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckBox checkBox = holder.checkbox;

        Battery battery = searchBatterySortedList.get(position);

        String name;

        // チェックボックスの表示名
        // 名前未設定の時は名前フォーマットを使用する
        if (battery.getName().isEmpty()) {
            name = checkBox.getContext().getString(R.string.format_battery_name, battery.getId());
        } else {
            name = battery.getName();
        }

        checkBox.setTag(battery);       // タグにバッテリー情報を保持
        checkBox.setText(name);         // バッテリー名を設定
        checkBox.setChecked(battery.isSelected());  // 前回選択された時のチェック状態を設定

        checkBox.setOnCheckedChangeListener(listener);
    }

    @Override
    public int getItemCount() {
        return searchBatterySortedList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkbox;

        public ViewHolder(View view) {
            super(view);

            checkbox = view.findViewById(R.id.batman_checkbox);
        }
    }
}
