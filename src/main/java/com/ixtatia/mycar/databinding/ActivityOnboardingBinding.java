/*
 * Declares the views and the bindable viewModel variable of the activity_onboarding data-binding
 * layout, leaving setViewModel to a concrete subclass. The static inflate and bind methods all
 * route through ViewDataBinding, passing this layout's ID and either an explicit binding component
 * or DataBindingUtil's default one. The result is cast to this type, and the subclass behind it
 * keeps the views and their click handlers in step with the view model.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnContinue;

  @NonNull
  public final MBBody1TextView txtFootnote;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final ViewPager2 vpContainer;

  @NonNull
  public final PageIndicatorView vpIndicator;

  /**
   * Read by the concrete subclass when clicks are handled; stays null until setViewModel is
   * called.
   */
  @Bindable
  protected OnBoardingViewModel mViewModel;

  /**
   * Subclasses must pass the views in this exact parameter order; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton btnContinue, MBBody1TextView txtFootnote, TextView txtSkip,
      ViewPager2 vpContainer, PageIndicatorView vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.txtFootnote = txtFootnote;
    this.txtSkip = txtSkip;
    this.vpContainer = vpContainer;
    this.vpIndicator = vpIndicator;
  }

  public abstract void setViewModel(@Nullable OnBoardingViewModel viewModel);

  @Nullable
  public OnBoardingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent,
    // which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and performs the attach itself when attachToRoot is
    // true, unlike a plain view binding that adds the view by hand.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so only the layout file decides the root's size until it is
    // placed in a container.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected bind, which associates the view with this layout ID; the
    // cast assumes the view was inflated from activity_onboarding.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
