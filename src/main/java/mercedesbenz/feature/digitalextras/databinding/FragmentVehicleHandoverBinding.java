/*
 * Declares the five views and the model that the vehicle-handover layout exposes, and leaves
 * setModel to a concrete subclass. Callers get an instance either by inflating the layout through
 * the static inflate methods or by binding an already-inflated view through bind. Each overload
 * without a component argument passes DataBindingUtil's default component.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBTertiaryIconButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.verhiclehandover.VehicleHandoverViewModel;

/**
 * The view fields are final and are assigned once in the constructor from views that the subclass
 * has already located.
 */
public abstract class FragmentVehicleHandoverBinding extends ViewDataBinding {

  @NonNull
  public final MBTertiaryIconButton btnCallDealer;

  @NonNull
  public final ImageView ivHintIcon;

  @NonNull
  public final MBBody1TextView tvDescription;

  @NonNull
  public final MBBody2TextView tvHint;

  @NonNull
  public final MBSubtitle2TextView tvTitle;

  /**
   * Holds the model last passed to setModel, and getModel returns that reference.
   */
  @Bindable
  protected VehicleHandoverViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentVehicleHandoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBTertiaryIconButton btnCallDealer, ImageView ivHintIcon, MBBody1TextView tvDescription,
      MBBody2TextView tvHint, MBSubtitle2TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallDealer = btnCallDealer;
    this.ivHintIcon = ivHintIcon;
    this.tvDescription = tvDescription;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides whether setting the model marks anything dirty or triggers a rebind.
   */
  public abstract void setModel(@Nullable VehicleHandoverViewModel model);

  @Nullable
  public VehicleHandoverViewModel getModel() {
    return mModel;
  }

  /**
   * Forwards to the component overload with the default component; when attachToRoot is true, the
   * inflated tree is added to root.
   */
  @NonNull
  public static FragmentVehicleHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleHandoverBinding>inflateInternal(inflater, R.layout.fragment_vehicle_handover, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout is inflated unattached, the same as a null root with
   * attachToRoot false.
   */
  @NonNull
  public static FragmentVehicleHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleHandoverBinding>inflateInternal(inflater, R.layout.fragment_vehicle_handover, null, false, component);
  }

  /**
   * The view must come from the fragment_vehicle_handover layout; the cast in the component
   * overload assumes the returned binding is of this type.
   */
  public static FragmentVehicleHandoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleHandoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVehicleHandoverBinding)bind(component, view, R.layout.fragment_vehicle_handover);
  }
}
