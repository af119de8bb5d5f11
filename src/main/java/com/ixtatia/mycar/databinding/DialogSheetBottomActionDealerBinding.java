/*
 * Declares the data-binding type for the dialog_sheet_bottom_action_dealer layout. It holds eight
 * view references as final fields and offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding's
 * inflateInternal or bind, which choose the concrete subclass for the layout and fill these fields
 * through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so only the deprecated overloads let a caller supply a
 * specific binding component.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;

public abstract class DialogSheetBottomActionDealerBinding extends ViewDataBinding {
  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerOptions;

  @NonNull
  public final MBLoadingSpinner progressSave;

  @NonNull
  public final MBHeadline6TextView tvCall;

  @NonNull
  public final MBHeadline6TextView tvCancel;

  @NonNull
  public final MBBody2TextView tvDealerName;

  @NonNull
  public final MBHeadline6TextView tvNavigate;

  @NonNull
  public final MBHeadline6TextView tvSave;

  /**
   * Subclasses pass in the views they have already located. _localFieldCount is the number of
   * observable fields the binding watches, and it goes straight to ViewDataBinding.
   */
  protected DialogSheetBottomActionDealerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerName, View dividerOptions, MBLoadingSpinner progressSave,
      MBHeadline6TextView tvCall, MBHeadline6TextView tvCancel, MBBody2TextView tvDealerName,
      MBHeadline6TextView tvNavigate, MBHeadline6TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerName = dividerName;
    this.dividerOptions = dividerOptions;
    this.progressSave = progressSave;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvDealerName = tvDealerName;
    this.tvNavigate = tvNavigate;
    this.tvSave = tvSave;
  }

  /**
   * Uses the default component. Even when attachToRoot is false, root still supplies the layout
   * params for the inflated view.
   */
  @NonNull
  public static DialogSheetBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSheetBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSheetBottomActionDealerBinding>inflateInternal(inflater, R.layout.dialog_sheet_bottom_action_dealer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSheetBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @Deprecated
  @NonNull
  public static DialogSheetBottomActionDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSheetBottomActionDealerBinding>inflateInternal(inflater, R.layout.dialog_sheet_bottom_action_dealer, null, false, component);
  }

  public static DialogSheetBottomActionDealerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a dialog_sheet_bottom_action_dealer layout. The layout id lets
   * the library choose the matching binding class before the result is cast here.
   */
  @Deprecated
  public static DialogSheetBottomActionDealerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSheetBottomActionDealerBinding)bind(component, view, R.layout.dialog_sheet_bottom_action_dealer);
  }
}
