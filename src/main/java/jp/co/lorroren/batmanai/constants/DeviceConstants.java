/*
 * Byte markers, conversion coefficients, warning thresholds, timeouts in milliseconds and size
 * limits used for device data.
 */
package jp.co.lorroren.batmanai.constants;

public interface DeviceConstants {

    // BYTE CODE
    byte BYTE_2 = 50;
    byte BYTE_3 = 51;
    byte BYTE_4 = 52;
    byte BYTE_M = 77;
    byte BYTE_A = 65;
    byte BYTE_I = 73;
    byte BYTE_B = 66;

    // Coefficient
    double VOLTAGE_MULTIPLY_VALUE = 11.0;
    double VOLTAGE_MULTIPLY_VALUE2 = 18.857;
    double CURRENT_SUBTRACT_VALUE = 1.65;
    double CURRENT_MULTIPLY_VALUE2 = 1.5;
    double CURRENT_DIVIDED_VALUE = 0.0066;
    double TEMPERATURE_DIVIDED_VALUE = 0.01;
    double TEMPERATURE_SUBTRACT_VALUE = 0.5;
    double WARNING_VOLTAGE_RISING_VALUE = 0.1;
    double POWER_VOLTAGE = 3.3;
    double POWER_VOLTAGE_DIVIDED_VALUE = 4096.0;
    double POWER_VOLTAGE2 = 1.024;
    double Ai3_MULTIPLY_VALUE = 2.048;
    double Ai3_DIVIDED_VALUE = 0.005;
    double Ai3_VOLTAGE_MULTIPLY_VALUE = 18.0;

    // Other
    double WARNING_VOLTAGE = 30.0;
    long WARNING_VOLTAGE_TIME = 3000L; //3秒
    long NON_COMMUNICATION_TIME = 1400L; //1.4秒
    /**
     * Together with WARNING_GENERATED_MAX_VOLTAGE, this forms a window from 10.0 to 12.0.
     */
    double WARNING_GENERATED_MIN_VOLTAGE = 10.0;
    double WARNING_GENERATED_MAX_VOLTAGE = 12.0;
    int OVER_WARNING_COUNT = 3;
    /**
     * It is derived, so it follows OVER_WARNING_COUNT: 3 * 2 = 6. Editing the base count changes
     * both.
     */
    int OVER_WARNING_COUNT2 = OVER_WARNING_COUNT * 2;
    /**
     * These two are int, unlike the double coefficients above, so arithmetic with them starts as
     * integer math unless a double is involved.
     */
    int ENERGY_Ai2plus_COEFFICIENT = 842608 ;
    int ENERGY_Ai3_COEFFICIENT = 1028571 ;

    int MAX_LENGTH = 26;

    double DEFAULT_ALERT_VALUE = 10.5;
}
