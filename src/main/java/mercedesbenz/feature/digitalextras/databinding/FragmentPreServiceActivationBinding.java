/*
 * Declares the binding for the pre-service-activation layout: one final field per view in that
 * layout, the bindable view-model reference and static factories that inflate or bind the layout.
 * The constructor receives the views already found and cast by a concrete subclass, which also
 * implements setModel. Factories without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_pre_service_activation and cast the result to this type.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.components.background.MBBrandBackgroundView;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

import mercedesbenz.feature.common.views.MBStageIndicatorView;
import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationViewModel;

/**
 * This class holds all data binding related properties like the binding itself, variables, view properties 
 * that are used in this view can be set on this class later on.
 */
public abstract class FragmentPreServiceActivationBinding extends ViewDataBinding {
  /**
   * Views of the layout, each assigned once in the constructor and marked as never null; the
   * subclass supplies them already cast to these widget types.
   */
  @NonNull
  public final MBSecondaryButton btnActivateIndividually;

  @NonNull
  public final MBSecondaryButton btnLater;

  @NonNull
  public final MBPrimaryButton btnSelectAllServices;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final View dividerVehicleInfo;

  @NonNull
  public final ComposeView editLicensePlate;

  @NonNull
  public final AppCompatImageView ivIconLegalInfo;

  @NonNull
  public final MBSpinner loadingServices;

  @NonNull
  public final MBHeadline5SerifTextView pairingInfo;

  @NonNull
  public final LinearLayout rootLegalInfo;

  @NonNull
  public final MBBody1TextView serviceActivationInfo;

  @NonNull
  public final MBHeadline5SerifTextView serviceActivationTitle;

  @NonNull
  public final MBElevatedConstraintLayout serviceContainer;

  @NonNull
  public final MBBody1TextView tvLegalInfo;

  @NonNull
  public final MBBrandBackgroundView vehicleBackground;

  @NonNull
  public final MBSubtitle1TextView vehicleFinContent;

  @NonNull
  public final MBOverlineTextView vehicleFinTitle;

  @NonNull
  public final MBElevatedConstraintLayout vehicleInfo;

  @NonNull
  public final MBHeadline5SerifTextView vehicleModel;

  @NonNull
  public final MBStageIndicatorView viewStages;

  @Bindable
  protected PreServiceActivationViewModel mModel;

  protected FragmentPreServiceActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryButton btnActivateIndividually, MBSecondaryButton btnLater,
      MBPrimaryButton btnSelectAllServices, ConstraintLayout descriptionContainer,
      View dividerVehicleInfo, ComposeView editLicensePlate, AppCompatImageView ivIconLegalInfo,
      MBSpinner loadingServices, MBHeadline5SerifTextView pairingInfo, LinearLayout rootLegalInfo,
      MBBody1TextView serviceActivationInfo, MBHeadline5SerifTextView serviceActivationTitle,
      MBElevatedConstraintLayout serviceContainer, MBBody1TextView tvLegalInfo,
      MBBrandBackgroundView vehicleBackground, MBSubtitle1TextView vehicleFinContent,
      MBOverlineTextView vehicleFinTitle, MBElevatedConstraintLayout vehicleInfo,
      MBHeadline5SerifTextView vehicleModel, MBStageIndicatorView viewStages) {
    // _localFieldCount tells the base class how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivateIndividually = btnActivateIndividually;
    this.btnLater = btnLater;
    this.btnSelectAllServices = btnSelectAllServices;
    this.descriptionContainer = descriptionContainer;
    this.dividerVehicleInfo = dividerVehicleInfo;
    this.editLicensePlate = editLicensePlate;
    this.ivIconLegalInfo = ivIconLegalInfo;
    this.loadingServices = loadingServices;
    this.pairingInfo = pairingInfo;
    this.rootLegalInfo = rootLegalInfo;
    this.serviceActivationInfo = serviceActivationInfo;
    this.serviceActivationTitle = serviceActivationTitle;
    this.serviceContainer = serviceContainer;
    this.tvLegalInfo = tvLegalInfo;
    this.vehicleBackground = vehicleBackground;
    this.vehicleFinContent = vehicleFinContent;
    this.vehicleFinTitle = vehicleFinTitle;
    this.vehicleInfo = vehicleInfo;
    this.vehicleModel = vehicleModel;
    this.viewStages = viewStages;
  }

  /**
   * Implemented by the subclass, which stores the model and decides which views are refreshed.
   */
  public abstract void setModel(@Nullable PreServiceActivationViewModel model);

  @Nullable
  public PreServiceActivationViewModel getModel() {
    // Returns null until a model has been set.
    return mModel;
  }

  @NonNull
  public static FragmentPreServiceActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and no parent layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout id is used by every factory, so each returned binding belongs to
    // fragment_pre_service_activation.
    return (FragmentPreServiceActivationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_pre_service_activation, null, false, component);
  }

  @NonNull
  public static FragmentPreServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPreServiceActivationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_pre_service_activation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreServiceActivationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreServiceActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout id and casts its result to this
    // binding type.
    return (FragmentPreServiceActivationBinding) bind(component, view,
        R.layout.fragment_pre_service_activation);
  }
}
