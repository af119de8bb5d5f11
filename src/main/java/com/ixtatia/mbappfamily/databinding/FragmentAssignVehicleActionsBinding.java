/*
 * Holds typed references to the views of the vehicle assignment actions layout and a bindable
 * model slot, and offers static factories that inflate that layout or bind an existing view to it.
 * Every inflate and bind overload resolves to the library's inflateInternal or bind with the
 * fragment_assign_vehicle_actions layout id, so the factories return a binding for that layout
 * only. The view fields are final and set once in the constructor. After that only the model
 * changes, through the abstract setModel, which a subclass implements to schedule a rebind.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleassignment.actions.AssignVehicleActionsViewModel;
import com.ixtatia.mbappfamily.views.AssignmentOverviewView;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.common.views.MBStageIndicatorLayout;

public abstract class FragmentAssignVehicleActionsBinding extends ViewDataBinding {
  @NonNull
  public final MBElevatedConstraintLayout assignInstructionOverviewElevatedLayout;

  @NonNull
  public final MBSubtitle2TextView assignInstructionOverviewExplanation;

  @NonNull
  public final MBHeadline4SerifTextView assignInstructionOverviewTitle;

  @NonNull
  public final ConstraintLayout assignVehicleActionsLayout;

  @NonNull
  public final AssignmentOverviewView assignmentOverviewContainer;

  @NonNull
  public final MBSecondaryButton btnLater;

  @NonNull
  public final ConstraintLayout rootHelp;

  @NonNull
  public final MBStageIndicatorLayout rootStages;

  @NonNull
  public final ScrollView scrollRoot;

  /**
   * Current view model, read by getModel and, in the subclass, by executeBindings and the click
   * handler; it stays null until setModel is called.
   */
  @Bindable
  protected AssignVehicleActionsViewModel mModel;

  /**
   * Receives views the subclass has already located and passes the local observable field count to
   * the library, which uses it to size its tracking of observed fields.
   */
  protected FragmentAssignVehicleActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBElevatedConstraintLayout assignInstructionOverviewElevatedLayout,
      MBSubtitle2TextView assignInstructionOverviewExplanation,
      MBHeadline4SerifTextView assignInstructionOverviewTitle,
      ConstraintLayout assignVehicleActionsLayout, AssignmentOverviewView assignmentOverviewContainer,
      MBSecondaryButton btnLater, ConstraintLayout rootHelp, MBStageIndicatorLayout rootStages,
      ScrollView scrollRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignInstructionOverviewElevatedLayout = assignInstructionOverviewElevatedLayout;
    this.assignInstructionOverviewExplanation = assignInstructionOverviewExplanation;
    this.assignInstructionOverviewTitle = assignInstructionOverviewTitle;
    this.assignVehicleActionsLayout = assignVehicleActionsLayout;
    this.assignmentOverviewContainer = assignmentOverviewContainer;
    this.btnLater = btnLater;
    this.rootHelp = rootHelp;
    this.rootStages = rootStages;
    this.scrollRoot = scrollRoot;
  }

  /**
   * Implementations must store the model in mModel and mark bindings dirty, because getModel only
   * returns that field.
   */
  public abstract void setModel(@Nullable AssignVehicleActionsViewModel model);

  @Nullable
  public AssignVehicleActionsViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component, so callers need not pass one; the deprecated overloads
   * take an explicit component.
   */
  @NonNull
  public static FragmentAssignVehicleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignVehicleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssignVehicleActionsBinding>inflateInternal(inflater, R.layout.fragment_assign_vehicle_actions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the layout's root element
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentAssignVehicleActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignVehicleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssignVehicleActionsBinding>inflateInternal(inflater, R.layout.fragment_assign_vehicle_actions, null, false, component);
  }

  /**
   * The view must be the root of the fragment_assign_vehicle_actions layout for the cast in the
   * overload below to hold.
   */
  @NonNull
  public static FragmentAssignVehicleActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignVehicleActionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAssignVehicleActionsBinding)bind(component, view, R.layout.fragment_assign_vehicle_actions);
  }
}
