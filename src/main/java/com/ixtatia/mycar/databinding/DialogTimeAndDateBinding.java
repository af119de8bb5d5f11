/*
 * Binds layout dialog_time_and_date to eight typed child views: a loading spinner, two
 * RecyclerViews, a divider, two overline titles and two ConstraintLayout Groups. inflate produces
 * the root and passes it to bind, which checks each id in turn. bind builds the binding only when
 * no view is missing; otherwise it throws a NullPointerException with the name of the first
 * missing id.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

public final class DialogTimeAndDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBLoadingSpinner loadingIndicator;

  @NonNull
  public final RecyclerView rvDateFormat;

  @NonNull
  public final RecyclerView rvTimeFormat;

  @NonNull
  public final View shadowDivider1;

  @NonNull
  public final MBOverlineTextView tvDateFormatTitle;

  @NonNull
  public final MBOverlineTextView tvTimeFormatTitle;

  /**
   * Groups are looked up like any other child, so each must carry its id in the layout or binding
   * fails.
   */
  @NonNull
  public final Group viewDateFormat;

  @NonNull
  public final Group viewTimeFormat;

  private DialogTimeAndDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBLoadingSpinner loadingIndicator, @NonNull RecyclerView rvDateFormat,
      @NonNull RecyclerView rvTimeFormat, @NonNull View shadowDivider1,
      @NonNull MBOverlineTextView tvDateFormatTitle, @NonNull MBOverlineTextView tvTimeFormatTitle,
      @NonNull Group viewDateFormat, @NonNull Group viewTimeFormat) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.rvDateFormat = rvDateFormat;
    this.rvTimeFormat = rvTimeFormat;
    this.shadowDivider1 = shadowDivider1;
    this.tvDateFormatTitle = tvDateFormatTitle;
    this.tvTimeFormatTitle = tvTimeFormatTitle;
    this.viewDateFormat = viewDateFormat;
    this.viewTimeFormat = viewTimeFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeAndDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeAndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent; the
    // addView below performs any requested attach, and that attach needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_and_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeAndDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. For example, if rv_time_format and view_date_format are both
    // missing, the message names rv_time_format because it is checked first.
    missingId: {
      id = R.id.loading_indicator;
      MBLoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.rv_date_format;
      RecyclerView rvDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvDateFormat == null) {
        break missingId;
      }

      id = R.id.rv_time_format;
      RecyclerView rvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeFormat == null) {
        break missingId;
      }

      id = R.id.shadow_divider_1;
      View shadowDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivider1 == null) {
        break missingId;
      }

      id = R.id.tv_date_format_title;
      MBOverlineTextView tvDateFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFormatTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_format_title;
      MBOverlineTextView tvTimeFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormatTitle == null) {
        break missingId;
      }

      id = R.id.view_date_format;
      // The assignment casts to the declared type, so a view with this id but a different class
      // throws ClassCastException instead of the missing-view message.
      Group viewDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (viewDateFormat == null) {
        break missingId;
      }

      id = R.id.view_time_format;
      Group viewTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeFormat == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the root cast requires a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new DialogTimeAndDateBinding((ConstraintLayout) rootView, loadingIndicator,
          rvDateFormat, rvTimeFormat, shadowDivider1, tvDateFormatTitle, tvTimeFormatTitle,
          viewDateFormat, viewTimeFormat);
    }
    // id holds the id of the failed lookup; getResourceName gives its full package:type/entry
    // name, or throws Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
