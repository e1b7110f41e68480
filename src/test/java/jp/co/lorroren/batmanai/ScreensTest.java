/*
 * Checks what the screens show through a live MainActivity, using AppTest's helpers to start it,
 * send advertisements and move the pager. The tests cover the toolbar title, a battery's way from
 * an advertisement to a search row, a card and a page, the settings panel's Set and Cancel
 * buttons, and the landscape layouts after a rotation.
 */
package jp.co.lorroren.batmanai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jp.co.lorroren.batmanai.databinding.FragmentBatteryBinding;
import jp.co.lorroren.batmanai.databinding.FragmentBatteryBindingLandImpl;
import jp.co.lorroren.batmanai.databinding.ViewBatmanItemBinding;
import jp.co.lorroren.batmanai.databinding.ViewBatmanItemBindingLandImpl;

public class ScreensTest extends AppTest {
    @Test
    public void startShowsTheNameWithTheVersion() {
        start();
        // The title joins the app's name and its version.
        assertEquals("BatMan Ai 4.0.5", text(activity.getWindow().getDecorView(), R.id.toolbar_name));
    }

    @Test
    public void aBatteryReachesTheListItsCardAndItsPage() {
        start();
        send(READING);
        send(packet(READING, 0x0100, 'I'));
        // The third advertisement differs from READING at byte 6, which create rejects, so only
        // 4660 and 256, in group 'I', are listed, with 256 in the first row.
        send("02010616ff424d42320000000000123404b0080003a30104f700");
        RecyclerView search = list(R.id.battery_list);
        assertEquals(2, search.getAdapter().getItemCount());
        assertEquals("バッテリー256", ((CheckBox) search.getChildAt(0)).getText().toString());
        CheckBox box = (CheckBox) search.getChildAt(1);
        assertEquals("バッテリー4660", box.getText().toString());
        box.performClick();
        // Selecting the second row and dragging puts the pager on the list page, item 1, where
        // both the card and the battery's page show 12.60V.
        dragToList();
        assertEquals(1, pager().getCurrentItem());

        ViewBatmanItemBinding card = DataBindingUtil.getBinding(card(0));
        assertEquals("12.60V", card.volValue.getText().toString());
        assertEquals("12.60V", page(4660).textView.getText().toString());
    }

    @Test
    public void setSavesTheSettingsAndCancelRestoresThem() {
        startOnTheList();
        BatManPreferences preferences = preferences();
        activity.findViewById(R.id.toolbar_setting_icon).performClick();
        idle();
        Switch sound = activity.findViewById(R.id.sound_alert_switch);
        NumberPicker picker = activity.findViewById(R.id.low_voltage_picker);
        // The picker opens on the saved 10.5, and the 24 V warning shows 21.0, twice that value.
        assertEquals("10.5", picker.getDisplayedValues()[picker.getValue()]);
        assertEquals("21.0", text(activity.getWindow().getDecorView(), R.id.warning_generated_voltage_24_text));

        sound.setChecked(false);
        // Index 10 shows 11.0, the value that Set then saves along with the sound switch turned
        // off.
        picker.setValue(10);
        ((Button) activity.findViewById(R.id.set)).performClick();
        idle();
        assertFalse(preferences.isAlertSound());
        assertEquals(11.0, preferences.getAlertValue(), 0.001);
        assertFalse(preferences.isShowSettings());

        // Changes made on the second opening are undone by Cancel: the widgets go back to the
        // saved values and the preferences keep them.
        activity.findViewById(R.id.toolbar_setting_icon).performClick();
        idle();
        sound.setChecked(true);
        picker.setValue(0);
        ((Button) activity.findViewById(R.id.cancel)).performClick();
        idle();
        assertFalse(sound.isChecked());
        assertEquals("11.0", picker.getDisplayedValues()[picker.getValue()]);
        assertFalse(preferences.isAlertSound());
        assertEquals(11.0, preferences.getAlertValue(), 0.001);
    }

    @Test
    public void rotatingRebuildsThePageAndTheCardsInLandscape() {
        startOnTheList();
        card(0).performClick();
        settle();
        // Adding the land qualifier and passing the new configuration rebuilds the activity as a
        // rotation does.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication()
                .getResources().getConfiguration()));
        idle();
        // page looks inside the first root for the rebuilt layout, so the binding found is the
        // landscape one.
        FragmentBatteryBinding page = page(4660);
        assertTrue(page instanceof FragmentBatteryBindingLandImpl);
        assertEquals("バッテリー4660", page.batteryName.getText().toString());
        // The pager keeps item 2, the selected battery's page.
        assertEquals(2, pager().getCurrentItem());

        // Back on the list page, reached without animation, the card is rebuilt in landscape too
        // and still shows the reading.
        pager().setCurrentItem(1, false);
        ViewBatmanItemBinding card = DataBindingUtil.getBinding(card(0));
        assertTrue(card instanceof ViewBatmanItemBindingLandImpl);
        assertEquals("12.60V", card.volValue.getText().toString());
    }
}
