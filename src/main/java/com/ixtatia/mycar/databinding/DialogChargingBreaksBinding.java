/*
 * Gives typed access to six views of the dialog_charging_breaks layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the tree from the layout resource and pass its
 * root to bind. bind looks up each child by ID and constructs the binding only if all of them are
 * found; otherwise it throws, naming the first missing ID. Fields are final and set once, so the
 * references stay fixed for the life of the binding.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar;
import com.ixtatia.mycar.screen.shared.customview.FootnoteView;

public final class DialogChargingBreaksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandActionBar actionBarAddChargingBreak;

  @NonNull
  public final FootnoteView chargingBreaksFootnote;

  @NonNull
  public final RecyclerView recyclerChargingBreaks;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible view, yet it is resolved by ID
   * like the others, so it must be present for bind to succeed.
   */
  @NonNull
  public final Barrier shadowBarrier;

  @NonNull
  public final MBBody2TextView textChargingBreakLimitReached;

  /**
   * Typed as plain View, so any view type with the ID view4 satisfies the lookup.
   */
  @NonNull
  public final View view4;

  private DialogChargingBreaksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandActionBar actionBarAddChargingBreak,
      @NonNull FootnoteView chargingBreaksFootnote,
      @NonNull RecyclerView recyclerChargingBreaks, @NonNull Barrier shadowBarrier,
      @NonNull MBBody2TextView textChargingBreakLimitReached, @NonNull View view4) {
    this.rootView = rootView;
    this.actionBarAddChargingBreak = actionBarAddChargingBreak;
    this.chargingBreaksFootnote = chargingBreaksFootnote;
    this.recyclerChargingBreaks = recyclerChargingBreaks;
    this.shadowBarrier = shadowBarrier;
    this.textChargingBreakLimitReached = textChargingBreakLimitReached;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargingBreaksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargingBreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be derived from it; attaching happens on the next
    // lines, so bind always gets the layout's own root. With attachToParent true, parent must not
    // be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_charging_breaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargingBreaksBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      // Checked in field order; if both recycler_charging_breaks and view4 are missing, the
      // exception names recycler_charging_breaks because it is looked up first.
      id = R.id.action_bar_add_charging_break;
      CommandActionBar actionBarAddChargingBreak = ViewBindings.findChildViewById(rootView, id);
      if (actionBarAddChargingBreak == null) {
        break missingId;
      }

      id = R.id.charging_breaks_footnote;
      FootnoteView chargingBreaksFootnote = ViewBindings.findChildViewById(rootView, id);
      if (chargingBreaksFootnote == null) {
        break missingId;
      }

      id = R.id.recycler_charging_breaks;
      RecyclerView recyclerChargingBreaks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChargingBreaks == null) {
        break missingId;
      }

      id = R.id.shadow_barrier;
      Barrier shadowBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shadowBarrier == null) {
        break missingId;
      }

      id = R.id.text_charging_break_limit_reached;
      MBBody2TextView textChargingBreakLimitReached = ViewBindings.findChildViewById(rootView, id);
      if (textChargingBreakLimitReached == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Casting after all lookups means a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-ID message.
      return new DialogChargingBreaksBinding((ConstraintLayout) rootView,
          actionBarAddChargingBreak, chargingBreaksFootnote, recyclerChargingBreaks,
          shadowBarrier, textChargingBreakLimitReached, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
