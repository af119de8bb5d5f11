/*
 * Holds typed references to the views of the QR assignment info layout together with a bindable
 * model slot, and offers static inflate and bind factories tied to the fragment_assignment_qr_info
 * layout id. The views form a scan button, title texts, two groups of numbered step texts with
 * dividers, an image and a help container. All view fields are final and set once by the
 * constructor from views a subclass has already located. Only the model changes afterwards,
 * through the abstract setModel.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleassignment.qr.AssignVehicleQrInfoViewModel;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;

public abstract class FragmentAssignmentQrInfoBinding extends ViewDataBinding {
  /**
   * Scan button; in the subclass, its click calls onQrClicked on the model.
   */
  @NonNull
  public final MBPrimaryButton btnScanQr;

  @NonNull
  public final View dividerMainuser1;

  @NonNull
  public final View dividerMainuser2;

  @NonNull
  public final View dividerSubuser1;

  @NonNull
  public final View dividerSubuser2;

  /**
   * Shown or hidden together with the main-user step texts by the subclass.
   */
  @NonNull
  public final ImageView imageMbuxCutout;

  @NonNull
  public final ConstraintLayout rootHelp;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final MBBody1TextView tvMainuserStep1;

  @NonNull
  public final MBBody1TextView tvMainuserStep2;

  @NonNull
  public final MBBody1TextView tvMainuserStep3;

  @NonNull
  public final MBHeadline5SerifTextView tvMainuserSubtitle;

  @NonNull
  public final MBBody1TextView tvSubtitle;

  @NonNull
  public final MBBody1TextView tvSubuserStep1;

  @NonNull
  public final MBBody1TextView tvSubuserStep2;

  @NonNull
  public final MBBody1TextView tvSubuserStep3;

  @NonNull
  public final MBBody1TextView tvSubuserSubtitle;

  @NonNull
  public final MBHeadline5SerifTextView tvTitle;

  @NonNull
  public final MBHeadline5SerifTextView tvTitleSubusers;

  /**
   * View model read by getModel and by the subclass when binding and handling the scan click; it
   * is null until setModel runs.
   */
  @Bindable
  protected AssignVehicleQrInfoViewModel mModel;

  /**
   * The parameter order must match the order in which the subclass passes views, since several
   * share a type and a swap would compile but bind the wrong view.
   */
  protected FragmentAssignmentQrInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBPrimaryButton btnScanQr, View dividerMainuser1, View dividerMainuser2,
      View dividerSubuser1, View dividerSubuser2, ImageView imageMbuxCutout,
      ConstraintLayout rootHelp, ScrollView scrollRoot, MBBody1TextView tvMainuserStep1,
      MBBody1TextView tvMainuserStep2, MBBody1TextView tvMainuserStep3,
      MBHeadline5SerifTextView tvMainuserSubtitle, MBBody1TextView tvSubtitle,
      MBBody1TextView tvSubuserStep1, MBBody1TextView tvSubuserStep2,
      MBBody1TextView tvSubuserStep3, MBBody1TextView tvSubuserSubtitle,
      MBHeadline5SerifTextView tvTitle, MBHeadline5SerifTextView tvTitleSubusers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanQr = btnScanQr;
    this.dividerMainuser1 = dividerMainuser1;
    this.dividerMainuser2 = dividerMainuser2;
    this.dividerSubuser1 = dividerSubuser1;
    this.dividerSubuser2 = dividerSubuser2;
    this.imageMbuxCutout = imageMbuxCutout;
    this.rootHelp = rootHelp;
    this.scrollRoot = scrollRoot;
    this.tvMainuserStep1 = tvMainuserStep1;
    this.tvMainuserStep2 = tvMainuserStep2;
    this.tvMainuserStep3 = tvMainuserStep3;
    this.tvMainuserSubtitle = tvMainuserSubtitle;
    this.tvSubtitle = tvSubtitle;
    this.tvSubuserStep1 = tvSubuserStep1;
    this.tvSubuserStep2 = tvSubuserStep2;
    this.tvSubuserStep3 = tvSubuserStep3;
    this.tvSubuserSubtitle = tvSubuserSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitleSubusers = tvTitleSubusers;
  }

  /**
   * Implementations store the model in mModel, which getModel returns, and schedule a rebind.
   */
  public abstract void setModel(@Nullable AssignVehicleQrInfoViewModel model);

  @Nullable
  public AssignVehicleQrInfoViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; the deprecated overloads below take an explicit one.
   */
  @NonNull
  public static FragmentAssignmentQrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignmentQrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssignmentQrInfoBinding>inflateInternal(inflater, R.layout.fragment_assignment_qr_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentAssignmentQrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignmentQrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssignmentQrInfoBinding>inflateInternal(inflater, R.layout.fragment_assignment_qr_info, null, false, component);
  }

  /**
   * The view must be the root of fragment_assignment_qr_info for the cast in the overload below to
   * hold.
   */
  @NonNull
  public static FragmentAssignmentQrInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssignmentQrInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAssignmentQrInfoBinding)bind(component, view, R.layout.fragment_assignment_qr_info);
  }
}
