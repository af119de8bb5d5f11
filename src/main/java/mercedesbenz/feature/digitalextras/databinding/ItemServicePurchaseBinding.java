/*
 * Declares the five view references and the ServicePurchaseItem model slot for the purchase row
 * layout, and offers static factories that inflate or bind R.layout.item_service_purchase. Each
 * factory without a component argument forwards to its overload that takes one, passing
 * DataBindingUtil.getDefaultComponent(). Those overloads hand the layout id to ViewDataBinding,
 * which creates the concrete binding for that layout. The concrete subclass passes in the located
 * views through the constructor and implements setModel.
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

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServicePurchaseItem;

public abstract class ItemServicePurchaseBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MBBody2TextView tvName;

  @NonNull
  public final MBPrimaryTextButton tvPurchase;

  /**
   * Marked bindable so that BR.model exists as the id used by setVariable and
   * notifyPropertyChanged; setModel in the subclass writes it.
   */
  @Bindable
  protected ServicePurchaseItem mModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the views arrive
   * already located in the inflated layout.
   */
  protected ItemServicePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView ivArrow, AppCompatImageView ivIcon, MBBody2TextView tvName,
      MBPrimaryTextButton tvPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPurchase = tvPurchase;
  }

  public abstract void setModel(@Nullable ServicePurchaseItem model);

  /**
   * Returns null until a model has been set, and again after setModel(null).
   */
  @Nullable
  public ServicePurchaseItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemServicePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServicePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemServicePurchaseBinding>inflateInternal(inflater, R.layout.item_service_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServicePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemServicePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply and the returned view is
    // detached.
    return ViewDataBinding.<ItemServicePurchaseBinding>inflateInternal(inflater, R.layout.item_service_purchase, null, false, component);
  }

  public static ItemServicePurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemServicePurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the purchase row layout; the cast relies on that layout
    // resolving to this binding type.
    return (ItemServicePurchaseBinding)bind(component, view, R.layout.item_service_purchase);
  }
}
