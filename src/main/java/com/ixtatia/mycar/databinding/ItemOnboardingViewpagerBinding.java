/*
 * Declares the data-binding base for the onboarding pager item layout, holding five views as final
 * public fields. ViewDataBinding does the actual inflating or mapping and returns the concrete
 * binding for this layout id. Each overload without a component argument forwards to the
 * deprecated one that takes it, passing DataBindingUtil's default component.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView;
import com.ixtatia.mycar.R;

public abstract class ItemOnboardingViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MBBody1TextView txtSubtitle;

  @NonNull
  public final MBHeadline3SerifTextView txtTitle;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields tracked;
   * the view arguments are stored unchanged.
   */
  protected ItemOnboardingViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, Guideline halfGuideline, ImageView ivImage,
      MBBody1TextView txtSubtitle, MBHeadline3SerifTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.halfGuideline = halfGuideline;
    this.ivImage = ivImage;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_onboarding_viewpager, attaching it to parent only if
    // attachToParent is true, and returns the binding for that layout.
    return ViewDataBinding.<ItemOnboardingViewpagerBinding>inflateInternal(inflater, R.layout.item_onboarding_viewpager, parent, attachToParent, component);
  }

  @NonNull
  public static ItemOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnboardingViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is inflated detached and gets no
    // parent-derived layout params.
    return ViewDataBinding.<ItemOnboardingViewpagerBinding>inflateInternal(inflater, R.layout.item_onboarding_viewpager, null, false, component);
  }

  public static ItemOnboardingViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnboardingViewpagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id over an already inflated view;
    // the result is cast to this type.
    return (ItemOnboardingViewpagerBinding)bind(component, view, R.layout.item_onboarding_viewpager);
  }
}
