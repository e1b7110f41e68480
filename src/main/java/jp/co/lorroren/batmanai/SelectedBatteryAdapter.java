/*
 * Feeds a RecyclerView with BatteryViewModel rows kept in a SortedList ordered by battery id.
 * setBatteryCollection wraps each Battery in a view model, and SelectedBatteryCallback turns the
 * list's inserts, moves and removals into adapter notifications. Binding gives each row its view
 * model and one shared click listener, which finds the row position and reports the Battery to the
 * registered OnItemClickListener. The attached RecyclerView is remembered between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView, and clicks and startIndicatorAnimation
 * do nothing while it is null.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import java.util.Collection;

public class SelectedBatteryAdapter extends RecyclerView.Adapter<SelectedBatteryAdapter.ViewHolder> {

	public static interface OnItemClickListener {
		public void onItemClick(SelectedBatteryAdapter adapter, int position, Battery battery);
	}

	/**
	 * Keeps the row's data binding and its indicator view, so onBindViewHolder and
	 * startIndicatorAnimation need no further lookups.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		private ViewDataBinding binding;
		private IndicatorImageView indicatorImageView;

		public ViewHolder(View view) {
			super(view);
			indicatorImageView = view.findViewById(R.id.indicator);
			binding = DataBindingUtil.bind(view);
		}
	}

	private SortedList<BatteryViewModel> selectedBattery;
	private BatManPreferences batManPreferences;
	private OnItemClickListener itemClickListener;
	private RecyclerView recyclerView;

	public SelectedBatteryAdapter(BatManPreferences batManPreferences) {
		selectedBattery = new SortedList<BatteryViewModel>(BatteryViewModel.class, new SelectedBatteryCallback(this));
		this.batManPreferences = batManPreferences;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.recyclerView = recyclerView;
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		this.recyclerView = null;
	}

	public void setItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * Replaces every row: the list is cleared, each battery is added at its sorted position, and
	 * notifyDataSetChanged then redraws all rows.
	 */
	public void setBatteryCollection(Context context, Collection<Battery> batteries) {
		selectedBattery.clear();
		for (Battery battery : batteries) {
			selectedBattery.add(new BatteryViewModel(context, batManPreferences, battery));
		}
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_batman_item, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * One listener serves every row, so the tapped row is found from the clicked view rather than
	 * captured per row.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (recyclerView == null) {
				return;
			}
			if (itemClickListener != null) {
				// ここでタップした画像のViewからviewIndexを取り出す
				int viewIndex = recyclerView.getChildAdapterPosition(view);
				// NO_POSITION comes back for a view that is no longer tied to an adapter item,
				// such as one being removed.
				if (viewIndex == RecyclerView.NO_POSITION) {
					return;
				}
				BatteryViewModel vm = selectedBattery.get(viewIndex);
				Battery battery = vm.getBattery();
				// クリックした画像のViewIndexを渡す
				itemClickListener.onItemClick(SelectedBatteryAdapter.this, viewIndex, battery);
			}
		}
	};

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		BatteryViewModel vm = selectedBattery.get(position);
		ViewDataBinding binding = holder.binding;
		binding.setVariable(BR.batteryViewModel, vm);
		binding.setVariable(BR.onClick, listener);
		// Applies the bindings now rather than on the next frame, so the row is complete before
		// the indicator is updated below.
		binding.executePendingBindings();
		holder.indicatorImageView.update(vm.getBattery());
	}

	/**
	 * Only rows currently laid out as children of the RecyclerView are visited, so rows bound
	 * later are not started here.
	 */
	public void startIndicatorAnimation() {
		if (recyclerView == null) {
			return;
		}
		int childCount = recyclerView.getChildCount();
		for (int i=0; i<childCount; i++) {
			View view = recyclerView.getChildAt(i);
			ViewHolder holder = (ViewHolder) recyclerView.getChildViewHolder(view);
			holder.indicatorImageView.startAnimation();
		}
	}

	@Override
	public int getItemCount() {
		return selectedBattery.size();
	}

}
