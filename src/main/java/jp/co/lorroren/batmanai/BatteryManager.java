/*
 * Keeps every known Battery in a TreeMap keyed by its id, and creates one with the default
 * BatteryType the first time device data arrives for an unseen id, then hands each DeviceData to
 * that battery. Two BatteryTreeSets sit beside the map: the selected set, which setSelect keeps in
 * step with each battery's selected flag and caps at a fixed maximum, and a search set that this
 * class only stores and exposes.
 */
package jp.co.lorroren.batmanai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

import jp.co.lorroren.batmanai.constants.BatteryConstants;

public class BatteryManager implements Serializable {
    /**
     * Ordered by id, so getBatteryList yields batteries in ascending id order, as a view of this
     * map rather than a copy.
     */
    private TreeMap<Integer, Battery> batteryTreeMap;
    private BatteryTreeSet searchTreeSet;
    private BatteryTreeSet selectedTreeSet;
    private int defaultBatteryTypeIndex; // 新しいBatteryに設定するバッテリータイプのインデックス
    private ArrayList<BatteryType> batteryTypes;

    public BatteryManager(ArrayList<BatteryType> batteryTypes, int defaultBatteryTypeIndex) {
        this.batteryTreeMap = new TreeMap<>();
        this.searchTreeSet = new BatteryTreeSet();
        this.selectedTreeSet = new BatteryTreeSet();
        this.batteryTypes = batteryTypes;
        this.defaultBatteryTypeIndex = defaultBatteryTypeIndex;
    }

    public void addDeviceData(final DeviceData deviceData) {
        Battery battery;
        int batteryId = deviceData.getId();

        // An id seen before reuses its Battery so new readings accumulate on it; an unseen id gets
        // a new Battery typed by batteryTypes.get(defaultBatteryTypeIndex), so that index must lie
        // inside the list.
        if (batteryTreeMap.containsKey(batteryId)) {
            // 既に存在するとき
            battery = batteryTreeMap.get(batteryId);
        } else {
            // 存在しない場合
            battery = new Battery(deviceData.getId(), batteryTypes.get(defaultBatteryTypeIndex));
            batteryTreeMap.put(battery.getId(), battery);
        }
        battery.addDeviceData(deviceData);
    }

    public void addBattery(final Battery battery) {
        // Replaces any battery already stored under the same id; the search and selected sets are
        // not touched.
        batteryTreeMap.put(battery.getId(), battery);
    }

    // 選択できなかった場合はfalseを返す
    public boolean setSelect(final Battery battery, boolean enable) {
        // A call asking for the state already held changes nothing and still returns true. When
        // selecting while the set already holds MAX_SELECTED_BATTERY entries, the flag set just
        // below is put back to false and false is returned, so flag and set stay in agreement.
        if (battery.isSelected() != enable) {
            // 現在の選択状態と異なる時
            // Batteryの選択状態を更新
            battery.setSelected(enable);

            // 選択されたBatteryの管理をする
            // SelectedTreeSetの要素数が既に上限に達しているかつenableがtrueの時
            // (選択が必要な時)
            if (selectedTreeSet.size() >= BatteryConstants.MAX_SELECTED_BATTERY && enable) {
                // 選択は失敗し、選択状態が戻る
                battery.setSelected(false);
                return false;
            }

            // SelectedTreeSetにbattery追加 or 削除
            if (enable) {
                selectedTreeSet.add(battery);
            } else {
                selectedTreeSet.remove(battery);
            }
        }
        return true;
    }

    public Battery getBattery(int btId) {
        return batteryTreeMap.get(btId);
    }

    public ArrayList<BatteryType> getBatteryTypes() {return batteryTypes;}

    public Collection<Battery> getBatteryList() {
        return batteryTreeMap.values();
    }

    public BatteryTreeSet getSearchTreeSet() {
        return searchTreeSet;
    }

    public void setSearchTreeSet(BatteryTreeSet searchTreeSet) {this.searchTreeSet = searchTreeSet;}

    public BatteryTreeSet getSelectedTreeSet() {
        return selectedTreeSet;
    }

    public void setSelectedTreeSet(BatteryTreeSet selectedTreeSet) {this.selectedTreeSet = selectedTreeSet;}
}
