/*
 * Connects the item_home_temporary_access_bottom layout to typed fields for its icon, link button,
 * loading spinner, separator and three text views. inflate produces the view tree and passes its
 * root to bind. bind collects each child by ID and builds the holder only if every one is present,
 * otherwise it throws naming the first missing ID. The root CardView doubles as contentContainer,
 * and it is cast before any lookup.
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

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;

public final class ItemHomeTemporaryAccessBottomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final CardView contentContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MBPrimaryTextButton link;

  /**
   * The view with ID progress_bar must be an MBLoadingSpinner, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MBLoadingSpinner progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final MBBody2TextView txtContent;

  @NonNull
  public final MBOverlineTextView txtHeadline;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  private ItemHomeTemporaryAccessBottomBinding(@NonNull CardView rootView,
      @NonNull CardView contentContainer, @NonNull ImageView ivIcon,
      @NonNull MBPrimaryTextButton link, @NonNull MBLoadingSpinner progressBar,
      @NonNull View separator, @NonNull MBBody2TextView txtContent,
      @NonNull MBOverlineTextView txtHeadline, @NonNull MBSubtitle1TextView txtTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivIcon = ivIcon;
    this.link = link;
    this.progressBar = progressBar;
    this.separator = separator;
    this.txtContent = txtContent;
    this.txtHeadline = txtHeadline;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemporaryAccessBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemporaryAccessBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card root is returned even when a parent is given; the parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.item_home_temporary_access_bottom, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemporaryAccessBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any ID is checked, so a root of another type fails with ClassCastException
      // before any missing-view message. id is still unassigned here, which compiles because no
      // break comes before its first assignment.
      CardView contentContainer = (CardView) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.link;
      MBPrimaryTextButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MBLoadingSpinner progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_content;
      MBBody2TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_headline;
      MBOverlineTextView txtHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      MBSubtitle1TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemHomeTemporaryAccessBottomBinding((CardView) rootView, contentContainer, ivIcon,
          link, progressBar, separator, txtContent, txtHeadline, txtTitle);
    }
    // Example: if the layout lacked progress_bar, the icon and link lookups pass, id is
    // R.id.progress_bar at the break, and the message ends in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
