/*
 * Typed handle to an inflated fragment_battery layout. Each public final field holds one view from
 * the layout, fixed when the binding is built. The @Bindable fields hold the BatteryViewModel and
 * three long-click listeners that the layout reads. Concrete subclasses supply the abstract
 * setters, and the getters only return the stored values. All inflate and bind overloads end in
 * ViewDataBinding with R.layout.fragment_battery. The shorter forms fill in DataBindingUtil's
 * default component.
 */
package jp.co.lorroren.batmanai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.lorroren.batmanai.BatteryViewModel;
import jp.co.lorroren.batmanai.IndicatorImageView;
import jp.co.lorroren.batmanai.R;

public abstract class FragmentBatteryBinding extends ViewDataBinding {
  /**
   * InCurrent and OutCurrent differ from inCurrent and outCurrent only in case. They are four
   * separate views, so pick the right one when changing the layout or code that uses it.
   */
  @NonNull
  public final TextView InCurrent;

  @NonNull
  public final TextView OutCurrent;

  @NonNull
  public final TextView batteryName;

  @NonNull
  public final TextView batteryTemperature;

  @NonNull
  public final TextView batteryType;

  @NonNull
  public final ImageView chargeAndDischargeImage;

  @NonNull
  public final ImageView chargeAndDischargeImage2;

  @NonNull
  public final ImageView chargeAndDischargeImageIn;

  @NonNull
  public final ImageView chargeAndDischargeImageOut;

  @NonNull
  public final ImageView energyLevelImage;

  @NonNull
  public final TextView id_2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView inCurrent;

  /**
   * The indicator uses this app's own IndicatorImageView type rather than a framework widget, so
   * layout changes must keep that class.
   */
  @NonNull
  public final IndicatorImageView indicator;

  @NonNull
  public final TextView outCurrent;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final ImageView temperatureBackgroundImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * This may be null, and getBatteryViewModel returns it unchanged.
   */
  @Bindable
  protected BatteryViewModel mBatteryViewModel;

  /**
   * Three separate long-click listeners target the name, the type and the style. Each may be null.
   */
  @Bindable
  protected View.OnLongClickListener mOnLongClickNameListener;

  @Bindable
  protected View.OnLongClickListener mOnLongClickBatteryTypeListener;

  @Bindable
  protected View.OnLongClickListener mOnLongClickBatteryStyleListener;

  /**
   * Only subclasses call this. The first three arguments go to ViewDataBinding, and each view
   * argument is stored in the field of the same name.
   */
  protected FragmentBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView InCurrent, TextView OutCurrent, TextView batteryName, TextView batteryTemperature,
      TextView batteryType, ImageView chargeAndDischargeImage, ImageView chargeAndDischargeImage2,
      ImageView chargeAndDischargeImageIn, ImageView chargeAndDischargeImageOut,
      ImageView energyLevelImage, TextView id_2, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, TextView inCurrent, IndicatorImageView indicator,
      TextView outCurrent, RelativeLayout relativeLayout4, TableLayout tableLayout,
      ImageView temperatureBackgroundImage, TextView textView, TextView textView2,
      TextView textView20, TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.InCurrent = InCurrent;
    this.OutCurrent = OutCurrent;
    this.batteryName = batteryName;
    this.batteryTemperature = batteryTemperature;
    this.batteryType = batteryType;
    this.chargeAndDischargeImage = chargeAndDischargeImage;
    this.chargeAndDischargeImage2 = chargeAndDischargeImage2;
    this.chargeAndDischargeImageIn = chargeAndDischargeImageIn;
    this.chargeAndDischargeImageOut = chargeAndDischargeImageOut;
    this.energyLevelImage = energyLevelImage;
    this.id_2 = id_2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.inCurrent = inCurrent;
    this.indicator = indicator;
    this.outCurrent = outCurrent;
    this.relativeLayout4 = relativeLayout4;
    this.tableLayout = tableLayout;
    this.temperatureBackgroundImage = temperatureBackgroundImage;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * The concrete binding implements this. The getter below only reads the protected field.
   */
  public abstract void setBatteryViewModel(@Nullable BatteryViewModel batteryViewModel);

  @Nullable
  public BatteryViewModel getBatteryViewModel() {
    return mBatteryViewModel;
  }

  public abstract void setOnLongClickNameListener(@Nullable View.OnLongClickListener onLongClickNameListener);

  @Nullable
  public View.OnLongClickListener getOnLongClickNameListener() {
    return mOnLongClickNameListener;
  }

  public abstract void setOnLongClickBatteryTypeListener(
      @Nullable View.OnLongClickListener onLongClickBatteryTypeListener);

  @Nullable
  public View.OnLongClickListener getOnLongClickBatteryTypeListener() {
    return mOnLongClickBatteryTypeListener;
  }

  public abstract void setOnLongClickBatteryStyleListener(
      @Nullable View.OnLongClickListener onLongClickBatteryStyleListener);

  @Nullable
  public View.OnLongClickListener getOnLongClickBatteryStyleListener() {
    return mOnLongClickBatteryStyleListener;
  }

  /**
   * Delegates to the four-argument form using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the inflated view is added to root. If root is null, nothing is
   * attached.
   */
  @Deprecated
  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryBinding>inflateInternal(inflater, R.layout.fragment_battery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root with attachToRoot false, so the view is inflated detached and has no parent
   * layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryBinding>inflateInternal(inflater, R.layout.fragment_battery, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one, using the default
   * component.
   */
  public static FragmentBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from, and the result is cast to
    // this type.
    return (FragmentBatteryBinding)bind(component, view, R.layout.fragment_battery);
  }
}
