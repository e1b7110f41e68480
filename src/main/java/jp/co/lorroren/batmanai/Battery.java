/*
 * Holds the live state of one monitored battery: a bounded history of device readings and a
 * bounded history of computed charge percentages. Each reading passed to addDeviceData is
 * appended, dropping the oldest when full, and for groups other than BYTE_3 and BYTE_4 it is
 * turned by calculateEnergyLevel into a percentage that feeds the moving average. Getters read the
 * newest reading and keep the last type-0 voltage, current and temperature and the last type-1
 * coulomb and capacity values in fields, so a frame of the other type does not reset them. Warning
 * checks either scan the whole history or test status bits and the timestamp of the newest
 * reading. Equality, hashing and ordering use only the id.
 */
package jp.co.lorroren.batmanai;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingDeque;

import jp.co.lorroren.batmanai.constants.BatteryConstants;
import jp.co.lorroren.batmanai.constants.DeviceConstants;

public class Battery implements Serializable, Comparable<Battery> {

    private String name;
    private BatteryType batteryType;
    private boolean isShowOverLoad;
    private boolean isShowOverLoadIn;
    private boolean isShowOverLoadOut;
    private boolean selected;

    private int id;
    private double voltage;
    private double current;
    private double temperature;
    /**
     * Time of the last scan in which the over- or low-voltage condition held; starting at 0 makes
     * the elapsed time huge, so no warning shows until a scan first meets the condition.
     */
    private long overVoltageTime;
    private long lowVoltageTime;

    /**
     * Both deques are created with a fixed capacity, so the add methods must remove the head
     * before offering when full.
     */
    private LinkedBlockingDeque<DeviceData> deviceDataDeque;
    private LinkedBlockingDeque<Double> energyLevelDeque; //蓄電率のキュー（最大10個）

    private double energyLevel; //バッテリーレベル
    private double capPb; //バッテリーレベル（鉛）
    private double capLi; //バッテリーレベル（リチウム）
    private double coulomb; //クーロン値
    /**
     * In getEnergyLevelCoulomb, a value of 1 selects the lithium capacity and any other value
     * selects the lead capacity.
     */
    private int style; //表示モード

    /**
     * Cached by getCurrentOut and getCurrentIn; isInCurrentError reads currentIn directly, so it
     * sees the value from the most recent getCurrentIn call.
     */
    private double currentOut; //ニーモ7Aのlan out側
    private  double currentIn; //ニーモ7Aのlan in側
    private int batteryGroupTemp = 0;

