/*
 * Maps two layouts, each with a portrait and a landscape variant, to their generated binding
 * classes. getDataBinder turns a layout resource id into a local code, then picks the class from
 * the root view's tag. getLayoutId goes from a tag back to a resource id, and convertBrIdToString
 * turns a numeric binding property id into its name. collectDependencies supplies one more mapper,
 * from the base adapters library.
 */
package jp.co.lorroren.batmanai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.lorroren.batmanai.databinding.FragmentBatteryBindingImpl;
import jp.co.lorroren.batmanai.databinding.FragmentBatteryBindingLandImpl;
import jp.co.lorroren.batmanai.databinding.ViewBatmanItemBindingImpl;
import jp.co.lorroren.batmanai.databinding.ViewBatmanItemBindingLandImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which the
     * callers read as not a layout of this mapper.
     */
    private static final int LAYOUT_FRAGMENTBATTERY = 1;

    private static final int LAYOUT_VIEWBATMANITEM = 2;

    /**
     * Sized for the two layouts registered just below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery, LAYOUT_FRAGMENTBATTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_batman_item, LAYOUT_VIEWBATMANITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not in the table gives 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view carries no tag throws here instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTBATTERY: {
                    // Tags name the resource folder and the layout with a "_0" suffix; the
                    // landscape and portrait tags each pick their own implementation of the same
                    // layout.
                    if ("layout-land/fragment_battery_0".equals(tag)) {
                        return new FragmentBatteryBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_battery_0".equals(tag)) {
                        return new FragmentBatteryBindingImpl(bindingComponent, view);
                    }
                    // A known layout with any other tag is an error, not a null result.
                    throw new IllegalArgumentException("The tag for fragment_battery is invalid. Received: " + tag);
                }
                case LAYOUT_VIEWBATMANITEM: {
                    if ("layout-land/view_batman_item_0".equals(tag)) {
                        return new ViewBatmanItemBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/view_batman_item_0".equals(tag)) {
                        return new ViewBatmanItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_batman_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays give null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For either known layout this only demands a tag on the first view; every path still
        // returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same as an unknown one.
        if (tag == null) {
            return 0;
        }
        // For example, "layout-land/view_batman_item_0" gives R.layout.view_batman_item; a tag not
        // in the map gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 45.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Fully qualified because it shares this class's simple name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * The index is the numeric property id; entry 0, "_all", stands for all properties.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(46);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "batteryType");
            sKeys.put(2, "batteryViewModel");
            sKeys.put(3, "blackout");
            sKeys.put(4, "capLi");
            sKeys.put(5, "capPb");
            sKeys.put(6, "coulomb");
            sKeys.put(7, "current");
            sKeys.put(8, "currentBackgroundColor");
            sKeys.put(9, "currentIn");
            sKeys.put(10, "currentInText");
            sKeys.put(11, "currentOut");
            sKeys.put(12, "currentOutText");
            sKeys.put(13, "currentText");
            sKeys.put(14, "energyLevel");
            sKeys.put(15, "energyLevelImage");
            sKeys.put(16, "energyLevelText");
            sKeys.put(17, "idCode");
            sKeys.put(18, "imageVisibility");
            sKeys.put(19, "imageVisibility2");
            sKeys.put(20, "imageVisibility3");
            sKeys.put(21, "imageVisibility4");
            sKeys.put(22, "imageVisibilityArrow");
            sKeys.put(23, "imageVisibilityInMinus");
            sKeys.put(24, "imageVisibilityInPlus");
            sKeys.put(25, "imageVisibilityLi");
            sKeys.put(26, "imageVisibilityOutMinus");
            sKeys.put(27, "imageVisibilityOutPlus");
            sKeys.put(28, "imageVisibilityPb");
            sKeys.put(29, "name");
            sKeys.put(30, "onClick");
            sKeys.put(31, "onLongClickBatteryStyleListener");
            sKeys.put(32, "onLongClickBatteryTypeListener");
            sKeys.put(33, "onLongClickNameListener");
            sKeys.put(34, "overLoadCurrent");
            sKeys.put(35, "overLoadCurrentIn");
            sKeys.put(36, "overLoadCurrentOut");
            sKeys.put(37, "power");
            sKeys.put(38, "powerText");
            sKeys.put(39, "rssi");
            sKeys.put(40, "rssiText");
            sKeys.put(41, "temperature");
            sKeys.put(42, "temperatureText");
            sKeys.put(43, "voltageText");
            sKeys.put(44, "warningCurrentIn");
            sKeys.put(45, "warningVoltage");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Four tags, two per layout, each pair resolving to one resource id whatever the
         * orientation.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout-land/fragment_battery_0", R.layout.fragment_battery);
            sKeys.put("layout/fragment_battery_0", R.layout.fragment_battery);
            sKeys.put("layout-land/view_batman_item_0", R.layout.view_batman_item);
            sKeys.put("layout/view_batman_item_0", R.layout.view_batman_item);
        }
    }
}
