/*
 * Holds typed references to the views of the activity_required_agreements layout and the
 * RequiredAgreementsViewModel bound to it. The views are the consent screen's headline, its text
 * blocks, two guidelines, and the confirm and reject buttons. Callers get an instance only through
 * the static inflate or bind factories. Each factory hands the layout id to ViewDataBinding and
 * gets a concrete subclass back. setModel is abstract, so that subclass can mark its model dirty
 * and schedule a rebind. The public view fields are set once at construction and never reassigned.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.splash.consent.RequiredAgreementsViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

public abstract class ActivityRequiredAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnConfirm;

  @NonNull
  public final MBSecondaryButton btnReject;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final MBBody2TextView tvEula;

  @NonNull
  public final MBHeadline4SerifTextView tvHeadline;

  @NonNull
  public final MBBody2TextView tvIntro;

  @NonNull
  public final MBBody2TextView tvPermissions;

  @NonNull
  public final MBBody2TextView tvPrivacy;

  @NonNull
  public final MBBody2TextView tvProtection;

  @NonNull
  public final MBBody2TextView tvSettings;

  /**
   * The shown subclass writes this field in setModel, where it also marks its dirty flag and
   * requests a rebind; assigning the field directly skips that rebind.
   */
  @Bindable
  protected RequiredAgreementsViewModel mModel;

  /**
   * Receives views the subclass has already located in the inflated hierarchy; _localFieldCount is
   * passed on so the base class can size its table of observed fields.
   */
  protected ActivityRequiredAgreementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton btnConfirm, MBSecondaryButton btnReject,
      Guideline gEnd, Guideline gStart, MBBody2TextView tvEula,
      MBHeadline4SerifTextView tvHeadline, MBBody2TextView tvIntro, MBBody2TextView tvPermissions,
      MBBody2TextView tvPrivacy, MBBody2TextView tvProtection, MBBody2TextView tvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReject = btnReject;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.tvEula = tvEula;
    this.tvHeadline = tvHeadline;
    this.tvIntro = tvIntro;
    this.tvPermissions = tvPermissions;
    this.tvPrivacy = tvPrivacy;
    this.tvProtection = tvProtection;
    this.tvSettings = tvSettings;
  }

  public abstract void setModel(@Nullable RequiredAgreementsViewModel model);

  @Nullable
  public RequiredAgreementsViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; when attachToRoot is false, root
   * only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityRequiredAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequiredAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequiredAgreementsBinding>inflateInternal(inflater, R.layout.activity_required_agreements, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no container's layout parameters are
   * applied to the root view.
   */
  @NonNull
  public static ActivityRequiredAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequiredAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequiredAgreementsBinding>inflateInternal(inflater, R.layout.activity_required_agreements, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the result is cast to this type, so the view must come
   * from activity_required_agreements.
   */
  public static ActivityRequiredAgreementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequiredAgreementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRequiredAgreementsBinding)bind(component, view, R.layout.activity_required_agreements);
  }
}
