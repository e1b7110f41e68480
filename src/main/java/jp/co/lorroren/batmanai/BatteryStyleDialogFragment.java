/*
 * Shows a single-choice list of two battery styles for a Battery passed through the fragment
 * arguments, with the battery's current style checked. Tapping an item stores its position as the
 * style, reports it to the host activity through SetBatteryInfoListener and dismisses the dialog
 * at once, so there is no OK or Cancel button.
 */
package jp.co.lorroren.batmanai;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class BatteryStyleDialogFragment extends DialogFragment {
    private Battery battery;
    private int idx;

    public static BatteryStyleDialogFragment createInstance(Context context, Battery battery) {
        BatteryStyleDialogFragment fragment = new BatteryStyleDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(context.getString(R.string.bundle_key_battery), battery);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The host activity must implement this, since the item handler casts getActivity() to it.
     */
    public interface SetBatteryInfoListener {
        void onSetBatteryInfo(Battery battery, Integer style);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.battery = (Battery) getArguments().getSerializable(getString(R.string.bundle_key_battery));

        // スペースの入力を除外するフィルター(どこにも設定されていない)
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString()
                        .matches("\\s")) {
                    return "";
                }
                return source;
            }
        };

        CharSequence item[] = new CharSequence[]{"鉛(ディープサイクルを含む)","リチウム"};

        // Used as the checked position: style 0 checks the first label and 1 the second.
        idx = battery.getBatteryStyle();
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_battery_style)
                .setSingleChoiceItems(item, idx,  new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's position, 0 for the first label and 1 for the
                        // second, matching the 0/1 styles BatteryViewModel shows as lead and
                        // lithium images.
                        battery.setBatteryStyle(which);
                        SetBatteryInfoListener setBatteryInfoListener = (SetBatteryInfoListener) getActivity();
                        setBatteryInfoListener.onSetBatteryInfo(battery, which); //ここで値を渡す
                        dismiss();
                    }
                })
                .create();

        return dialog;
    }
}
