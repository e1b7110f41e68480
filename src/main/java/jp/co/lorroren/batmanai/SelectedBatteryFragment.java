/*
 * Hosts the vertical list of selected batteries. createInstance puts BatManPreferences in the
 * arguments, and onCreateView reads them and builds a SelectedBatteryAdapter from the manager's
 * selected set. The adapter gets the hosting activity as its click listener; onAttach casts the
 * activity to OnItemClickListener, so the activity must implement it. On a configuration change
 * the layout is inflated again inside the current root view, which also replaces the recyclerView
 * field. update asks the adapter to rebind every row.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SelectedBatteryFragment extends Fragment {

	private SelectedBatteryAdapter.OnItemClickListener onItemClickListener;
	private RecyclerView recyclerView;

	public static SelectedBatteryFragment createInstance(Context context, BatManPreferences batManPreferences) {
		Bundle b = new Bundle();
		b.putSerializable(context.getString(R.string.bundle_key_preferences), batManPreferences);
		SelectedBatteryFragment f = new SelectedBatteryFragment();
		f.setArguments(b);
		return f;
	}

	public SelectedBatteryFragment() { }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Taken in onAttach so the listener is already set when onCreateView passes it to the
		// adapter.
		onItemClickListener = (SelectedBatteryAdapter.OnItemClickListener) getActivity();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ViewGroup container = (ViewGroup) getView();
		if (container != null) {
			// The old children are cleared and a freshly inflated layout is added inside the
			// existing root, so the new configuration's resources apply; the previous list and its
			// adapter are dropped.
			container.removeAllViewsInLayout();
			container.addView(onCreateView(getActivity().getLayoutInflater(), container, null));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_selected_battery, container, false);
		BatManPreferences batManPreferences = (BatManPreferences) getArguments().getSerializable(getString(R.string.bundle_key_preferences));
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView = fragmentView.findViewById(R.id.selected_battery_list);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		// 変更時のアイテムアニメーションを無効化
		((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		// Without preferences the list gets no adapter, and getAdapter then returns null.
		if (batManPreferences != null) {
			BatteryManager batteryManager = batManPreferences.getBatteryManager();
			SelectedBatteryAdapter adapter = new SelectedBatteryAdapter(batManPreferences);
			adapter.setBatteryCollection(getContext(), batteryManager.getSelectedTreeSet());
			adapter.setItemClickListener(onItemClickListener);
			recyclerView.setAdapter(adapter);
		}
		return fragmentView;
	}

	public SelectedBatteryAdapter getAdapter() {
		return recyclerView == null ? null : (SelectedBatteryAdapter) recyclerView.getAdapter();
	}

	public void update() {
		if (recyclerView != null) {
			// Skipped while an item animation runs; otherwise every row is marked changed, so each
			// is rebound and its indicator updated from its Battery.
			if (!recyclerView.getItemAnimator().isRunning()) {
				SelectedBatteryAdapter adapter = (SelectedBatteryAdapter) recyclerView.getAdapter();
				adapter.notifyItemRangeChanged(0, adapter.getItemCount());
			}
		}
	}

}
