/*
 * Holds typed references to the views of the activity_splash layout and the SplashViewModel bound
 * to them. The views are a headline, a loading spinner, a retry button and a text button named
 * foss. The static inflate and bind factories pass the layout id to ViewDataBinding and return the
 * concrete subclass. setModel is abstract and left to that subclass, which receives the located
 * views through the constructor.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.splash.SplashViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryTextButton foss;

  @NonNull
  public final MBHeadline5SerifTextView headline;

  @NonNull
  public final MBPrimaryButton retry;

  @NonNull
  public final MBSpinner splashLoadingSpinner;

  /**
   * Returned by getModel; it holds null until something assigns it.
   */
  @Bindable
  protected SplashViewModel mModel;

  /**
   * Stores the views the subclass located in the inflated hierarchy; _localFieldCount is passed on
   * to size the base class's observed-field table.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryTextButton foss, MBHeadline5SerifTextView headline, MBPrimaryButton retry,
      MBSpinner splashLoadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foss = foss;
    this.headline = headline;
    this.retry = retry;
    this.splashLoadingSpinner = splashLoadingSpinner;
  }

  public abstract void setModel(@Nullable SplashViewModel model);

  @Nullable
  public SplashViewModel getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, the parent, if any, only
   * lends layout parameters.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, so the view must come from activity_splash.
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
