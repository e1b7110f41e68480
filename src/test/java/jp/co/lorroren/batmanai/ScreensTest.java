package jp.co.lorroren.batmanai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import jp.co.lorroren.batmanai.databinding.FragmentBatteryBinding;
import jp.co.lorroren.batmanai.databinding.ViewBatmanItemBinding;

public class ScreensTest extends AppTest {
    @Test
    public void startShowsTheNameWithTheVersion() {
        start();
        assertEquals("BatMan Ai 4.0.5", text(activity.getWindow().getDecorView(), R.id.toolbar_name));
    }

    @Test
    public void aBatteryReachesTheListItsCardAndItsPage() {
        start();
        send(READING);
        RecyclerView search = list(R.id.battery_list);
        CheckBox box = (CheckBox) search.getChildAt(0);
        assertEquals("バッテリー4660", box.getText().toString());
        box.performClick();
        dragToList();
        assertEquals(1, pager().getCurrentItem());

        ViewBatmanItemBinding card = androidx.databinding.DataBindingUtil.getBinding(card(0));
        assertEquals("12.60V", card.volValue.getText().toString());
        FragmentBatteryBinding page = androidx.databinding.DataBindingUtil.getBinding(
                mainFragment().getBatteryFragment(new Battery(4660, null)).getView());
        assertEquals("12.60V", page.textView.getText().toString());
    }
}
