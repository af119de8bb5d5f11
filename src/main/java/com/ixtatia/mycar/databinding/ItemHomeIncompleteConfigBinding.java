/*
 * Binds the incomplete configuration card layout, whose root is a CardView, to seven typed child
 * view fields. Both inflate overloads inflate the layout and hand the root to bind. Bind resolves
 * every child by id and creates the binding only when all are present. A missing child raises a
 * NullPointerException carrying that child's resource name.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage;

public final class ItemHomeIncompleteConfigBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout, returned by getRoot; none of the public fields refer to
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedLoadableImage iconAppIcon;

  @NonNull
  public final MBPrimaryTextButton link;

  @NonNull
  public final MBSecondaryTextButton remindLaterBtn;

  @NonNull
  public final View separator;

  @NonNull
  public final MBBody2TextView textBody;

  @NonNull
  public final MBOverlineTextView textSubHeadline;

  @NonNull
  public final MBSubtitle1TextView textTitle;

  /**
   * Reached only from bind, after each view has been confirmed non-null.
   */
  private ItemHomeIncompleteConfigBinding(@NonNull CardView rootView,
      @NonNull RoundedLoadableImage iconAppIcon, @NonNull MBPrimaryTextButton link,
      @NonNull MBSecondaryTextButton remindLaterBtn, @NonNull View separator,
      @NonNull MBBody2TextView textBody, @NonNull MBOverlineTextView textSubHeadline,
      @NonNull MBSubtitle1TextView textTitle) {
    this.rootView = rootView;
    this.iconAppIcon = iconAppIcon;
    this.link = link;
    this.remindLaterBtn = remindLaterBtn;
    this.separator = separator;
    this.textBody = textBody;
    this.textSubHeadline = textSubHeadline;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, for callers that add the root
   * themselves, such as list adapters.
   */
  @NonNull
  public static ItemHomeIncompleteConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so it returns the card root. The card is added
   * to the parent only when attachToParent is true, and in that case the parent must not be null.
   */
  @NonNull
  public static ItemHomeIncompleteConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_incomplete_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIncompleteConfigBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the error code, with id still set to the child that
    // failed. Order matters: if link and text_title are both absent, link is reported because it
    // is checked first.
    missingId: {
      id = R.id.icon_app_icon;
      RoundedLoadableImage iconAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconAppIcon == null) {
        break missingId;
      }

      id = R.id.link;
      MBPrimaryTextButton link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.remind_later_btn;
      MBSecondaryTextButton remindLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (remindLaterBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_body;
      MBBody2TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_sub_headline;
      MBOverlineTextView textSubHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textSubHeadline == null) {
        break missingId;
      }

      id = R.id.text_title;
      MBSubtitle1TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException rather than with the
      // missing-view error.
      return new ItemHomeIncompleteConfigBinding((CardView) rootView, iconAppIcon, link,
          remindLaterBtn, separator, textBody, textSubHeadline, textTitle);
    }
    // Resolves the failing id to a name such as package:id/remind_later_btn for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
