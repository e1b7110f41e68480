/*
 * Shared numeric limits and coefficients for battery readings. They cover the averaging window,
 * the two voltage classes, temperature and capacity ranges, current zero bands, and time
 * thresholds given in milliseconds.
 */
package jp.co.lorroren.batmanai.constants;

/**
 * Interface fields are implicitly public static final. Callers name them as BatteryConstants.X.
 */
public interface BatteryConstants {
    // Averaging
    int MOVE_AVERAGE_SIZE = 10;
    // POSSESS DATA
    int POSSESS_DEVICE_DATA_SIZE = 6;
    // Voltage
    double DEFAULT_VOLTAGE = 0.0;
    int VOLTAGE_12 = 12;
    int VOLTAGE_24 = 24;
    // Current
    double DEFAULT_CURRENT = 0.0;
    // Temperature
    double DEFAULT_TEMPERATURE = 0.0;
    double MAX_TEMPERATURE = 70.0;
    /**
     * Together with MAX_TEMPERATURE, this gives a span from -15.0 to 70.0.
     */
    double MIN_TEMPERATURE = -15.0;
    // Calculate Capacity
    double MAX_BATTERY_VOLTAGE = 14.5;
    double MIN_BATTERY_VOLTAGE = 10.0;
    double MAX_C = 3.0;
    double MIN_C = -1.0;
    double CURRENT_COEFFICIENT = 0.23;
    double VOLTAGE_COEFFICIENT = 30.0;
    double VOLTAGE_24_MULTIPLY_VALUE = 0.5;
    /**
     * Holds the same -1.0 as MIN_C, so changing one does not change the other.
     */
    double MIN_C_VALUE = -1.0;
    /**
     * The Ai3 pair spans -0.2 to 0.2, narrower than the general pair below at -0.6 to 0.6.
     */
    double Ai3_MIN_CURRENT_ZERO = -0.2;
    double Ai3_MAX_CURRENT_ZERO = 0.2;
    double MIN_CURRENT_ZERO = -0.6;
    double MAX_CURRENT_ZERO = 0.6;
    double VOLTAGE_SUBTRACT = 10.6;
    double VOLTAGE_SHIFT_COEFFICIENT = -2.0;
    // Capacity
    double MIN_CAPACITY = 0.0;
    /**
     * Capacity bounds run from 0.0 to 100.0.
     */
    double MAX_CAPACITY = 100.0;

    int DEFAULT_BATTERY_TYPE_INDEX = 2;
    int DEFAULT_RSSI = -100;
    int MAX_SELECTED_BATTERY = 10;

    /**
     * This is in milliseconds, like OVER_LOAD_TIME.
     */
    long BLACKOUT_TIME = 10000L; //10秒

    long OVER_LOAD_TIME = 3000L; //3秒
}
