/*
 * Wraps the inflated dialog layout with typed references to its LinearLayout root, two TextViews
 * and two Buttons. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and builds the binding only when all four are found. The first id with no matching view is
 * turned into its resource name and thrown as a NullPointerException, so a layout edit that drops
 * or renames one of these views fails here rather than later, when the view is used.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtatia.mycar.R;

/**
 * View binding of R.layout.dialog_china_wallbox_disconnect_bind.
 */
public final class DialogChinaWallboxDisconnectBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chinaWallboxGuideSubtitle;

  @NonNull
  public final TextView chinaWallboxGuideContent;

  @NonNull
  public final Button chinaWallboxGuideBtnPositive;

  @NonNull
  public final Button chinaWallboxGuideBtnNegative;

  private DialogChinaWallboxDisconnectBindBinding(@NonNull LinearLayout rootView, @NonNull TextView chinaWallboxGuideSubtitle, @NonNull TextView chinaWallboxGuideContent, @NonNull Button chinaWallboxGuideBtnPositive, @NonNull Button chinaWallboxGuideBtnNegative) {
    this.rootView = rootView;
    this.chinaWallboxGuideSubtitle = chinaWallboxGuideSubtitle;
    this.chinaWallboxGuideContent = chinaWallboxGuideContent;
    this.chinaWallboxGuideBtnPositive = chinaWallboxGuideBtnPositive;
    this.chinaWallboxGuideBtnNegative = chinaWallboxGuideBtnNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxDisconnectBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxDisconnectBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies LayoutParams here; attaching is done
    // by the explicit addView below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_china_wallbox_disconnect_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxDisconnectBindBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block so that a break leaves it naming the view that was
    // not found; e.g. with the content text missing, id is R.id.china_wallbox_guide_content and
    // the message ends in that entry's name.
    missingId: {
      id = R.id.china_wallbox_guide_subtitle;
      TextView chinaWallboxGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_content;
      TextView chinaWallboxGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideContent == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_btn_positive;
      Button chinaWallboxGuideBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideBtnPositive == null) {
        break missingId;
      }

      id = R.id.china_wallbox_guide_btn_negative;
      Button chinaWallboxGuideBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (chinaWallboxGuideBtnNegative == null) {
        break missingId;
      }

      // All four lookups found their views, so the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new DialogChinaWallboxDisconnectBindBinding((LinearLayout) rootView, chinaWallboxGuideSubtitle, chinaWallboxGuideContent, chinaWallboxGuideBtnPositive, chinaWallboxGuideBtnNegative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
