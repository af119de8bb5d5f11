/*
 * Gives typed, final references to the 24 views of the dialog_china_wallbox_preset_charing layout,
 * from the content layout and title down to the loading views. Every static factory ends in the
 * data binding runtime with that one layout id. The runtime builds a concrete subclass, finds the
 * views and hands them to the protected constructor in field order. Callers then read the public
 * fields, and because each field is final, a binding always points at the views of the single tree
 * it was built from.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset.ChinaWallboxPresetTwoColumnSelectView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5TextView;

/**
 * Abstract, with a protected constructor, so instances come from a subclass; callers get them
 * through inflate or bind rather than by construction.
 */
public abstract class DialogChinaWallboxPresetCharingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProvideCorrectContactTip;

  @NonNull
  public final ImageView ivTips;

  /**
   * Constraint helper that follows whichever of its referenced views reaches furthest, so views
   * constrained to it move with the picker area.
   */
  @NonNull
  public final Barrier pickerBarrier;

  @NonNull
  public final MBBody2TextView tvTips;

  @NonNull
  public final View wallboxPresetBotttomInfoDividerTop;

  @NonNull
  public final ConstraintLayout wallboxPresetCharingAutoStopPickerLayout;

  /**
   * One of three fields of this select-view type (auto-stop, start, end); the constructor tells
   * them apart only by argument position.
   */
  @NonNull
  public final ChinaWallboxPresetTwoColumnSelectView wallboxPresetCharingAutoStopPickerSelectView;

  @NonNull
  public final MBOverlineTextView wallboxPresetCharingAutoStopPickerTitle;

  @NonNull
  public final MBSwitch wallboxPresetCharingAutoStopSwitch;

  @NonNull
  public final MBBody1TextView wallboxPresetCharingAutoStopTitle;

  @NonNull
  public final MBPrimaryTextButton wallboxPresetCharingCancelBtn;

  @NonNull
  public final MBPrimaryTextButton wallboxPresetCharingConfirmBtn;

  @NonNull
  public final ConstraintLayout wallboxPresetCharingContentLayout;

  @NonNull
  public final View wallboxPresetCharingDividerBottom;

  @NonNull
  public final View wallboxPresetCharingDividerMiddle;

  @NonNull
  public final View wallboxPresetCharingDividerTop;

  @NonNull
  public final ChinaWallboxPresetTwoColumnSelectView wallboxPresetCharingEndPickerSelectView;

  @NonNull
  public final MBOverlineTextView wallboxPresetCharingEndPickerTitle;

  @NonNull
  public final ConstraintLayout wallboxPresetCharingStartEndPickerLayout;

  @NonNull
  public final ChinaWallboxPresetTwoColumnSelectView wallboxPresetCharingStartPickerSelectView;

  @NonNull
  public final MBOverlineTextView wallboxPresetCharingStartPickerTitle;

  @NonNull
  public final MBHeadline5TextView wallboxPresetCharingTitle;

  @NonNull
  public final MBLoadingSpinner wallboxPresetLayoutLoading;

  @NonNull
  public final FrameLayout wallboxPresetLayoutLoadingLayout;

  /**
   * Stores each view the subclass passes in, in the same order as the fields. Four plain Views,
   * four ConstraintLayouts and three select views share types, so a swapped pair of arguments
   * would still compile but wire the wrong view. _localFieldCount tells the base class how many
   * observable fields it has to track.
   */
  protected DialogChinaWallboxPresetCharingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clProvideCorrectContactTip, ImageView ivTips,
      Barrier pickerBarrier, MBBody2TextView tvTips, View wallboxPresetBotttomInfoDividerTop,
      ConstraintLayout wallboxPresetCharingAutoStopPickerLayout,
      ChinaWallboxPresetTwoColumnSelectView wallboxPresetCharingAutoStopPickerSelectView,
      MBOverlineTextView wallboxPresetCharingAutoStopPickerTitle,
      MBSwitch wallboxPresetCharingAutoStopSwitch,
      MBBody1TextView wallboxPresetCharingAutoStopTitle,
      MBPrimaryTextButton wallboxPresetCharingCancelBtn,
      MBPrimaryTextButton wallboxPresetCharingConfirmBtn,
      ConstraintLayout wallboxPresetCharingContentLayout, View wallboxPresetCharingDividerBottom,
      View wallboxPresetCharingDividerMiddle, View wallboxPresetCharingDividerTop,
      ChinaWallboxPresetTwoColumnSelectView wallboxPresetCharingEndPickerSelectView,
      MBOverlineTextView wallboxPresetCharingEndPickerTitle,
      ConstraintLayout wallboxPresetCharingStartEndPickerLayout,
      ChinaWallboxPresetTwoColumnSelectView wallboxPresetCharingStartPickerSelectView,
      MBOverlineTextView wallboxPresetCharingStartPickerTitle,
      MBHeadline5TextView wallboxPresetCharingTitle, MBLoadingSpinner wallboxPresetLayoutLoading,
      FrameLayout wallboxPresetLayoutLoadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProvideCorrectContactTip = clProvideCorrectContactTip;
    this.ivTips = ivTips;
    this.pickerBarrier = pickerBarrier;
    this.tvTips = tvTips;
    this.wallboxPresetBotttomInfoDividerTop = wallboxPresetBotttomInfoDividerTop;
    this.wallboxPresetCharingAutoStopPickerLayout = wallboxPresetCharingAutoStopPickerLayout;
    this.wallboxPresetCharingAutoStopPickerSelectView = wallboxPresetCharingAutoStopPickerSelectView;
    this.wallboxPresetCharingAutoStopPickerTitle = wallboxPresetCharingAutoStopPickerTitle;
    this.wallboxPresetCharingAutoStopSwitch = wallboxPresetCharingAutoStopSwitch;
    this.wallboxPresetCharingAutoStopTitle = wallboxPresetCharingAutoStopTitle;
    this.wallboxPresetCharingCancelBtn = wallboxPresetCharingCancelBtn;
    this.wallboxPresetCharingConfirmBtn = wallboxPresetCharingConfirmBtn;
    this.wallboxPresetCharingContentLayout = wallboxPresetCharingContentLayout;
    this.wallboxPresetCharingDividerBottom = wallboxPresetCharingDividerBottom;
    this.wallboxPresetCharingDividerMiddle = wallboxPresetCharingDividerMiddle;
    this.wallboxPresetCharingDividerTop = wallboxPresetCharingDividerTop;
    this.wallboxPresetCharingEndPickerSelectView = wallboxPresetCharingEndPickerSelectView;
    this.wallboxPresetCharingEndPickerTitle = wallboxPresetCharingEndPickerTitle;
    this.wallboxPresetCharingStartEndPickerLayout = wallboxPresetCharingStartEndPickerLayout;
    this.wallboxPresetCharingStartPickerSelectView = wallboxPresetCharingStartPickerSelectView;
    this.wallboxPresetCharingStartPickerTitle = wallboxPresetCharingStartPickerTitle;
    this.wallboxPresetCharingTitle = wallboxPresetCharingTitle;
    this.wallboxPresetLayoutLoading = wallboxPresetLayoutLoading;
    this.wallboxPresetLayoutLoadingLayout = wallboxPresetLayoutLoadingLayout;
  }

  /**
   * Inflates the layout under root with the default binding component; root is required here, and
   * attachToRoot decides whether the new tree is added to it or only takes its layout parameters.
   */
  @NonNull
  public static DialogChinaWallboxPresetCharingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit component, which the runtime hands to the binding for binding
   * adapters; inflateInternal inflates the layout id and builds the binding for the new tree.
   */
  @NonNull
  @Deprecated
  public static DialogChinaWallboxPresetCharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChinaWallboxPresetCharingBinding>inflateInternal(inflater, R.layout.dialog_china_wallbox_preset_charing, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout parameters are not resolved against a container and the tree
   * is returned detached, so the caller must attach it.
   */
  @NonNull
  public static DialogChinaWallboxPresetCharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChinaWallboxPresetCharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false mirrors the single-argument overload, so both parentless paths give
    // the same detached tree.
    return ViewDataBinding.<DialogChinaWallboxPresetCharingBinding>inflateInternal(inflater, R.layout.dialog_china_wallbox_preset_charing, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static DialogChinaWallboxPresetCharingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChinaWallboxPresetCharingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class for the layout id and returns it as a ViewDataBinding,
    // hence the cast.
    return (DialogChinaWallboxPresetCharingBinding)bind(component, view, R.layout.dialog_china_wallbox_preset_charing);
  }
}
