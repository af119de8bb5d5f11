/*
 * Gives typed access to every view of the fragment_user_pin layout and to the UserPinViewModel
 * bound to it, and offers static factories that inflate or bind that layout. The overloads without
 * a component pass the default DataBindingComponent to the overloads that take one. Those
 * overloads call inflateInternal or bind with R.layout.fragment_user_pin. A concrete subclass
 * resolves the views and passes them to the constructor, and it implements setModel and the view
 * updates. This class stores the references and exposes the model through getModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.pin.UserPinViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinTextInput;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle2TextView;

public abstract class FragmentUserPinBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierNewPin;

  @NonNull
  public final Barrier barrierOldPin;

  @NonNull
  public final MBSecondaryButton btnForgotten;

  @NonNull
  public final MBSecondaryButton btnLater;

  @NonNull
  public final MBPrimaryButton btnReset;

  @NonNull
  public final MBPrimaryButton btnSave;

  @NonNull
  public final MBPinTextInput editPinConfirm;

  @NonNull
  public final MBPinTextInput editPinNew;

  @NonNull
  public final MBPinTextInput editPinOld;

  @NonNull
  public final Group groupAssignmentPin;

  @NonNull
  public final Group groupNewPin;

  @NonNull
  public final Group groupOldPin;

  @NonNull
  public final MBSpinner progress;

  @NonNull
  public final MBSubtitle2TextView tvConfirmPin;

  @NonNull
  public final MBBody1TextView tvDescription;

  @NonNull
  public final MBHeadline4SerifTextView tvHeadline;

  @NonNull
  public final MBSubtitle2TextView tvNewPin;

  @NonNull
  public final MBSubtitle2TextView tvOldPin;

  @Bindable
  protected UserPinViewModel mModel;

  /**
   * The subclass looks up each view in the inflated hierarchy and passes them in this parameter
   * order. _localFieldCount is the number of observable fields the binding tracks, and it goes
   * unchanged to ViewDataBinding.
   */
  protected FragmentUserPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierNewPin, Barrier barrierOldPin, MBSecondaryButton btnForgotten,
      MBSecondaryButton btnLater, MBPrimaryButton btnReset, MBPrimaryButton btnSave,
      MBPinTextInput editPinConfirm, MBPinTextInput editPinNew, MBPinTextInput editPinOld,
      Group groupAssignmentPin, Group groupNewPin, Group groupOldPin, MBSpinner progress,
      MBSubtitle2TextView tvConfirmPin, MBBody1TextView tvDescription,
      MBHeadline4SerifTextView tvHeadline, MBSubtitle2TextView tvNewPin,
      MBSubtitle2TextView tvOldPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierNewPin = barrierNewPin;
    this.barrierOldPin = barrierOldPin;
    this.btnForgotten = btnForgotten;
    this.btnLater = btnLater;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.editPinConfirm = editPinConfirm;
    this.editPinNew = editPinNew;
    this.editPinOld = editPinOld;
    this.groupAssignmentPin = groupAssignmentPin;
    this.groupNewPin = groupNewPin;
    this.groupOldPin = groupOldPin;
    this.progress = progress;
    this.tvConfirmPin = tvConfirmPin;
    this.tvDescription = tvDescription;
    this.tvHeadline = tvHeadline;
    this.tvNewPin = tvNewPin;
    this.tvOldPin = tvOldPin;
  }

  /**
   * An implementation has to store the model in mModel and schedule a rebind, because the views
   * read their values from that field.
   */
  public abstract void setModel(@Nullable UserPinViewModel model);

  @Nullable
  public UserPinViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentUserPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so custom binding adapters set through DataBindingUtil still
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_user_pin, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentUserPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentUserPinBinding>inflateInternal(inflater, R.layout.fragment_user_pin, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from a container are not applied.
   */
  @NonNull
  public static FragmentUserPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_user_pin, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentUserPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached, so the caller must add
    // binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentUserPinBinding>inflateInternal(inflater, R.layout.fragment_user_pin, null, false, component);
  }

  /**
   * For a view that already exists, such as one a fragment inflated itself, this binds it with the
   * default component.
   */
  public static FragmentUserPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentUserPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_user_pin, because bind looks up the
    // binding by that layout id.
    return (FragmentUserPinBinding)bind(component, view, R.layout.fragment_user_pin);
  }
}
