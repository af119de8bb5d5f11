/*
 * Declares the binding for the send-to-car dialog fragment layout, with one public final reference
 * per view that has an id and a SendToCarViewModel variable. A concrete subclass fills the view
 * references once through the constructor. Callers get an instance either by inflating
 * fragment_sendtocar_dialog through the static inflate overloads or by wrapping an already
 * inflated view with bind. Each overload without a component argument passes DataBindingUtil's
 * default component. The subclass supplies setViewModel, while getViewModel simply returns the
 * stored field.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton;
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so that a subclass can supply setViewModel and the binding work for this layout.
 */
public abstract class FragmentSendtocarDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final MBBody1TextView address;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final MBSecondaryTextButton cancelAction;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MBEditText edit;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView pencil;

  @NonNull
  public final ConstraintLayout rlTitleContainer;

  @NonNull
  public final MBPrimaryTextButton sendAction;

  @NonNull
  public final MBLoadingSpinner spinnerItem;

  @NonNull
  public final MBSubtitle2TextView title;

  @NonNull
  public final TextInputLayout titleEdit;

  @NonNull
  public final ImageView topShadow;

  @NonNull
  public final MBBody2TextView tvStickyHintMessage;

  @NonNull
  public final MBBody2TextView tvStickyHintTitle;

  /**
   * Marked Bindable so viewModel gets an entry in the generated BR id class and can be set by id
   * through setVariable.
   */
  @Bindable
  protected SendToCarViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * other arguments are views that have already been mapped, and each is stored in the field of
   * the same name.
   */
  protected FragmentSendtocarDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionButtonContainer, MBBody1TextView address,
      View bottomDivider, ImageView bottomShadow, MBSecondaryTextButton cancelAction,
      LinearLayout containerLayout, MBEditText edit, ConstraintLayout hintLayout, ImageView icon,
      AppCompatImageView ivInfoIcon, RecyclerView list, ImageView pencil,
      ConstraintLayout rlTitleContainer, MBPrimaryTextButton sendAction,
      MBLoadingSpinner spinnerItem, MBSubtitle2TextView title, TextInputLayout titleEdit,
      ImageView topShadow, MBBody2TextView tvStickyHintMessage,
      MBBody2TextView tvStickyHintTitle) {
    // The base constructor must run first because it records the root and sizes the observer slots
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonContainer = actionButtonContainer;
    this.address = address;
    this.bottomDivider = bottomDivider;
    this.bottomShadow = bottomShadow;
    this.cancelAction = cancelAction;
    this.containerLayout = containerLayout;
    this.edit = edit;
    this.hintLayout = hintLayout;
    this.icon = icon;
    this.ivInfoIcon = ivInfoIcon;
    this.list = list;
    this.pencil = pencil;
    this.rlTitleContainer = rlTitleContainer;
    this.sendAction = sendAction;
    this.spinnerItem = spinnerItem;
    this.title = title;
    this.titleEdit = titleEdit;
    this.topShadow = topShadow;
    this.tvStickyHintMessage = tvStickyHintMessage;
    this.tvStickyHintTitle = tvStickyHintTitle;
  }

  @NonNull
  public static FragmentSendtocarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentSendtocarDialogBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendtocarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendtocarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSendtocarDialogBinding>inflateInternal(inflater, R.layout.fragment_sendtocar_dialog, null, false, component);
  }

  public static FragmentSendtocarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendtocarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this class's layout id, so the result is the binding for
    // fragment_sendtocar_dialog, which the cast relies on.
    return (FragmentSendtocarDialogBinding)bind(component, view, R.layout.fragment_sendtocar_dialog);
  }

  @Nullable
  public SendToCarViewModel getViewModel() {
    // Null until a view model has been set.
    return mViewModel;
  }

  /**
   * The generated subclass implements this and decides whether storing the value also triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SendToCarViewModel viewModel);
}
