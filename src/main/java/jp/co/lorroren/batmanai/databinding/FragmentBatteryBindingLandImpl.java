/*
 * Keeps the views of a landscape battery screen in step with one BatteryViewModel and three
 * long-click listeners. Setters and property-change callbacks do not touch views. They only set
 * bits in the shared mDirtyFlags mask while holding the object lock, then ask for a rebind.
 * executeBindings later takes and clears that mask, reads only the view-model values whose bits
 * are set, and writes them into the matching views. Bit 0 stands for the whole view model and bit
 * 32 for a full refresh, and every view-model mask in executeBindings contains both, so setting
 * either one refreshes every view-model-driven view. The constructor ends with invalidateAll so
 * the first pass binds everything.
 */
package jp.co.lorroren.batmanai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorroren.batmanai.BR;
import jp.co.lorroren.batmanai.R;

/**
 * Extends FragmentBatteryBinding, which declares the public view fields (batteryName, inCurrent,
 * outCurrent and the rest) and the m-prefixed variable fields that the setters here assign. This
 * class fills those fields from one inflated view tree and supplies the binding logic for them.
 */
public class FragmentBatteryBindingLandImpl extends FragmentBatteryBinding {

    /**
     * Null because this layout includes no nested layouts, so mapBindings creates no child
     * bindings and hasPendingBindings has nothing besides this object's own flags to check.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no bound expression, keyed by id, with the bindings-array
     * slot each one goes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 25 to 28 come after the slots 0 to 24 used by views with bound expressions. That
        // keeps the two groups apart in the single array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 25);
        sViewsWithIds.put(R.id.relativeLayout4, 26);
        sViewsWithIds.put(R.id.table_layout, 27);
        // Slot 28 is the highest index used anywhere, which is why the constructor asks
        // mapBindings for an array of 29 entries.
        sViewsWithIds.put(R.id.textView20, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundView field holds a view that receives bound values but is not exposed by the
     * parent class, and its number is its slot in the bindings array. For example, mboundView21 is
     * read from bindings[21].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows currentText; its text color and text size both follow overLoadCurrent.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Shows voltageText; its text color follows warningVoltage.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Shows powerText.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Shows energyLevelText.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows rssiText.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the view tree under root and returns a 29-slot array, locating views by
     * their binding tags and by the sViewsWithIds table. The private constructor then takes views
     * out of that array by index.
     */
    public FragmentBatteryBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 29 must cover the highest slot in use, 28. A smaller size would leave the
        // id-only views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentBatteryBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, matching the single slot 0 used by
        // updateRegistration. The remaining arguments follow the parent's field order, and a null
        // goes wherever this layout has no view, so those parent fields stay null when this layout
        // is in use.
        super(bindingComponent, root, 1
            , null
            , null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , null
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (jp.co.lorroren.batmanai.IndicatorImageView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TableLayout) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , null
            , null
            , (android.widget.TextView) bindings[28]
            , null
            , null
            );
        // Clears the tag of each bound view that the layout used to mark it for mapBindings, which
        // leaves the tags free afterwards. The id-only views at slots 25 to 28 are not touched
        // here.
        this.batteryName.setTag(null);
        this.batteryTemperature.setTag(null);
        this.batteryType.setTag(null);
        this.chargeAndDischargeImage.setTag(null);
        this.chargeAndDischargeImage2.setTag(null);
        this.chargeAndDischargeImageIn.setTag(null);
        this.chargeAndDischargeImageOut.setTag(null);
        this.energyLevelImage.setTag(null);
        this.id_2.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.imageView9.setTag(null);
        this.inCurrent.setTag(null);
        // The private view fields are assigned here, after super, because they belong to this
        // class and the parent constructor cannot set them. Each is cast from its slot and then
        // has its tag cleared like the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.outCurrent.setTag(null);
        this.temperatureBackgroundImage.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings pass finds all views
        // present. It replaces the field's all-ones start value with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and property callbacks that may run on other
        // threads.
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are dropped, but nothing is
                // lost, because bit 32 is part of every mask that executeBindings tests and so
                // brings every view up to date.
                mDirtyFlags = 0x100000000L;
        }
        // Called outside the lock, so scheduling the rebind never happens while the flags are
        // held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit written by another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No included bindings exist, so a zero mask means nothing is pending.
        return false;
    }

    /**
     * The BR ids here match the ids passed to notifyPropertyChanged in the setters. A
     * value of the wrong type fails the cast with ClassCastException. A null value passes the cast
     * and is stored as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared only when no branch matches the id.
        boolean variableSet = true;
        if (BR.batteryViewModel == variableId) {
            setBatteryViewModel((jp.co.lorroren.batmanai.BatteryViewModel) variable);
        }
        else if (BR.onLongClickBatteryTypeListener == variableId) {
            setOnLongClickBatteryTypeListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.onLongClickNameListener == variableId) {
            setOnLongClickNameListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.onLongClickBatteryStyleListener == variableId) {
            setOnLongClickBatteryStyleListener((android.view.View.OnLongClickListener) variable);
        }
        else {
            // An id this layout does not use returns false, which lets the caller tell that the
            // variable was not accepted here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryViewModel(@Nullable jp.co.lorroren.batmanai.BatteryViewModel BatteryViewModel) {
        // Called before the field is assigned. It moves the property-change listener in slot 0
        // from the old view model to the new one, so a later notifyPropertyChanged on the view
        // model comes back through onFieldChange with localFieldId 0.
        updateRegistration(0, BatteryViewModel);
        this.mBatteryViewModel = BatteryViewModel;
        synchronized(this) {
            // Bit 0 appears in every view-model mask in executeBindings, so a new view model
            // causes every derived value to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the variable changed; the view-model
        // observers registered above are a separate channel.
        notifyPropertyChanged(BR.batteryViewModel);
        // Schedules executeBindings instead of running it now, so several setter calls made in a
        // row are usually handled in one pass.
        super.requestRebind();
    }
    @Override
    public void setOnLongClickBatteryTypeListener(@Nullable android.view.View.OnLongClickListener OnLongClickBatteryTypeListener) {
        // Listeners are not observable, so there is no updateRegistration call. Bit 1 is tested
        // only by the mask that installs the listener on batteryType.
        this.mOnLongClickBatteryTypeListener = OnLongClickBatteryTypeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLongClickBatteryTypeListener);
        super.requestRebind();
    }
    @Override
    public void setOnLongClickNameListener(@Nullable android.view.View.OnLongClickListener OnLongClickNameListener) {
        // Bit 2 is tested only by the mask that installs the listener on batteryName.
        this.mOnLongClickNameListener = OnLongClickNameListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLongClickNameListener);
        super.requestRebind();
    }
    @Override
    public void setOnLongClickBatteryStyleListener(@Nullable android.view.View.OnLongClickListener OnLongClickBatteryStyleListener) {
        // Bit 3 is tested only by the mask that installs this listener on both imageView6 and
        // imageView7.
        this.mOnLongClickBatteryStyleListener = OnLongClickBatteryStyleListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onLongClickBatteryStyleListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is ever registered. Any other id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryViewModel((jp.co.lorroren.batmanai.BatteryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property id into its own dirty bit, and returns true to ask for a rebind. For
     * example, notifyPropertyChanged(BR.voltageText) sets 0x20000000 (bit 29). In executeBindings
     * the only masks containing bit 29 are the two 0x120000001 tests, so only the voltage text is
     * read again and written into mboundView22.
     */
    private boolean onChangeBatteryViewModel(jp.co.lorroren.batmanai.BatteryViewModel BatteryViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets bit 0, the same bit a new view
        // model sets, and everything derived from the view model is read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.warningVoltage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.idCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.rssiText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.batteryType) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibilityPb) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibilityLi) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.currentInText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.overLoadCurrentIn) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibility3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.energyLevelImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibility2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibilityArrow) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.currentOutText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.overLoadCurrentOut) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.temperatureText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.blackout) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibilityInPlus) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibilityInMinus) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibilityOutPlus) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibilityOutMinus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibility4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.currentText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.overLoadCurrent) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.voltageText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.powerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.energyLevelText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // A property id not listed above returns false and sets no bit, so the change causes no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is what every mask below tests; the field itself is not read again during
        // the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it inside one lock means a change that arrives during
            // this pass sets a fresh bit and leads to another pass, instead of being wiped out by
            // a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the view model is null: texts become null,
        // visibilities become 0, which is View.VISIBLE, and the warning booleans stay false, which
        // selects the normal color, size and background.
        java.lang.String batteryViewModelBatteryType = null;
        java.lang.String batteryViewModelTemperatureText = null;
        java.lang.String batteryViewModelVoltageText = null;
        // The listener fields are copied once, so the whole pass uses the same listener even if a
        // setter runs in the meantime.
        android.view.View.OnLongClickListener onLongClickBatteryTypeListener = mOnLongClickBatteryTypeListener;
        int batteryViewModelImageVisibilityLiInt0 = 0;
        android.view.View.OnLongClickListener onLongClickNameListener = mOnLongClickNameListener;
        java.lang.String batteryViewModelIdCode = null;
        java.lang.String batteryViewModelPowerText = null;
        int batteryViewModelImageVisibilityPbInt0 = 0;
        android.view.View.OnLongClickListener onLongClickBatteryStyleListener = mOnLongClickBatteryStyleListener;
        java.lang.String batteryViewModelEnergyLevelTextJavaLangObjectNull = null;
        int batteryViewModelImageVisibilityInPlusInt0 = 0;
        // The view model is copied once so that every read in this pass goes to the same object.
        jp.co.lorroren.batmanai.BatteryViewModel batteryViewModel = mBatteryViewModel;
        boolean batteryViewModelOverLoadCurrentInBooleanTrueJavaLangObjectNull = false;
        java.lang.String batteryViewModelRssiText = null;
        android.graphics.drawable.Drawable batteryViewModelEnergyLevelImage = null;
        int batteryViewModelOverLoadCurrentOutTextColor = 0;
        java.lang.String batteryViewModelCurrentOutText = null;
        java.lang.String batteryViewModelName = null;
        float batteryViewModelOverLoadCurrentOutTextSize = 0f;
        int batteryViewModelImageVisibilityOutPlusInt0 = 0;
        float batteryViewModelOverLoadCurrentTextSize = 0f;
        int batteryViewModelImageVisibilityInt0 = 0;
        android.graphics.drawable.Drawable batteryViewModelIsWarningVoltageBackgroundWarningDrawableOrNull = null;
        int batteryViewModelImageVisibilityArrowInt0 = 0;
        boolean batteryViewModelBlackoutColorWhiteBlackBoolean = false;
        int batteryViewModelBlackoutTextColor = 0;
        java.lang.String currentText = null;
        int batteryViewModelImageVisibilityInMinusInt0 = 0;
        int batteryViewModelOverLoadCurrentInTextColor = 0;
        java.lang.String currentInText = null;
        int batteryViewModelImageVisibility2Int0 = 0;
        boolean batteryViewModelOverLoadCurrentOutBooleanTrueJavaLangObjectNull = false;
        int batteryViewModelWarningVoltageTextColor = 0;
        int batteryViewModelImageVisibility4Int0 = 0;
        int batteryViewModelImageVisibilityOutMinusInt0 = 0;
        boolean batteryViewModelOverLoadCurrentJavaLangObjectNull = false;
        int batteryViewModelOverLoadCurrentTextColor = 0;
        float batteryViewModelOverLoadCurrentInTextSize = 0f;
        boolean batteryViewModelWarningVoltageJavaLangObjectNull = false;
        int batteryViewModelImageVisibility3Int0 = 0;

        // 0x1fffffff1 covers bit 0 and bits 4 to 32, that is, every bit that depends on the view
        // model. A pass caused only by listener bits 1 to 3 skips all view-model reads.
        if ((dirtyFlags & 0x1fffffff1L) != 0) {

            // 0x100080001 is bit 32, bit 19 (overLoadCurrentOut) and bit 0. The same mask later
            // gates the writes to outCurrent's color and size, so those two always change
            // together.
            if ((dirtyFlags & 0x100080001L) != 0) {

                    // With no view model the flag stays false, which picks the normal text size
                    // and color below.
                    if (batteryViewModel != null) {
                        // read batteryViewModel.overLoadCurrentOut
                        batteryViewModelOverLoadCurrentOutBooleanTrueJavaLangObjectNull = batteryViewModel.isOverLoadCurrentOut();
                    }
                if((dirtyFlags & 0x100080001L) != 0) {
                    if(batteryViewModelOverLoadCurrentOutBooleanTrueJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                        // read batteryViewModel.overLoadCurrentOut ? @dimen/selected_item_view_name_text_size2 : @dimen/battery_fragment_table_text_size
                        batteryViewModelOverLoadCurrentOutTextSize = ((batteryViewModelOverLoadCurrentOutBooleanTrueJavaLangObjectNull) ? (outCurrent.getResources().getDimension(R.dimen.selected_item_view_name_text_size2)) : (outCurrent.getResources().getDimension(R.dimen.battery_fragment_table_text_size)));
                        // read batteryViewModel.overLoadCurrentOut ? @color/warning_text : @color/battery_fragment_text
                        batteryViewModelOverLoadCurrentOutTextColor = ((batteryViewModelOverLoadCurrentOutBooleanTrueJavaLangObjectNull) ? (getColorFromResource(outCurrent, R.color.warning_text)) : (getColorFromResource(outCurrent, R.color.battery_fragment_text)));
            }

                // Bit 29 (voltageText); a null view model gives null text.
                if ((dirtyFlags & 0x120000001L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.voltageText
                        batteryViewModelVoltageText = ((batteryViewModel == null) ? (null) : (batteryViewModel.getVoltageText()));
                }

            // Bit 13 (overLoadCurrentIn). The color and size are resolved through inCurrent's
            // resources, using the same pair of resources as the outgoing-current case above.
            if ((dirtyFlags & 0x100002001L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.overLoadCurrentIn
                        batteryViewModelOverLoadCurrentInBooleanTrueJavaLangObjectNull = batteryViewModel.isOverLoadCurrentIn();
                    }
                if((dirtyFlags & 0x100002001L) != 0) {
                    if(batteryViewModelOverLoadCurrentInBooleanTrueJavaLangObjectNull) {
                            dirtyFlags |= 0x5000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2800000000L;
                    }
                }
                        // read batteryViewModel.overLoadCurrentIn ? @color/warning_text : @color/battery_fragment_text
                        batteryViewModelOverLoadCurrentInTextColor = ((batteryViewModelOverLoadCurrentInBooleanTrueJavaLangObjectNull) ? (getColorFromResource(inCurrent, R.color.warning_text)) : (getColorFromResource(inCurrent, R.color.battery_fragment_text)));
                        // read batteryViewModel.overLoadCurrentIn ? @dimen/selected_item_view_name_text_size2 : @dimen/battery_fragment_table_text_size
                        batteryViewModelOverLoadCurrentInTextSize = ((batteryViewModelOverLoadCurrentInBooleanTrueJavaLangObjectNull) ? (inCurrent.getResources().getDimension(R.dimen.selected_item_view_name_text_size2)) : (inCurrent.getResources().getDimension(R.dimen.battery_fragment_table_text_size)));
            }

            // Bit 4 (warningVoltage). One read drives two views: the text color of mboundView22
            // and the background of mboundView1. When the flag is false the background value is
            // null, which removes the warning outline.
            if ((dirtyFlags & 0x100000011L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.warningVoltage
                        batteryViewModelWarningVoltageJavaLangObjectNull = batteryViewModel.isWarningVoltage();
                    }
                if((dirtyFlags & 0x100000011L) != 0) {
                    if(batteryViewModelWarningVoltageJavaLangObjectNull) {
                            dirtyFlags |= 0x140000000000L;
                    }
                    else {
                            dirtyFlags |= 0xA0000000000L;
                    }
                }
                        // read batteryViewModel.warningVoltage ? @color/warning_text : @color/battery_fragment_text
                        batteryViewModelWarningVoltageTextColor = ((batteryViewModelWarningVoltageJavaLangObjectNull) ? (getColorFromResource(mboundView22, R.color.warning_text)) : (getColorFromResource(mboundView22, R.color.battery_fragment_text)));
                        // read batteryViewModel.warningVoltage ? @drawable/battery_fragment_warning_outline : null
                        batteryViewModelIsWarningVoltageBackgroundWarningDrawableOrNull = ((batteryViewModelWarningVoltageJavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.battery_fragment_warning_outline)) : (null));
            }

                // Bit 27 (currentText); the result goes into mboundView21.
                if ((dirtyFlags & 0x108000001L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.currentText
                        currentText = ((batteryViewModel == null) ? (null) : (batteryViewModel.getCurrentText()));
                }

                // Bit 18 (currentOutText); the result goes into outCurrent.
                if ((dirtyFlags & 0x100040001L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.currentOutText
                        batteryViewModelCurrentOutText = ((batteryViewModel == null) ? (null) : (batteryViewModel.getCurrentOutText()));
                }

                // Bit 9; the value is passed straight to imageView6.setVisibility, so it must be
                // one of the View visibility constants.
                if ((dirtyFlags & 0x100000201L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibilityPb
                        batteryViewModelImageVisibilityPbInt0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibilityPb()));
                }

                if ((dirtyFlags & 0x102000001L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibilityOutMinus
                        batteryViewModelImageVisibilityOutMinusInt0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibilityOutMinus()));
                }

                if ((dirtyFlags & 0x104000001L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibility4
                        batteryViewModelImageVisibility4Int0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibility4()));
                }

                if ((dirtyFlags & 0x100010001L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibility2
                        batteryViewModelImageVisibility2Int0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibility2()));
                }

            // Bit 21 (blackout). The flag selects white text when true and black text when false,
            // resolved through batteryTemperature's resources.
            if ((dirtyFlags & 0x100200001L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.blackout
                        batteryViewModelBlackoutColorWhiteBlackBoolean = batteryViewModel.isBlackout();
                    }
                if((dirtyFlags & 0x100200001L) != 0) {
                    if(batteryViewModelBlackoutColorWhiteBlackBoolean) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                        // read batteryViewModel.blackout ? @android:color/white : @android:color/black
                        batteryViewModelBlackoutTextColor = ((batteryViewModelBlackoutColorWhiteBlackBoolean) ? (getColorFromResource(batteryTemperature, android.R.color.white)) : (getColorFromResource(batteryTemperature, android.R.color.black)));
            }

                // Bit 15. A null drawable, including the one that results from a null view model,
                // leaves energyLevelImage showing no image.
                if ((dirtyFlags & 0x100008001L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.energyLevelImage
                        batteryViewModelEnergyLevelImage = ((batteryViewModel == null) ? (null) : (batteryViewModel.getEnergyLevelImage()));
                }

                // Bit 30 (powerText); the result goes into mboundView23.
                if ((dirtyFlags & 0x140000001L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.powerText
                        batteryViewModelPowerText = ((batteryViewModel == null) ? (null) : (batteryViewModel.getPowerText()));
                }

                // Bit 7 (name); the result goes into batteryName.
                if ((dirtyFlags & 0x100000081L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.name
                        batteryViewModelName = ((batteryViewModel == null) ? (null) : (batteryViewModel.getName()));
                }

                if ((dirtyFlags & 0x100100001L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.temperatureText
                        batteryViewModelTemperatureText = ((batteryViewModel == null) ? (null) : (batteryViewModel.getTemperatureText()));
                }

                // Bit 22; this value controls imageView2 only.
                if ((dirtyFlags & 0x100400001L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibilityInPlus
                        batteryViewModelImageVisibilityInPlusInt0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibilityInPlus()));
                }

                if ((dirtyFlags & 0x100000101L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.batteryType
                        batteryViewModelBatteryType = ((batteryViewModel == null) ? (null) : (batteryViewModel.getBatteryType()));
                }

                if ((dirtyFlags & 0x101000001L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibilityOutPlus
                        batteryViewModelImageVisibilityOutPlusInt0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibilityOutPlus()));
                }

            // Bit 28 (overLoadCurrent). Unlike the in and out currents, this case uses its own
            // pair of dimensions for the overload and non-overload text sizes of mboundView21.
            if ((dirtyFlags & 0x110000001L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.overLoadCurrent
                        batteryViewModelOverLoadCurrentJavaLangObjectNull = batteryViewModel.isOverLoadCurrent();
                    }
                if((dirtyFlags & 0x110000001L) != 0) {
                    if(batteryViewModelOverLoadCurrentJavaLangObjectNull) {
                            dirtyFlags |= 0x10400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8200000000L;
                    }
                }
                        // read batteryViewModel.overLoadCurrent ? @color/warning_text : @color/battery_fragment_text
                        batteryViewModelOverLoadCurrentTextColor = ((batteryViewModelOverLoadCurrentJavaLangObjectNull) ? (getColorFromResource(mboundView21, R.color.warning_text)) : (getColorFromResource(mboundView21, R.color.battery_fragment_text)));
                        // read batteryViewModel.overLoadCurrent ? @dimen/selected_item_view_name_text_size_overLoad : @dimen/selected_item_view_name_text_size_notOverLoad
                        batteryViewModelOverLoadCurrentTextSize = ((batteryViewModelOverLoadCurrentJavaLangObjectNull) ? (mboundView21.getResources().getDimension(R.dimen.selected_item_view_name_text_size_overLoad)) : (mboundView21.getResources().getDimension(R.dimen.selected_item_view_name_text_size_notOverLoad)));
            }

                // Bit 31, the highest per-property bit; the result goes into mboundView24.
                if ((dirtyFlags & 0x180000001L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.energyLevelText
                        batteryViewModelEnergyLevelTextJavaLangObjectNull = ((batteryViewModel == null) ? (null) : (batteryViewModel.getEnergyLevelText()));
                }

                if ((dirtyFlags & 0x100000401L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibilityLi
                        batteryViewModelImageVisibilityLiInt0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibilityLi()));
                }

                // Bit 11; one value controls the visibility of both energyLevelImage and
                // temperatureBackgroundImage.
                if ((dirtyFlags & 0x100000801L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibility
                        batteryViewModelImageVisibilityInt0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibility()));
                }

                if ((dirtyFlags & 0x100800001L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibilityInMinus
                        batteryViewModelImageVisibilityInMinusInt0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibilityInMinus()));
                }

                // Bit 5 (idCode); the result goes into id_2.
                if ((dirtyFlags & 0x100000021L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.idCode
                        batteryViewModelIdCode = ((batteryViewModel == null) ? (null) : (batteryViewModel.getIdCode()));
                }

                // Bit 6 (rssiText); the result goes into mboundView3.
                if ((dirtyFlags & 0x100000041L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.rssiText
                        batteryViewModelRssiText = ((batteryViewModel == null) ? (null) : (batteryViewModel.getRssiText()));
                }

                if ((dirtyFlags & 0x100020001L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibilityArrow
                        batteryViewModelImageVisibilityArrowInt0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibilityArrow()));
                }

                if ((dirtyFlags & 0x100001001L) != 0) {
                        // read batteryViewModel == null ? null : batteryViewModel.currentInText
                        currentInText = ((batteryViewModel == null) ? (null) : (batteryViewModel.getCurrentInText()));
                }

                // Bit 14; one value controls the visibility of both the inCurrent and outCurrent
                // texts.
                if ((dirtyFlags & 0x100004001L) != 0) {
                        // read batteryViewModel == null ? 0 : batteryViewModel.imageVisibility3
                        batteryViewModelImageVisibility3Int0 = ((batteryViewModel == null) ? (0) : (batteryViewModel.getImageVisibility3()));
                }
        }
        // From here on, views are written. Each write is gated by the same mask as the read that
        // produced its value, so a local is only applied in a pass that actually computed it.
        // Listener writes test only their own bit plus bit 32.
        if ((dirtyFlags & 0x100000004L) != 0) {

            this.batteryName.setOnLongClickListener(onLongClickNameListener);
        }
        if ((dirtyFlags & 0x100000081L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so repeated passes do not cause needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryName, batteryViewModelName);
        }
        if ((dirtyFlags & 0x100100001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTemperature, batteryViewModelTemperatureText);
        }
        if ((dirtyFlags & 0x100200001L) != 0) {

            // Gated separately from the temperature text: a blackout change recolors the text
            // without setting it again.
            this.batteryTemperature.setTextColor(batteryViewModelBlackoutTextColor);
        }
        if ((dirtyFlags & 0x100000002L) != 0) {

            this.batteryType.setOnLongClickListener(onLongClickBatteryTypeListener);
        }
        if ((dirtyFlags & 0x100000101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryType, batteryViewModelBatteryType);
        }
        if ((dirtyFlags & 0x100020001L) != 0) {

            // Visibility ints from the view model are passed to setVisibility unchanged.
            this.chargeAndDischargeImage.setVisibility(batteryViewModelImageVisibilityArrowInt0);
        }
        if ((dirtyFlags & 0x104000001L) != 0) {

            this.chargeAndDischargeImage2.setVisibility(batteryViewModelImageVisibility4Int0);
        }
        if ((dirtyFlags & 0x100010001L) != 0) {

            // The in and out images always share the imageVisibility2 value, so they cannot be
            // shown or hidden separately.
            this.chargeAndDischargeImageIn.setVisibility(batteryViewModelImageVisibility2Int0);
            this.chargeAndDischargeImageOut.setVisibility(batteryViewModelImageVisibility2Int0);
        }
        if ((dirtyFlags & 0x100008001L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.energyLevelImage, batteryViewModelEnergyLevelImage);
        }
        if ((dirtyFlags & 0x100000801L) != 0) {

            // energyLevelImage gets its drawable and its visibility from two different bits, 15
            // and 11, so each can change without the other.
            this.energyLevelImage.setVisibility(batteryViewModelImageVisibilityInt0);
            this.temperatureBackgroundImage.setVisibility(batteryViewModelImageVisibilityInt0);
        }
        if ((dirtyFlags & 0x100000021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id_2, batteryViewModelIdCode);
        }
        if ((dirtyFlags & 0x100400001L) != 0) {

            this.imageView2.setVisibility(batteryViewModelImageVisibilityInPlusInt0);
        }
        if ((dirtyFlags & 0x101000001L) != 0) {

            this.imageView3.setVisibility(batteryViewModelImageVisibilityOutPlusInt0);
        }
        if ((dirtyFlags & 0x102000001L) != 0) {

            this.imageView4.setVisibility(batteryViewModelImageVisibilityOutMinusInt0);
        }
        if ((dirtyFlags & 0x100000201L) != 0) {

            this.imageView6.setVisibility(batteryViewModelImageVisibilityPbInt0);
        }
        if ((dirtyFlags & 0x100000008L) != 0) {

            // Both image views share the style listener. Their visibilities come from different
            // bits: imageView6 from bit 9 and imageView7 from bit 10.
            this.imageView6.setOnLongClickListener(onLongClickBatteryStyleListener);
            this.imageView7.setOnLongClickListener(onLongClickBatteryStyleListener);
        }
        if ((dirtyFlags & 0x100000401L) != 0) {

            this.imageView7.setVisibility(batteryViewModelImageVisibilityLiInt0);
        }
        if ((dirtyFlags & 0x100800001L) != 0) {

            this.imageView9.setVisibility(batteryViewModelImageVisibilityInMinusInt0);
        }
        if ((dirtyFlags & 0x100001001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inCurrent, currentInText);
        }
        if ((dirtyFlags & 0x100002001L) != 0) {

            this.inCurrent.setTextColor(batteryViewModelOverLoadCurrentInTextColor);
            // getDimension returned a pixel value, and the adapter applies it as pixels, so the
            // dimension resource alone decides the final size.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.inCurrent, batteryViewModelOverLoadCurrentInTextSize);
        }
        if ((dirtyFlags & 0x100004001L) != 0) {

            // Hiding the current texts affects both directions at once; their text, color and size
            // are still set separately above and below.
            this.inCurrent.setVisibility(batteryViewModelImageVisibility3Int0);
            this.outCurrent.setVisibility(batteryViewModelImageVisibility3Int0);
        }
        if ((dirtyFlags & 0x100000011L) != 0) {

            // The background of the outer mboundView1 layout and the color of the voltage text
            // switch together, because both come from the same warningVoltage read.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, batteryViewModelIsWarningVoltageBackgroundWarningDrawableOrNull);
            this.mboundView22.setTextColor(batteryViewModelWarningVoltageTextColor);
        }
        if ((dirtyFlags & 0x108000001L) != 0) {

            // currentText and the overLoadCurrent styling are gated by different bits, 27 and 28,
            // so the text can change without the style and the style without the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, currentText);
        }
        if ((dirtyFlags & 0x110000001L) != 0) {

            this.mboundView21.setTextColor(batteryViewModelOverLoadCurrentTextColor);
            // The size comes from the overLoad and notOverLoad dimensions, not from the table text
            // size used by inCurrent and outCurrent.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView21, batteryViewModelOverLoadCurrentTextSize);
        }
        if ((dirtyFlags & 0x120000001L) != 0) {

            // Uses the voltage text read under bit 29; its color was applied above under bit 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, batteryViewModelVoltageText);
        }
        if ((dirtyFlags & 0x140000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, batteryViewModelPowerText);
        }
        if ((dirtyFlags & 0x180000001L) != 0) {

            // Bit 31 together with bit 32 and bit 0 form the mask 0x180000001 tested here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, batteryViewModelEnergyLevelTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x100000041L) != 0) {

            // The RSSI text goes into mboundView3, which is not exposed by the parent class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, batteryViewModelRssiText);
        }
        if ((dirtyFlags & 0x100040001L) != 0) {

            // outCurrent's text is gated by bit 18, and its color and size by bit 19 just below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outCurrent, batteryViewModelCurrentOutText);
        }
        if ((dirtyFlags & 0x100080001L) != 0) {

            // The last write of the pass: color and size come from the single overLoadCurrentOut
            // read and always change together.
            this.outCurrent.setTextColor(batteryViewModelOverLoadCurrentOutTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.outCurrent, batteryViewModelOverLoadCurrentOutTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batteryViewModel
        flag 1 (0x2L): onLongClickBatteryTypeListener
        flag 2 (0x4L): onLongClickNameListener
        flag 3 (0x8L): onLongClickBatteryStyleListener
        flag 4 (0x10L): batteryViewModel.warningVoltage
        flag 5 (0x20L): batteryViewModel.idCode
        flag 6 (0x40L): batteryViewModel.rssiText
        flag 7 (0x80L): batteryViewModel.name
        flag 8 (0x100L): batteryViewModel.batteryType
        flag 9 (0x200L): batteryViewModel.imageVisibilityPb
        flag 10 (0x400L): batteryViewModel.imageVisibilityLi
        flag 11 (0x800L): batteryViewModel.imageVisibility
        flag 12 (0x1000L): batteryViewModel.currentInText
        flag 13 (0x2000L): batteryViewModel.overLoadCurrentIn
        flag 14 (0x4000L): batteryViewModel.imageVisibility3
        flag 15 (0x8000L): batteryViewModel.energyLevelImage
        flag 16 (0x10000L): batteryViewModel.imageVisibility2
        flag 17 (0x20000L): batteryViewModel.imageVisibilityArrow
        flag 18 (0x40000L): batteryViewModel.currentOutText
        flag 19 (0x80000L): batteryViewModel.overLoadCurrentOut
        flag 20 (0x100000L): batteryViewModel.temperatureText
        flag 21 (0x200000L): batteryViewModel.blackout
        flag 22 (0x400000L): batteryViewModel.imageVisibilityInPlus
        flag 23 (0x800000L): batteryViewModel.imageVisibilityInMinus
        flag 24 (0x1000000L): batteryViewModel.imageVisibilityOutPlus
        flag 25 (0x2000000L): batteryViewModel.imageVisibilityOutMinus
        flag 26 (0x4000000L): batteryViewModel.imageVisibility4
        flag 27 (0x8000000L): batteryViewModel.currentText
        flag 28 (0x10000000L): batteryViewModel.overLoadCurrent
        flag 29 (0x20000000L): batteryViewModel.voltageText
        flag 30 (0x40000000L): batteryViewModel.powerText
        flag 31 (0x80000000L): batteryViewModel.energyLevelText
        flag 32 (0x100000000L): invalidate all
    flag mapping end*/
}
