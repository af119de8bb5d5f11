/*
 * Declares the view fields and factory methods for the onboarding service-activation layout and
 * leaves the model-driven updates to a subclass that implements setModel. The constructor stores
 * the eleven views it is given (buttons, spinner, text views, containers and background) and
 * passes the observed-source count on to ViewDataBinding. inflate builds views from
 * R.layout.fragment_onboarding_service_activation, while bind attaches to a view tree already
 * inflated from that layout. Overloads without a component use DataBindingUtil's default
 * component.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.onboarding.OnboardingServiceActivationViewModel;

public abstract class FragmentOnboardingServiceActivationBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton btnActivateIndividually;

  @NonNull
  public final MBSecondaryButton btnLater;

  @NonNull
  public final MBPrimaryButton btnSelectAllServices;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final MBSpinner loadingServices;

  @NonNull
  public final MBHeadline5SerifTextView pairingInfo;

  @NonNull
  public final MBBody1TextView serviceActivationInfo;

  @NonNull
  public final MBHeadline5SerifTextView serviceActivationTitle;

  @NonNull
  public final MBElevatedConstraintLayout serviceContainer;

  @NonNull
  public final MBBrandBackgroundView vehicleBackground;

  @NonNull
  public final MBHeadline5SerifTextView vehicleModel;

  /**
   * This is the bindable model returned by getModel. Only the subclass's setModel writes it, and
   * it stays null until a model is set.
   */
  @Bindable
  protected OnboardingServiceActivationViewModel mModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks; the views come from
   * the subclass's mapped bindings array and stay fixed for the life of the binding.
   */
  protected FragmentOnboardingServiceActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryButton btnActivateIndividually, MBSecondaryButton btnLater,
      MBPrimaryButton btnSelectAllServices, ConstraintLayout descriptionContainer,
      MBSpinner loadingServices, MBHeadline5SerifTextView pairingInfo,
      MBBody1TextView serviceActivationInfo, MBHeadline5SerifTextView serviceActivationTitle,
      MBElevatedConstraintLayout serviceContainer, MBBrandBackgroundView vehicleBackground,
      MBHeadline5SerifTextView vehicleModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivateIndividually = btnActivateIndividually;
    this.btnLater = btnLater;
    this.btnSelectAllServices = btnSelectAllServices;
    this.descriptionContainer = descriptionContainer;
    this.loadingServices = loadingServices;
    this.pairingInfo = pairingInfo;
    this.serviceActivationInfo = serviceActivationInfo;
    this.serviceActivationTitle = serviceActivationTitle;
    this.serviceContainer = serviceContainer;
    this.vehicleBackground = vehicleBackground;
    this.vehicleModel = vehicleModel;
  }

  public abstract void setModel(@Nullable OnboardingServiceActivationViewModel model);

  @Nullable
  public OnboardingServiceActivationViewModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentOnboardingServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are deprecated and pass the component straight to
   * inflateInternal along with the fixed layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentOnboardingServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingServiceActivationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_service_activation, root, attachToRoot, component);
  }

  /**
   * With no parent, the views receive no layout parameters from a container and are not attached
   * anywhere.
   */
  @NonNull
  public static FragmentOnboardingServiceActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingServiceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingServiceActivationBinding>inflateInternal(inflater, R.layout.fragment_onboarding_service_activation, null, false, component);
  }

  /**
   * view is expected to be the root of this layout; the three-argument ViewDataBinding.bind looks
   * up the binding class for the layout id.
   */
  @NonNull
  public static FragmentOnboardingServiceActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingServiceActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOnboardingServiceActivationBinding)bind(component, view, R.layout.fragment_onboarding_service_activation);
  }

}
