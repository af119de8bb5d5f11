/*
 * Declares a binding base for a filter row layout: a divider, a title and five body text views,
 * plus a bindable item. The static inflate and bind methods resolve the layout
 * R.layout.item_filter_mercedes_me_charge, and an implementation of setItem is expected to store
 * the item and refresh the views.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MercedesMeChargeItem;

public abstract class ItemFilterMercedesMeChargeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MBBody1TextView intelligentFinder;

  @NonNull
  public final MBBody1TextView mmeAppOnly;

  @NonNull
  public final MBBody1TextView mmeCard;

  @NonNull
  public final MBBody1TextView mmeMbux;

  @NonNull
  public final MBBody1TextView mmePlugNCharge;

  @NonNull
  public final TextView title;

  /**
   * Stays null until a subclass's setItem stores a value. getItem returns it as it stands.
   */
  @Bindable
  protected MercedesMeChargeItem mItem;

  protected ItemFilterMercedesMeChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, MBBody1TextView intelligentFinder,
      MBBody1TextView mmeAppOnly, MBBody1TextView mmeCard, MBBody1TextView mmeMbux,
      MBBody1TextView mmePlugNCharge, TextView title) {
    // _localFieldCount is passed on unchanged. It sets how many observed sources a concrete
    // binding can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.intelligentFinder = intelligentFinder;
    this.mmeAppOnly = mmeAppOnly;
    this.mmeCard = mmeCard;
    this.mmeMbux = mmeMbux;
    this.mmePlugNCharge = mmePlugNCharge;
    this.title = title;
  }

  public abstract void setItem(@Nullable MercedesMeChargeItem item);

  @Nullable
  public MercedesMeChargeItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterMercedesMeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterMercedesMeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemFilterMercedesMeChargeBinding>inflateInternal(inflater, R.layout.item_filter_mercedes_me_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterMercedesMeChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterMercedesMeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's layout parameters are not resolved against any container.
    return ViewDataBinding.<ItemFilterMercedesMeChargeBinding>inflateInternal(inflater, R.layout.item_filter_mercedes_me_charge, null, false, component);
  }

  @NonNull
  public static ItemFilterMercedesMeChargeBinding bind(@NonNull View view) {
    // Binds to an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterMercedesMeChargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class to bind an existing view of this layout, then casts the result to this
    // type.
    return (ItemFilterMercedesMeChargeBinding)bind(component, view, R.layout.item_filter_mercedes_me_charge);
  }
}
