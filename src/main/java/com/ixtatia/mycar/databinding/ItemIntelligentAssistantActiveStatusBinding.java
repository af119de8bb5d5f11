/*
 * Gives typed access to one active-status row built from
 * R.layout.item_intelligent_assistant_active_status: a loading spinner, a switch, an error text
 * and a name text under a ConstraintLayout root. The inflate overloads create the tree and hand
 * its root to bind. bind resolves the four children in a fixed order and throws with the resource
 * name of the first one absent. Otherwise it passes every view to the private constructor. The
 * root is exposed both through getRoot and as clLeaActiveStatus.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemIntelligentAssistantActiveStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is never looked up by id. bind stores the root cast to ConstraintLayout here, so it
   * is the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clLeaActiveStatus;

  @NonNull
  public final MBLoadingSpinner leaActiveStatusItemProgress;

  @NonNull
  public final MBSwitch swLeaActiveStatus;

  @NonNull
  public final MBBody1TextView txtLeaActiveStatusError;

  @NonNull
  public final MBBody1TextView txtLeaActiveStatusItemName;

  private ItemIntelligentAssistantActiveStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeaActiveStatus,
      @NonNull MBLoadingSpinner leaActiveStatusItemProgress, @NonNull MBSwitch swLeaActiveStatus,
      @NonNull MBBody1TextView txtLeaActiveStatusError,
      @NonNull MBBody1TextView txtLeaActiveStatusItemName) {
    this.rootView = rootView;
    this.clLeaActiveStatus = clLeaActiveStatus;
    this.leaActiveStatusItemProgress = leaActiveStatusItemProgress;
    this.swLeaActiveStatus = swLeaActiveStatus;
    this.txtLeaActiveStatusError = txtLeaActiveStatusError;
    this.txtLeaActiveStatusItemName = txtLeaActiveStatusItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until some container adds it.
   */
  @NonNull
  public static ItemIntelligentAssistantActiveStatusBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligentAssistantActiveStatusBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added after bind's inputs
    // exist, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_intelligent_assistant_active_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligentAssistantActiveStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A layout whose root is not a ConstraintLayout therefore
      // fails with ClassCastException rather than the missing-id message.
      ConstraintLayout clLeaActiveStatus = (ConstraintLayout) rootView;

      id = R.id.lea_active_status_item_progress;
      MBLoadingSpinner leaActiveStatusItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (leaActiveStatusItemProgress == null) {
        break missingId;
      }

      id = R.id.sw_lea_active_status;
      MBSwitch swLeaActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (swLeaActiveStatus == null) {
        break missingId;
      }

      id = R.id.txt_lea_active_status_error;
      MBBody1TextView txtLeaActiveStatusError = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaActiveStatusError == null) {
        break missingId;
      }

      id = R.id.txt_lea_active_status_item_name;
      MBBody1TextView txtLeaActiveStatusItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaActiveStatusItemName == null) {
        break missingId;
      }

      return new ItemIntelligentAssistantActiveStatusBinding((ConstraintLayout) rootView,
          clLeaActiveStatus, leaActiveStatusItemProgress, swLeaActiveStatus,
          txtLeaActiveStatusError, txtLeaActiveStatusItemName);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which id was absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
