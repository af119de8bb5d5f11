/*
 * Holds the views of the layout activity_service_activation_wizard as final fields, each set once
 * when that layout is inflated or bound: the two buttons, their container and the fragment host.
 * It also holds the ServiceActivationWizardViewModel that drives them. The static inflate and bind
 * overloads without a component delegate with DataBindingUtil.getDefaultComponent(), and the
 * others pass the layout id to ViewDataBinding. The subclass implements setModel.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardViewModel;

public abstract class ActivityServiceActivationWizardBinding extends ViewDataBinding {
  @NonNull
  public final MBSecondaryButton btnLater;

  @NonNull
  public final MBPrimaryButton btnNext;

  @NonNull
  public final MBElevatedConstraintLayout buttonContainer;

  @NonNull
  public final FragmentContainerView serviceActivationWizardNavHostFragment;

  @Bindable
  protected ServiceActivationWizardViewModel mModel;

  /**
   * Receives the views the subclass found in the layout; _localFieldCount tells the base class how
   * many observed slots to keep.
   */
  protected ActivityServiceActivationWizardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBSecondaryButton btnLater, MBPrimaryButton btnNext,
      MBElevatedConstraintLayout buttonContainer,
      FragmentContainerView serviceActivationWizardNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnNext = btnNext;
    this.buttonContainer = buttonContainer;
    this.serviceActivationWizardNavHostFragment = serviceActivationWizardNavHostFragment;
  }

  /**
   * Implementations store the model and request a rebind, so the button states follow the new
   * model on the next pass.
   */
  public abstract void setModel(@Nullable ServiceActivationWizardViewModel model);

  @Nullable
  public ServiceActivationWizardViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityServiceActivationWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceActivationWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityServiceActivationWizardBinding>inflateInternal(inflater, R.layout.activity_service_activation_wizard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceActivationWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceActivationWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityServiceActivationWizardBinding>inflateInternal(inflater, R.layout.activity_service_activation_wizard, null, false, component);
  }

  public static ActivityServiceActivationWizardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceActivationWizardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view, so the view must come from this same layout.
    return (ActivityServiceActivationWizardBinding)bind(component, view, R.layout.activity_service_activation_wizard);
  }
}
