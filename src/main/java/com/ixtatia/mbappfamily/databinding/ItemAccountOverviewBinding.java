/*
 * Declares the binding base for an account overview list item: public references to its arrow and
 * icon images and its hint and title texts, plus the bound AccountOverviewItem. The inflate
 * overloads create the item layout and the bind overloads attach to an existing view. Both go
 * through the data binding library, which returns the concrete subclass that implements setModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public abstract class ItemAccountOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MBBody2TextView tvHint;

  @NonNull
  public final MBBody1TextView tvTitle;

  /**
   * Returned by getModel; it is null until setModel is called.
   */
  @Bindable
  protected AccountOverviewItem mModel;

  protected ItemAccountOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivIcon, MBBody2TextView tvHint, MBBody1TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable AccountOverviewItem model);

  @Nullable
  public AccountOverviewItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAccountOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout by its id and returns the binding created for it.
    return ViewDataBinding.<ItemAccountOverviewBinding>inflateInternal(inflater, R.layout.item_account_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<ItemAccountOverviewBinding>inflateInternal(inflater, R.layout.item_account_overview, null, false, component);
  }

  public static ItemAccountOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ItemAccountOverviewBinding)bind(component, view, R.layout.item_account_overview);
  }
}
