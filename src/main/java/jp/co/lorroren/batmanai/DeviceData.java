package jp.co.lorroren.batmanai;

import java.io.Serializable;

import jp.co.lorroren.batmanai.constants.DeviceConstants;

/**
 * Bluetoothデバイス個別定義
 */
public class DeviceData implements Serializable {

    /** MACアドレス */
    private String macAddress;

    /** Data ID. */
    private byte id1;

    /** Device ID. */
    private byte id2;

    /**
     * id3 is the low byte and id2 the high byte of getId().
     */
    private byte id3;

    /** (bit11-8：Voltage.H / bit7-0：Voltage.L) */
    private byte voltageHi;

    private byte voltageLo;

    /** (bit11-8：Current.H / bit7-0：Current.L) */
    private byte currentHi;

    private byte currentLo;

    /** (bit11-8：Temperature.H / bit7-0：Temperature.L) */
    private byte temperatureHi;

    private byte temperatureLo;

    private byte version;

    /** (bit11-8：CurrentIn.H / bit7-0：CurrentIn.L) */
    private byte reserve1;

    private byte reserve2;

    /** Free-Run Counter. */
    private byte freeRunCounter;

    /** 受信時刻 */
    private long time;

    /** RSSI */
    private int rssi;

    /** 電池種別 */
    private byte group;

    /**
     * Constructor of DeviceData.
     *
     * @param macAddress         MACアドレス
     * @param id1                Data ID
     * @param id2                Device ID
     * @param id3                .
     * @param voltageHi          (bit11-8：Voltage.H
     * @param voltageLo          Voltage.L)
     * @param currentHi          (bit11-8：Current.H
     * @param currentLo          current.L)
     * @param temperatureHi      (bit11-8：Temperature.H
     * @param temperatureLo      Temperature.L)
     * @param version            .
     * @param reserve1           (bit11-8：CurrentIn.H
     * @param reserve2           Current In.L)
     * @param freeRunCounter     Free-Run Counter
     * @param time               time
     * @param rssi               rssi
     * @param group              電池種別
     */
    public DeviceData(String macAddress, byte id1, byte id2, byte id3,byte voltageHi, byte voltageLo, byte currentHi,
                   byte currentLo, byte temperatureHi, byte temperatureLo, byte version, byte reserve1, byte reserve2,
                   byte freeRunCounter, long time, int rssi, byte group) {
        this.macAddress = macAddress;
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
        this.voltageHi = voltageHi;
        this.voltageLo = voltageLo;
        this.currentHi = currentHi;
        this.currentLo = currentLo;
        this.temperatureHi = temperatureHi;
        this.temperatureLo = temperatureLo;
        this.version = version;
        this.reserve1 = reserve1;
        this.reserve2 = reserve2;
        this.freeRunCounter = freeRunCounter;
        this.time = time;
        this.rssi = rssi;
        this.group = group;
    }

    /**
     * BatManのデータ生成
     * @param bluetoothAddress Bluetoothアドレス
     * @param data データ部
     * @param rssi rssi
     * @return データ
     */
    public static DeviceData create(String bluetoothAddress, byte[] data, int rssi) {
        if (!isBatMan(data)) {
            return null;
        }
        // Fields are read from bytes 13 to 25 in constructor order, and the group from byte 8.
        // isBatMan guarantees at least 26 bytes, so index 25 exists. The time is taken at parse,
        // not from the packet.
        return new DeviceData(
                bluetoothAddress, data[13], data[14], data[15], data[16], data[17], data[18], data[19],
                data[20], data[21], data[22], data[23], data[24], data[25], System.currentTimeMillis(), rssi,
                data[8]
        );
    }

