/*
 * Loads the app's settings and saved batteries from private SharedPreferences and writes them back
 * in the same layout. initialize fills the flags and alert value, falling back to resource or
 * constant defaults. It then rebuilds a BatteryManager from per-battery JSON strings listed by an
 * id set, and resolves the selected and search id sets against that manager. save rebuilds the id
 * set and JSON entries from the manager's current list. initialize must run before save or
 * getBatteryManager, since batteryManager is only created there.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.lorroren.batmanai.constants.BatteryConstants;
import jp.co.lorroren.batmanai.constants.DeviceConstants;

//*** 設定 ***
public class BatManPreferences implements Serializable {
    private boolean isAlertSound;
    private boolean isAlertVibration;
    private boolean isShowSettings;
    /**
     * Stored in preferences as a string, not a float, so it is parsed on load and formatted with
     * String.valueOf on save.
     */
    private double alertValue;
    private int pageIndex;
    /**
     * Null until initialize runs; save dereferences it without a check.
     */
    private BatteryManager batteryManager;

    public void initialize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                context.getString(R.string.preferences_key), Context.MODE_PRIVATE);
        ArrayList<BatteryType> batteryTypeList = BatteryTypeResourceParser.createBatteryTypes(context);
        Resources resources = context.getResources();
        boolean defaultIsAlertSound = resources.getBoolean(R.bool.default_alert_sound);
        boolean defaultIsAlertVibration = resources.getBoolean(R.bool.default_alert_vibration);
        boolean defaultIsShowSettings = resources.getBoolean(R.bool.default_show_settings);

        isAlertSound = preferences.getBoolean(
                context.getString(R.string.preferences_key_alert_sound), defaultIsAlertSound);
        isAlertVibration = preferences.getBoolean(
                context.getString(R.string.preferences_key_alert_vibration), defaultIsAlertVibration);
        isShowSettings = preferences.getBoolean(
                context.getString(R.string.preferences_key_show_settings), defaultIsShowSettings);
        // The default is turned into a string because getString needs one. A stored value that
        // fails to parse falls back to the same constant.
        String defaultAlertValue = String.valueOf(DeviceConstants.DEFAULT_ALERT_VALUE);
        try {
            alertValue = Double.parseDouble(preferences.getString(
                    context.getString(R.string.preferences_key_alert_value), defaultAlertValue));
        }
        catch(NumberFormatException nfe) {
            alertValue = DeviceConstants.DEFAULT_ALERT_VALUE;
        }

        // A fresh manager is built on every call, so calling initialize again discards any unsaved
        // battery changes.
        batteryManager = new BatteryManager(batteryTypeList, BatteryConstants.DEFAULT_BATTERY_TYPE_INDEX);
        // The empty default means a first launch yields no batteries. Each id names a key made by
        // formatting the battery key with that id, so id "3" reads the entry for battery 3.
        Set<String> idSet = preferences.getStringSet(
                context.getString(R.string.preferences_key_battery_id_set), new TreeSet<String>());
        for(String id : idSet) {
            // A missing entry comes back as "", which JSONObject rejects. createBattery then logs
            // and returns null, and the id is skipped.
            Battery battery = createBattery(context, batteryTypeList, preferences.getString(
                    context.getString(R.string.preferences_key_battery_format, Integer.valueOf(id)), ""));
            if(battery != null)
                batteryManager.addBattery(battery);
        }
        pageIndex = preferences.getInt(
                context.getString(R.string.preferences_key_page_index), 0);

        // Selected and search ids are resolved only after every battery is added. Otherwise
        // getBattery would not find them and they would be dropped.
        Set<String> selectedSet = preferences.getStringSet(
                context.getString(R.string.preferences_key_battery_selected_set), new TreeSet<String>());
        BatteryTreeSet selectedTreeSet = new BatteryTreeSet();
        for(String id : selectedSet) {
            Battery battery = batteryManager.getBattery(Integer.valueOf(id));
            // An id with no matching battery is ignored. A found one is both put in the set and
            // flagged selected, so the flag and the set agree after loading.
            if(battery != null) {
                selectedTreeSet.add(battery);
                battery.setSelected(true);
            }
        }
        batteryManager.setSelectedTreeSet(selectedTreeSet);

        Set<String> searchSet = preferences.getStringSet(
                context.getString(R.string.preferences_key_battery_search_set), new TreeSet<String>());
        // Unlike the selected set, search membership sets no flag on the battery.
        batteryManager.setSearchTreeSet(createBatteryTreeSet(searchSet));
    }

    private BatteryTreeSet createBatteryTreeSet(Set<String> idSet) {
        BatteryTreeSet treeSet = new BatteryTreeSet();
        for(String id : idSet) {
            Battery battery = batteryManager.getBattery(Integer.valueOf(id));
            if(battery != null)
                treeSet.add(battery);
        }
        return treeSet;
    }

    /**
     * Reads the fields written by createBatteryJSONObject, all under resource-string keys except
     * the literal "battery_style". Energy levels are added in array order, so [0.5, 0.8] gives 0.5
     * then 0.8. Only JSONException is caught here; any other exception passes to the caller.
     */
    private Battery createBattery(Context context, ArrayList<BatteryType> batteryTypeList, String str) {
        try {
            JSONObject batteryJSONObject = new JSONObject(str);
            int id = batteryJSONObject.getInt(context.getString(R.string.preferences_json_battery_id));
            int index = batteryJSONObject.getInt(
                    context.getString(R.string.preferences_json_battery_type_index));
            // The stored type index is used as a position in batteryTypeList, so it must match the
            // order BatteryTypeResourceParser produces.
            Battery battery = new Battery(id, batteryTypeList.get(index));
            battery.setName(batteryJSONObject.getString(context.getString(
                    R.string.preferences_json_battery_name)));
            battery.setBatteryStyle(batteryJSONObject.getInt("battery_style"));
            JSONArray levels = batteryJSONObject.getJSONArray(
                    context.getString(R.string.preferences_json_battery_energy_level));
            for(int i = 0; i < levels.length(); ++i)
                battery.addEnergyLevel(levels.getDouble(i));
            return battery;
        }
        catch(JSONException je) {
            Log.e(context.getString(R.string.app_name),
                    context.getString(R.string.error_log_parse_battery_json), je);
        }
        return null;
    }

    /**
     * Writes every battery in the manager's list and replaces the id set. Entries for batteries no
     * longer listed stay under their old keys, but initialize ignores them because it reads only
     * ids in the set.
     */
    public void save(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                context.getString(R.string.preferences_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(context.getString(R.string.preferences_key_page_index), pageIndex);
        editor.putBoolean(context.getString(R.string.preferences_key_alert_sound), isAlertSound);
        editor.putBoolean(context.getString(R.string.preferences_key_alert_vibration), isAlertVibration);
        editor.putString(context.getString(R.string.preferences_key_alert_value), String.valueOf(alertValue));
        editor.putBoolean(context.getString(R.string.preferences_key_show_settings), isShowSettings);
        TreeSet<String> idSet = new TreeSet<>();
        for(Battery battery : batteryManager.getBatteryList()) {
            idSet.add(String.valueOf(battery.getId()));
            JSONObject batteryJSONObject = createBatteryJSONObject(context, battery);
            // If JSON creation fails, the id is still added to idSet. On the next load that id
            // reads any earlier entry, or "" and is skipped.
            if(batteryJSONObject != null) {
                editor.putString(context.getString(R.string.preferences_key_battery_format,
                        battery.getId()), batteryJSONObject.toString());
            }
        }
        editor.putStringSet(context.getString(R.string.preferences_key_battery_id_set), idSet);
        TreeSet<String> selectedSet = createStringTreeSet(batteryManager.getSelectedTreeSet());
        editor.putStringSet(context.getString(R.string.preferences_key_battery_selected_set), selectedSet);
        TreeSet<String> searchSet = createStringTreeSet(batteryManager.getSearchTreeSet());
        editor.putStringSet(context.getString(R.string.preferences_key_battery_search_set), searchSet);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // save does not block or report failure.
        editor.apply();
    }

    /**
     * Mirrors createBattery key for key. A field added here must also be read there, or it is lost
     * on the next load.
     */
    private JSONObject createBatteryJSONObject(Context context, Battery battery) {
        try {
            JSONArray array = new JSONArray();
            Double[] levels = battery.getEnergyLevelList();
            for(Double level : levels) {
                array.put(level);
            }
            JSONObject batteryJSONObject = new JSONObject();
            batteryJSONObject.put(context.getString(R.string.preferences_json_battery_id), battery.getId());
            batteryJSONObject.put(context.getString(R.string.preferences_json_battery_name), battery.getName());
            // Saved as the type's getIndex value, which createBattery later uses as a list
            // position.
            batteryJSONObject.put(context.getString(R.string.preferences_json_battery_type_index), battery.getBatteryType().getIndex());
            batteryJSONObject.put(context.getString(R.string.preferences_json_battery_energy_level), array);
            batteryJSONObject.put("battery_style", battery.getBatteryStyle());
            return batteryJSONObject;
        }
        catch (JSONException je) {
            Log.e(context.getString(R.string.app_name),
                    context.getString(R.string.error_log_create_battery_json), je);
        }
        return null;
    }

    /**
     * Turns a battery set into its id strings, the form initialize passes back through
     * createBatteryTreeSet or getBattery.
     */
    private TreeSet<String> createStringTreeSet(BatteryTreeSet treeSet) {
        TreeSet<String> stringTreeSet = new TreeSet<>();
        for(Battery battery : treeSet)
            stringTreeSet.add(String.valueOf(battery.getId()));
        return stringTreeSet;
    }

    public double getAlertValue() {
        return alertValue;
    }

    public void setAlertValue(double alertValue) {
        this.alertValue = alertValue;
    }

    public boolean isAlertVibration() {
        return isAlertVibration;
    }

    public void setAlertVibration(boolean alertVibration) {
        isAlertVibration = alertVibration;
    }

    public boolean isAlertSound() {
        return isAlertSound;
    }

    public void setAlertSound(boolean alertSound) {
        isAlertSound = alertSound;
    }

    /**
     * No range check here; the stored index is used as written, and 0 is the default when none is
     * saved.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isShowSettings() {
        return isShowSettings;
    }

    public void setShowSettings(boolean showSettings) {
        isShowSettings = showSettings;
    }

    public BatteryManager getBatteryManager() {
        return batteryManager;
    }
}
