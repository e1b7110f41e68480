/*
 * Binds one battery entry's card to a BatteryViewModel and a click listener, copying the model's
 * texts, colors and warning states into the card's views. Setters and property callbacks only
 * record which inputs changed, as bits in mDirtyFlags, and then ask for a rebind. executeBindings
 * later takes and clears those bits and rewrites only the views whose inputs changed. Bit 0x1
 * means the whole model changed, 0x2 the listener, 0x4 to 0x1000 single model properties, and
 * 0x2000 a full refresh. So each view's mask is its own bit plus 0x1 and 0x2000, and every read or
 * write of the flags holds the binding's lock.
 */
package jp.co.lorroren.batmanai.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.lorroren.batmanai.BatteryViewModel;
import jp.co.lorroren.batmanai.IndicatorImageView;
import jp.co.lorroren.batmanai.BR;
import jp.co.lorroren.batmanai.R;

/**
 * Binding for the battery item layout: views are found once in the constructor and afterwards
 * changed only by executeBindings.
 */
public class ViewBatmanItemBindingImpl extends ViewBatmanItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry no expression to slots 10 to 18 of the bindings array,
     * so mapBindings can find them by id instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so nothing is mapped through includes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 10);
        sViewsWithIds.put(R.id.name_layout, 11);
        sViewsWithIds.put(R.id.indicator, 12);
        sViewsWithIds.put(R.id.vol_text, 13);
        sViewsWithIds.put(R.id.cur_text, 14);
        sViewsWithIds.put(R.id.pwr_text, 15);
        sViewsWithIds.put(R.id.lev_text, 16);
        sViewsWithIds.put(R.id.tmp_text, 17);
        sViewsWithIds.put(R.id.rssi_text, 18);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ViewBatmanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills a 19-slot array: slots 0 to 9 hold views that carry
        // binding expressions, and slots 10 to 18 hold the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewBatmanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the found views to the parent in the order it declares them, with 1 as the number
        // of observables to watch; a null marks a view this layout does not contain.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , null
            , null
            , null
            , null
            , (IndicatorImageView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , null
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate each bound view, after its reference is
        // stored.
        this.batteryName.setTag(null);
        this.batteryType.setTag(null);
        this.curValue.setTag(null);
        this.levValue.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pwrValue.setTag(null);
        this.rssiValue.setTag(null);
        this.tmpValue.setTag(null);
        this.volValue.setTag(null);
        // Ties the binding to its root, then schedules the first full pass; invalidateAll also
        // replaces the all-ones start value of mDirtyFlags with 0x2000.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2000 is in every view's mask: it alone
                // forces every view to be rewritten, so earlier partial bits add nothing.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including one raised by a setter whose rebind
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable by its BR id. Any other id leaves the binding untouched and
        // returns false. A value of the wrong type for a known id fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        // batteryViewModel
        if (BR.batteryViewModel == variableId) {
            setBatteryViewModel((jp.co.lorroren.batmanai.BatteryViewModel) variable);
        }
        // onClick
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryViewModel(@Nullable jp.co.lorroren.batmanai.BatteryViewModel BatteryViewModel) {
        // Registers the new model in watch slot 0 in place of any earlier one, so its property
        // changes arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, BatteryViewModel);
        this.mBatteryViewModel = BatteryViewModel;
        synchronized(this) {
            // 0x1 reruns every model-driven view but leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.batteryViewModel);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Only bit 0x2 is raised, so the next pass skips every model read and just reattaches the
        // listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched observable; a change from any other slot marks nothing and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryViewModel((jp.co.lorroren.batmanai.BatteryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatteryViewModel(jp.co.lorroren.batmanai.BatteryViewModel BatteryViewModel, int fieldId) {
        // BR._all, reported when the whole model changes, raises 0x1 just as a new model does.
        // Each named property raises only its own bit; for example, a temperatureText change sets
        // 0x800. Unknown properties return false and mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentBackgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.warningVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.batteryType) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.voltageText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.currentText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.overLoadCurrent) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.powerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.energyLevelText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.temperatureText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.rssiText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A change that arrives while views
            // are being written sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals. With a null model every value keeps its default below
        // (null text, color 0, false flags), so the texts are cleared and the warnings show their
        // normal style.
        BatteryViewModel batteryViewModel = mBatteryViewModel;
        android.view.View.OnClickListener OnClick = mOnClick;
        String batteryViewModelTemperatureText = null;
        int batteryViewModelCurrentBackgroundColor = 0;
        String batteryViewModelBatteryType = null;
        String batteryViewModelVoltageText = null;
        boolean batteryViewModelIsOverLoadCurrent = false;
        float curValueTextSize = 0.0F;
        int curValueTextColor = 0;
        String batteryViewModelEnergyLevelText = null;
        boolean batteryViewModelIsWarningVoltage = false;
        Drawable mboundView1Background = null;
        int volValueTextColor = 0;
        String batteryViewModelCurrentText = null;
        String batteryViewModelRssiText = null;
        String batteryViewModelPowerText = null;
        String batteryViewModelName = null;

        // 0x3ffd is every bit from 0x1 to 0x2000 except 0x2. A listener-only change (flags 0x2)
        // gives 0x2 & 0x3ffd = 0 and skips all model reads.
        if ((dirtyFlags & 0x3ffdL) != 0) {
            // Example: a temperatureText change leaves flags 0x800. 0x800 & 0x2801 is nonzero, so
            // getTemperatureText runs, while 0x800 & 0x2011 is 0, so getName is skipped.
            if ((dirtyFlags & 0x2801L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelTemperatureText = batteryViewModel.getTemperatureText();
                }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelCurrentBackgroundColor = batteryViewModel.getCurrentBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelBatteryType = batteryViewModel.getBatteryType();
                }
            }
            if ((dirtyFlags & 0x2041L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelVoltageText = batteryViewModel.getVoltageText();
                }
            }
            // The text size and color below are resolved even when the model is null; false then
            // selects the normal size and the selected_item_text color.
            if ((dirtyFlags & 0x2101L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelIsOverLoadCurrent = batteryViewModel.isOverLoadCurrent();
                }
                if ((dirtyFlags & 0x2101L) != 0) {
                    if (batteryViewModelIsOverLoadCurrent) {
                            dirtyFlags |= 0x88000L;
                    }
                    else {
                            dirtyFlags |= 0x44000L;
                    }
                }
                // overload current: larger text in the warning color
                curValueTextSize = curValue.getResources().getDimension(batteryViewModelIsOverLoadCurrent ? R.dimen.selected_item_view_overload_text_size : R.dimen.selected_item_view_value_text_size);
                curValueTextColor = getColorFromResource(curValue, batteryViewModelIsOverLoadCurrent ? R.color.warning_text : R.color.selected_item_text);
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelEnergyLevelText = batteryViewModel.getEnergyLevelText();
                }
            }
            // One flag chooses both the inner layout's background drawable and the voltage text
            // color, so the two always change together.
            if ((dirtyFlags & 0x2009L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelIsWarningVoltage = batteryViewModel.isWarningVoltage();
                }
                if ((dirtyFlags & 0x2009L) != 0) {
                    if (batteryViewModelIsWarningVoltage) {
                            dirtyFlags |= 0x220000L;
                    }
                    else {
                            dirtyFlags |= 0x110000L;
                    }
                }
                // warning voltage: outlined item background and warning text color
                mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(), batteryViewModelIsWarningVoltage ? R.drawable.selected_battery_item_warning_outline : R.drawable.default_item_background);
                volValueTextColor = getColorFromResource(volValue, batteryViewModelIsWarningVoltage ? R.color.warning_text : R.color.selected_item_text);
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelCurrentText = batteryViewModel.getCurrentText();
                }
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelRssiText = batteryViewModel.getRssiText();
                }
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelPowerText = batteryViewModel.getPowerText();
                }
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                if (batteryViewModel != null) {
                    batteryViewModelName = batteryViewModel.getName();
                }
            }
        }
        // Writes start only after all reads. Each view is written under the same mask that guarded
        // the read of its value, so no view is set from a default left by a skipped read.
        if ((dirtyFlags & 0x2011L) != 0) {
            TextViewBindingAdapter.setText(this.batteryName, batteryViewModelName);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.batteryType, batteryViewModelBatteryType);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.curValue, batteryViewModelCurrentText);
        }
        // Color and size are applied together under the overload mask 0x2101.
        if ((dirtyFlags & 0x2101L) != 0) {
            this.curValue.setTextColor(curValueTextColor);
            TextViewBindingAdapter.setTextSize(this.curValue, curValueTextSize);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.levValue, batteryViewModelEnergyLevelText);
        }
        // With a null model this sets color 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x2005L) != 0) {
            this.mboundView0.setCardBackgroundColor(batteryViewModelCurrentBackgroundColor);
        }
        // The only gate that includes 0x2, so the listener is reattached on a listener change or a
        // full refresh, never on model changes.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.mboundView0.setOnClickListener(OnClick);
        }
        // volValue gets its color here and its text under mask 0x2041 further down; the two writes
        // do not depend on each other.
        if ((dirtyFlags & 0x2009L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            this.volValue.setTextColor(volValueTextColor);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.pwrValue, batteryViewModelPowerText);
        }
        // 0x3001 combines the rssiText bit 0x1000 with 0x2000 and 0x1.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.rssiValue, batteryViewModelRssiText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.tmpValue, batteryViewModelTemperatureText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            TextViewBindingAdapter.setText(this.volValue, batteryViewModelVoltageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