    /**
     * 受信データはBatManデータか判定
     *
     * @param dataPart データ
     * @return BatManデータの場合にはtrue
     */
    public static boolean isBatMan(byte[] dataPart) {
        // データ部分の長さ。
        final int dataLength = 26;

        // The length is checked before any index is read. Bytes 5 to 7 must match the fixed
        // marker. A null array throws here.
        if (dataPart.length >= dataLength && dataPart[5] == DeviceConstants.BYTE_B && dataPart[6] == DeviceConstants.BYTE_M && dataPart[7] == DeviceConstants.BYTE_A) {
            byte group = dataPart[8];
            // Only groups '2', '3', '4' and 'I' are accepted. Later code compares against 0x33
            // ('3') and 0x49 ('I').
            if (group != '2' && group != '3' && group != '4' && group != 'I'){
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 取得：MACアドレス
     *
     * @return MAC Address
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * 取得：Data ID
     *
     * @return Data ID
     */
    public byte getId1() {
        return id1;
    }

    /**
     * 取得：Device ID
     *
     * @return Device ID
     */
    public byte getId2() {
        return id2;
    }

    /**
     * 取得：Device ID
     *
     * @return Device ID
     */
    public byte getId3() {
        return id3;
    }

    /**
     * 取得：Voltage.H
     *
     * @return Voltage.H
     */
    public byte getVoltageHi() {
        return voltageHi;
    }

    /**
     * 取得：Voltage.L
     *
     * @return Voltage.L
     */
    public byte getVoltageLo() {
        return voltageLo;
    }

    /**
     * 取得：Current.H
     *
     * @return Current.H
     */
    public byte getCurrentHi() {
        return currentHi;
    }

    /**
     * 取得：Current.L
     *
     * @return Current.L
     */
    public byte getCurrentLo() {
        return currentLo;
    }

    /**
     * 取得：Temperature.H
     *
     * @return Temperature.H
     */
    public byte getTemperatureHi() {
        return temperatureHi;
    }

    /**
     * 取得：Temperature.L
     *
     * @return Temperature.L
     */
    public byte getTemperatureLo() {
        return temperatureLo;
    }

    /**
     * 取得：Version.
     *
     * @return Version
     */
    public byte getVersion() {
        return version;
    }

    /**
     * 取得：CurrentIn.H
     *
     * @return CurrentIn.H
     */
    public byte getReserve1() {
        return reserve1;
    }

    /**
     * 取得：CurrentIn.L
     *
     * @return CurrentIn.L
     */
    public byte getReserve2() {
        return reserve2;
    }

    /**
     * 取得：Free-Run Counter
     *
     * @return counter
     */
    public byte getFreeRunCounter() {
        return freeRunCounter;
    }

    /**
     * 取得：時間
     *
     * @return 時間
     */
    public long getTime(){
        return time;
    }

    /**
     * 取得：rssi
     *
     * @return rssi
     */
    public int getRssi(){
        return rssi;
    }

    /**
     * 取得：電池種別
     *
     * @return 種別
     */
    public byte getGroup(){
        return group;
    }

    /**
     * 計算：電圧
     *
     * @return 電圧
     */
    public double getVoltage() {
        double value;
        // 0x33 is '3'. The multiplier scales the pin voltage from getPowerValue.
        if (group == DeviceConstants.BYTE_3) {
            // 3S
            value = getPowerValue(voltageHi, voltageLo) * DeviceConstants.Ai3_VOLTAGE_MULTIPLY_VALUE;

        } else {
            value = getPowerValue(voltageHi, voltageLo) * DeviceConstants.VOLTAGE_MULTIPLY_VALUE;
        }
        return value;
    }

    /**
     * 計算：電流
     *
     * @return 電流
     */
    public double getCurrent() {
        double value;

        if (group == DeviceConstants.BYTE_3) {
            // 3S
            value = (byteTo12BitInt(currentHi, currentLo) * 0.0005 - 1.024) / DeviceConstants.Ai3_DIVIDED_VALUE;

        } else {
            value = (byteTo12BitInt(currentHi, currentLo) * DeviceConstants.POWER_VOLTAGE / DeviceConstants.POWER_VOLTAGE_DIVIDED_VALUE - DeviceConstants.CURRENT_SUBTRACT_VALUE) / DeviceConstants.CURRENT_DIVIDED_VALUE;
        }
        return value;
    }

    /**
     * 計算：CurrentIn.
     *
     * @return CurrentIn
     */
    public double getCurrentIn() {
        // Uses the 3S current formula for every group. Raw 2048 gives 0.
        return (byteTo12BitInt(reserve1, reserve2) * 0.0005 - 1.024) / DeviceConstants.Ai3_DIVIDED_VALUE;
    }

    /**
     * 計算：クーロンカウント
     *
     * @return 24ビット値
     */
    public double getCoulomb() {
        // Reads the voltage and current bytes as one 24-bit big-endian value, with all 8 bits of
        // voltageHi. Example: 0x01, 0x02, 0x03 gives 66051. Nothing here checks which reading a
        // packet carries.
        return byteTo24BitInt(voltageHi, voltageLo, currentHi);
    }

    public double getCapLi() {
        return byteTo24BitInt(currentLo, temperatureHi, temperatureLo);
    }

    public double getCapPb() {
        return byteTo24BitInt(version, reserve1, reserve2);
    }

    /**
     * 計算：温度
     *
     * @return 温度[°C]
     */
    public double getTemperature() {
        // Converts volts to °C. Example: 0.75 V gives (0.75 - 0.5) / 0.01 = 25.
        return (getPowerValue(temperatureHi, temperatureLo) - DeviceConstants.TEMPERATURE_SUBTRACT_VALUE) / DeviceConstants.TEMPERATURE_DIVIDED_VALUE;
    }

    //----------------------------------------------------------------------------------------------
    // 補完メソッド

    /**
     * 12ビット値を電池種別に応じて電圧値に変換
     * @param hi 上位4Bit
     * @param lo 下位8Bit
     */
    private double getPowerValue(byte hi, byte lo) {
        // 'I' uses a fixed 3.3 V reference (3.3 / 4096 = 0.0008056640625), and 3S a fixed 0.5 mV
        // step. Other groups scale by the Vdd taken from the reserve bytes.
        if (group == DeviceConstants.BYTE_I) {
            return byteTo12BitInt(hi, lo) * 0.0008056640625;

        } else if  (group == DeviceConstants.BYTE_3) {
            // 3S
            return byteTo12BitInt(hi, lo) * 0.0005;
        }

        // 2S/4S
        return byteTo12BitInt(hi, lo) * (getVddValue() / DeviceConstants.POWER_VOLTAGE_DIVIDED_VALUE);
    }

    /**
     * 引数 : -
     * 戻り : Vdd(電源電圧から取得)
     * ※2Sと4Sでしか呼ばれない
     * @return Vdd
     */
    private double getVddValue() {
        // The reserve bytes hold the reading of a 1.024 V reference, so Vdd = 1.024 / raw * 4096.
        // Example: raw 1271 gives about 3.30 V. Raw 0 gives Infinity, which then flows into
        // voltage and temperature.
        return (DeviceConstants.POWER_VOLTAGE2 / byteTo12BitInt(reserve1, reserve2)) * DeviceConstants.POWER_VOLTAGE_DIVIDED_VALUE;
    }

    /**
     * バイト値を int型に変換処理で使用
     *
     * @param hi ビット変換上位8ビット
     * @param lo ビット変換下位8ビット
     * @return int値
     */
    private int byteTo16BitInt(byte hi, byte lo) {
        // 符号を除くため0xFFでマスクして結合
        return ((hi & 0xff) << 8) + (lo & 0xff);
    }

    /**
     * 取得：ID (id2 / id3 を結合)
     *
     * @return 変換値(int型)
     */
    public int getId() {
        // Unsigned 16-bit value, 0 to 65535.
        return byteTo16BitInt(id2, id3);
    }

    /**
     * IDから種別を判定用
     *
     * @return Data ID(int)
     */
    public int getDataType() {
        // Widening keeps the sign, so bytes 0x80 to 0xFF give negative values.
        return id1;
    }
    /**
     * バイト値を int型に変換処理で使用
     *
     * @param hi ビット変換上位４ビット
     * @param lo ビット変換下位８ビット
     * @return int値
     */
    private int byteTo12BitInt(byte hi, byte lo) {
        // Keeps only the low nibble of hi, so the result is 0 to 4095. Example: 0x1A, 0xFF gives
        // 0xAFF = 2815.
        return ((hi & 0x0f) << 8) + (lo & 0xff);
    }

    /**
     * バイト値を int型に変換処理で使用
     *
     * @param hi ビット変換上位8Bit
     * @param mid ビット変換中位8Bit
     * @param lo ビット変換下位8Bit
     * @return int値
     */
    private int byteTo24BitInt(byte hi, byte mid, byte lo) {

        // Every byte is masked, so the result is always 0 to 16777215 and never negative.
        return ((hi & 0xff) << 16) + ((mid & 0xff) << 8) + (lo & 0xff);
    }
}
