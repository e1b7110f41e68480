/*
 * Shows an alert dialog with a text field for renaming a Battery passed in through the fragment
 * arguments. createInstance stores the battery under a string-resource key, and onCreateDialog
 * reads it back, prefills the field and filters what is typed. On OK the entered name, or a
 * default built from the battery id when the field is empty, is set on the battery and passed to
 * the host activity through SetNameListener; Cancel just closes. Once the dialog appears the soft
 * keyboard is requested and the cursor moved to the end of the text.
 */
package jp.co.lorroren.batmanai;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class BatteryNameDialogFragment extends DialogFragment {
    private Battery battery;
    private EditText batteryNameEditText;
    private int idx;

    /**
     * The same string-resource key must be used here and in onCreateDialog, since it is the only
     * link between the stored and the read battery.
     */
    public static BatteryNameDialogFragment createInstance(Context context, Battery battery) {
        BatteryNameDialogFragment fragment = new BatteryNameDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(context.getString(R.string.bundle_key_battery), battery);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The activity hosting this dialog must implement this, because the OK handler casts
     * getActivity() to it.
     */
    public interface SetNameListener {
        void onSetName(Battery battery, String name);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.battery = (Battery) getArguments().getSerializable(getString(R.string.bundle_key_battery));
        this.batteryNameEditText = new EditText(getContext());
        batteryNameEditText.setText(battery.getName());
        batteryNameEditText.setSpannableFactory(new Spannable.Factory());


        // Plain single-line text with keyboard suggestions turned off.
        batteryNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // 入力フィルターを作成
        // スペースの入力を邪魔する
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // matches needs the whole source to fit the pattern, so only an insertion that is
                // exactly one whitespace character is dropped by returning empty text; a longer
                // insertion is kept as given.
                if (source.toString()
                        .matches("\\s")) {
                    return "";
                }
                return source;
            }
        };

        // Runs after the whitespace filter; the maximum length comes from an integer resource.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.max_battery_name_length));
        batteryNameEditText.setFilters(new InputFilter[]{inputFilter, lengthFilter});

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_battery_name)
                .setView(batteryNameEditText)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = batteryNameEditText.getText().toString();
                        // An empty field falls back to the format_battery_name string filled with
                        // the battery id, so an empty entry is not stored as the name.
                        if (name.length() == 0) {
                            // nameが空の場合デフォルト値設定
                            name = getString(R.string.format_battery_name, battery.getId());
                        }
                        battery.setName(name);
                        SetNameListener setNameListener = (SetNameListener) getActivity();

                        // Battery&新しく設定されたnameを渡し、リスナーを通して処理をする
                        setNameListener.onSetName(battery, name);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // キャンセルの場合はダイアログが閉じられるのみ
                    }
                })
                .create();

        // ダイアログが表示された時にキーボードも表示
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Runs once the dialog is shown, when the field is already part of the dialog's
                // window.
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(batteryNameEditText, 0);

                // 編集欄のカーソルを最後に動かす
                batteryNameEditText.setSelection(batteryNameEditText.getText()
                        .length());
            }
        });

        return dialog;
    }
}
