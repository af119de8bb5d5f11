/*
 * Gives typed access to the twelve views of fragment_send2_car_dialog and to its Send2CarViewModel
 * variable. inflate creates the layout, and bind wraps a view already inflated from it. Overloads
 * without a component fall back to DataBindingUtil's default component. Every path ends in
 * ViewDataBinding with the layout id fragment_send2_car_dialog.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.R;

/**
 * Data-binding class for fragment_send2_car_dialog; a concrete subclass binds the variables into the layout.
 */
public abstract class FragmentSend2CarDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView address;

  @NonNull
  public final android.view.View bottomDivider;

  @NonNull
  public final android.widget.ImageView bottomShadow;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton cancelAction;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.edittexts.MBEditText edit;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton sendAction;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner spinnerItem;

  @NonNull
  public final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView title;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout titleEdit;

  @NonNull
  public final android.widget.ImageView topShadow;

  /**
   * getViewModel returns this field as it stands, so it is null until a view model is set.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel mViewModel;

  /**
   * The subclass passes each view found in the inflated layout, and the body stores them one to
   * one. A swapped argument would silently swap two fields of the same type, such as bottomShadow,
   * icon and topShadow, which are all ImageViews.
   */
  protected FragmentSend2CarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView address,
      android.view.View bottomDivider,
      android.widget.ImageView bottomShadow,
      com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton cancelAction,
      com.ixtatia.mbuikit.widgets.edittexts.MBEditText edit,
      android.widget.ImageView icon,
      androidx.recyclerview.widget.RecyclerView list,
      com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton sendAction,
      com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner spinnerItem,
      com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView title,
      com.google.android.material.textfield.TextInputLayout titleEdit,
      android.widget.ImageView topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bottomDivider = bottomDivider;
    this.bottomShadow = bottomShadow;
    this.cancelAction = cancelAction;
    this.edit = edit;
    this.icon = icon;
    this.list = list;
    this.sendAction = sendAction;
    this.spinnerItem = spinnerItem;
    this.title = title;
    this.titleEdit = titleEdit;
    this.topShadow = topShadow;
  }

  /**
   * This setter is abstract; how the view model reaches the layout's expressions is up to the
   * concrete subclass.
   */
  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.Send2CarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSend2CarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSend2CarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged: true adds the inflated view to root, and false
    // only takes root's layout parameters.
    return ViewDataBinding.<FragmentSend2CarDialogBinding>inflateInternal(inflater, R.layout.fragment_send2_car_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSend2CarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSend2CarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload inflates with no parent and without attaching, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentSend2CarDialogBinding>inflateInternal(inflater, R.layout.fragment_send2_car_dialog, null, false, component);
  }

  @NonNull
  public static FragmentSend2CarDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSend2CarDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_send2_car_dialog, because bind looks
    // up the binding class by this layout id.
    return (FragmentSend2CarDialogBinding)bind(component, view, R.layout.fragment_send2_car_dialog);
  }
}
