/*
 * Declares the checkbox and description views and the NatconItem variable for a checkbox row, plus
 * static inflate and bind entry points for the item_natcon layout. The views are fixed at
 * construction. The item lives in mItem and changes only through the abstract setItem, which a
 * concrete subclass implements. Overloads without a component argument delegate using
 * DataBindingUtil's default component.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNatconBinding extends ViewDataBinding {
  // views
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox checkbox;
  @NonNull
  public final android.widget.TextView tvDescription;
  // variables
  @Bindable
  protected mercedesbenz.feature.legal.tou.natcon.items.NatconItem mItem;

  /**
   * The views must come from the inflated item_natcon layout; the field count goes to
   * ViewDataBinding unchanged.
   */
  protected ItemNatconBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox checkbox,
      @NonNull android.widget.TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvDescription = tvDescription;
  }

  /**
   * getItem returns mItem, so an implementation has to store the item there.
   */
  public abstract void setItem(@Nullable mercedesbenz.feature.legal.tou.natcon.items.NatconItem Item);

  @Nullable
  public mercedesbenz.feature.legal.tou.natcon.items.NatconItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNatconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemNatconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the inflated view itself.
    return (ItemNatconBinding) ViewDataBinding.inflateInternal(inflater, mercedesbenz.feature.legal.R.layout.item_natcon, null, false, component);
  }
  @NonNull
  public static ItemNatconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemNatconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemNatconBinding) ViewDataBinding.inflateInternal(inflater, mercedesbenz.feature.legal.R.layout.item_natcon, root, attachToRoot, component);
  }
  @NonNull
  public static ItemNatconBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemNatconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an item_natcon layout.
    return (ItemNatconBinding)bind(component, view, mercedesbenz.feature.legal.R.layout.item_natcon);
  }
}
