/*
 * Shows a list dialog of the battery types held by a BatteryManager and applies the chosen type to
 * one Battery. createInstance stores the manager and the battery in the arguments Bundle, and
 * onCreateDialog reads them back and builds the item labels in the same order as the type list.
 * The click handler looks the type up by the clicked position. The hosting activity must implement
 * SelectBatteryTypeListener, because the handler casts getActivity() to it after every choice.
 */
package jp.co.lorroren.batmanai;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class SelectBatteryTypeDialogFragment extends DialogFragment {

	public static interface SelectBatteryTypeListener {
		public void onSelectBatteryType(Battery battery, BatteryType batteryType);
	}

	public static SelectBatteryTypeDialogFragment createInstance(Context context, BatteryManager batteryManager, Battery battery) {
		SelectBatteryTypeDialogFragment f = new SelectBatteryTypeDialogFragment();
		Bundle b = new Bundle();
		b.putSerializable(context.getString(R.string.bundle_key_battery_manager), batteryManager);
		b.putSerializable(context.getString(R.string.bundle_key_battery), battery);
		f.setArguments(b);
		return f;
	}

	private Battery battery;
	private ArrayList<BatteryType> batteryTypes;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		battery = (Battery) getArguments().getSerializable(getString(R.string.bundle_key_battery));
		BatteryManager batteryManager = (BatteryManager) getArguments().getSerializable(getString(R.string.bundle_key_battery_manager));
		// The list is kept in a field so the click handler can map a clicked position back to a
		// BatteryType, and items is filled in the same order.
		batteryTypes = batteryManager.getBatteryTypes();
		CharSequence[] items = new CharSequence[batteryTypes.size()];
		int idx = 0;
		for (BatteryType bt : batteryTypes) {
			items[idx] = bt.getName();
			idx ++;
		}
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.dialog_battery_type)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the position in items, so position 2 picks the third
						// BatteryType; types are compared by getIndex, so picking the current type
						// again keeps the stored energy level, and the listener is still called.
						BatteryType batteryType = batteryTypes.get(which);

						// バッテリタイプが変更された場合は充電量をクリアする
						if (battery.getBatteryType().getIndex() != batteryType.getIndex()) {
							battery.setBatteryType(batteryType);
							battery.clearEnergyLevel();
						}

						((SelectBatteryTypeListener) getActivity()).onSelectBatteryType(battery, batteryType);
					}
				})
				.create();
	}

}
