/*
 * Typed handle to an inflated view_batman_item layout. Its public final fields hold the layout's
 * views and are fixed when the binding is built. The @Bindable fields hold the BatteryViewModel
 * and one click listener that the layout reads. Concrete subclasses implement the abstract
 * setters, and the getters return the stored values unchanged. All inflate and bind overloads end
 * in ViewDataBinding with R.layout.view_batman_item, and the shorter forms supply
 * DataBindingUtil's default component.
 */
package jp.co.lorroren.batmanai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.lorroren.batmanai.BatteryViewModel;
import jp.co.lorroren.batmanai.IndicatorImageView;
import jp.co.lorroren.batmanai.R;

public abstract class ViewBatmanItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryName;

  @NonNull
  public final TextView batteryType;

  @NonNull
  public final TextView curText;

  @NonNull
  public final TextView curValue;

  @NonNull
  public final TextView dummy1Text;

  @NonNull
  public final TextView dummy2Text;

  @NonNull
  public final TextView dummy3Text;

  @NonNull
  public final TextView dummy4Text;

  /**
   * This is the same app-specific IndicatorImageView type used in the fragment binding.
   */
  @NonNull
  public final IndicatorImageView indicator;

  @NonNull
  public final TextView levText;

  @NonNull
  public final TextView levValue;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView pwrText;

  @NonNull
  public final TextView pwrValue;

  @NonNull
  public final TextView rssiText;

  @NonNull
  public final TextView rssiValue;

  @NonNull
  public final TextView tmpRssi;

  @NonNull
  public final TextView tmpText;

  @NonNull
  public final TextView tmpValue;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView volText;

  @NonNull
  public final TextView volValue;

  /**
   * This may be null, and getBatteryViewModel returns it as stored.
   */
  @Bindable
  protected BatteryViewModel mBatteryViewModel;

  /**
   * There is a single click listener for the whole item binding, and it may be null.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Only subclasses call this. The first three arguments go to ViewDataBinding, and each view is
   * stored in the field of the same name.
   */
  protected ViewBatmanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryName, TextView batteryType, TextView curText, TextView curValue,
      TextView dummy1Text, TextView dummy2Text, TextView dummy3Text, TextView dummy4Text,
      IndicatorImageView indicator, TextView levText, TextView levValue, RelativeLayout nameLayout,
      TextView pwrText, TextView pwrValue, TextView rssiText, TextView rssiValue, TextView tmpRssi,
      TextView tmpText, TextView tmpValue, RelativeLayout topLayout, TextView volText,
      TextView volValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryName = batteryName;
    this.batteryType = batteryType;
    this.curText = curText;
    this.curValue = curValue;
    this.dummy1Text = dummy1Text;
    this.dummy2Text = dummy2Text;
    this.dummy3Text = dummy3Text;
    this.dummy4Text = dummy4Text;
    this.indicator = indicator;
    this.levText = levText;
    this.levValue = levValue;
    this.nameLayout = nameLayout;
    this.pwrText = pwrText;
    this.pwrValue = pwrValue;
    this.rssiText = rssiText;
    this.rssiValue = rssiValue;
    this.tmpRssi = tmpRssi;
    this.tmpText = tmpText;
    this.tmpValue = tmpValue;
    this.topLayout = topLayout;
    this.volText = volText;
    this.volValue = volValue;
  }

  /**
   * The concrete binding implements this. The getter below only reads the protected field.
   */
  public abstract void setBatteryViewModel(@Nullable BatteryViewModel batteryViewModel);

  @Nullable
  public BatteryViewModel getBatteryViewModel() {
    return mBatteryViewModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ViewBatmanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the inflated view is added to root. If root is null, nothing is
   * attached.
   */
  @Deprecated
  @NonNull
  public static ViewBatmanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBatmanItemBinding>inflateInternal(inflater, R.layout.view_batman_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBatmanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the view itself.
   */
  @Deprecated
  @NonNull
  public static ViewBatmanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBatmanItemBinding>inflateInternal(inflater, R.layout.view_batman_item, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one, using the default component.
   */
  public static ViewBatmanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBatmanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base bind resolve the binding for view_batman_item, and the
    // result is then cast to this type.
    return (ViewBatmanItemBinding)bind(component, view, R.layout.view_batman_item);
  }
}
