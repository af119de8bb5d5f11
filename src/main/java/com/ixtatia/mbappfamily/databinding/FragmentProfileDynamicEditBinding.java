/*
 * Declares the typed binding for the fragment_profile_dynamic_edit layout. It exposes eleven views
 * as final fields and a bindable ProfileDynamicEditViewModel. Its static inflate and bind methods
 * delegate to ViewDataBinding with this layout id, and a concrete subclass supplies setModel and
 * the binding logic.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditViewModel;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

/**
 * Subclasses must call the constructor with views in its parameter order, since each argument
 * lands in the field of the same name.
 */
public abstract class FragmentProfileDynamicEditBinding extends ViewDataBinding {
  @NonNull
  public final View bottomShadow1;

  @NonNull
  public final View bottomShadow2;

  @NonNull
  public final MBPrimaryButton buttonSave;

  @NonNull
  public final FrameLayout contentContainerProfileEdit;

  @NonNull
  public final MBElevatedConstraintLayout editArea;

  @NonNull
  public final FrameLayout itemsRoot;

  @NonNull
  public final MBSpinner progress;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final MBBody1TextView tvEditDescription;

  @NonNull
  public final MBBody1TextView tvEditHint;

  @NonNull
  public final MBHeadline4SerifTextView tvHeader;

  @Bindable
  protected ProfileDynamicEditViewModel mModel;

  protected FragmentProfileDynamicEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomShadow1, View bottomShadow2, MBPrimaryButton buttonSave,
      FrameLayout contentContainerProfileEdit, MBElevatedConstraintLayout editArea,
      FrameLayout itemsRoot, MBSpinner progress, NestedScrollView svContent,
      MBBody1TextView tvEditDescription, MBBody1TextView tvEditHint,
      MBHeadline4SerifTextView tvHeader) {
    // _localFieldCount tells the base class how many observable slots the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow1 = bottomShadow1;
    this.bottomShadow2 = bottomShadow2;
    this.buttonSave = buttonSave;
    this.contentContainerProfileEdit = contentContainerProfileEdit;
    this.editArea = editArea;
    this.itemsRoot = itemsRoot;
    this.progress = progress;
    this.svContent = svContent;
    this.tvEditDescription = tvEditDescription;
    this.tvEditHint = tvEditHint;
    this.tvHeader = tvHeader;
  }

  /**
   * Left abstract because observing the model and scheduling a rebind depend on the expressions in
   * the layout.
   */
  public abstract void setModel(@Nullable ProfileDynamicEditViewModel model);

  @Nullable
  public ProfileDynamicEditViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id fixes which layout gets inflated; the result is cast to this type, so the
    // layout must produce this binding.
    return ViewDataBinding.<FragmentProfileDynamicEditBinding>inflateInternal(inflater, R.layout.fragment_profile_dynamic_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller is left to add the root view.
    return ViewDataBinding.<FragmentProfileDynamicEditBinding>inflateInternal(inflater, R.layout.fragment_profile_dynamic_edit, null, false, component);
  }

  @NonNull
  public static FragmentProfileDynamicEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDynamicEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_profile_dynamic_edit.
    return (FragmentProfileDynamicEditBinding)bind(component, view, R.layout.fragment_profile_dynamic_edit);
  }
}
