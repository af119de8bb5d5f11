/*
 * Declares the abstract binding for the account-detail fragment layout: it holds the five views
 * found in that layout plus the bindable AccountDetailViewModel. Static inflate and bind factories
 * all resolve to R.layout.fragment_account_detail, and an implementation supplies setModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.accountlinkage.detail.AccountDetailViewModel;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

public abstract class FragmentAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final MBElevatedConstraintLayout bottomContainer;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final MBElevatedConstraintLayout rootHeader;

  @NonNull
  public final MBBody2TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionActions;

  @Bindable
  protected AccountDetailViewModel mModel;

  protected FragmentAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBElevatedConstraintLayout bottomContainer, ImageView ivBanner,
      MBElevatedConstraintLayout rootHeader, MBBody2TextView tvDescription,
      TextView tvDescriptionActions) {
    // _localFieldCount is the number of observables the implementation tracks; it is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.ivBanner = ivBanner;
    this.rootHeader = rootHeader;
    this.tvDescription = tvDescription;
    this.tvDescriptionActions = tvDescriptionActions;
  }

  public abstract void setModel(@Nullable AccountDetailViewModel model);

  @Nullable
  public AccountDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the same applies to the other overloads without a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAccountDetailBinding>inflateInternal(inflater, R.layout.fragment_account_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAccountDetailBinding>inflateInternal(inflater, R.layout.fragment_account_detail, null, false, component);
  }

  public static FragmentAccountDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from this layout.
    return (FragmentAccountDetailBinding)bind(component, view, R.layout.fragment_account_detail);
  }
}
