/*
 * Exposes the seven views of the range-assist drive-on layout as final public fields and provides
 * static ways to obtain them. A caller either inflates the layout, optionally into a parent, or
 * binds to the root of a copy that is already inflated. Each overload supplies the same layout
 * resource to the ViewDataBinding helpers. Those helpers return the concrete subclass, whose
 * constructor passes the found views up to this class's protected constructor. No state is held
 * beyond these view references and what the base class keeps.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;

public abstract class LayoutBatteryRangeAssistDriveOnBinding extends ViewDataBinding {
  @NonNull
  public final MBCaptionTextView rangeAssistDriveOnContinueWithTextView;

  @NonNull
  public final ImageView rangeAssistDriveOnDestinationImageView;

  @NonNull
  public final Group rangeAssistDriveOnGroup;

  @NonNull
  public final ImageView rangeAssistDriveOnIndicatorImageView;

  @NonNull
  public final MBSubtitle2TextView rangeAssistDriveOnSocTextView;

  @NonNull
  public final MBCaptionTextView rangeAssistDriveOnTimeTextView;

  /**
   * The name is used exactly as written, with three s's. Any code referring to this view must
   * spell it the same way.
   */
  @NonNull
  public final View rangeAsssistDriveOnGroupHitbox;

  /**
   * Receives the views in a fixed order that must match the subclass's casts. Swapping two
   * arguments of the same type, such as the two MBCaptionTextView parameters, would compile but
   * attach the wrong views.
   */
  protected LayoutBatteryRangeAssistDriveOnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MBCaptionTextView rangeAssistDriveOnContinueWithTextView,
      ImageView rangeAssistDriveOnDestinationImageView, Group rangeAssistDriveOnGroup,
      ImageView rangeAssistDriveOnIndicatorImageView,
      MBSubtitle2TextView rangeAssistDriveOnSocTextView,
      MBCaptionTextView rangeAssistDriveOnTimeTextView, View rangeAsssistDriveOnGroupHitbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeAssistDriveOnContinueWithTextView = rangeAssistDriveOnContinueWithTextView;
    this.rangeAssistDriveOnDestinationImageView = rangeAssistDriveOnDestinationImageView;
    this.rangeAssistDriveOnGroup = rangeAssistDriveOnGroup;
    this.rangeAssistDriveOnIndicatorImageView = rangeAssistDriveOnIndicatorImageView;
    this.rangeAssistDriveOnSocTextView = rangeAssistDriveOnSocTextView;
    this.rangeAssistDriveOnTimeTextView = rangeAssistDriveOnTimeTextView;
    this.rangeAsssistDriveOnGroupHitbox = rangeAsssistDriveOnGroupHitbox;
  }

  @NonNull
  public static LayoutBatteryRangeAssistDriveOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component may be null, which the four-argument overload accepts.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryRangeAssistDriveOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout is added to parent only when attachToParent is true. The binding for its root is
    // returned either way.
    return ViewDataBinding.<LayoutBatteryRangeAssistDriveOnBinding>inflateInternal(inflater, R.layout.layout_battery_range_assist_drive_on, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutBatteryRangeAssistDriveOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryRangeAssistDriveOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent-derived layout
    // parameters.
    return ViewDataBinding.<LayoutBatteryRangeAssistDriveOnBinding>inflateInternal(inflater, R.layout.layout_battery_range_assist_drive_on, null, false, component);
  }

  @NonNull
  public static LayoutBatteryRangeAssistDriveOnBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the process-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatteryRangeAssistDriveOnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated range-assist drive-on layout, because its binding
    // tag is checked against this layout id.
    return (LayoutBatteryRangeAssistDriveOnBinding)bind(component, view, R.layout.layout_battery_range_assist_drive_on);
  }
}
