/*
 * Declares the typed view handle for a service-prerequisite row: a spinner, a description, a hint
 * and a title view are final fields, and a bindable model is left for a subclass's setModel. Each
 * inflate and bind factory ends in ViewDataBinding with R.layout.item_service_prerequisite. The
 * overloads without a component pass DataBindingUtil's default one. A caller inflates or binds
 * once, then sets the model; getModel only returns what was stored.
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

import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.item.ServicePrerequisiteItem;

public abstract class ItemServicePrerequisiteBinding extends ViewDataBinding {
  /**
   * Typed as MBSpinner, a loading indicator, even though the field is named ivHint.
   */
  @NonNull
  public final MBSpinner ivHint;

  @NonNull
  public final MBBody1TextView tvDescription;

  @NonNull
  public final MBBody2TextView tvHint;

  @NonNull
  public final MBBody1TextView tvTitle;

  /**
   * Stays null until setModel is called, since only a subclass writes it.
   */
  @Bindable
  protected ServicePrerequisiteItem mModel;

  /**
   * Receives the located views from the subclass; _localFieldCount is the number of observable
   * slots the base class tracks.
   */
  protected ItemServicePrerequisiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBSpinner ivHint, MBBody1TextView tvDescription, MBBody2TextView tvHint, MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHint = ivHint;
    this.tvDescription = tvDescription;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the value in mModel for getModel to return it, and must schedule
   * a rebind for the views to change.
   */
  public abstract void setModel(@Nullable ServicePrerequisiteItem model);

  @Nullable
  public ServicePrerequisiteItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemServicePrerequisiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServicePrerequisiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root.
    return ViewDataBinding.<ItemServicePrerequisiteBinding>inflateInternal(inflater, R.layout.item_service_prerequisite, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServicePrerequisiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServicePrerequisiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root has no container layout parameters until it is attached.
    return ViewDataBinding.<ItemServicePrerequisiteBinding>inflateInternal(inflater, R.layout.item_service_prerequisite, null, false, component);
  }

  public static ItemServicePrerequisiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)} instead.
   */
  @Deprecated
  public static ItemServicePrerequisiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_service_prerequisite.
    return (ItemServicePrerequisiteBinding)bind(component, view, R.layout.item_service_prerequisite);
  }
}
