/*
 * Checks what a freshly initialized BatManPreferences gets from the app's resources, the default
 * alert settings and the battery types, and how BatteryViewModel turns a battery's latest reading
 * into text. No activity runs; Robolectric's application context is enough for both.
 */
package jp.co.lorroren.batmanai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.lorroren.batmanai.stubs.BatteryMonitors;

/** The settings, battery types and texts that the resources give the app. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFreshInstallGetsTheDefaultsAndTheBatteryTypes() {
        // With nothing stored yet, initialize gives the defaults: sound and vibration on, settings
        // hidden, alert at 10.5 V.
        BatManPreferences preferences = new BatManPreferences();
        preferences.initialize(context);
        assertTrue(preferences.isAlertSound());
        assertTrue(preferences.isAlertVibration());
        assertFalse(preferences.isShowSettings());
        assertEquals(10.5, preferences.getAlertValue(), 0);

        ArrayList<BatteryType> types = preferences.getBatteryManager().getBatteryTypes();
        // Six types are loaded in resource order, and each type's index is its place in the list,
        // as type 5 shows.
        assertEquals(6, types.size());
        assertEquals("12V 60Ah", types.get(2).getName());
        assertEquals(12, types.get(2).getVoltage());
        assertEquals(60, types.get(2).getCapacity(), 0);
        assertEquals(24, types.get(5).getVoltage());
        assertEquals(5, types.get(5).getIndex());
    }

    @Test
    public void theViewModelFormatsTheReadings() {
        BatManPreferences preferences = new BatManPreferences();
        preferences.initialize(context);
        Battery battery = new Battery(4660, preferences.getBatteryManager().getBatteryTypes().get(2));
        BatteryViewModel model = new BatteryViewModel(context, preferences, battery);

        // Before any reading each value shows dashes.
        assertEquals("--.--V", model.getVoltageText());
        assertEquals("--.--A", model.getCurrentText());
        assertEquals("--℃", model.getTemperatureText());
        // The id is padded to five digits: 4660 becomes 04660.
        assertEquals("Ai2 ID:04660", model.getIdCode());

        // The model is not rebuilt between readings, so each getter reads the battery's latest
        // data when called.
        battery.addDeviceData(DeviceData.create("a", BatteryMonitors.hex(AppTest.READING), -60));
        assertEquals("12.60V", model.getVoltageText());
        assertEquals("0.00A", model.getCurrentText());
        assertEquals("25℃", model.getTemperatureText());
        assertEquals("-60dBm", model.getRssiText());

        battery.addDeviceData(DeviceData.create("a", BatteryMonitors.hex(AppTest.AMPS), -60));
        assertEquals("30.76A", model.getCurrentText());
        // AMPS keeps READING's voltage, so power is 12.60 V × 30.76 A = 387.6 W, shown as 388W
        // with no decimals.
        assertEquals("388W", model.getPowerText());
    }
}
