/*
 * Runs whole user tasks through a live MainActivity under Robolectric. Each test starts the
 * activity through AppTest, feeds advertisements with BatteryMonitors.send, and then taps views,
 * answers dialogs and moves the pager as a user would. Behavior that depends on time, such as the
 * alarm, the overload text and the blanking of a silent battery, is driven by
 * BatteryMonitors.pass, which advances the main looper's clock. State is read straight from the
 * app: the preferences from MainFragment's arguments and the alarm manager from a private field.
 * The helpers at the end store an alert value before launch, fetch the alarm and the vibrator, and
 * search a dialog's views for a widget.
 */
package jp.co.lorroren.batmanai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.co.lorroren.batmanai.databinding.FragmentBatteryBinding;
import jp.co.lorroren.batmanai.databinding.ViewBatmanItemBinding;
import jp.co.lorroren.batmanai.stubs.BatteryMonitors;
import jp.co.lorroren.batmanai.stubs.Start;

/** One test a job, through MainActivity as the app joins it. */
public class JobsTest extends AppTest {
    /**
     * One byte of READING goes from 0x08 to 0x88; the id bytes are untouched, so the readings
     * reach the card of battery 4660.
     */
    static final String OVERLOADED = READING.replace("058e0800", "058e8800");

    @Test
    public void missingPermissionsAreAskedForThenTheEnableScreen() {
        // With Bluetooth off and nothing granted yet, launch asks for permissions; the test reads
        // back what was asked rather than assuming a list.
        Start.turnBluetooth(false);
        launch();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // Permissions are granted in Robolectric before the result arrives, so the activity's
        // state agrees with the result; with Bluetooth still off, the next screen is the system's
        // enable request.
        Start.grantPermissions();
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(1, asked, granted);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, next.getAction());
    }

    @Test
    public void bluetoothTurningOnStartsAScan() {
        Start.grantPermissions();
        Start.turnBluetooth(false);
        launch();
        Start.turnBluetooth(true);
        // Turning the adapter on by itself registers no scan callback; the scan starts only once
        // the activity receives the state broadcast below.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .getScanCallbacks().isEmpty());

        // idle lets the activity's receiver handle ACTION_STATE_CHANGED before the advertisement
        // is sent; otherwise no callback would be there to take it.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        send(READING);
        assertEquals(1, list(R.id.battery_list).getAdapter().getItemCount());
    }

    @Test
    public void anEleventhBatteryIsRefusedAndClearEmptiesTheList() {
        start();
        // packet gives eleven different ids in group '2', so the search list has eleven rows to
        // tap.
        for (int id = 1; id <= 11; id++) {
            send(packet(READING, id, '2'));
        }
        RecyclerView search = list(R.id.battery_list);
        // Tapping every row in order tries to select all eleven; the tenth box is checked and the
        // eleventh stays unchecked, because the set is full.
        for (int i = 0; i < 11; i++) {
            search.getChildAt(i).performClick();
        }
        assertTrue(((CheckBox) search.getChildAt(9)).isChecked());
        assertFalse(((CheckBox) search.getChildAt(10)).isChecked());
        BatteryManager manager = preferences().getBatteryManager();
        assertEquals(10, manager.getSelectedTreeSet().size());

        // The clear link is a ClickableSpan inside the text, so it is triggered through its span;
        // performClick on the TextView would not reach it.
        TextView clear = activity.findViewById(R.id.clear);
        Spanned link = (Spanned) clear.getText();
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(clear);
        idle();
        assertEquals(0, list(R.id.battery_list).getAdapter().getItemCount());
        // Clearing empties the search list and the selected set; battery 1 can still be fetched
        // from the manager but is no longer selected.
        assertTrue(manager.getSelectedTreeSet().isEmpty());
        assertFalse(manager.getBattery(1).isSelected());

        // A new advertisement fills the list again, showing that the scan goes on after the clear.
        send(READING); // the scan runs again
        assertEquals(1, list(R.id.battery_list).getAdapter().getItemCount());
    }

    @Test
    public void tappingACardOpensThatBatterysPage() {
        start();
        // Batteries 4660 and 256 are both selected, so the list page shows two cards.
        send(READING);
        send(packet(READING, 0x0100, '2'));
        list(R.id.battery_list).getChildAt(0).performClick();
        list(R.id.battery_list).getChildAt(1).performClick();
        dragToList();
        View row = card(0);
        // createPages rebuilds the list's rows, so row now refers to a view that the list no
        // longer shows.
        mainFragment().createPages(); // as each drag from the search page does
        row.performClick(); // a tap on the row that the rebuild has just replaced
        // The tap on the replaced row leaves the pager on the list page, item 1.
        assertEquals(1, pager().getCurrentItem());
        card(1).performClick();
        settle();
        // The pages run search, list, then one page for each selected battery, so the second
        // card's battery, 4660, has item 3.
        assertEquals(3, pager().getCurrentItem());
        assertEquals(mainFragment().getBatteryFragment(new Battery(4660, null)),
                ((MainFragmentPagerAdapter) pager().getAdapter()).getItem(3));
    }

    @Test
    public void aGroupThreePageShowsItsCurrentsMarksAndAnimationAndTakesAStyle() {
        // packet puts group '3' and id 0x0777 on the AMPS bytes; the page for this id is then
        // checked for its in and out currents and its images.
        String group3 = packet(AMPS, 0x0777, '3');
        start();
        send(group3);
        list(R.id.battery_list).getChildAt(0).performClick();
        dragToList();
        send(group3);
        card(0).performClick();
        settle();
        FragmentBatteryBinding page = page(0x0777);
        assertEquals("77.70A", page.InCurrent.getText().toString());
        assertEquals("25.20A", page.OutCurrent.getText().toString());
        assertEquals(View.VISIBLE, page.InCurrent.getVisibility());
        assertEquals(View.VISIBLE, page.imageView8.getVisibility());
        assertEquals(View.INVISIBLE, page.imageView5.getVisibility());
        assertEquals(View.VISIBLE, page.chargeAndDischargeImage2.getVisibility());
        // The animation is checked by the resource it was built from, which Robolectric's shadow
        // records.
        assertEquals(R.drawable.discharge_animation,
                shadowOf(page.chargeAndDischargeImage2.getDrawable()).getCreatedFromResId());

        // A long press on the battery image opens a style list; item 1 sets style 1, which swaps
        // the visible image from imageView8 to imageView5.
        page.imageView8.performLongClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Advancing 50 ms gives the choice time to reach the page before its views are checked.
        BatteryMonitors.pass(50);
        assertEquals(1, (int) preferences().getBatteryManager().getBattery(0x0777).getBatteryStyle());
        assertEquals(View.VISIBLE, page.imageView5.getVisibility());
        assertEquals(View.INVISIBLE, page.imageView8.getVisibility());
    }

    @Test
    public void longPressesRenameAndRetypeTheBattery() {
        startOnTheList();
        card(0).performClick();
        settle();
        FragmentBatteryBinding page = page(4660);
        Battery battery = preferences().getBatteryManager().getBattery(4660);

        // A long press on the name opens a text dialog; only the input class is checked, as plain
        // text.
        page.batteryName.performLongClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = find(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType() & InputType.TYPE_MASK_CLASS);
        // The name is typed in pieces with a space between them, and the page then shows "Boat",
        // so the space does not reach the saved name.
        edit.setText("");
        edit.append("Bo");
        edit.append(" ");
        edit.append("at");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BatteryMonitors.pass(50);
        assertEquals("Boat", page.batteryName.getText().toString());

        page.batteryName.performLongClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("");
        // Confirming an empty name gives the default name, "バッテリー" followed by the id.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("バッテリー4660", battery.getName());

        // The battery has recorded energy levels; picking type 4, 24V 60Ah, from the list empties
        // them, as the last check shows.
        assertNotEquals(0, battery.getEnergyLevelList().length);
        page.batteryType.performLongClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        BatteryMonitors.pass(50);
        assertEquals("24V 60Ah", page.batteryType.getText().toString());
        assertEquals(0, battery.getEnergyLevelList().length);
    }

    @Test
    public void setWarnsWhenTheRingerIsOnVibrate() {
        // startOnTheList leaves one battery selected on the list page; the ringer is then set to
        // vibrate before Set is pressed.
        startOnTheList();
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        activity.findViewById(R.id.toolbar_setting_icon).performClick();
        idle();
        activity.findViewById(R.id.set).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The warning is recognized by its message text from the resources, found under
        // android.R.id.message.
        assertEquals(activity.getString(R.string.dialog_manner_mode_message),
                text(dialog.getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void lowReadingsSoundTheAlarmUntilTheBatteryRecovers() throws Exception {
        // The value is stored before launch, so the app reads 10.7 on start; LOW gives 10.63 V,
        // under it, and READING gives 12.60 V, above it.
        storeAlertValue("10.7");
        startOnTheList();
        // Two low readings in a row leave the alarm silent; the third sounds it and starts the
        // vibration.
        send(LOW);
        send(LOW);
        assertFalse(alarm().isSoundAlert());
        send(LOW);
        assertTrue(alarm().isSoundAlert());
        assertTrue(vibrator().isVibrating());

        // Good readings alone are not checked; after four of them, 3.1 s and one more reading,
        // both sound and vibration have stopped.
        for (int i = 0; i < 4; i++) {
            send(READING);
        }
        BatteryMonitors.pass(3100);
        send(READING);
        assertFalse(alarm().isSoundAlert());
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void theSearchPageAndTheSettingsSilenceTheAlarm() throws Exception {
        storeAlertValue("10.7");
        startOnTheList();
        send(LOW);
        send(LOW);
        send(LOW);
        assertTrue(alarm().isSoundAlert());

        // Moving to the search page, item 0, stops the alarm; dragging back to the list page
        // starts it again while the readings stay low.
        pager().setCurrentItem(0, true);
        settle();
        assertFalse(alarm().isSoundAlert());
        assertFalse(vibrator().isVibrating());

        dragToList();
        assertTrue(alarm().isSoundAlert());
        // Opening the settings stops the alarm too.
        activity.findViewById(R.id.toolbar_setting_icon).performClick();
        idle();
        assertFalse(alarm().isSoundAlert());
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void overloadShowsForThreeSecondsAndSilenceBlacksOut() {
        startOnTheList();
        // The second overload comes 1.5 s after the first; 2.5 s after the second the card shows
        // the overload text, and 3.5 s after it the current is 0.00A again.
        send(OVERLOADED);
        BatteryMonitors.pass(1500);
        send(OVERLOADED);
        BatteryMonitors.pass(2500);
        // The binding is fetched again after each wait, since the list may have bound new views to
        // the card.
        ViewBatmanItemBinding card = DataBindingUtil.getBinding(card(0));
        assertEquals("過負荷", card.curValue.getText().toString());
        BatteryMonitors.pass(1000);
        card = DataBindingUtil.getBinding(card(0));
        assertEquals("0.00A", card.curValue.getText().toString());

        // 7.5 s more with no advertisement blanks both values to dashes, the display for a battery
        // that is not heard from.
        BatteryMonitors.pass(7500);
        card = DataBindingUtil.getBinding(card(0));
        assertEquals("--.--V", card.volValue.getText().toString());
        assertEquals("--.--A", card.curValue.getText().toString());

        send(OVERLOADED);
        BatteryMonitors.pass(1000);
        // The timers keep running while the activity is paused: 3.1 s after the overload the
        // current reads 0.00A, and after 7.5 s more, once resumed, the voltage is blank.
        controller.pause(); // the user leaves, and the monitor falls silent
        BatteryMonitors.pass(2100);
        card = DataBindingUtil.getBinding(card(0));
        assertEquals("0.00A", card.curValue.getText().toString());
        BatteryMonitors.pass(7500);
        controller.resume();
        BatteryMonitors.pass(50);
        card = DataBindingUtil.getBinding(card(0));
        assertEquals("--.--V", card.volValue.getText().toString());
    }

    @Test
    public void leavingAndStartingAgainRestoresWhatWasSet() {
        // Two batteries are found and only 4660, row 1, is selected; its name, type and style and
        // the alert settings are then changed straight on the preferences objects.
        start();
        send(READING);
        send(packet(READING, 0x0100, '2'));
        list(R.id.battery_list).getChildAt(1).performClick();
        dragToList();
        BatManPreferences preferences = preferences();
        Battery battery = preferences.getBatteryManager().getBattery(4660);
        battery.setName("Boat");
        battery.setBatteryType(preferences.getBatteryManager().getBatteryTypes().get(4));
        battery.setBatteryStyle(1);
        preferences.setAlertSound(false);
        preferences.setAlertValue(11.0);
        // The settings panel is open when the activity is destroyed, and after the relaunch the
        // sound switch is shown again.
        activity.findViewById(R.id.toolbar_setting_icon).performClick();
        idle();
        controller.pause().stop().destroy();

        launch();
        // After the relaunch the selections, both found batteries, the list page and the settings
        // are read back; the 24 V warning shows 22.0, twice the saved 11.0.
        BatteryManager manager = preferences().getBatteryManager();
        Battery restored = manager.getBattery(4660);
        assertEquals("Boat", restored.getName());
        assertEquals(4, restored.getBatteryType().getIndex());
        assertEquals(1, (int) restored.getBatteryStyle());
        assertTrue(restored.isSelected());
        assertEquals(1, manager.getSelectedTreeSet().size());
        assertEquals(2, manager.getSearchTreeSet().size());
        assertEquals(1, pager().getCurrentItem());
        Switch sound = activity.findViewById(R.id.sound_alert_switch);
        assertTrue(sound.isShown());
        assertFalse(sound.isChecked());
        assertEquals("22.0", text(activity.getWindow().getDecorView(), R.id.warning_generated_voltage_24_text));
    }

    /**
     * commit writes synchronously, so the value is stored before launch reads it.
     */
    static void storeAlertValue(String value) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getString(R.string.preferences_key), Context.MODE_PRIVATE)
                .edit().putString(context.getString(R.string.preferences_key_alert_value), value).commit();
    }

    /**
     * voltageAlertManager is private to MainActivity, so it is read by reflection; if the field is
     * renamed this throws NoSuchFieldException.
     */
    VoltageAlertManager alarm() throws Exception {
        Field field = MainActivity.class.getDeclaredField("voltageAlertManager");
        field.setAccessible(true);
        return (VoltageAlertManager) field.get(activity);
    }

    org.robolectric.shadows.ShadowVibrator vibrator() {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Depth-first search that returns the first view of the type, the view itself included, or
     * null when there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
