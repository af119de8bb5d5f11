/*
 * Base binding for an item_account_action row that holds one MBPrimaryButton and the
 * AccountActionItem it shows. Subclasses implement setModel, and getModel returns mModel as
 * stored.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;

public abstract class ItemAccountActionBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton btnAction;

  @Bindable
  protected AccountActionItem mModel;

  protected ItemAccountActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton btnAction) {
    // _localFieldCount goes to the superclass. The button is stored as the subclass passes it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }

  public abstract void setModel(@Nullable AccountActionItem model);

  @Nullable
  public AccountActionItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAccountActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the only inflate overload here, so callers always give a parent and an attach
    // choice.
    return ViewDataBinding.<ItemAccountActionBinding>inflateInternal(inflater, R.layout.item_account_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAccountActionBinding bind(@NonNull View view) {
    // The cast assumes the view came from item_account_action.
    return (ItemAccountActionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_account_action);
  }
}
