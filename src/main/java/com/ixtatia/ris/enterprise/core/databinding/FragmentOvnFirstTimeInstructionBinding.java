/*
 * Declares the views and the view-model slot for the fragment_ovn_first_time_instruction layout,
 * together with static entry points that inflate or bind that layout. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind and casts the result to this type. The constructor only
 * stores the already-cast views it receives. FragmentOvnFirstTimeInstructionBindingImpl supplies
 * setViewModel and decides which of these views are updated from the model.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryLoadingButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.core.R;
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnInstructionViewModel;

public abstract class FragmentOvnFirstTimeInstructionBinding extends ViewDataBinding {
  /**
   * All 19 view fields are final and set once in the constructor, so they keep pointing at the
   * same views for the life of the binding.
   */
  @NonNull
  public final ImageView description1Icon;

  @NonNull
  public final ImageView description2Icon;

  @NonNull
  public final ImageView description3Icon;

  @NonNull
  public final ImageView description4Icon;

  @NonNull
  public final ImageView description5Icon;

  @NonNull
  public final ImageView description6Icon;

  @NonNull
  public final MBBody1TextView firstTimeUserDescriptionFive;

  @NonNull
  public final MBBody1TextView firstTimeUserDescriptionFour;

  @NonNull
  public final MBBody1TextView firstTimeUserDescriptionOne;

  @NonNull
  public final MBBody1TextView firstTimeUserDescriptionSix;

  @NonNull
  public final MBBody1TextView firstTimeUserDescriptionThree;

  @NonNull
  public final MBBody1TextView firstTimeUserDescriptionTwo;

  @NonNull
  public final MBSubtitle1TextView firstTimeUserTitle;

  @NonNull
  public final MBPrimaryLoadingButton ovnAcceptBtn;

  @NonNull
  public final ImageView ovnAssets;

  @NonNull
  public final MBSecondaryButton ovnCancelBtn;

  @NonNull
  public final NestedScrollView ovnDescriptionScroll;

  @NonNull
  public final FrameLayout ovnHeader;

  @NonNull
  public final MBSubtitle1TextView txtStart;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It is null until a model
   * is set or after null is set.
   */
  @Bindable
  protected OvnInstructionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The Impl
   * class passes 2, one for each LiveData registration.
   */
  protected FragmentOvnFirstTimeInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView description1Icon, ImageView description2Icon,
      ImageView description3Icon, ImageView description4Icon, ImageView description5Icon,
      ImageView description6Icon, MBBody1TextView firstTimeUserDescriptionFive,
      MBBody1TextView firstTimeUserDescriptionFour, MBBody1TextView firstTimeUserDescriptionOne,
      MBBody1TextView firstTimeUserDescriptionSix, MBBody1TextView firstTimeUserDescriptionThree,
      MBBody1TextView firstTimeUserDescriptionTwo, MBSubtitle1TextView firstTimeUserTitle,
      MBPrimaryLoadingButton ovnAcceptBtn, ImageView ovnAssets, MBSecondaryButton ovnCancelBtn,
      NestedScrollView ovnDescriptionScroll, FrameLayout ovnHeader,
      MBSubtitle1TextView txtStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description1Icon = description1Icon;
    this.description2Icon = description2Icon;
    this.description3Icon = description3Icon;
    this.description4Icon = description4Icon;
    this.description5Icon = description5Icon;
    this.description6Icon = description6Icon;
    this.firstTimeUserDescriptionFive = firstTimeUserDescriptionFive;
    this.firstTimeUserDescriptionFour = firstTimeUserDescriptionFour;
    this.firstTimeUserDescriptionOne = firstTimeUserDescriptionOne;
    this.firstTimeUserDescriptionSix = firstTimeUserDescriptionSix;
    this.firstTimeUserDescriptionThree = firstTimeUserDescriptionThree;
    this.firstTimeUserDescriptionTwo = firstTimeUserDescriptionTwo;
    this.firstTimeUserTitle = firstTimeUserTitle;
    this.ovnAcceptBtn = ovnAcceptBtn;
    this.ovnAssets = ovnAssets;
    this.ovnCancelBtn = ovnCancelBtn;
    this.ovnDescriptionScroll = ovnDescriptionScroll;
    this.ovnHeader = ovnHeader;
    this.txtStart = txtStart;
  }

  /**
   * In FragmentOvnFirstTimeInstructionBindingImpl this stores the model, sets dirty bit 0x4,
   * notifies BR.viewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable OvnInstructionViewModel viewModel);

  @Nullable
  public OvnInstructionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOvnFirstTimeInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOvnFirstTimeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // parent; the caller must add it.
    return (FragmentOvnFirstTimeInstructionBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_ovn_first_time_instruction, null, false, component);
  }

  @NonNull
  public static FragmentOvnFirstTimeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOvnFirstTimeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root as it is
    // created.
    return (FragmentOvnFirstTimeInstructionBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_ovn_first_time_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOvnFirstTimeInstructionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, e.g. one returned by a fragment's inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOvnFirstTimeInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view came from.
    return (FragmentOvnFirstTimeInstructionBinding)bind(component, view, R.layout.fragment_ovn_first_time_instruction);
  }
}
