/*
 * Declares the typed view handle for the service-group list item: five child views are exposed as
 * final fields, and a bindable model slot is left for a subclass to fill through setModel. Every
 * inflate and bind factory ends in ViewDataBinding with R.layout.item_service_group, and the
 * overloads without a component pass DataBindingUtil's default one. Callers inflate or bind once,
 * then call setModel. getModel only returns whatever the last setModel stored.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem;

public abstract class ItemServiceGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MBBody2TextView tvHint;

  @NonNull
  public final MBBody2TextView tvSubtitle;

  @NonNull
  public final MBSubtitle2TextView tvTitle;

  /**
   * Only a subclass's setModel writes this, so getModel returns null until a model has been set.
   */
  @Bindable
  protected ServiceGroupItem mModel;

  /**
   * The subclass locates the views and passes them in. _localFieldCount tells the base class how
   * many observable slots to track.
   */
  protected ItemServiceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHint, AppCompatImageView ivIcon, MBBody2TextView tvHint, MBBody2TextView tvSubtitle,
      MBSubtitle2TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHint = ivHint;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * getModel reads mModel, so an implementation must store the value there as well as schedule a
   * rebind. ItemServiceGroupBindingImpl does both.
   */
  public abstract void setModel(@Nullable ServiceGroupItem model);

  @Nullable
  public ServiceGroupItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemServiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and returns the binding attached to it. With
    // attachToRoot false, the parent only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemServiceGroupBinding>inflateInternal(inflater, R.layout.item_service_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemServiceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ItemServiceGroupBinding>inflateInternal(inflater, R.layout.item_service_group, null, false, component);
  }

  public static ItemServiceGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(android.view.View)} instead.
   */
  @Deprecated
  public static ItemServiceGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_service_group. A view from another layout
    // does not yield this type.
    return (ItemServiceGroupBinding)bind(component, view, R.layout.item_service_group);
  }
}
