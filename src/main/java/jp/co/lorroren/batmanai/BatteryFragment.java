/*
 * Shows one battery's panel. createInstance stores the battery and preferences in the fragment
 * arguments; onCreateView reads them back, builds a data-bound BatteryViewModel, wires long-press
 * handlers that open the name, battery type and style dialogs, and draws the first state. update()
 * redraws the indicator and the charge/discharge animations. Each animated ImageView's drawable id
 * is kept in a matching chargeImageId field, so an unchanged direction keeps its running animation
 * instead of restarting it. The separate in and out animations are handled only for group 3
 * batteries.
 */
package jp.co.lorroren.batmanai;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import jp.co.lorroren.batmanai.constants.BatteryConstants;
import jp.co.lorroren.batmanai.databinding.FragmentBatteryBinding;

public class BatteryFragment extends Fragment {
    private Activity activity;
    private BatteryViewModel batteryViewModel;
    private IndicatorImageView indicatorImageView; //バッテリーインジケーターイメージビュー
    private ImageView chargeImageView; //バッテリーチャージイメージビュー
    private ImageView chargeImageView2; //バッテリーチャージイメージビュー2
    private ImageView chargeImageViewOut; //ニーモチャージイメージビュー
    private ImageView chargeImageViewIn;

    private BitmapCache bitmapCache;
    /**
     * 0 means no animation is shown; any other value is the drawable currently set on the matching
     * view.
     */
    private int chargeImageId; //バッテリーチャージリソースID
    private int chargeImageIdIn;
    private int chargeImageIdOut;


    private BatteryManager batteryManager;

    private View view;




    /**
     * The string resources used as bundle keys here must match the ones onCreateView reads back.
     */
    public static BatteryFragment createInstance(Context context, BatManPreferences preferences,  Battery battery) {
        Bundle args = new Bundle();
        args.putSerializable(context.getString(R.string.bundle_key_preferences), preferences);
        args.putSerializable(context.getString(R.string.bundle_key_battery), battery);
        BatteryFragment fragment = new BatteryFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // The host activity must be MainActivity, since the bitmap cache is taken from it and
        // handed to the view model in onCreateView.
        bitmapCache = ((MainActivity) activity).getBitmapCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds the layout by calling onCreateView again with no saved state, which resets the
        // remembered drawable ids to 0, so the animations are set up fresh on the new views.
        ViewGroup viewGroup = (ViewGroup) getView();
        if (viewGroup != null) {
            viewGroup.removeAllViewsInLayout();
            viewGroup.addView(onCreateView(getActivity().getLayoutInflater(), viewGroup, null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        FragmentBatteryBinding binding = FragmentBatteryBinding.inflate(inflater, container, false);


        Bundle bundle = getArguments();
        Battery battery = (Battery) bundle.getSerializable(getString(R.string.bundle_key_battery));
        BatManPreferences preferences = (BatManPreferences) bundle.getSerializable(getString(R.string.bundle_key_preferences));
        batteryManager = preferences.getBatteryManager();
        // Cleared so the first update sets and starts the animation drawables on the newly
        // inflated views.
        chargeImageId = 0;
        chargeImageIdIn = 0;
        chargeImageIdOut = 0;
        batteryViewModel = new BatteryViewModel(getContext(), preferences, battery);
        batteryViewModel.setBitmapCache(bitmapCache);
        binding.setBatteryViewModel(batteryViewModel);

        view = binding.getRoot();
        indicatorImageView = view.findViewById(R.id.indicator);
        chargeImageView = view.findViewById(R.id.charge_and_discharge_image);
        chargeImageView2 = view.findViewById(R.id.charge_and_discharge_image2);

        chargeImageViewOut = view.findViewById(R.id.charge_and_discharge_image_out);
        chargeImageViewIn = view.findViewById(R.id.charge_and_discharge_image_in);


        binding.setOnLongClickNameListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BatteryNameDialogFragment dialogFragment = BatteryNameDialogFragment.createInstance(getContext(), batteryViewModel.getBattery());
                dialogFragment.show(getFragmentManager(), getString(R.string.dialog_set_name_tag));

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        binding.setOnLongClickBatteryTypeListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SelectBatteryTypeDialogFragment dialogFragment = SelectBatteryTypeDialogFragment.createInstance(getContext(), batteryManager, batteryViewModel.getBattery());
                dialogFragment.show(getFragmentManager(), getString(R.string.dialog_set_name_tag));
                return false;
            }
        });


        binding.setOnLongClickBatteryStyleListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BatteryStyleDialogFragment dialogFragment = BatteryStyleDialogFragment.createInstance(getContext(), batteryViewModel.getBattery());
                dialogFragment.show(getFragmentManager(), getString(R.string.dialog_set_name_tag));
                return false;
            }
        });


        // Draws the initial state immediately so the panel is correct before the next external
        // update call.
        update();

        return view;
    }

    //更新
    public void update() {

        updateIndicator();
        updateCharge();
        updateChargeInOut();

    }


    //インジケーター画像のアップデート
    private void updateIndicator() {
        // Skips when the fragment is detached or its view is not yet built.
        if (batteryViewModel == null || activity == null || indicatorImageView == null) return;
        Battery battery = batteryViewModel.getBattery();
        indicatorImageView.update(battery);
    }

    //インジケーターアニメーションのアップデート
    public void startIndicatorAnimation() {
        if (indicatorImageView == null) return;
        indicatorImageView.startAnimation();
    }

    //鉛電池用の充放電イメージ
    private void updateCharge() {
        if (batteryViewModel == null) return;
        Battery battery = batteryViewModel.getBattery();
        double current;


        // For group 3 the net current is out minus in from the view model, and only its sign
        // chooses the image. Example: out 2.0 and in 0.5 give 1.5, which shows the discharge
        // animation.
        if (battery.getGroup() == 3) {
            current = batteryViewModel.getCurrentOut() - batteryViewModel.getCurrentIn();
        } else {
            current = battery.getCurrent();
        }

        int resourceId = 0;
        if (battery.getGroup() == 3) {
            if (current > 0) {
                resourceId = R.drawable.discharge_animation;
            } else if (current < 0) {
                resourceId = R.drawable.charge_animation;
            }
        } else {
            // Other groups use a dead band: values between MIN_CURRENT_ZERO and MAX_CURRENT_ZERO
            // leave resourceId at 0 and hide the animation.
            if (current >= BatteryConstants.MAX_CURRENT_ZERO) {
                resourceId = R.drawable.discharge_animation;
            } else if (current <= BatteryConstants.MIN_CURRENT_ZERO) {
                resourceId = R.drawable.charge_animation;
            }
        }
        if (resourceId != 0 && !battery.isBlackout()) {
            // When the same animation is already set, only visibility is restored, so the running
            // frames are not restarted.
            if (chargeImageId != 0 && chargeImageId == resourceId) {
                chargeImageView.setVisibility(View.VISIBLE);
                chargeImageView2.setVisibility(View.VISIBLE);
            } else {
                chargeImageView.setImageResource(resourceId);
                chargeImageView.setVisibility(View.VISIBLE);
                chargeImageView2.setImageResource(resourceId);
                chargeImageView2.setVisibility(View.VISIBLE);
                // The animation drawables need a callback and visibility before start, or their
                // frames may not advance.
                AnimationDrawable animationDrawable = (AnimationDrawable) chargeImageView.getDrawable();
                AnimationDrawable animationDrawable2 = (AnimationDrawable) chargeImageView2.getDrawable();
                animationDrawable.setCallback(chargeImageView);
                animationDrawable2.setCallback(chargeImageView2);
                animationDrawable.setVisible(true, false);
                animationDrawable.start();
                animationDrawable2.setVisible(true, false);
                animationDrawable2.start();
                chargeImageId = resourceId;
            }
        } else {
            // Hidden when the current is near zero or the battery counts as blacked out; the id is
            // reset so the next non-zero state sets up a new animation.
            chargeImageView.setImageDrawable(null);
            chargeImageView.setVisibility(View.INVISIBLE);
            chargeImageView2.setImageDrawable(null);
            chargeImageView2.setVisibility(View.INVISIBLE);
            chargeImageId = 0;


        }




        // Tells the data binding to refresh the bound fields after the images change.
        batteryViewModel.notifyChange();
    }


