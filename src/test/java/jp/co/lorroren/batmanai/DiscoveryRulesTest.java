/*
 * Checks two rules directly, without an activity: DeviceData.create turns advertisement bytes into
 * a reading, or into null when they are not from a monitor it accepts, and
 * BatteryManager.setSelect keeps at most ten batteries selected.
 */
package jp.co.lorroren.batmanai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.lorroren.batmanai.stubs.BatteryMonitors;

/** The rules that discovering and choosing batteries rest on. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryRulesTest {
    @Test
    public void createReadsTheWorkedExamples() {
        // The address is arbitrary here; create takes the id and group from the bytes and the RSSI
        // from its third argument, so getRssi gives back the -60 passed in.
        DeviceData data = DeviceData.create("00:11:22:33:44:55", BatteryMonitors.hex(AppTest.READING), -60);
        assertEquals(4660, data.getId());
        assertEquals('2', data.getGroup());
        assertEquals(0, data.getDataType());
        assertEquals(12.60, data.getVoltage(), 0.005);
        assertEquals(0.00, data.getCurrent(), 0.005);
        assertEquals(25, (int) data.getTemperature());
        assertEquals(-60, data.getRssi());

        // AMPS and LOW each change a few bytes of READING, and these two lines pin the current and
        // the voltage that those bytes give, to within half a hundredth.
        assertEquals(30.76, DeviceData.create("a", BatteryMonitors.hex(AppTest.AMPS), -60).getCurrent(), 0.005);
        assertEquals(10.63, DeviceData.create("a", BatteryMonitors.hex(AppTest.LOW), -60).getVoltage(), 0.005);
    }

    @Test
    public void createIgnoresOtherAdvertisements() {
        // Each case starts from a valid READING and breaks one thing, so a null result shows that
        // this one thing is checked: byte 6, the length, and the group byte.
        byte[] noMarker = BatteryMonitors.hex(AppTest.READING);
        noMarker[6] = 'X';
        assertNull(DeviceData.create("a", noMarker, -60));

        // READING is 26 bytes long, so 25 is one byte short.
        byte[] shortPacket = new byte[25];
        System.arraycopy(BatteryMonitors.hex(AppTest.READING), 0, shortPacket, 0, 25);
        assertNull(DeviceData.create("a", shortPacket, -60));

        byte[] otherGroup = BatteryMonitors.hex(AppTest.READING);
        otherGroup[8] = '5';
        assertNull(DeviceData.create("a", otherGroup, -60));
    }

    @Test
    public void setSelectRefusesAnEleventhBattery() {
        ArrayList<BatteryType> types = new ArrayList<>();
        types.add(new BatteryType("12V", 12, 60, 0));
        BatteryManager manager = new BatteryManager(types, 0);
        // Ten batteries are added and selected, each setSelect returning true, which fills the
        // set.
        for (int id = 1; id <= 10; id++) {
            Battery battery = new Battery(id, types.get(0));
            manager.addBattery(battery);
            assertTrue(manager.setSelect(battery, true));
        }
        Battery eleventh = new Battery(11, types.get(0));
        // The refusal leaves the battery's own selected flag false and the set at ten.
        assertFalse(manager.setSelect(eleventh, true));
        assertFalse(eleventh.isSelected());
        assertEquals(10, manager.getSelectedTreeSet().size());

        // Deselecting one battery frees a place, and the same eleventh battery is then accepted,
        // so the limit counts the batteries selected now.
        Battery first = manager.getBattery(1);
        assertTrue(manager.setSelect(first, false));
        assertTrue(manager.setSelect(eleventh, true));
        assertTrue(manager.getSelectedTreeSet().contains(eleventh));
    }
}
