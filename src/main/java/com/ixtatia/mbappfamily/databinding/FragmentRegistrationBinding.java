/*
 * Declares the binding for the registration layout: it holds final references to the layout's
 * views that have ids, plus the bindable RegistrationViewModel. Its static inflate and bind
 * factories go through the data binding library for R.layout.fragment_registration. A concrete
 * subclass supplies setModel and does the binding work itself.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.registration.RegistrationViewModel;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

import mercedesbenz.feature.common.views.MBStageIndicatorView;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {

  @NonNull
  public final MBPrimaryButton btnRegister;

  @NonNull
  public final ImageView ivMmeId;

  @NonNull
  public final FrameLayout itemsRoot;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final MBBody2TextView mandatoryDescription;

  @NonNull
  public final View overlay;

  @NonNull
  public final MBSpinner progressBottom;

  @NonNull
  public final MBSpinner progressGeneral;

  @NonNull
  public final RecyclerView recyclerLegal;

  @NonNull
  public final MBElevatedConstraintLayout rootMeId;

  @NonNull
  public final MBHeadline4SerifTextView tvHeadline;

  @NonNull
  public final MBStageIndicatorView viewStages;

  @NonNull
  public final MBElevatedConstraintLayout footerContainer;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  /**
   * Set through the subclass's setModel; it stays null until then, and getModel returns it as is.
   */
  @Bindable
  protected RegistrationViewModel mModel;

  /**
   * The subclass passes views in this parameter order, and _localFieldCount is the number of
   * observed fields it tracks. Each view is stored exactly once in a final field.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton btnRegister, MBElevatedConstraintLayout footerContainer, Guideline gEnd,
      Guideline gStart, FrameLayout itemsRoot, ImageView ivMmeId, Group loadingGroup,
      MBBody2TextView mandatoryDescription, View overlay, MBSpinner progressBottom,
      MBSpinner progressGeneral, RecyclerView recyclerLegal, MBElevatedConstraintLayout rootMeId,
      MBHeadline4SerifTextView tvHeadline, MBStageIndicatorView viewStages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.footerContainer = footerContainer;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.itemsRoot = itemsRoot;
    this.ivMmeId = ivMmeId;
    this.loadingGroup = loadingGroup;
    this.mandatoryDescription = mandatoryDescription;
    this.overlay = overlay;
    this.progressBottom = progressBottom;
    this.progressGeneral = progressGeneral;
    this.recyclerLegal = recyclerLegal;
    this.rootMeId = rootMeId;
    this.tvHeadline = tvHeadline;
    this.viewStages = viewStages;
  }

  /**
   * The subclass decides how a new model, or null, marks its views for rebinding.
   */
  public abstract void setModel(@Nullable RegistrationViewModel model);

  @Nullable
  public RegistrationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, which may be null when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; parent and attachToParent
    // follow LayoutInflater's meaning.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout parameters are not resolved against a parent, and the
    // view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  @Nullable
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one; the result may be
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this view under the registration layout id and casts it
    // to this type.
    return (FragmentRegistrationBinding) bind(component, view, R.layout.fragment_registration);
  }
}
