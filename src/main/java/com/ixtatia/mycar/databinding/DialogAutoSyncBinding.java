/*
 * Binds the auto sync dialog layout and holds final references to ten of its children, including a
 * button, a switch, a loading spinner, three body text views and two constraint Groups. Both
 * inflate overloads build the view tree from the layout resource and hand its root to bind. bind
 * resolves every child in declaration order before it calls the private constructor, so a binding
 * never holds a null field. A missing view stops bind with an exception naming the first absent
 * id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class DialogAutoSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryButton btnTriggerSync;

  /**
   * divider0 and shadowDivider0 are typed only as View, so bind accepts any view class under those
   * ids.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  @NonNull
  public final View shadowDivider0;

  @NonNull
  public final MBSwitch switchAutoSync;

  @NonNull
  public final MBBody1TextView tvDescriptionAutoSync;

  @NonNull
  public final MBBody1TextView tvInstructionsAutoSync;

  @NonNull
  public final MBBody1TextView tvSwitchAutoSync;

  /**
   * Both Group fields are looked up like ordinary children, so the layout must contain them under
   * these ids or bind fails.
   */
  @NonNull
  public final Group viewAutoSyncSwitch;

  @NonNull
  public final Group viewTriggerSync;

  /**
   * Private, so the only path to an instance is bind after all of its null checks.
   */
  private DialogAutoSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryButton btnTriggerSync, @NonNull View divider0,
      @NonNull MBLoadingSpinner loadingIndicator, @NonNull View shadowDivider0,
      @NonNull MBSwitch switchAutoSync, @NonNull MBBody1TextView tvDescriptionAutoSync,
      @NonNull MBBody1TextView tvInstructionsAutoSync,
      @NonNull MBBody1TextView tvSwitchAutoSync, @NonNull Group viewAutoSyncSwitch,
      @NonNull Group viewTriggerSync) {
    this.rootView = rootView;
    this.btnTriggerSync = btnTriggerSync;
    this.divider0 = divider0;
    this.loadingIndicator = loadingIndicator;
    this.shadowDivider0 = shadowDivider0;
    this.switchAutoSync = switchAutoSync;
    this.tvDescriptionAutoSync = tvDescriptionAutoSync;
    this.tvInstructionsAutoSync = tvInstructionsAutoSync;
    this.tvSwitchAutoSync = tvSwitchAutoSync;
    this.viewAutoSyncSwitch = viewAutoSyncSwitch;
    this.viewTriggerSync = viewTriggerSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false yields a detached tree that has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own root and not the
    // parent, which is what bind and getRoot require.
    View root = inflater.inflate(R.layout.dialog_auto_sync, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before it searches, so when a lookup returns null the break leaves id
   * pointing at exactly that view.
   */
  @NonNull
  public static DialogAutoSyncBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The button is checked first. If it and the switch are both absent, the error names
      // btn_trigger_sync.
      id = R.id.btn_trigger_sync;
      MBPrimaryButton btnTriggerSync = ViewBindings.findChildViewById(rootView, id);
      if (btnTriggerSync == null) {
        break missingId;
      }

      id = R.id.divider_0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.shadow_divider_0;
      View shadowDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider0 == null) {
        break missingId;
      }

      id = R.id.switch_auto_sync;
      MBSwitch switchAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoSync == null) {
        break missingId;
      }

      id = R.id.tv_description_auto_sync;
      MBBody1TextView tvDescriptionAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAutoSync == null) {
        break missingId;
      }

      id = R.id.tv_instructions_auto_sync;
      MBBody1TextView tvInstructionsAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsAutoSync == null) {
        break missingId;
      }

      id = R.id.tv_switch_auto_sync;
      MBBody1TextView tvSwitchAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAutoSync == null) {
        break missingId;
      }

      id = R.id.view_auto_sync_switch;
      Group viewAutoSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoSyncSwitch == null) {
        break missingId;
      }

      id = R.id.view_trigger_sync;
      Group viewTriggerSync = ViewBindings.findChildViewById(rootView, id);
      if (viewTriggerSync == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type passes all lookups and
      // then throws ClassCastException.
      return new DialogAutoSyncBinding((ConstraintLayout) rootView, btnTriggerSync, divider0,
          loadingIndicator, shadowDivider0, switchAutoSync, tvDescriptionAutoSync,
          tvInstructionsAutoSync, tvSwitchAutoSync, viewAutoSyncSwitch, viewTriggerSync);
    }
    // getResourceName turns the failing integer id into a readable package, type and entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
