package jp.co.lorroren.batmanai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.co.lorroren.batmanai.databinding.FragmentBatteryBinding;
import jp.co.lorroren.batmanai.stubs.BatteryMonitors;
import jp.co.lorroren.batmanai.stubs.Start;

/** Runs MainActivity as the device would, with advertisements from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String MONITOR = "AA:BB:CC:00:00:01";
    static final String READING = "02010616ff424d413200000000001234058e080003a30104f700";
    static final String AMPS = "02010616ff424d413200000000001234058e08fc03a30104f700";
    static final String LOW = "02010616ff424d41320000000000123404b0080003a30104f700";

    ActivityController<MainActivity> controller;
    MainActivity activity;

    void start() {
        Start.grantPermissions();
        Start.turnBluetooth(true);
        launch();
    }

    void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The advertisement with its device id (bytes 14 and 15) and group (byte 8) changed. */
    static String packet(String hex, int id, char group) {
        return hex.substring(0, 16) + String.format("%02x", (int) group) + hex.substring(18, 28)
                + String.format("%04x", id) + hex.substring(32);
    }

    void send(String hex) {
        BatteryMonitors.send(MONITOR, -60, BatteryMonitors.hex(hex));
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainFragment mainFragment() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                return (MainFragment) fragment;
            }
        }
        return null;
    }

    ViewPager pager() {
        return activity.findViewById(R.id.main_view_pager);
    }

    /** Drags the pager from the search page to the list page, as a finger would. */
    void dragToList() {
        ViewPager pager = pager();
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        settle();
    }

    /** Lets the pager's scroll run out, as the frames that the device draws would. */
    void settle() {
        BatteryMonitors.pass(400);
        pager().computeScroll(); // the frame that reaches the page
        pager().computeScroll(); // the frame after it, which ends the scroll
        BatteryMonitors.pass(50);
    }

    /** Starts with one battery found, checked, and the list page showing. */
    void startOnTheList() {
        start();
        send(READING);
        list(R.id.battery_list).getChildAt(0).performClick();
        dragToList();
        send(READING);
    }

    BatManPreferences preferences() {
        return (BatManPreferences) mainFragment().getArguments()
                .getSerializable(activity.getString(R.string.bundle_key_preferences));
    }

    /** The binding of the page that the battery with this id has now. */
    FragmentBatteryBinding page(int id) {
        View root = mainFragment().getBatteryFragment(new Battery(id, null)).getView();
        // After a rotation the page's new layout stands inside the first one's root.
        ViewDataBinding binding = DataBindingUtil.getBinding(root);
        if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() == 1) {
            ViewDataBinding inner = DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
            if (inner != null) {
                binding = inner;
            }
        }
        return (FragmentBatteryBinding) binding;
    }

    RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    View card(int position) {
        return list(R.id.selected_battery_list).getChildAt(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
