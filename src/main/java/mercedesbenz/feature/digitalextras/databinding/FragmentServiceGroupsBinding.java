/*
 * Declares the typed view references and the model slot for the service-groups screen, and offers
 * static factories that either inflate R.layout.fragment_service_groups or attach to a view
 * already inflated from it. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their Object-taking counterparts, which hand the work
 * to ViewDataBinding. The view fields are filled once through the protected constructor and are
 * final. The model is stored by a concrete subclass through the abstract setModel and read back
 * through getModel.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsViewModel;

public abstract class FragmentServiceGroupsBinding extends ViewDataBinding {
  /**
   * The two buttons; clicks on them are wired to the model by the concrete binding, not by this
   * class.
   */
  @NonNull
  public final MBPrimaryButton btnActivateAll;

  @NonNull
  public final MBPrimaryButton btnReady;

  @NonNull
  public final MBElevatedConstraintLayout containerBottomActions;

  @NonNull
  public final View dividerServiceContainer;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivVehicleIcon;

  /**
   * Loading indicator whose visibility follows the model's progress state.
   */
  @NonNull
  public final MBSpinner progress;

  /**
   * List of service groups whose items come from the model.
   */
  @NonNull
  public final RecyclerView recyclerGroups;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final ConstraintLayout serviceContainer;

  @NonNull
  public final MBBody2TextView tvDescription;

  @NonNull
  public final MBBody1TextView tvSubtitle;

  @NonNull
  public final MBHeadline4SerifTextView tvTitle;

  /**
   * Holds the current view model; it is written only by a subclass's setModel and may be null
   * before a model is set or after null is passed.
   */
  @Bindable
  protected ServiceGroupsViewModel mModel;

  /**
   * The _localFieldCount argument tells ViewDataBinding how many observed model fields the
   * subclass tracks; every view argument is stored as given and never reassigned.
   */
  protected FragmentServiceGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton btnActivateAll, MBPrimaryButton btnReady,
      MBElevatedConstraintLayout containerBottomActions, View dividerServiceContainer,
      AppCompatImageView ivHeader, AppCompatImageView ivVehicleIcon, MBSpinner progress,
      RecyclerView recyclerGroups, NestedScrollView rootScroll, ConstraintLayout serviceContainer,
      MBBody2TextView tvDescription, MBBody1TextView tvSubtitle,
      MBHeadline4SerifTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivateAll = btnActivateAll;
    this.btnReady = btnReady;
    this.containerBottomActions = containerBottomActions;
    this.dividerServiceContainer = dividerServiceContainer;
    this.ivHeader = ivHeader;
    this.ivVehicleIcon = ivVehicleIcon;
    this.progress = progress;
    this.recyclerGroups = recyclerGroups;
    this.rootScroll = rootScroll;
    this.serviceContainer = serviceContainer;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ServiceGroupsViewModel model);

  @Nullable
  public ServiceGroupsViewModel getModel() {
    // Returns whatever was last stored in mModel, or null if no model has been set.
    return mModel;
  }

  @NonNull
  public static FragmentServiceGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentServiceGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used for layout parameters only and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentServiceGroupsBinding>inflateInternal(inflater, R.layout.fragment_service_groups, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentServiceGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no layout parameters from a parent are
    // applied.
    return ViewDataBinding.<FragmentServiceGroupsBinding>inflateInternal(inflater, R.layout.fragment_service_groups, null, false, component);
  }

  public static FragmentServiceGroupsBinding bind(@NonNull View view) {
    // Expects a view that was inflated from fragment_service_groups; binds it with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentServiceGroupsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_service_groups, so that the
    // base class returns a binding of this type.
    return (FragmentServiceGroupsBinding)bind(component, view, R.layout.fragment_service_groups);
  }
}
