/*
 * Holds typed references to the views of one warnings card, so callers avoid repeated id lookups.
 * Both inflate overloads build the tree from R.layout.item_home_warnings and pass its root to
 * bind. bind finds each required child in a fixed order and throws, naming the first id it cannot
 * find. Otherwise it calls the private constructor, and getRoot returns the card itself.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeWarningsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so both fields point at one card.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MBBody2TextView title;

  private ItemHomeWarningsBinding(@NonNull CardView rootView, @NonNull ImageView chevron,
      @NonNull CardView contentContainer, @NonNull ImageView icon,
      @NonNull MBBody2TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.contentContainer = contentContainer;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by hand
    // below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWarningsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id just tried when a break happens, so the error names the first missing view.
    // For example, if chevron is found but icon is missing, id is left as R.id.icon and title is
    // never searched.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      CardView contentContainer = (CardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      MBBody2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeWarningsBinding((CardView) rootView, chevron, contentContainer, icon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
