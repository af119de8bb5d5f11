/*
 * Declares the base binding for the activity_contact_channel layout: public final fields for its
 * views, a bindable ContactChannelViewModel holder, and static factories to inflate the layout or
 * bind an existing view. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload, and these all use
 * R.layout.activity_contact_channel. A subclass supplies setModel and the views through the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.ContactChannelViewModel;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedLinearLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

/**
 * Abstract because setModel and all refreshing of views belong to the implementing subclass.
 */
public abstract class ActivityContactChannelBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryButton buttonSave;

  @NonNull
  public final MBElevatedLinearLayout buttonsContainer;

  @NonNull
  public final MBBody2TextView description;

  @NonNull
  public final View descriptionSeparator;

  @NonNull
  public final MBSpinner progressBar;

  @NonNull
  public final RecyclerView rvContactChannels;

  @NonNull
  public final MBHeadline4SerifTextView title;

  /**
   * Written by the subclass's setModel and returned by getModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected ContactChannelViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and the view arguments
   * must arrive in this parameter order.
   */
  protected ActivityContactChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryButton buttonSave, MBElevatedLinearLayout buttonsContainer,
      MBBody2TextView description, View descriptionSeparator, MBSpinner progressBar,
      RecyclerView rvContactChannels, MBHeadline4SerifTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.buttonsContainer = buttonsContainer;
    this.description = description;
    this.descriptionSeparator = descriptionSeparator;
    this.progressBar = progressBar;
    this.rvContactChannels = rvContactChannels;
    this.title = title;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setModel(@Nullable ContactChannelViewModel model);

  @Nullable
  public ContactChannelViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityContactChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; attachToRoot decides whether the result is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactChannelBinding>inflateInternal(inflater, R.layout.activity_contact_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityContactChannelBinding>inflateInternal(inflater, R.layout.activity_contact_channel, null, false, component);
  }

  public static ActivityContactChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view is expected to come from.
    return (ActivityContactChannelBinding)bind(component, view, R.layout.activity_contact_channel);
  }
}
