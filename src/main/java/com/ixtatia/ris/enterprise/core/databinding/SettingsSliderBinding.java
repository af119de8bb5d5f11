/*
 * Holds the views of the settings slider row, a slider with min and max labels, a caption, a value
 * label and five indicator views, plus the SettingsSlider item. The inflate and bind methods
 * return this abstract type, and the item reaches the views only through the subclass's setItem.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.ris.enterprise.core.R;

/** Abstract binding of settings_slider; SettingsSliderBindingImpl binds it. */
public abstract class SettingsSliderBinding extends ViewDataBinding {
  /**
   * The five indicators are plain Views; the constructor takes them in the order Fifth, First,
   * Forth, Second, Third, so a subclass must pass its slots in that order.
   */
  @NonNull
  public final android.view.View indicatorFifth;

  @NonNull
  public final android.view.View indicatorFirst;

  @NonNull
  public final android.view.View indicatorForth;

  @NonNull
  public final android.view.View indicatorSecond;

  @NonNull
  public final android.view.View indicatorThird;

  /**
   * Public and final, so code holding the binding reaches the slider directly.
   */
  @NonNull
  public final com.ixtatia.mbuikit.widgets.sliders.MBSlider settingsSlider;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView settingsSliderText;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView settingsSliderValue;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView txtMax;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView txtMin;

  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider mItem;

  /**
   * Every view argument is stored as given; _localFieldCount tells the base class how many
   * observable variables the subclass will register.
   */
  protected SettingsSliderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View indicatorFifth, android.view.View indicatorFirst, android.view.View indicatorForth, android.view.View indicatorSecond, android.view.View indicatorThird, com.ixtatia.mbuikit.widgets.sliders.MBSlider settingsSlider, com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView settingsSliderText, com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView settingsSliderValue, com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView txtMax, com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView txtMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorFifth = indicatorFifth;
    this.indicatorFirst = indicatorFirst;
    this.indicatorForth = indicatorForth;
    this.indicatorSecond = indicatorSecond;
    this.indicatorThird = indicatorThird;
    this.settingsSlider = settingsSlider;
    this.settingsSliderText = settingsSliderText;
    this.settingsSliderValue = settingsSliderValue;
    this.txtMax = txtMax;
    this.txtMin = txtMin;
  }

  /**
   * Abstract: how the item's values reach the views is left to the subclass.
   */
  public abstract void setItem(@Nullable com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider item);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider getItem() {
    return mItem;
  }

  @NonNull
  public static SettingsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates settings_slider under root and builds its binding; root supplies layout parameters,
    // and the view joins root only when attachToRoot is true.
    return ViewDataBinding.<SettingsSliderBinding>inflateInternal(inflater, R.layout.settings_slider, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent, for callers that attach the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view with no parent-supplied layout
    // parameters.
    return ViewDataBinding.<SettingsSliderBinding>inflateInternal(inflater, R.layout.settings_slider, null, false, component);
  }

  @NonNull
  public static SettingsSliderBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from settings_slider, cast to this type.
    return (SettingsSliderBinding)bind(component, view, R.layout.settings_slider);
  }
}
