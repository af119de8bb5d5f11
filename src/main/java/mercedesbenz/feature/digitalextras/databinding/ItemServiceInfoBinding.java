/*
 * Declares the typed view handle for a service-info row: the divider, arrow, hint and name views
 * are final fields, and a bindable model is left for a subclass to set. The inflate and bind
 * factories all go through ViewDataBinding with R.layout.item_service_info, and the overloads
 * without a component supply DataBindingUtil's default one. A caller inflates or binds, then calls
 * setModel; getModel returns only what setModel stored.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.items.ServiceInfoItem;

public abstract class ItemServiceInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final MBCaptionTextView tvHint;

  @NonNull
  public final MBBody2TextView tvName;

  /**
   * Written only by a subclass's setModel, so it is null until a model is set.
   */
  @Bindable
  protected ServiceInfoItem mModel;

  /**
   * Views arrive already located by the subclass. _localFieldCount sets how many observable slots
   * the base class keeps.
   */
  protected ItemServiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView ivArrow, MBCaptionTextView tvHint, MBBody2TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  /**
   * getModel reads mModel, so an implementation must store the value there and schedule a rebind,
   * as ItemServiceInfoBindingImpl does.
   */
  public abstract void setModel(@Nullable ServiceInfoItem model);

  @Nullable
  public ServiceInfoItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ItemServiceInfoBinding>inflateInternal(inflater, R.layout.item_service_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemServiceInfoBinding>inflateInternal(inflater, R.layout.item_service_info, null, false, component);
  }

  public static ItemServiceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)} instead.
   */
  @Deprecated
  public static ItemServiceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from item_service_info.
    return (ItemServiceInfoBinding)bind(component, view, R.layout.item_service_info);
  }
}
