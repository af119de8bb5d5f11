/*
 * Declares the binding for the fragment_profile layout: eleven non-null view references handed in
 * through a subclass's constructor, and a bindable ProfileViewModel slot whose setter the subclass
 * supplies. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.fragment_profile, and the overloads without a component fill in DataBindingUtil's
 * default component.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.ProfileViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryTextButton btnDelete;

  @NonNull
  public final MBSecondaryButton btnLogout;

  @NonNull
  public final ComposeView composeBottomSheet;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final FrameLayout profileContentRoot;

  @NonNull
  public final ConstraintLayout profileFooter;

  @NonNull
  public final ShapeableImageView profileImageLocalProfile;

  @NonNull
  public final ConstraintLayout profileImageSection;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final MBBody2TextView tvIdentifier;

  @NonNull
  public final MBHeadline5SerifTextView tvName;

  /**
   * Read by getModel; this class never assigns it, so only the subclass's setModel can fill it.
   */
  @Bindable
  protected ProfileViewModel mModel;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryTextButton btnDelete, MBSecondaryButton btnLogout, ComposeView composeBottomSheet,
      AppCompatImageView ivEdit, FrameLayout profileContentRoot, ConstraintLayout profileFooter,
      ShapeableImageView profileImageLocalProfile, ConstraintLayout profileImageSection,
      NestedScrollView root, MBBody2TextView tvIdentifier, MBHeadline5SerifTextView tvName) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnLogout = btnLogout;
    this.composeBottomSheet = composeBottomSheet;
    this.ivEdit = ivEdit;
    this.profileContentRoot = profileContentRoot;
    this.profileFooter = profileFooter;
    this.profileImageLocalProfile = profileImageLocalProfile;
    this.profileImageSection = profileImageSection;
    this.root = root;
    this.tvIdentifier = tvIdentifier;
    this.tvName = tvName;
  }

  public abstract void setModel(@Nullable ProfileViewModel model);

  @Nullable
  public ProfileViewModel getModel() {
    // Returns null until a model has been set.
    return mModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; when attachToParent is true the inflated layout is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false the layout is inflated standalone, so the caller
    // attaches the root view itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_profile layout; bind looks the binding
    // up by that layout id.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
