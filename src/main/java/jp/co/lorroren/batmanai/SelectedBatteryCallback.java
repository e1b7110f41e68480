/*
 * Keeps the SortedList of battery rows ordered and tells the adapter about each change. compare
 * and areItemsTheSame both use the battery id, and each insert, removal, move and change is
 * forwarded to the matching notifyItem call.
 */
package jp.co.lorroren.batmanai;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

public class SelectedBatteryCallback extends SortedList.Callback<BatteryViewModel> {

	private RecyclerView.Adapter adapter;

	public SelectedBatteryCallback(RecyclerView.Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int compare(BatteryViewModel o1, BatteryViewModel o2) {
		// Sorts ascending by id: ids 3 and 7 give -4, so id 3 comes first.
		return o1.getBattery().getId() - o2.getBattery().getId();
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
	public boolean areItemsTheSame(BatteryViewModel item1, BatteryViewModel item2) {
		return item1.getBattery().getId() == item2.getBattery().getId();
	}

	@Override
	public boolean areContentsTheSame(BatteryViewModel item1, BatteryViewModel item2) {
		// Reporting equal contents every time means an item replaced by one with the same id
		// raises no change notification, so rows are redrawn by explicit calls such as
		// SelectedBatteryFragment.update.
		return true;
	}

}
