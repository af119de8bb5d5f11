/*
 * Gives typed access to the views of the date-picker item layout so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id, stops at the first one that is absent, and otherwise builds an immutable
 * instance. Every field in that instance points into the tree returned by getRoot.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryDatePickerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageWallboxCalendar;

  @NonNull
  public final ImageView imageWallboxEdit;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout selectDateContent;

  @NonNull
  public final MBBody1TextView textWallboxCalendar;

  @NonNull
  public final MBBody1TextView textWallboxCalendarFrom;

  private ItemChinaWallboxHistoryDatePickerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageWallboxCalendar, @NonNull ImageView imageWallboxEdit,
      @NonNull ConstraintLayout selectDateContent, @NonNull MBBody1TextView textWallboxCalendar,
      @NonNull MBBody1TextView textWallboxCalendarFrom) {
    this.rootView = rootView;
    this.imageWallboxCalendar = imageWallboxCalendar;
    this.imageWallboxEdit = imageWallboxEdit;
    this.selectDateContent = selectDateContent;
    this.textWallboxCalendar = textWallboxCalendar;
    this.textWallboxCalendarFrom = textWallboxCalendarFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The returned root therefore gets no layout
   * parameters from a container, and the caller must add it somewhere.
   */
  @NonNull
  public static ItemChinaWallboxHistoryDatePickerNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryDatePickerNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout
    // parameters here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_date_picker_new, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryDatePickerNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if image_wallbox_edit is absent, the calendar image has already
    // been found and the message names image_wallbox_edit.
    missingId: {
      id = R.id.image_wallbox_calendar;
      AppCompatImageView imageWallboxCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageWallboxCalendar == null) {
        break missingId;
      }

      id = R.id.image_wallbox_edit;
      ImageView imageWallboxEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageWallboxEdit == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout selectDateContent = (ConstraintLayout) rootView;

      id = R.id.text_wallbox_calendar;
      MBBody1TextView textWallboxCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxCalendar == null) {
        break missingId;
      }

      id = R.id.text_wallbox_calendar_from;
      MBBody1TextView textWallboxCalendarFrom = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxCalendarFrom == null) {
        break missingId;
      }

      return new ItemChinaWallboxHistoryDatePickerNewBinding((ConstraintLayout) rootView,
          imageWallboxCalendar, imageWallboxEdit, selectDateContent, textWallboxCalendar, textWallboxCalendarFrom);
    }
    // This is reached only through a break. It turns the stored numeric id into its resource name
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
