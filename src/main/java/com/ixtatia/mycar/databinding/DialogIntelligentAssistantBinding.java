/*
 * Binds the views of the dialog_intelligent_assistant layout to typed final fields so callers can
 * reach them without their own lookups. Callers either inflate the layout with one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child id in a fixed order, and the first one not found stops
 * construction with a NullPointerException naming that id, so a binding exists only when all nine
 * views were found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.intelligentassistant.IntelligentAssistantActiveStatusView;
import com.ixtatia.mycar.screen.leafpage.intelligentassistant.IntelligentAssistantPredictedDepartureTimeEmptyView;
import com.ixtatia.mycar.screen.leafpage.intelligentassistant.IntelligentAssistantPredictedDepartureTimeView;

/**
 * The constructor is private, so every instance comes from bind; all fields are final and are set
 * once there.
 */
public final class DialogIntelligentAssistantBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so a layout whose top element is another
   * class fails with a ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IntelligentAssistantActiveStatusView aswLeaActiveStatus;

  @NonNull
  public final ConstraintLayout clLeaInfo;

  @NonNull
  public final ConstraintLayout clLeaPredictedNextTimeTitle;

  /**
   * Typed as plain View, so bind does no cast for this id and the layout may use any view class
   * here; the other fields are cast and must match the declared class.
   */
  @NonNull
  public final View dividerShadowBelowLeaActiveStatus;

  @NonNull
  public final ImageView ivExplainLeaPreconFunction;

  @NonNull
  public final IntelligentAssistantPredictedDepartureTimeEmptyView leaPredictedDepartureTimeEmptyView;

  @NonNull
  public final IntelligentAssistantPredictedDepartureTimeView leaPredictedDepartureTimeView;

  @NonNull
  public final TextView tvLeaDeparturetimeSessionTitle;

  @NonNull
  public final TextView tvLeaInfo;

  private DialogIntelligentAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull IntelligentAssistantActiveStatusView aswLeaActiveStatus,
      @NonNull ConstraintLayout clLeaInfo, @NonNull ConstraintLayout clLeaPredictedNextTimeTitle,
      @NonNull View dividerShadowBelowLeaActiveStatus, @NonNull ImageView ivExplainLeaPreconFunction,
      @NonNull IntelligentAssistantPredictedDepartureTimeEmptyView leaPredictedDepartureTimeEmptyView,
      @NonNull IntelligentAssistantPredictedDepartureTimeView leaPredictedDepartureTimeView,
      @NonNull TextView tvLeaDeparturetimeSessionTitle, @NonNull TextView tvLeaInfo) {
    this.rootView = rootView;
    this.aswLeaActiveStatus = aswLeaActiveStatus;
    this.clLeaInfo = clLeaInfo;
    this.clLeaPredictedNextTimeTitle = clLeaPredictedNextTimeTitle;
    this.dividerShadowBelowLeaActiveStatus = dividerShadowBelowLeaActiveStatus;
    this.ivExplainLeaPreconFunction = ivExplainLeaPreconFunction;
    this.leaPredictedDepartureTimeEmptyView = leaPredictedDepartureTimeEmptyView;
    this.leaPredictedDepartureTimeView = leaPredictedDepartureTimeView;
    this.tvLeaDeparturetimeSessionTitle = tvLeaDeparturetimeSessionTitle;
    this.tvLeaInfo = tvLeaInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntelligentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntelligentAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent only supplies the root's
    // LayoutParams during inflation; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.dialog_intelligent_assistant, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntelligentAssistantBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Each null lookup breaks out of this block, skipping the return at its end and falling
    // through to the throw; only a full set of nine views reaches the constructor. Lookups run in
    // alphabetical order of id name, from asw_lea_active_status to tv_lea_info.
    missingId: {
      id = R.id.asw_lea_active_status;
      IntelligentAssistantActiveStatusView aswLeaActiveStatus = (IntelligentAssistantActiveStatusView) ViewBindings.findChildViewById(rootView, id);
      if (aswLeaActiveStatus == null) {
        break missingId;
      }

      id = R.id.cl_lea_info;
      ConstraintLayout clLeaInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLeaInfo == null) {
        break missingId;
      }

      id = R.id.cl_lea_predicted_next_time_title;
      ConstraintLayout clLeaPredictedNextTimeTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLeaPredictedNextTimeTitle == null) {
        break missingId;
      }

      id = R.id.divider_shadow_below_lea_active_status;
      View dividerShadowBelowLeaActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerShadowBelowLeaActiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_explain_lea_precon_function;
      ImageView ivExplainLeaPreconFunction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExplainLeaPreconFunction == null) {
        break missingId;
      }

      id = R.id.lea_predicted_departure_time_empty_view;
      IntelligentAssistantPredictedDepartureTimeEmptyView leaPredictedDepartureTimeEmptyView = (IntelligentAssistantPredictedDepartureTimeEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (leaPredictedDepartureTimeEmptyView == null) {
        break missingId;
      }

      id = R.id.lea_predicted_departure_time_view;
      IntelligentAssistantPredictedDepartureTimeView leaPredictedDepartureTimeView = (IntelligentAssistantPredictedDepartureTimeView) ViewBindings.findChildViewById(rootView, id);
      if (leaPredictedDepartureTimeView == null) {
        break missingId;
      }

      id = R.id.tv_lea_departuretime_session_title;
      TextView tvLeaDeparturetimeSessionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaDeparturetimeSessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_lea_info;
      TextView tvLeaInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaInfo == null) {
        break missingId;
      }

      return new DialogIntelligentAssistantBinding((ConstraintLayout) rootView, aswLeaActiveStatus,
          clLeaInfo, clLeaPredictedNextTimeTitle, dividerShadowBelowLeaActiveStatus,
          ivExplainLeaPreconFunction, leaPredictedDepartureTimeEmptyView,
          leaPredictedDepartureTimeView, tvLeaDeparturetimeSessionTitle, tvLeaInfo);
    }
    // getResourceName turns the numeric id into its full resource name; if tv_lea_info were the
    // missing one, the message would end in id/tv_lea_info instead of showing a raw integer. Only
    // the first missing id is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
