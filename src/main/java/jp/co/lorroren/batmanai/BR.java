/*
 * Assigns each bindable property name a fixed int id. Apart from _all at 0, the names run in
 * alphabetical order from 1 to 45, so each id is distinct. Because the numbering follows that
 * order, a name added in the middle would shift every later id by one. Any code that reports a
 * property change by number must then use the new values.
 */
package jp.co.lorroren.batmanai;

public class BR {
  /**
   * _all is the one id outside the alphabetical run of property names; it holds 0, which no named
   * property uses.
   */
  public static final int _all = 0;

  public static final int batteryType = 1;

  public static final int batteryViewModel = 2;

  public static final int blackout = 3;

  public static final int capLi = 4;

  public static final int capPb = 5;

  public static final int coulomb = 6;

  /**
   * current, currentIn and currentOut each have matching Text and overLoad ids, so a value and its
   * display form are reported under separate ids.
   */
  public static final int current = 7;

  public static final int currentBackgroundColor = 8;

  public static final int currentIn = 9;

  public static final int currentInText = 10;

  public static final int currentOut = 11;

  public static final int currentOutText = 12;

  public static final int currentText = 13;

  public static final int energyLevel = 14;

  public static final int energyLevelImage = 15;

  public static final int energyLevelText = 16;

  public static final int idCode = 17;

  /**
   * The numbered imageVisibility ids 2 to 4 and the suffixed ones are separate properties, each
   * with its own id, not offsets of one base value.
   */
  public static final int imageVisibility = 18;

  public static final int imageVisibility2 = 19;

  public static final int imageVisibility3 = 20;

  public static final int imageVisibility4 = 21;

  public static final int imageVisibilityArrow = 22;

  public static final int imageVisibilityInMinus = 23;

  public static final int imageVisibilityInPlus = 24;

  public static final int imageVisibilityLi = 25;

  public static final int imageVisibilityOutMinus = 26;

  public static final int imageVisibilityOutPlus = 27;

  public static final int imageVisibilityPb = 28;

  public static final int name = 29;

  public static final int onClick = 30;

  public static final int onLongClickBatteryStyleListener = 31;

  public static final int onLongClickBatteryTypeListener = 32;

  public static final int onLongClickNameListener = 33;

  public static final int overLoadCurrent = 34;

  public static final int overLoadCurrentIn = 35;

  public static final int overLoadCurrentOut = 36;

  public static final int power = 37;

  public static final int powerText = 38;

  public static final int rssi = 39;

  public static final int rssiText = 40;

  public static final int temperature = 41;

  public static final int temperatureText = 42;

  public static final int voltageText = 43;

  public static final int warningCurrentIn = 44;

  public static final int warningVoltage = 45;
}
