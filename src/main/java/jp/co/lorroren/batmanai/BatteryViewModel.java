/*
 * Wraps one Battery for data binding on a battery card, turning its readings into display strings,
 * numbers, colours, visibility flags and an energy-level image. Many getters branch on
 * battery.getGroup(): group 3 reports separate input and output currents and derives net values as
 * output minus input, groups 3 and 4 use coulomb-based level and capacity fields, and other groups
 * use the single current and average level. A blackout battery replaces most values with blackout
 * text, the neutral card colour or hidden images. setBitmapCache must be called before
 * getEnergyLevelImage can return an image.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jp.co.lorroren.batmanai.constants.BatteryConstants;

// BatteryViewFragmentで使うカードビューやそのレイアウトを担うViewModel
public class BatteryViewModel extends BaseObservable {
    private Context context;
    private BatManPreferences batManPreferences;
    private Battery battery;
    /**
     * Stays null until setBitmapCache is called; getEnergyLevelImage returns null meanwhile.
     */
    private BitmapCache bitmapCache;

    public BatteryViewModel(Context context, BatManPreferences batManPreferences, Battery battery) {
        this.context = context;
        this.batManPreferences = batManPreferences;
        this.battery = battery;
    }

    public Battery getBattery() { return battery; }
    public void setBitmapCache(BitmapCache bitmapCache) {this.bitmapCache = bitmapCache;}

    // 名前が設定されていれば名前に、そうでなければID(採番された連番の詳細名称)を表示。
    @Bindable
    public String getName() {
        String name = battery.getName();
        // isEmpty is called directly, so the battery's name is expected to be non-null; an empty
        // name shows the detailed id code instead.
        if(!name.isEmpty()) {
            return name;
        }
        return createIdCode();
    }

    private String createIdCode() {
        return context.getString(R.string.format_battery_name_detail, battery.getId());
    }

    @Bindable
    public String getIdCode() {
        // Groups 1, 3 and 4 each have their own id format; every other group value falls through
        // to the ai2 format.
        if (battery.getGroup() == 1) {
            return context.getString(R.string.battery_fragment_format_id_ai, createIdCode());
        }else if(battery.getGroup() == 3) {
            return context.getString(R.string.battery_fragment_format_id_ai3, createIdCode());
        }else if(battery.getGroup() == 4) {
            return context.getString(R.string.battery_fragment_format_id_ai4, createIdCode());
        }
        return context.getString(R.string.battery_fragment_format_id_ai2, createIdCode());
    }

    @Bindable
    public String getBatteryType() {
        return battery.getBatteryType().getName();
    }

    // 電圧の注意が必要な時にはtrue, それ以外はfalseを返す。batManPreferencesのアラート値で判定
    @Bindable
    public boolean isWarningVoltage() {
        // Low voltage is judged against the user's alert value from preferences and over voltage
        // by the battery itself; either warning is suppressed while in blackout.
        return (battery.isLowVoltage(batManPreferences.getAlertValue()) || battery.isOverVoltage()) && !battery.isBlackout();
    }

    // 電流アラート用
    @Bindable
    public boolean isWarningCurrentIn() {
        return (battery.isInCurrentError());
    }

    // 画面表示用電流値の絶対値が0.6以下の場合は0.00と表示する
    @Bindable
    public double getCurrent() {
        double current = battery.getCurrent();
        // Readings inside the band from MIN_CURRENT_ZERO to MAX_CURRENT_ZERO, bounds included,
        // become exactly 0, which also gives the neutral card colour for groups other than 3.
        if (current <= BatteryConstants.MAX_CURRENT_ZERO && current >= BatteryConstants.MIN_CURRENT_ZERO) {
            return 0;
        }
        return current;
    }

    @Bindable
    public double getCurrentOut() {
        double current = battery.getCurrentOut();
        // Group 3 input and output currents use their own Ai3 zero band, so small readings show 0
        // and the plus and minus icons stay hidden.
        if (current <= BatteryConstants.Ai3_MAX_CURRENT_ZERO && current >= BatteryConstants.Ai3_MIN_CURRENT_ZERO) {
            return 0;
        }
        return current;
    }
    @Bindable
    public double getCurrentIn() {
        double current = battery.getCurrentIn();
        if (current <= BatteryConstants.Ai3_MAX_CURRENT_ZERO && current >= BatteryConstants.Ai3_MIN_CURRENT_ZERO) {
            return 0;
        }
        return current;
    }

    @Bindable
    public boolean isOverLoadCurrent() {
        // Group 3 counts an overload on either input or output; other groups use the single
        // overload flag.
        if (battery.getGroup() == 3) {
            return   ((battery.isShowOverLoadIn()||battery.isShowOverLoadOut()) && !battery.isBlackout());
        }else {
            return ((battery.isShowOverLoad()) && !battery.isBlackout());
        }
    }
    @Bindable
    public boolean isOverLoadCurrentOut() {
        return (battery.isShowOverLoadOut() && !battery.isBlackout());
    }
    @Bindable
    public boolean isOverLoadCurrentIn() {
        return (battery.isShowOverLoadIn() && !battery.isBlackout());
    }

    @Bindable
    public boolean isBlackout() {
        return battery.isBlackout();
    }

    @Bindable
    public int getImageVisibility() {
        return isBlackout() ? View.INVISIBLE : View.VISIBLE;
    }

    @Bindable
    public int getImageVisibilityArrow() {
        // The single arrow image belongs to cards outside group 3 and is hidden in blackout.
        if ((battery.getGroup() == 3) || (battery.isBlackout())) {
            return View.INVISIBLE;
        }
        return View.VISIBLE;
    }

    @Bindable
    public int getImageVisibility2() {
        // Both this and getImageVisibility3 are for group 3 only, but this one also hides in
        // blackout while getImageVisibility3 stays visible.
        if ((battery.getGroup() == 3) && !(battery.isBlackout())) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    @Bindable
    public int getImageVisibility3() {
        if (battery.getGroup() != 3) {
            return View.INVISIBLE;
        }
        return View.VISIBLE;
    }

    @Bindable
    public int getImageVisibility4() {
        // Shown for group 3 only when there is no blackout and neither an input nor an output
        // overload is flagged.
        if ((battery.getGroup() == 3) && (!battery.isBlackout()) && (!battery.isShowOverLoadOut()) && (!battery.isShowOverLoadIn())){
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    @Bindable
    public int getImageVisibilityInPlus() {
        // Uses the zeroed input current, so a reading within the Ai3 zero band shows neither the
        // plus nor the minus icon.
        if (battery.getGroup() == 3 && !battery.isBlackout() && getCurrentIn() > 0) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    @Bindable
    public int getImageVisibilityInMinus() {
        if (battery.getGroup() == 3 && !battery.isBlackout() && getCurrentIn() < 0) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }
    @Bindable
    public int getImageVisibilityOutPlus() {
        if (battery.getGroup() == 3 && !battery.isBlackout() && getCurrentOut() > 0) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    @Bindable
    public int getImageVisibilityOutMinus() {
        if (battery.getGroup() == 3 && !battery.isBlackout() && getCurrentOut() < 0) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    @Bindable
    public int getImageVisibilityLi() {
        // Style 1 shows the lithium image and style 0 the lead image, in groups 3 and 4 only.
        if ( (battery.getGroup() == 4 || battery.getGroup() == 3)&& battery.getBatteryStyle() == 1) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    @Bindable
    public int getImageVisibilityPb() {
        if ( (battery.getGroup() == 4 || battery.getGroup() == 3)&& battery.getBatteryStyle() == 0) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    @Bindable
    public String getCapPb() {
        // Groups other than 3 and 4 show a dash instead of a value.
        if (battery.getGroup() != 4 && battery.getGroup() != 3) {
            return "-";
        }
        return String.valueOf(battery.getCapPb());
    }

    @Bindable
    public String getCapLi() {
        if (battery.getGroup() != 4 && battery.getGroup() != 3) {
            return "-";
        }
        return String.valueOf(battery.getCapLi());
    }

    @Bindable
    public String getCoulomb() {
        if (battery.getGroup() != 4 && battery.getGroup() != 3) {
            return "-";
        }
        return String.valueOf(battery.getCoulomb());
    }

    @Bindable
    public int getCurrentBackgroundColor() {
        int color;
        double current;
        if(battery.isBlackout()) {
            return ContextCompat.getColor(context, R.color.card_background);
        }
        if (battery.getGroup() == 3) { //AIIIは出力電流から入力電流を引いた値で判定する
            current = getCurrentOut() - getCurrentIn();
        } else {
            current = getCurrent();
        }

        // Positive net current picks the discharge colour, negative the charging colour, and
        // exactly zero, including anything inside the zero bands, the neutral one; e.g. for group
        // 3, out 5.0 and in 2.0 give 3.0 and the discharge colour.
        if(current > 0) {
            // 放電
            color = R.color.discharge_background;
        }else if(current < 0) {
            // 充電
            color = R.color.charging_background;
        }else {
            // 中立
            color = R.color.card_background;
        }

        return ContextCompat.getColor(context, color);
    }

    @Bindable
    public double getPower() {
        if (battery.getGroup() == 3) {
            // Net current is rounded to a whole number once its magnitude reaches 100, e.g. out
            // 150.4 and in 0.2 give 150.2, rounded to 150 and then multiplied by the voltage;
            // below 100 the unrounded difference is used. The result is never negative.
            double power = getCurrentOut() - getCurrentIn();
            if (Math.abs(power) >= 100) {
                power = Math.round(power);
                return Math.abs(power * battery.getVoltage());
            }
            return Math.abs((getCurrentOut() - getCurrentIn()) * battery.getVoltage());
        }else {
            // Other groups multiply the zeroed single current by the voltage, also as an absolute
            // value.
            return Math.abs(getCurrent() * battery.getVoltage());
        }
    }

    @Bindable
    public double getEnergyLevel() {
        // Groups 3 and 4 use the coulomb-based level and others the average level;
        // getEnergyLevelImage makes the same choice.
        if (battery.getGroup() == 4 || battery.getGroup() == 3) {
            return battery.getEnergyLevelCoulomb();
        }
        return battery.getAverageEnergyLevel();
    }

    @Bindable
    public double getTemperature() {
        return battery.getTemperature();
    }

    @Bindable
    public int getRssi() {
        return battery.getRssi();
    }

    @Bindable
    public String getVoltageText() {
        if(battery.isBlackout()) {
            return context.getString(R.string.blackout_decimal).concat(context.getString(R.string.unit_voltage));
        }
        // Group 1 voltage uses format_voltage_value and every other group format_voltage_value2.
        if (battery.getGroup() == 1) {
            return context.getString(R.string.format_voltage_value, battery.getVoltage()).concat(context.getString(R.string.unit_voltage));
        }
        return context.getString(R.string.format_voltage_value2, battery.getVoltage()).concat(context.getString(R.string.unit_voltage));
    }

    @Bindable
    public String getCurrentText() {
        if(battery.isBlackout()) {
            return context.getString(R.string.blackout_decimal).concat(context.getString(R.string.unit_current));
        }
        // The single overload flag replaces the current text only outside group 3; group 3 checks
        // its input and output overload flags below instead.
        if(battery.isShowOverLoad() && battery.getGroup() != 3) {
            return context.getString(R.string.over_load);
        }
        double current;
        if (battery.getGroup() == 3) {
            if(battery.isShowOverLoadIn()|| battery.isShowOverLoadOut()) {
                return context.getString(R.string.over_load);
            }
            // Shown as a magnitude; the direction is carried by the card colour.
            current = Math.abs(getCurrentOut() - getCurrentIn());
        }else {
            current = Math.abs(getCurrent());
        }

        int formatId;
        // Values of 100 or more switch to a separate format string, the same threshold the power
        // text uses.
        if (current < 100) {
            formatId = R.string.format_current_value;
        } else {
            formatId = R.string.format_current_value_100_and_over;
        }

        return context.getString(formatId, current).concat(context.getString(R.string.unit_current));
    }

    @Bindable
    public String getCurrentOutText() {
        if(battery.isBlackout()) {
            return context.getString(R.string.blackout_decimal).concat(context.getString(R.string.unit_current));
        }
        if(battery.isShowOverLoadOut()) {
            return context.getString(R.string.over_load);
        }
        double current = Math.abs(getCurrentOut());
        int formatId;
        if (current < 100) {
            formatId = R.string.format_current_value;
        } else {
            formatId = R.string.format_current_value_100_and_over;
        }
        return context.getString(formatId, current).concat(context.getString(R.string.unit_current));
    }

    @Bindable
    public String getCurrentInText() {
        if(battery.isBlackout()) {
            return context.getString(R.string.blackout_decimal).concat(context.getString(R.string.unit_current));
        }
        if(battery.isShowOverLoadIn()) {
            return context.getString(R.string.over_load);
        }
        double currentIn = Math.abs(getCurrentIn());
        int formatId;
        if (currentIn < 100) {
            formatId = R.string.format_current_value;
        } else {
            formatId = R.string.format_current_value_100_and_over;
        }
        return context.getString(formatId, currentIn).concat(context.getString(R.string.unit_current));
    }

    @Bindable
    public String getPowerText() {
        if(battery.isBlackout()) {
            return context.getString(R.string.blackout).concat(context.getString(R.string.unit_power));
        }
        double power = getPower();
        int formatId;
        // getPower is already non-negative, so only the 100 threshold chooses the format.
        if (power < 100) {
            formatId = R.string.format_power_value;
        } else {
            formatId = R.string.format_power_value_100_and_over;
        }
        return context.getString(formatId, power).concat(context.getString(R.string.unit_power));
    }

    @Bindable
    public String getEnergyLevelText() {
        if(battery.isBlackout()) {
            return context.getString(R.string.blackout).concat(context.getString(R.string.unit_energy_level));
        }
        return context.getString(R.string.format_energy_level_value, getEnergyLevel()).concat(context.getString(R.string.unit_energy_level));
    }

    @Bindable
    public String getTemperatureText() {
        if(battery.isBlackout()) {
            return context.getString(R.string.blackout).concat(context.getString(R.string.unit_temperature));
        }
        // An over flag replaces the value with the over text.
        if (battery.isOver()) {
            return context.getString(R.string.over);
        }
        // The int cast drops the fraction, e.g. 25.9 shows as 25.
        return context.getString(R.string.format_temperature_value, (int) getTemperature()).concat(context.getString(R.string.unit_temperature));
    }

    @Bindable
    public String getRssiText() {
        // A reading at or below DEFAULT_RSSI is shown like a blackout, with no signal value.
        if(battery.isBlackout() || getRssi() <= BatteryConstants.DEFAULT_RSSI) {
            return context.getString(R.string.blackout).concat(context.getString(R.string.unit_rssi));
        }
        return context.getString(R.string.format_rssi_value, getRssi()).concat(context.getString(R.string.unit_rssi));
    }

    @Bindable
    public Drawable getEnergyLevelImage() {
        if (bitmapCache == null) {
            return null;
        }

        // The index is the level divided by 20 and truncated: 45 gives 2 (lv3) and 100 gives 5,
        // which repeats lv5 so a full level still maps to an image.
        int[] levelDrawables = {R.drawable.bat_man_lv1, R.drawable.bat_man_lv2, R.drawable.bat_man_lv3, R.drawable.bat_man_lv4, R.drawable.bat_man_lv5, R.drawable.bat_man_lv5};

        int resourceId;
        if (battery.getGroup() == 4 || battery.getGroup() == 3) {
            resourceId = levelDrawables[(int) (battery.getEnergyLevelCoulomb() / 20)];
        } else {
            resourceId = levelDrawables[(int) (battery.getAverageEnergyLevel() / 20)];
        }
        Resources resources = context.getResources();

        Bitmap bitmap = bitmapCache.get(resourceId);
        // On a cache miss the bitmap is added at the width and height from integer resources, then
        // read back from the cache.
        if (bitmap == null) {
            int imageWidth = resources.getInteger(R.integer.battery_level_image_width);
            int imageHeight = resources.getInteger(R.integer.battery_level_image_height);
            bitmapCache.put(context.getResources(), resourceId, imageWidth, imageHeight);
            bitmap = bitmapCache.get(resourceId);
        }


        // A new drawable wraps the cached bitmap on each call.
        return new BitmapDrawable(resources, bitmap);
    }
}
