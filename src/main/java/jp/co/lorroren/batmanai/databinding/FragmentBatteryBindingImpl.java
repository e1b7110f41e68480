/*
 * Binds a battery view model and three long-click listeners to the battery screen's views, copying
 * text, text colors, text sizes, a drawable, a background and visibility from the model onto them.
 * Each setter or observed property change sets one bit in a 64-bit dirty mask and requests a
 * rebind. executeBindings later takes and clears that mask under the object's lock, calls only the
 * model getters whose bits are set, and then writes only the views those bits affect. Bit 32, set
 * by invalidateAll, is in every mask tested there, and bit 0, set when the model is replaced, is
 * in every mask tied to a model property. The constructor locates all views from the inflated root
 * before its closing invalidateAll schedules the first full pass.
 */
package jp.co.lorroren.batmanai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import jp.co.lorroren.batmanai.BR;
import jp.co.lorroren.batmanai.R;

/**
 * Holds the bound views, the current variable values and the dirty mask. Apart from the field
 * initializer, every read and write of mDirtyFlags happens inside synchronized(this), so bits set
 * by setters on one thread are not lost while a rebind pass runs on another.
 */
public class FragmentBatteryBindingImpl extends FragmentBatteryBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that have ids but no binding expressions fixed slots 25 to 29 in the
     * bindings array, after the slots 0 to 24 used by the tagged bound views; mapBindings stores
     * each view it finds by id at its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 25 is later cast to IndicatorImageView and slot 26 to TableLayout, so the ids
        // listed here must name views of those types in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 25);
        sViewsWithIds.put(R.id.table_layout, 26);
        sViewsWithIds.put(R.id.textView2, 27);
        sViewsWithIds.put(R.id.textView3, 28);
        sViewsWithIds.put(R.id.textView4, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Panel whose background becomes the warning outline drawable while warningVoltage is true and
     * is cleared otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows currentText, and its text size and color follow overLoadCurrent.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Shows powerText and is refreshed only by bit 30, bit 0 or bit 32.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Shows energyLevelText and is refreshed only by bit 31, bit 0 or bit 32.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows rssiText and is refreshed only by bit 6, bit 0 or bit 32.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the inflated root once and fills a 30-element array: slots 0 to 29, tagged
     * views first, then the id-mapped views from sViewsWithIds. The array is then handed to the
     * private constructor.
     */
    public FragmentBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views positionally to the superclass, so the
     * order must match that constructor's parameters; a slot holding a different view type throws
     * ClassCastException during inflation. The 1 is the number of observable objects this binding
     * can register, which matches the single local field id 0 used by setBatteryViewModel.
     */
    private FragmentBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , null
            , null
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , null
            , (jp.co.lorroren.batmanai.IndicatorImageView) bindings[25]
            , null
            , null
            , (android.widget.TableLayout) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , null
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tag on each bound view. mapBindings needed the tag only to locate the view,
        // and leaving it would expose it through getTag().
        this.InCurrent.setTag(null);
        this.OutCurrent.setTag(null);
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
        this.imageView5.setTag(null);
        this.imageView8.setTag(null);
        this.imageView9.setTag(null);
        // Bound views that have no id are kept in this class's private fields, taken from their
        // slots in the same array.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.temperatureBackgroundImage.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from the
        // root.
        setRootTag(root);
        // Replaces the all-ones initial mask with bit 32 alone and schedules the first
        // executeBindings. Every mask tested there contains bit 32, so that first pass writes
        // every view.
        invalidateAll();
    }

    /**
     * Assigns the mask rather than OR-ing into it. Bits left pending by earlier setters are
     * dropped, which loses nothing because bit 32 by itself selects every branch in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        // The rebind is requested after the lock is released. The pending work lives entirely in
        // the mask, so several requests before the pass runs are all served by the one mask that
        // the next pass takes.
        requestRebind();
    }

    /**
     * Returns true from any setter or property change until executeBindings takes and zeroes the
     * mask. Zero means every view already shows the latest values.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to the matching typed setter. It returns false for ids this layout
     * does not declare, so the caller can tell the value was ignored. A value of the wrong type
     * for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new model under local field id 0 so its change callbacks arrive in
     * onFieldChange case 0; updateRegistration also stops listening to the previous model. Setting
     * bit 0 then makes the next pass reread every model property. A null model is accepted: all
     * getters are skipped, and the views receive null text, visibility 0 (View.VISIBLE) and the
     * non-warning colors and sizes.
     */
    public void setBatteryViewModel(@Nullable jp.co.lorroren.batmanai.BatteryViewModel BatteryViewModel) {
        updateRegistration(0, BatteryViewModel);
        this.mBatteryViewModel = BatteryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This tells observers of the binding object itself that the variable changed, which is
        // separate from the view refresh that requestRebind schedules.
        notifyPropertyChanged(BR.batteryViewModel);
        super.requestRebind();
    }
    /**
     * A listener is not observable, so its setter registers nothing and only sets its own bit. For
     * example, bit 1 (0x2) matches only the 0x100000002 mask, so the next pass attaches the
     * listener to batteryType and rewrites no other view. Passing null detaches the listener.
     */
    public void setOnLongClickBatteryTypeListener(@Nullable android.view.View.OnLongClickListener OnLongClickBatteryTypeListener) {
        this.mOnLongClickBatteryTypeListener = OnLongClickBatteryTypeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onLongClickBatteryTypeListener);
        super.requestRebind();
    }
    /**
     * Sets bit 2 (0x4). Only batteryName's listener is re-attached, and a null value removes its
     * long-click handling.
     */
    public void setOnLongClickNameListener(@Nullable android.view.View.OnLongClickListener OnLongClickNameListener) {
        this.mOnLongClickNameListener = OnLongClickNameListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLongClickNameListener);
        super.requestRebind();
    }
    /**
     * Sets bit 3 (0x8). The one value goes to both imageView5 and imageView8, so neither view can
     * have a different style listener.
     */
    public void setOnLongClickBatteryStyleListener(@Nullable android.view.View.OnLongClickListener OnLongClickBatteryStyleListener) {
        this.mOnLongClickBatteryStyleListener = OnLongClickBatteryStyleListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onLongClickBatteryStyleListener);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. Local field id 0 is the only
     * registration, so any other id returns false. A true result lets the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryViewModel((jp.co.lorroren.batmanai.BatteryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its bit. Bits 4 to 31 follow the order listed in the mapping at
     * the end of the class. The id used when the model reports a change to all properties sets bit
     * 0, so the whole model is reread. Unknown property ids return false, so changes to properties
     * that no view uses trigger no pass. Example: a temperatureText change sets 0x100000, and in
     * executeBindings only the blocks masked 0x100100001 run, which refresh batteryTemperature's
     * text but not its color.
     */
    private boolean onChangeBatteryViewModel(jp.co.lorroren.batmanai.BatteryViewModel BatteryViewModel, int fieldId) {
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
        else if (fieldId == BR.energyLevelImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibilityArrow) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibility2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.currentOutText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.overLoadCurrentOut) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.imageVisibility3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.currentInText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.overLoadCurrentIn) {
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
        // A property change with no bound view reaches here and causes no rebind.
        return false;
    }

    /**
     * Runs in two phases. It first computes every needed value from the model and resources, then
     * writes the views. Both phases test the same per-view mask, so a view is touched only when
     * one of its bits is set.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives while this pass runs
        // sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String batteryViewModelCurrentOutText = null;
        boolean batteryViewModelOverLoadCurrentIn = false;
        android.graphics.drawable.Drawable batteryViewModelEnergyLevelImage = null;
        // The listeners and the model are read once into locals, so every step of this pass uses
        // the same values even if a setter runs on another thread meanwhile.
        android.view.View.OnLongClickListener onLongClickBatteryTypeListener = mOnLongClickBatteryTypeListener;
        jp.co.lorroren.batmanai.BatteryViewModel batteryViewModel = mBatteryViewModel;
        java.lang.String batteryViewModelTemperatureText = null;
        java.lang.String batteryViewModelEnergyLevelText = null;
        // These defaults remain whenever the model is null: visibility 0 (View.VISIBLE), false
        // flags and null strings, which are then written to the matched views.
        int batteryViewModelImageVisibilityPb = 0;
        boolean batteryViewModelWarningVoltage = false;
        int batteryViewModelImageVisibilityOutPlus = 0;
        android.view.View.OnLongClickListener onLongClickNameListener = mOnLongClickNameListener;
        java.lang.String batteryViewModelIdCode = null;
        java.lang.String batteryViewModelCurrentText = null;
        int batteryViewModelOverLoadCurrentInColor = 0;
        java.lang.String batteryViewModelCurrentInText = null;
        int batteryViewModelImageVisibility4 = 0;
        float batteryViewModelInMInTextDimen = 0;
        float batteryViewModelOverLoadCurrentTextDimen = 0;
        int batteryViewModelBlackoutTextColor = 0;
        int batteryViewModelImageVisibilityLi = 0;
        int batteryViewModelImageVisibilityInPlus = 0;
        int batteryViewModelImageVisibility2 = 0;
        int batteryViewModelImageVisibility = 0;
        int batteryViewModelImageVisibility3 = 0;
        java.lang.String batteryViewModelBatteryName = null;
        java.lang.String batteryViewModelRssiText = null;
        int batteryViewModelWarnigOutlineColor = 0;
        int batteryViewModelImageVisibilityInMinus = 0;
        int batteryViewModelImageVisibilityOutMinus = 0;
        android.graphics.drawable.Drawable batteryViewModelWarnigOutline = null;
        android.view.View.OnLongClickListener onLongClickBatteryStyleListener = mOnLongClickBatteryStyleListener;
        int batteryViewModelImageVisibilityArrow = 0;
        java.lang.String batteryViewModelPowerText = null;
        int batteryViewModelOverLoadCurrentColor = 0;
        boolean batteryViewModelBlackout = false;
        boolean batteryViewModelOverLoadCurrentOut = false;
        java.lang.String batteryViewModelBatteryType = null;
        float batteryViewModelOverLoadCurrentOutTextDimen = 0;
        boolean batteryViewModelOverLoadCurrent = false;
        java.lang.String batteryViewModelVoltageText = null;
        int batteryViewModelOverLoadCurrentOutColor = 0;

        // 0x1fffffff1 covers bit 0, bits 4 to 31 and bit 32, and leaves out bits 1 to 3. A pass
        // triggered only by listener setters therefore skips all model reads and resource lookups.
        if ((dirtyFlags & 0x1fffffff1L) != 0) {


            // 0x100010001 combines bit 32, bit 16 (overLoadCurrentOut) and bit 0. Any one of them
            // recomputes OutCurrent's size and color.
            if ((dirtyFlags & 0x100010001L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.overLoadCurrentOut
                        batteryViewModelOverLoadCurrentOut = batteryViewModel.isOverLoadCurrentOut();
                    }
                if((dirtyFlags & 0x100010001L) != 0) {
                    if(batteryViewModelOverLoadCurrentOut) {
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // The size and color are chosen outside the null check. With a null model the
                    // flag stays false, so OutCurrent gets battery_fragment_table_text_size and
                    // battery_fragment_text.
                    if(batteryViewModelOverLoadCurrentOut) {
                        // getDimension returns pixels, and TextViewBindingAdapter.setTextSize
                        // applies the value as a pixel size, so no density conversion happens in
                        // between.
                        batteryViewModelOverLoadCurrentOutTextDimen = OutCurrent.getResources().getDimension(R.dimen.selected_item_view_name_text_size2);
                    }
                    else {
                        batteryViewModelOverLoadCurrentOutTextDimen = OutCurrent.getResources().getDimension(R.dimen.battery_fragment_table_text_size);
                    }


                    if(batteryViewModelOverLoadCurrentOut) {
                        batteryViewModelOverLoadCurrentOutColor = getColorFromResource(OutCurrent, R.color.warning_text);
                    }
                    else {
                        batteryViewModelOverLoadCurrentOutColor = getColorFromResource(OutCurrent, R.color.battery_fragment_text);
                    }
            }
            // 0x120000001 is bit 29 (voltageText) with bits 0 and 32. It feeds textView's text,
            // while textView's color comes from the warningVoltage block.
            if ((dirtyFlags & 0x120000001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.voltageText
                        batteryViewModelVoltageText = batteryViewModel.getVoltageText();
                    }
            }
            // The same pattern as the outgoing block, for the incoming side: overLoadCurrentIn
            // (bit 19) picks InCurrent's size and color from the same two dimension and color
            // resources.
            if ((dirtyFlags & 0x100080001L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.overLoadCurrentIn
                        batteryViewModelOverLoadCurrentIn = batteryViewModel.isOverLoadCurrentIn();
                    }
                if((dirtyFlags & 0x100080001L) != 0) {
                    if(batteryViewModelOverLoadCurrentIn) {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    if(batteryViewModelOverLoadCurrentIn) {
                        batteryViewModelInMInTextDimen = InCurrent.getResources().getDimension(R.dimen.selected_item_view_name_text_size2);
                    }
                    else {
                        batteryViewModelInMInTextDimen = InCurrent.getResources().getDimension(R.dimen.battery_fragment_table_text_size);
                    }


                    if(batteryViewModelOverLoadCurrentIn) {
                        batteryViewModelOverLoadCurrentInColor = getColorFromResource(InCurrent, R.color.warning_text);
                    }
                    else {
                        batteryViewModelOverLoadCurrentInColor = getColorFromResource(InCurrent, R.color.battery_fragment_text);
                    }
            }
            // warningVoltage (bit 4) yields both the outline drawable for mboundView1 and the text
            // color for textView.
            if ((dirtyFlags & 0x100000011L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.warningVoltage
                        batteryViewModelWarningVoltage = batteryViewModel.isWarningVoltage();
                    }
                if((dirtyFlags & 0x100000011L) != 0) {
                    if(batteryViewModelWarningVoltage) {
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                // A drawable is loaded only in the warning case. Otherwise the outline stays null,
                // and the later setBackground call clears mboundView1's background.
                if(batteryViewModelWarningVoltage) {
                        batteryViewModelWarnigOutline = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.battery_fragment_warning_outline);
                }
                    // Example: with warningVoltage true, textView turns warning_text; with it
                    // false, or with a null model, it uses battery_fragment_text.
                    if(batteryViewModelWarningVoltage) {
                        batteryViewModelWarnigOutlineColor = getColorFromResource(textView, R.color.warning_text);
                    }
                    else {
                        batteryViewModelWarnigOutlineColor = getColorFromResource(textView, R.color.battery_fragment_text);
                    }
            }
            if ((dirtyFlags & 0x108000001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.currentText
                        batteryViewModelCurrentText = batteryViewModel.getCurrentText();
                    }
            }
            if ((dirtyFlags & 0x100008001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.currentOutText
                        batteryViewModelCurrentOutText = batteryViewModel.getCurrentOutText();
                    }
            }
            if ((dirtyFlags & 0x100000201L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibilityPb
                        batteryViewModelImageVisibilityPb = batteryViewModel.getImageVisibilityPb();
                    }
            }
            if ((dirtyFlags & 0x102000001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibilityOutMinus
                        batteryViewModelImageVisibilityOutMinus = batteryViewModel.getImageVisibilityOutMinus();
                    }
            }
            if ((dirtyFlags & 0x104000001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibility4
                        batteryViewModelImageVisibility4 = batteryViewModel.getImageVisibility4();
                    }
            }
            if ((dirtyFlags & 0x100004001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibility2
                        batteryViewModelImageVisibility2 = batteryViewModel.getImageVisibility2();
                    }
            }
            // The colors for blackout come from the platform's android.R resources, not the app's:
            // white text while blackout is true, black otherwise.
            if ((dirtyFlags & 0x100200001L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.blackout
                        batteryViewModelBlackout = batteryViewModel.isBlackout();
                    }
                if((dirtyFlags & 0x100200001L) != 0) {
                    if(batteryViewModelBlackout) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                    if(batteryViewModelBlackout) {
                        batteryViewModelBlackoutTextColor = getColorFromResource(batteryTemperature, android.R.color.white);
                    }
                    else {
                        batteryViewModelBlackoutTextColor = getColorFromResource(batteryTemperature, android.R.color.black);
                    }
            }
            if ((dirtyFlags & 0x100001001L) != 0) {



                    // The drawable comes from the model rather than from resources here. A null
                    // result later clears energyLevelImage's image.
                    if (batteryViewModel != null) {
                        // read batteryViewModel.energyLevelImage
                        batteryViewModelEnergyLevelImage = batteryViewModel.getEnergyLevelImage();
                    }
            }
            if ((dirtyFlags & 0x140000001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.powerText
                        batteryViewModelPowerText = batteryViewModel.getPowerText();
                    }
            }
            if ((dirtyFlags & 0x100000081L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.name
                        batteryViewModelBatteryName = batteryViewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x100100001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.temperatureText
                        batteryViewModelTemperatureText = batteryViewModel.getTemperatureText();
                    }
            }
            if ((dirtyFlags & 0x100400001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibilityInPlus
                        batteryViewModelImageVisibilityInPlus = batteryViewModel.getImageVisibilityInPlus();
                    }
            }
            if ((dirtyFlags & 0x100000101L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.batteryType
                        batteryViewModelBatteryType = batteryViewModel.getBatteryType();
                    }
            }
            if ((dirtyFlags & 0x101000001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibilityOutPlus
                        batteryViewModelImageVisibilityOutPlus = batteryViewModel.getImageVisibilityOutPlus();
                    }
            }
            // overLoadCurrent (bit 28) sets mboundView21's size and color with the same choice of
            // resources as the in and out current blocks.
            if ((dirtyFlags & 0x110000001L) != 0) {

                    if (batteryViewModel != null) {
                        // read batteryViewModel.overLoadCurrent
                        batteryViewModelOverLoadCurrent = batteryViewModel.isOverLoadCurrent();
                    }
                if((dirtyFlags & 0x110000001L) != 0) {
                    if(batteryViewModelOverLoadCurrent) {
                            dirtyFlags |= 0x100000000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    if(batteryViewModelOverLoadCurrent) {
                        batteryViewModelOverLoadCurrentTextDimen = mboundView21.getResources().getDimension(R.dimen.selected_item_view_name_text_size2);
                    }
                    else {
                        batteryViewModelOverLoadCurrentTextDimen = mboundView21.getResources().getDimension(R.dimen.battery_fragment_table_text_size);
                    }


                    if(batteryViewModelOverLoadCurrent) {
                        batteryViewModelOverLoadCurrentColor = getColorFromResource(mboundView21, R.color.warning_text);
                    }
                    else {
                        batteryViewModelOverLoadCurrentColor = getColorFromResource(mboundView21, R.color.battery_fragment_text);
                    }
            }
            if ((dirtyFlags & 0x180000001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.energyLevelText
                        batteryViewModelEnergyLevelText = batteryViewModel.getEnergyLevelText();
                    }
            }
            if ((dirtyFlags & 0x100000401L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibilityLi
                        batteryViewModelImageVisibilityLi = batteryViewModel.getImageVisibilityLi();
                    }
            }
            if ((dirtyFlags & 0x100000801L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibility
                        batteryViewModelImageVisibility = batteryViewModel.getImageVisibility();
                    }
            }
            if ((dirtyFlags & 0x100800001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibilityInMinus
                        batteryViewModelImageVisibilityInMinus = batteryViewModel.getImageVisibilityInMinus();
                    }
            }
            if ((dirtyFlags & 0x100000021L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.idCode
                        batteryViewModelIdCode = batteryViewModel.getIdCode();
                    }
            }
            if ((dirtyFlags & 0x100000041L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.rssiText
                        batteryViewModelRssiText = batteryViewModel.getRssiText();
                    }
            }
            if ((dirtyFlags & 0x100002001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibilityArrow
                        batteryViewModelImageVisibilityArrow = batteryViewModel.getImageVisibilityArrow();
                    }
            }
            if ((dirtyFlags & 0x100040001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.currentInText
                        batteryViewModelCurrentInText = batteryViewModel.getCurrentInText();
                    }
            }
            if ((dirtyFlags & 0x100020001L) != 0) {



                    if (batteryViewModel != null) {
                        // read batteryViewModel.imageVisibility3
                        batteryViewModelImageVisibility3 = batteryViewModel.getImageVisibility3();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100040001L) != 0) {
            // Apply phase. Each test repeats its compute-phase mask, so values that were not
            // recomputed in this pass are never written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.InCurrent, batteryViewModelCurrentInText);
        }
        // Color and size are applied together because both derive from overLoadCurrentIn.
        if ((dirtyFlags & 0x100080001L) != 0) {
            this.InCurrent.setTextColor(batteryViewModelOverLoadCurrentInColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.InCurrent, batteryViewModelInMInTextDimen);
        }
        // One value, imageVisibility3, shows or hides both current texts together.
        if ((dirtyFlags & 0x100020001L) != 0) {
            this.InCurrent.setVisibility(batteryViewModelImageVisibility3);
            this.OutCurrent.setVisibility(batteryViewModelImageVisibility3);
        }
        if ((dirtyFlags & 0x100008001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.OutCurrent, batteryViewModelCurrentOutText);
        }
        // OutCurrent's color and size change together whenever overLoadCurrentOut, the model or
        // invalidateAll changes.
        if ((dirtyFlags & 0x100010001L) != 0) {
            this.OutCurrent.setTextColor(batteryViewModelOverLoadCurrentOutColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.OutCurrent, batteryViewModelOverLoadCurrentOutTextDimen);
        }
        // This mask has no bit 0, so replacing the model leaves the name listener untouched.
        if ((dirtyFlags & 0x100000004L) != 0) {
            this.batteryName.setOnLongClickListener(onLongClickNameListener);
        }
        if ((dirtyFlags & 0x100000081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryName, batteryViewModelBatteryName);
        }
        if ((dirtyFlags & 0x100100001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTemperature, batteryViewModelTemperatureText);
        }
        // The color updates independently of the temperature text above, since they use different
        // bits (21 versus 20).
        if ((dirtyFlags & 0x100200001L) != 0) {
            this.batteryTemperature.setTextColor(batteryViewModelBlackoutTextColor);
        }
        // The mask is bit 1 plus bit 32 only, so the listener is rewritten only by its setter or
        // by invalidateAll.
        if ((dirtyFlags & 0x100000002L) != 0) {
            this.batteryType.setOnLongClickListener(onLongClickBatteryTypeListener);
        }
        if ((dirtyFlags & 0x100000101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryType, batteryViewModelBatteryType);
        }
        if ((dirtyFlags & 0x100002001L) != 0) {
            this.chargeAndDischargeImage.setVisibility(batteryViewModelImageVisibilityArrow);
        }
        if ((dirtyFlags & 0x104000001L) != 0) {
            this.chargeAndDischargeImage2.setVisibility(batteryViewModelImageVisibility4);
        }
        // chargeAndDischargeImageIn and chargeAndDischargeImageOut share imageVisibility2 and
        // cannot be shown separately.
        if ((dirtyFlags & 0x100004001L) != 0) {
            this.chargeAndDischargeImageIn.setVisibility(batteryViewModelImageVisibility2);
            this.chargeAndDischargeImageOut.setVisibility(batteryViewModelImageVisibility2);
        }
        // A null drawable from the model, or a null model, clears the image.
        if ((dirtyFlags & 0x100001001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.energyLevelImage, batteryViewModelEnergyLevelImage);
        }
        // energyLevelImage and temperatureBackgroundImage share one visibility value.
        if ((dirtyFlags & 0x100000801L) != 0) {
            this.energyLevelImage.setVisibility(batteryViewModelImageVisibility);
            this.temperatureBackgroundImage.setVisibility(batteryViewModelImageVisibility);
        }
        if ((dirtyFlags & 0x100000021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id_2, batteryViewModelIdCode);
        }
        if ((dirtyFlags & 0x100400001L) != 0) {
            this.imageView2.setVisibility(batteryViewModelImageVisibilityInPlus);
        }
        if ((dirtyFlags & 0x101000001L) != 0) {
            this.imageView3.setVisibility(batteryViewModelImageVisibilityOutPlus);
        }
        if ((dirtyFlags & 0x102000001L) != 0) {
            this.imageView4.setVisibility(batteryViewModelImageVisibilityOutMinus);
        }
        if ((dirtyFlags & 0x100000401L) != 0) {
            this.imageView5.setVisibility(batteryViewModelImageVisibilityLi);
        }
        // The style listener is attached to both images in one step and is detached from both when
        // set to null.
        if ((dirtyFlags & 0x100000008L) != 0) {
            this.imageView5.setOnLongClickListener(onLongClickBatteryStyleListener);
            this.imageView8.setOnLongClickListener(onLongClickBatteryStyleListener);
        }
        if ((dirtyFlags & 0x100000201L) != 0) {
            this.imageView8.setVisibility(batteryViewModelImageVisibilityPb);
        }
        if ((dirtyFlags & 0x100800001L) != 0) {
            this.imageView9.setVisibility(batteryViewModelImageVisibilityInMinus);
        }
        // The background and the text color are updated together because both follow
        // warningVoltage.
        if ((dirtyFlags & 0x100000011L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, batteryViewModelWarnigOutline);
            this.textView.setTextColor(batteryViewModelWarnigOutlineColor);
        }
        if ((dirtyFlags & 0x108000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, batteryViewModelCurrentText);
        }
        // Size and color follow overLoadCurrent, while the text above follows currentText.
        if ((dirtyFlags & 0x110000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView21, batteryViewModelOverLoadCurrentTextDimen);
            this.mboundView21.setTextColor(batteryViewModelOverLoadCurrentColor);
        }
        if ((dirtyFlags & 0x140000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, batteryViewModelPowerText);
        }
        if ((dirtyFlags & 0x180000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, batteryViewModelEnergyLevelText);
        }
        if ((dirtyFlags & 0x100000041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, batteryViewModelRssiText);
        }
        // textView's text follows voltageText (bit 29), while its color is set in the
        // warningVoltage block above.
        if ((dirtyFlags & 0x120000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, batteryViewModelVoltageText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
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
        flag 12 (0x1000L): batteryViewModel.energyLevelImage
        flag 13 (0x2000L): batteryViewModel.imageVisibilityArrow
        flag 14 (0x4000L): batteryViewModel.imageVisibility2
        flag 15 (0x8000L): batteryViewModel.currentOutText
        flag 16 (0x10000L): batteryViewModel.overLoadCurrentOut
        flag 17 (0x20000L): batteryViewModel.imageVisibility3
        flag 18 (0x40000L): batteryViewModel.currentInText
        flag 19 (0x80000L): batteryViewModel.overLoadCurrentIn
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
