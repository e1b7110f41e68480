/*
 * Edits the alert settings in BatManPreferences: the sound and vibration switches and a
 * low-voltage threshold chosen from a NumberPicker. onCreateView builds the threshold values from
 * DeviceConstants and fills the picker with their one-decimal labels, and reset then copies the
 * stored preferences into the widgets. SET writes the widgets back through set, and cancel
 * restores them through reset; both then call the host activity's onClose. The picker position
 * indexes both decimals and numberStrings, so both lists must be built before reset, set or
 * setLowVoltage24 run.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import jp.co.lorroren.batmanai.constants.DeviceConstants;

public class SettingsFragment extends Fragment {

	public static interface SettingsFragmentListener {
		public void onClose(boolean isSave);
	}

	private View view;
	private SettingsFragmentListener settingsFragmentListener;
	private BatManPreferences batManPreferences;

	/**
	 * Threshold values, largest first, parallel to numberStrings, so a picker position selects the
	 * same entry in both.
	 */
	ArrayList<BigDecimal> decimals = new ArrayList<>();
	ArrayList<String> numberStrings = new ArrayList<>();

	public static SettingsFragment createInstance(Context context, BatManPreferences batManPreferences) {
		SettingsFragment f = new SettingsFragment();
		Bundle b = new Bundle();
		b.putSerializable(context.getString(R.string.bundle_key_preferences), batManPreferences);
		f.setArguments(b);
		return f;
	}

	public SettingsFragment() { }

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement SettingsFragmentListener; onClose(true) follows a save
		// and onClose(false) a cancel.
		settingsFragmentListener = (SettingsFragmentListener) getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * -1 means onConfigurationChanged has saved nothing yet; once set, every later onCreateView
	 * applies these values over the stored preferences.
	 */
	private int tempvol = -1;
	private boolean tempsoundAlert;
	private boolean tempvibrationAlert;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		NumberPicker lowVoltagePicker = view.findViewById(R.id.low_voltage_picker);
		tempvol = lowVoltagePicker.getValue();
		tempsoundAlert = ((Switch) view.findViewById(R.id.sound_alert_switch)).isChecked();
		tempvibrationAlert = ((Switch) view.findViewById(R.id.vibration_alert_switch)).isChecked();
		ViewGroup container = (ViewGroup) getView();
		if (container != null) {
			container.removeAllViewsInLayout();
			container.addView(onCreateView(getActivity().getLayoutInflater(), container, null));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Must be assigned first, since reset, set and setLowVoltage24 all look up widgets through
		// this field.
		view = inflater.inflate(R.layout.fragment_settings, container, false);
		batManPreferences = (BatManPreferences) getArguments().getSerializable(getString(R.string.bundle_key_preferences));

		// キャンセルボタン
		Button cancelButton = view.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Puts the widgets back to the stored preferences so the discarded edits stop
				// showing.
				reset();

				settingsFragmentListener.onClose(false);
			}
		});

		// SETボタン
		Button setButton = view.findViewById(R.id.set);
		setButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				set();

				settingsFragmentListener.onClose(true);
			}
		});


		// BigDecimal keeps the repeated additions exact; each step is added while it does not
		// exceed the maximum, and one more step is appended after the loop.
		final BigDecimal maxValue = new BigDecimal(DeviceConstants.WARNING_GENERATED_MAX_VOLTAGE);
		final BigDecimal increment = new BigDecimal(DeviceConstants.WARNING_VOLTAGE_RISING_VALUE);
		BigDecimal decimal = new BigDecimal(DeviceConstants.WARNING_GENERATED_MIN_VOLTAGE);
		decimals.clear();
		while (decimal.compareTo(maxValue) <= 0) {
			decimals.add(decimal);
			decimal = decimal.add(increment);
		}
		decimals.add(decimal);
		// Reversed so position 0 holds the largest value, and higher positions hold lower
		// voltages; calculatePickerIndex counts from the end to match.
		Collections.reverse(decimals);

		numberStrings = new ArrayList<>();
		for (BigDecimal bd : decimals) {
			numberStrings.add(String.format("%.1f", bd.doubleValue()));
		}

		final int pickerMaxValue = numberStrings.size();

		NumberPicker lowVoltagePicker = view.findViewById(R.id.low_voltage_picker);
		lowVoltagePicker.setMinValue(0);
		lowVoltagePicker.setMaxValue(pickerMaxValue - 1);
		// Blocking descendant focus keeps the picker's text field from taking input, and turning
		// off wrapping stops the wheel from jumping from the lowest value to the highest.
		lowVoltagePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		lowVoltagePicker.setWrapSelectorWheel(false);
		lowVoltagePicker.setDisplayedValues(numberStrings.toArray(new String[pickerMaxValue]));
		lowVoltagePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
				setLowVoltage24(newVal);
			}
		});
		final int textSize = getResources().getDimensionPixelSize(R.dimen.settings_fragment_picker_text_size);
		((CanChangedTextSizeNumberPicker) lowVoltagePicker).setTextSize(textSize);

		Switch soundAlertSwitch = view.findViewById(R.id.sound_alert_switch);
		Switch vibrationAlertSwitch = view.findViewById(R.id.vibration_alert_switch);

		// reset needs numberStrings filled and the picker range set, so it can only run after the
		// code above.
		reset();

		// After a configuration change, the saved picker position and switch states override what
		// reset loaded, so unsaved edits survive the rebuild.
		if (tempvol != -1) {
			lowVoltagePicker.setValue(tempvol);
			setLowVoltage24(tempvol);
			soundAlertSwitch.setChecked(tempsoundAlert);
			vibrationAlertSwitch.setChecked(tempvibrationAlert);
		}



		return view;
	}

	private void reset() {
		Switch soundAlertSwitch = view.findViewById(R.id.sound_alert_switch);
		Switch vibrationAlertSwitch = view.findViewById(R.id.vibration_alert_switch);
		NumberPicker lowVoltagePicker = view.findViewById(R.id.low_voltage_picker);

		soundAlertSwitch.setChecked(batManPreferences.isAlertSound());
		vibrationAlertSwitch.setChecked(batManPreferences.isAlertVibration());

		// A stored value outside the min..max range falls back to DEFAULT_ALERT_VALUE before the
		// position is computed.
		double aleartValueTemp = batManPreferences.getAlertValue();
		if (aleartValueTemp < DeviceConstants.WARNING_GENERATED_MIN_VOLTAGE || aleartValueTemp > DeviceConstants.WARNING_GENERATED_MAX_VOLTAGE) {
			aleartValueTemp = DeviceConstants.DEFAULT_ALERT_VALUE;
		}
		final int index = calculatePickerIndex(aleartValueTemp, DeviceConstants.WARNING_GENERATED_MIN_VOLTAGE, DeviceConstants.WARNING_VOLTAGE_RISING_VALUE, numberStrings.size());
		lowVoltagePicker.setValue(index);
		setLowVoltage24(index);
	}

	private void set() {
		Switch soundAlertSwitch = view.findViewById(R.id.sound_alert_switch);
		Switch vibrationAlertSwitch = view.findViewById(R.id.vibration_alert_switch);
		NumberPicker lowVoltagePicker = view.findViewById(R.id.low_voltage_picker);

		batManPreferences.setAlertSound(soundAlertSwitch.isChecked());
		batManPreferences.setAlertVibration(vibrationAlertSwitch.isChecked());
		// The stored threshold is the decimals entry at the picker position, so it is always one
		// of the listed values.
		batManPreferences.setAlertValue(decimals.get(lowVoltagePicker.getValue()).doubleValue());
	}


	private void setLowVoltage24(int index) {
		TextView textView = view.findViewById(R.id.warning_generated_voltage_24_text);
		// Shows the selected value doubled to one decimal, so an entry of 11.0 displays 22.0.
		textView.setText(String.format("%.1f", decimals.get(index).doubleValue() * 2.0));
	}

	/**
	 * Looks up the selector wheel Paint by reflection on the picker's superclass; a missing field
	 * or access failure is only logged.
	 */
	private void setTextSize(int px) {
		// NumberPicker のインスタンスを取得する
		NumberPicker lowVoltagePicker = view.findViewById(R.id.low_voltage_picker);
		try {
			Field selectorWheelPaintField = lowVoltagePicker.getClass().getSuperclass().getDeclaredField("mSelectorWheelPaint");
			selectorWheelPaintField.setAccessible(true);
			((Paint)selectorWheelPaintField.get(this)).setTextSize(px);
		} catch (NoSuchFieldException e) {
			Log.e(getResources().getString(R.string.app_name), "", e);
		} catch (IllegalAccessException e) {
			Log.e(getResources().getString(R.string.app_name), "", e);
		}
	}

	private void update() {
	}

	/**
	 * Counts increment steps from min up to alertValue, then counts from the end because the list
	 * is reversed. With 21 entries, 10.5 is five steps above 10.0 and gives index 20 - 5 = 15, the
	 * 10.5 entry. An empty list gives 0.
	 */
	private int calculatePickerIndex(double alertValue, double min, double increment, int pickerMaxValue) {
		int index = 0;
		if (pickerMaxValue <= 0) {
			return index;
		}

		double voltage = min;
		// Counting stops once the next step would pass alertValue, so a value between two entries
		// maps to the lower one: with min 10.0 and increment 0.5, 10.7 counts one step, the 10.5
		// entry.
		while (voltage <= alertValue - increment) {
			index ++;
			voltage += increment;
		}
		index = pickerMaxValue - 1 - index;
		return index;
	}
}