    public Battery(int id, BatteryType batteryType) {
        this.name = "";
        this.selected = false;
        this.id = id;
        this.batteryType = batteryType;
        deviceDataDeque = new LinkedBlockingDeque<>(BatteryConstants.POSSESS_DEVICE_DATA_SIZE);
        energyLevelDeque = new LinkedBlockingDeque<>(BatteryConstants.MOVE_AVERAGE_SIZE);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public Integer getBatteryStyle() {
        return style;

    }
    public void setBatteryStyle(Integer batteryStyle) {
        style = batteryStyle;
    }


    public void setName(String name) {
        this.name = name;
    }

    public BatteryType getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(BatteryType batteryType) {
        this.batteryType = batteryType;
    }

    //デバイスデータを追加
    public void addDeviceData(DeviceData deviceData) {
        // Dropping the oldest entry first leaves room, so offerLast on the bounded deque does not
        // return false; the deque then holds the newest POSSESS_DEVICE_DATA_SIZE readings.
        if (deviceDataDeque.size() > 0 && deviceDataDeque.size() >= BatteryConstants.POSSESS_DEVICE_DATA_SIZE) {
            deviceDataDeque.removeFirst();
        }
        deviceDataDeque.offerLast(deviceData);


        // Readings whose group equals DeviceConstants.BYTE_3 or BYTE_4 are stored but add no
        // voltage-based percentage to the moving average.
        if (getLastDeviceData().getGroup() !=DeviceConstants.BYTE_3 &&getLastDeviceData().getGroup() !=DeviceConstants.BYTE_4 ) {
            addEnergyLevel(calculateEnergyLevel(deviceData.getVoltage(),
                    deviceData.getCurrent(), batteryType));
        }
    }

    public void addEnergyLevel(double energyLevel) {
        if (energyLevelDeque.size() > 0 && energyLevelDeque.size() >= BatteryConstants.MOVE_AVERAGE_SIZE) {
            energyLevelDeque.removeFirst();
        }
        energyLevelDeque.offerLast(energyLevel);
    }


    //デバイスデータをクリア
    public void clearDeviceData() {
        deviceDataDeque.clear();
    }

    public void clearEnergyLevel() {
        energyLevelDeque.clear();
    }

    //直近のデバイスデータを取得
    public DeviceData getLastDeviceData() {
        // Returns null on an empty history, so every caller below checks for null or checks size
        // before dereferencing.
        return deviceDataDeque.size() > 0 ? deviceDataDeque.getLast() : null;
    }

    //デバイスデータの数をゲット
    public int getDeviceDataListSize() {
        return deviceDataDeque.size();
    }

    //デバイスデータを配列で取得
    private DeviceData[] getDeviceDataArray() {
        return deviceDataDeque.toArray(new DeviceData[deviceDataDeque.size()]);
    }

    //蓄電量のリストを取得
    public Double[] getEnergyLevelList() {
        // Snapshot ordered oldest to newest; later additions do not change the returned array.
        return energyLevelDeque.toArray(new Double[energyLevelDeque.size()]);
    }

    //直近の電圧
    public double getVoltage() {
        // Only type-0 frames update the cached value; after a type-1 frame the previous reading is
        // returned, and 0 is returned while the history is empty even though the field keeps its
        // old value.
        if (getLastDeviceData() != null) {
            if (getLastDeviceData().getDataType() == 0) {
                voltage = getLastDeviceData().getVoltage();
            }

        }
        return deviceDataDeque.size() > 0 ? voltage : 0;
    }

    //電流を取得
    public double getCurrent() {
        if (getLastDeviceData() != null) {
            if (getLastDeviceData().getDataType() == 0) {
                current = getLastDeviceData().getCurrent();
            }

        }
        return deviceDataDeque.size() > 0 ? current : 0;
    }

    //温度を取得
    public double getTemperature() {
        if (getLastDeviceData() != null) {
            if (getLastDeviceData().getDataType() == 0) {
                temperature = getLastDeviceData().getTemperature();
            }

        }
        return deviceDataDeque.size() > 0 ? temperature : 0;
    }

    //RSSIを取得
    public int getRssi() {
        // With no readings, DEFAULT_RSSI is returned instead of dereferencing a null last reading.
        return deviceDataDeque.size() > 0 ? getLastDeviceData().getRssi() : BatteryConstants.DEFAULT_RSSI;
    }

    //バッテリーグループを取得
    public int getGroup() {
        // Maps the group character of the newest reading to 1 to 4 ('I' gives 1); any other group,
        // or an empty history, gives 0.
        if (deviceDataDeque.size() > 0) {
            if (getLastDeviceData().getGroup() == 'I') {
                return 1;
            } else if (getLastDeviceData().getGroup() == '2' ) {
                return 2;
            } else if (getLastDeviceData().getGroup() == '3' ) {
                return 3;
            }else if (getLastDeviceData().getGroup() == '4' ) {
                return 4;
            }
        }
        return 0;
    }

    //蓄電率を計算して取得
    public double calculateEnergyLevel(double voltage, double current, BatteryType batteryType) {
        // A 24 V battery type has its voltage multiplied by VOLTAGE_24_MULTIPLY_VALUE first, and
        // the result is then clamped to the MIN/MAX_BATTERY_VOLTAGE range.
        double dVoltage = voltage;
        if (batteryType.getVoltage() == BatteryConstants.VOLTAGE_24) {
            dVoltage *= BatteryConstants.VOLTAGE_24_MULTIPLY_VALUE;
        }
        dVoltage = BatteryConstants.MIN_BATTERY_VOLTAGE >= dVoltage ? BatteryConstants.MIN_BATTERY_VOLTAGE : dVoltage;
        dVoltage = BatteryConstants.MAX_BATTERY_VOLTAGE <= dVoltage ? BatteryConstants.MAX_BATTERY_VOLTAGE : dVoltage;
        double dCurrent = current * batteryType.getCapacity();
        double kaihouJyoutai = 0;
        double zyuudenJyoutai = 100;
        double zyuudenJisseki = 3;
        double kaihouJisseki = -1;
        double kaihouSyuuritsuRatio = 0.23;
        double dA = 100;
        double dB = -2;
        double dC = 30;
        double dBase = 10.6;

        //蓄電量計算
        dCurrent = dCurrent / dA;
        dCurrent = zyuudenJisseki <= dCurrent ? zyuudenJisseki : dCurrent;
        dCurrent = kaihouJisseki >= dCurrent ? kaihouJisseki : dCurrent;
        double dResidual = dB + dC * (dVoltage - dBase) + dA * dCurrent * kaihouSyuuritsuRatio;

        dResidual = zyuudenJyoutai <= dResidual ? zyuudenJyoutai : dResidual;
        dResidual = kaihouJyoutai >= dResidual ? kaihouJyoutai : dResidual;
        return dResidual;
    }

    //クーロン値から蓄電率を計算して取得
    public double getEnergyLevelCoulomb() {
        DeviceData lastDeviceData = getLastDeviceData();
        if (lastDeviceData == null) {
            return 0.0;
        }
        double coulombUnit = 0;
        // Groups other than '3' and '4' leave coulombUnit at 0, so the fallback divisor below is
        // only meaningful for those two groups.
        if (lastDeviceData.getGroup() == '3')
        {
            coulombUnit = DeviceConstants.ENERGY_Ai3_COEFFICIENT;
        } else if (lastDeviceData.getGroup() == '4'){
            coulombUnit = DeviceConstants.ENERGY_Ai2plus_COEFFICIENT;
        }


        // Only type-1 frames recompute the level; otherwise the value from the previous type-1
        // computation is returned unchanged.
        if (lastDeviceData.getDataType() == 1) {
            double calCap = 0;
            if (style == 1) {
                double capLi = lastDeviceData.getCapLi();

                // A reported capacity of zero means none was sent, so the battery type capacity
                // times the group coefficient is used as the divisor instead.
                if (capLi != 0) {

                    calCap = lastDeviceData.getCoulomb() / capLi;

                } else {
                    //純正のバッテリーを用いて数値が出ている場合
                    calCap = lastDeviceData.getCoulomb() / (batteryType.getCapacity() * coulombUnit);

                }
            } else {
                double capPb = lastDeviceData.getCapPb();
                if (capPb != 0) {

                    calCap = lastDeviceData.getCoulomb() / capPb;

                } else {//純正のバッテリーを用いて数値が出ている場合
                    calCap = lastDeviceData.getCoulomb() / (batteryType.getCapacity() * coulombUnit);

                }
            }


            // calCap is the used fraction, so the level is its complement. Example: coulomb 20
            // over capacity 100 gives 0.2, hence 80, then clamped to MIN_CAPACITY..MAX_CAPACITY.
            energyLevel = 100 - (calCap * 100);

            energyLevel = energyLevel >= BatteryConstants.MAX_CAPACITY ? BatteryConstants.MAX_CAPACITY : energyLevel;
            energyLevel = energyLevel <= BatteryConstants.MIN_CAPACITY ? BatteryConstants.MIN_CAPACITY : energyLevel;
        }
        return energyLevel;
    }
//鉛カラーを採用するための処理
    public double getCapPb() {
        // Same caching rule as the voltage getters but for type-1 frames; unlike those getters,
        // the cached value is returned even when the history is empty.
        if (getLastDeviceData() != null) {
            if (getLastDeviceData().getDataType() == 1) {
                capPb = getLastDeviceData().getCapPb();
            }

        }
        return capPb;
    }
    //リチウムカラーを採用するための処理
    public double getCapLi() {
        if (getLastDeviceData() != null) {
            if (getLastDeviceData().getDataType() == 1) {
                capLi = getLastDeviceData().getCapLi();
            }

        }
        return capLi;
    }
    // クーロン値をロードする
    public double getCoulomb() {
        if (getLastDeviceData() != null) {
            if (getLastDeviceData().getDataType() == 1) {
                coulomb = getLastDeviceData().getCoulomb();
            }

        }
        return coulomb;
    }


    //平均の蓄電量を取得
    public double getAverageEnergyLevel() {
        // Moving average over at most MOVE_AVERAGE_SIZE entries; an empty history yields 0 instead
        // of dividing by zero.
        int size = energyLevelDeque.size();
        if (size == 0) return 0;
        double sum = 0;
        for (double d : energyLevelDeque) {
            sum += d;
        }
        return sum / size;
    }
    //多分過負荷
    public boolean isShowOverLoad() {
        return isShowOverLoad;
    }
    //ニーモ7A の過負荷
    public boolean isShowOverLoadIn() {
        return isShowOverLoadIn;
    }
    //ニーモ7  の過負荷
    public boolean isShowOverLoadOut() {
        return isShowOverLoadOut;
    }

    public void setShowOverLoad(boolean showOverLoad) {
        isShowOverLoad = showOverLoad;
    }

    public void setShowOverLoadIn(boolean showOverLoadIn) {
        isShowOverLoadIn = showOverLoadIn;
    }

    public void setShowOverLoadOut(boolean showOverLoadOut) {
        isShowOverLoadOut = showOverLoadOut;
    }

    public int getId() {
        return id;
    }

    //過度の温度と判断
    public boolean isOver() {
        // The temperature is truncated toward zero before the inclusive range test, so 45.9 is
        // checked as 45.
        int t = (int) getTemperature();
        return !(BatteryConstants.MIN_TEMPERATURE <= t && t <= BatteryConstants.MAX_TEMPERATURE);
    }

    //過電流の判断(div単位とニーモで共通)
    public boolean isOverLoad() {
        DeviceData lastDeviceData = getLastDeviceData();
        // Overload is signalled by the top bit (0x80) of the current high byte in a type-0 frame;
        // group 51 is excluded here because isOverLoadIn and isOverLoadOut handle it.
        return lastDeviceData != null && lastDeviceData.getDataType() == 0 &&  lastDeviceData.getGroup() !=51 &&
                (lastDeviceData.getCurrentHi() & 0b10000000) == 0b10000000;
    }

    //ニーモ7A用
    //inサイドの過電流と判断
    public boolean isOverLoadIn() {
        DeviceData lastDeviceData = getLastDeviceData();
        return lastDeviceData != null && lastDeviceData.getDataType() == 0 &&  lastDeviceData.getGroup() ==51 &&
                (lastDeviceData.getReserve1() & 0b10000000) == 0b10000000;
    }
    //ニーモ7A用
//outサイドの過電流と判断
    public boolean isOverLoadOut() {
        DeviceData lastDeviceData = getLastDeviceData();
        return lastDeviceData != null && lastDeviceData.getDataType() == 0 && lastDeviceData.getGroup() ==51 &&
                (lastDeviceData.getCurrentHi() & 0b10000000) == 0b10000000;
    }


    //ニーモ7A　マイナスの電流を検出
    public boolean isInCurrentError() {
        DeviceData lastDeviceData = getLastDeviceData();
        // Uses the cached currentIn field, so getCurrentIn must be called first for this check to
        // reflect the newest reading.
        return lastDeviceData != null && lastDeviceData.getGroup() == 51 &&
                currentIn < BatteryConstants.Ai3_MIN_CURRENT_ZERO;
    }

    //ニーモ7A用
    public double getCurrentOut() {
        DeviceData lastDeviceData = getLastDeviceData();
        if (lastDeviceData != null) {
            if (lastDeviceData.getDataType() == 0) {
                currentOut = lastDeviceData.getCurrent();
            }

        }
        return deviceDataDeque.size() > 0 ? currentOut : 0;
    }

    //ニーモ7A用
    public double getCurrentIn() {
        DeviceData lastDeviceData = getLastDeviceData();
        if (lastDeviceData != null) {
            if (lastDeviceData.getDataType() == 0) {
                currentIn = lastDeviceData.getCurrentIn();
            }

        }
        return deviceDataDeque.size() > 0 ? currentIn : 0;
    }

    //低電圧の判断
    public boolean isLowVoltage(double voltage) {

        // Unselected batteries never warn, and a history shorter than OVER_WARNING_COUNT is not
        // enough to judge.
        if (!isSelected()) {
            return false;
        }

        int sameCount = 0;
        DeviceData[] dataArrays = getDeviceDataArray();


        int len = dataArrays.length;
        if (len < DeviceConstants.OVER_WARNING_COUNT) {
            return false;
        }

        int vol = getBatteryType().getVoltage();

        for (DeviceData data : dataArrays) {
            if (data.getDataType() == 0) {
                double v = data.getVoltage();

                if (vol == BatteryConstants.VOLTAGE_24) {
                    v = v * BatteryConstants.VOLTAGE_24_MULTIPLY_VALUE;
                }

                // The threshold is lowered by 0.01 so that readings equal to it do not count; 24 V
                // readings are scaled the same way as in calculateEnergyLevel before the
                // comparison.
                if ((voltage - 0.01) >= v) {
                    sameCount++;
                }

            }

        }


        // Once enough readings fall below the threshold, the timestamp is refreshed; the method
        // then keeps returning true for WARNING_VOLTAGE_TIME after the condition last held, even
        // after the readings recover.
        if (sameCount >= DeviceConstants.OVER_WARNING_COUNT) {
            lowVoltageTime = System.currentTimeMillis();

        }

        return System.currentTimeMillis() - lowVoltageTime <= DeviceConstants.WARNING_VOLTAGE_TIME;
    }

    //高電圧の判断
    public boolean isOverVoltage() {


        if (!isSelected()) {
            return false;
        }

        int sameCount = 0;
        DeviceData[] dataArrays = getDeviceDataArray();

        int len = dataArrays.length;
        if (len < DeviceConstants.OVER_WARNING_COUNT) {
            return false;
        }


        for (DeviceData data : dataArrays) {
            // Counts type-0 readings strictly above WARNING_VOLTAGE using the raw voltage with no
            // 24 V scaling; the latch after the loop works as in isLowVoltage.
            if (data.getDataType() == 0 && DeviceConstants.WARNING_VOLTAGE < data.getVoltage()) {
                sameCount++;
            }

        }

        if (sameCount >= DeviceConstants.OVER_WARNING_COUNT) {
            overVoltageTime = System.currentTimeMillis();
        }

        return System.currentTimeMillis() - overVoltageTime <= DeviceConstants.WARNING_VOLTAGE_TIME;
    }

    //接続が途切れたと判断
    public boolean isBlackout() {
        DeviceData lastDeviceData = getLastDeviceData();
        return lastDeviceData == null || System.currentTimeMillis() - lastDeviceData.getTime() >= BatteryConstants.BLACKOUT_TIME; //1000ミリ秒　×　10秒 (10秒間隔で何も来ないと接続が切れたと判断)

    }
//接続されたと判断
    public boolean isConnection() {
        DeviceData lastDeviceData = getLastDeviceData();
        return lastDeviceData != null && System.currentTimeMillis() - lastDeviceData.getTime() < DeviceConstants.NON_COMMUNICATION_TIME; //1000ミリ秒　×　1.4秒 (1.4秒間隔で何も来ないと接続が切れたと判断)

    }

    @Override
    public boolean equals(Object obj) {
        // Two batteries are equal when their ids match, consistent with hashCode and compareTo.
        Battery battery = (Battery) obj;
        return this.getId() == battery.getId();
    }

    @Override
    public int hashCode() {
        return this.getId();
    }


    public int compareTo(Battery another) {
        // Orders batteries by ascending id.
        return this.getId() - another.getId();
    }
}
