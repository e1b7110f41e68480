/*
 * Holds one battery type read from the bundled JSON: its name, voltage, capacity and index, which
 * BatteryTypeResourceParser sets to the type's position in the parsed array.
 */
package jp.co.lorroren.batmanai;

import java.io.Serializable;

// JSONから抽出した情報をもとに必要情報を取り出すクラス
public class BatteryType implements Serializable {
    private String name;
    private int voltage;
    private double capacity;
    private int index;

    public BatteryType(String name, int voltage, double capacity, int index) {
        this.name = name;
        this.voltage = voltage;
        this.capacity = capacity;
        this.index = index;
    }

    public String getName() { return name; }
    public int getVoltage() { return voltage; }
    public double getCapacity() { return capacity; }
    public int getIndex() { return index; }
}
