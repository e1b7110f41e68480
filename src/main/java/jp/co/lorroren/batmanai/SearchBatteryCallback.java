/*
 * Turns SortedList changes into RecyclerView adapter notifications and sets the order and identity
 * of batteries. Rows sort by ascending device ID, so IDs 3 and 7 give 3 - 7 = -4 and 3 comes
 * first.
 */
package jp.co.lorroren.batmanai;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

public class SearchBatteryCallback extends SortedList.Callback<Battery> {
    private RecyclerView.Adapter adapter;

    public SearchBatteryCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Battery a, Battery b) {
        // 並び順はデバイスID
        return a.getId() - b.getId();
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count) {
        adapter.notifyItemRangeChanged(position, count);
    }

    @Override
    public boolean areItemsTheSame(Battery item1, Battery item2) {
        // Matching IDs mean that adding a battery already listed replaces that row rather than
        // adding a second one.
        return (item1.getId() == item2.getId());
    }

    @Override
    public boolean areContentsTheSame(Battery item1, Battery item2) {
        // Because contents always count as equal, replacing a row with a same-ID battery sends no
        // change notification.
        return true;
    }
}
