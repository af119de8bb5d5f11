/*
 * Declares the views and the model slot for the fragment_force_ldsso_agreements layout, plus
 * static factories that inflate that layout or bind an already inflated view. A concrete subclass
 * fills the view fields through the constructor and implements setModel. The factories pass the
 * layout id to the ViewDataBinding helpers and cast or return the binding those helpers produce.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsViewModel;

public abstract class FragmentForceLdssoAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton btnCancel;

  @NonNull
  public final MBPrimaryTextButton btnLegal;

  @NonNull
  public final MBPrimaryButton btnNext;

  @NonNull
  public final MBSpinner progressBar;

  /**
   * This field holds the layout's ConstraintLayout. The inflate parameter with the same name is
   * the parent group instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextureView textureVideoView;

  @NonNull
  public final MBBody2TextView tvDisclaimer;

  @NonNull
  public final MBHeadline6SerifTextView tvHeadline;

  @NonNull
  public final Guideline verticalGuideline;

  @Bindable
  protected ForceLdssoAgreementsViewModel mModel;

  /**
   * _localFieldCount sizes the table of observed fields in the base class. Every view argument is
   * stored as given.
   */
  protected FragmentForceLdssoAgreementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryButton btnCancel, MBPrimaryTextButton btnLegal,
      MBPrimaryButton btnNext, MBSpinner progressBar, ConstraintLayout root,
      TextureView textureVideoView, MBBody2TextView tvDisclaimer, MBHeadline6SerifTextView tvHeadline,
      Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnLegal = btnLegal;
    this.btnNext = btnNext;
    this.progressBar = progressBar;
    this.root = root;
    this.textureVideoView = textureVideoView;
    this.tvDisclaimer = tvDisclaimer;
    this.tvHeadline = tvHeadline;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Implementations store the model and schedule a rebind, and null is accepted.
   */
  public abstract void setModel(@Nullable ForceLdssoAgreementsViewModel model);

  @Nullable
  public ForceLdssoAgreementsViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot act as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentForceLdssoAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForceLdssoAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForceLdssoAgreementsBinding>inflateInternal(inflater, R.layout.fragment_force_ldsso_agreements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForceLdssoAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, so the caller adds the binding's root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForceLdssoAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForceLdssoAgreementsBinding>inflateInternal(inflater, R.layout.fragment_force_ldsso_agreements, null, false, component);
  }

  @NonNull
  public static FragmentForceLdssoAgreementsBinding bind(@NonNull View view) {
    // The view passed in must come from the fragment_force_ldsso_agreements layout, because that
    // layout id is what bind is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForceLdssoAgreementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentForceLdssoAgreementsBinding)bind(component, view, R.layout.fragment_force_ldsso_agreements);
  }
}
