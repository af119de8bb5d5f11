/*
 * Holds typed references to the views of the fragment_user_locale layout and to the
 * BaseUserLocaleViewModel shown in it, and leaves setModel to a concrete subclass. The static
 * inflate and bind factories all go through ViewDataBinding, either inflating the layout or
 * attaching to a view that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.locale.BaseUserLocaleViewModel;
import com.ixtatia.mbappfamily.views.ModelNumberPicker;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

/**
 * Abstract, so instances come from the inflate and bind factories, and the subclass supplies the
 * views and the setModel logic.
 */
public abstract class FragmentUserLocaleBinding extends ViewDataBinding {

  @NonNull
  public final View bottomShadow2;

  @NonNull
  public final View bottomShadow3;

  @NonNull
  public final MBPrimaryButton btnNext;

  @NonNull
  public final MBCheckBox checkbox;

  @NonNull
  public final MBElevatedConstraintLayout chooserContainer;

  @NonNull
  public final ConstraintLayout deviceLocaleInfoContainer;

  @NonNull
  public final ImageView deviceLocaleInfoIconView;

  @NonNull
  public final MBBody1TextView deviceLocaleInfoTextView;

  @NonNull
  public final View dividerBottom2;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final View dividerCenter2;

  @NonNull
  public final ImageView ivArrowCountry;

  @NonNull
  public final ImageView ivArrowLanguage;

  @NonNull
  public final MBOverlineTextView languageTitle;

  @NonNull
  public final MBOverlineTextView locationTitle;

  @NonNull
  public final MBElevatedConstraintLayout nextContainer;

  @NonNull
  public final ModelNumberPicker pickerCountry;

  @NonNull
  public final ModelNumberPicker pickerLanguage;

  @NonNull
  public final MBSpinner progress;

  @NonNull
  public final MBBody2TextView tvConsentDisclaimer;

  @NonNull
  public final MBHeadline4SerifTextView tvHeadline;

  @NonNull
  public final MBElevatedConstraintLayout tvHeadlineContainer;

  @NonNull
  public final MBBody1TextView tvSelectedCountry;

  @NonNull
  public final MBBody1TextView tvSelectedLanguage;

  @Bindable
  protected BaseUserLocaleViewModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass tracks. The views
   * are assigned in parameter order, so callers must pass them in exactly this order.
   */
  protected FragmentUserLocaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomShadow2, View bottomShadow3, MBPrimaryButton btnNext, MBCheckBox checkbox,
      MBElevatedConstraintLayout chooserContainer, ConstraintLayout deviceLocaleInfoContainer,
      ImageView deviceLocaleInfoIconView, MBBody1TextView deviceLocaleInfoTextView, View dividerBottom2,
      View dividerCenter, View dividerCenter2, ImageView ivArrowCountry, ImageView ivArrowLanguage,
      MBOverlineTextView languageTitle, MBOverlineTextView locationTitle,
      MBElevatedConstraintLayout nextContainer, ModelNumberPicker pickerCountry,
      ModelNumberPicker pickerLanguage, MBSpinner progress, MBBody2TextView tvConsentDisclaimer,
      MBHeadline4SerifTextView tvHeadline, MBElevatedConstraintLayout tvHeadlineContainer,
      MBBody1TextView tvSelectedCountry, MBBody1TextView tvSelectedLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow2 = bottomShadow2;
    this.bottomShadow3 = bottomShadow3;
    this.btnNext = btnNext;
    this.checkbox = checkbox;
    this.chooserContainer = chooserContainer;
    this.deviceLocaleInfoContainer = deviceLocaleInfoContainer;
    this.deviceLocaleInfoIconView = deviceLocaleInfoIconView;
    this.deviceLocaleInfoTextView = deviceLocaleInfoTextView;
    this.dividerBottom2 = dividerBottom2;
    this.dividerCenter = dividerCenter;
    this.dividerCenter2 = dividerCenter2;
    this.ivArrowCountry = ivArrowCountry;
    this.ivArrowLanguage = ivArrowLanguage;
    this.languageTitle = languageTitle;
    this.locationTitle = locationTitle;
    this.nextContainer = nextContainer;
    this.pickerCountry = pickerCountry;
    this.pickerLanguage = pickerLanguage;
    this.progress = progress;
    this.tvConsentDisclaimer = tvConsentDisclaimer;
    this.tvHeadline = tvHeadline;
    this.tvHeadlineContainer = tvHeadlineContainer;
    this.tvSelectedCountry = tvSelectedCountry;
    this.tvSelectedLanguage = tvSelectedLanguage;
  }

  /**
   * Declared abstract so the subclass decides how a new model updates mModel and the views.
   */
  public abstract void setModel(@Nullable BaseUserLocaleViewModel Model);

  @Nullable
  public BaseUserLocaleViewModel getModel() {
    // Returns the last stored model, or null if none has been set.
    return mModel;
  }

  @NonNull
  public static FragmentUserLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root, when given, is the parent that receives the view if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_locale and returns the binding typed as this
    // class.
    return ViewDataBinding.<FragmentUserLocaleBinding>inflateInternal(inflater, R.layout.fragment_user_locale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached, so the caller must
    // add binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentUserLocaleBinding>inflateInternal(inflater, R.layout.fragment_user_locale, null, false, component);
  }

  @NonNull
  public static FragmentUserLocaleBinding bind(@NonNull View view) {
    // For a view that is already inflated; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserLocaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view. The cast assumes
    // that binding is a FragmentUserLocaleBinding.
    return (FragmentUserLocaleBinding)bind(component, view, R.layout.fragment_user_locale);
  }
}