//ニーモ基準画像のアップデート
    private void updateChargeInOut() {
        if (batteryViewModel == null) return;
        Battery battery = batteryViewModel.getBattery();

        if (battery.getGroup() == 3) {

            //ニーモ7　の充放電表示
            double currentOut = battery.getCurrentOut();
            //ニーモ7A　の充放電表示
            double currentIn = battery.getCurrentIn();

            int resourceIdOut = 0;
            int resourceIdIn = 0;

            if (currentOut >= BatteryConstants.Ai3_MAX_CURRENT_ZERO) {
                resourceIdOut = R.drawable.discharge_animation;
            } else if (currentOut <= BatteryConstants.Ai3_MIN_CURRENT_ZERO) {
                resourceIdOut = R.drawable.charge_animation;

            }

            // The in side maps the other way: a positive in-current shows charging and a negative
            // one shows discharging, using the Ai3 dead band.
            if (currentIn >= BatteryConstants.Ai3_MAX_CURRENT_ZERO) {
                resourceIdIn = R.drawable.charge_animation;
            } else if (currentIn <= BatteryConstants.Ai3_MIN_CURRENT_ZERO) {
                resourceIdIn = R.drawable.discharge_animation;

            }


//ここから画像
            if (resourceIdOut != 0 && !battery.isBlackout()) {
                if (chargeImageIdOut != 0 && chargeImageIdOut == resourceIdOut) {
                    chargeImageViewOut.setVisibility(View.VISIBLE);
                } else {
                    chargeImageViewOut.setImageResource(resourceIdOut);
                    chargeImageViewOut.setVisibility(View.VISIBLE);
                    AnimationDrawable animationDrawable = (AnimationDrawable) chargeImageViewOut.getDrawable();
                    animationDrawable.setCallback(chargeImageViewOut);
                    animationDrawable.setVisible(true, false);
                    animationDrawable.start();
                    chargeImageIdOut = resourceIdOut;
                }
            } else {
                chargeImageViewOut.setImageDrawable(null);
                chargeImageViewOut.setVisibility(View.INVISIBLE);
                chargeImageIdOut = 0;
            }





            if (resourceIdIn !=0 && !battery.isBlackout()){
                if (chargeImageIdIn != 0 && chargeImageIdIn == resourceIdIn) {
                    chargeImageViewIn.setVisibility(View.VISIBLE);
                } else {
                    chargeImageViewIn.setImageResource(resourceIdIn);
                    chargeImageViewIn.setVisibility(View.VISIBLE);
                    AnimationDrawable animationDrawable = (AnimationDrawable) chargeImageViewIn.getDrawable();
                    animationDrawable.setCallback(chargeImageViewIn);
                    animationDrawable.setVisible(true, false);
                    animationDrawable.start();
                    chargeImageIdIn = resourceIdIn;
                }
            } else {
                chargeImageViewIn.setImageDrawable(null);
                chargeImageViewIn.setVisibility(View.INVISIBLE);
                chargeImageIdIn = 0;
            }

            batteryViewModel.notifyChange();

        }}
}
