/*
 * Binds a two-text key and value row layout to typed fields. Either inflate overload creates the
 * row and passes the root to bind. bind requires both texts and a ConstraintLayout root before it
 * builds an immutable instance.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemChinaWallboxHistoryParamsSumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textWallboxHistroyKey;

  @NonNull
  public final TextView textWallboxHistroyValue;

  private ItemChinaWallboxHistoryParamsSumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textWallboxHistroyKey, @NonNull TextView textWallboxHistroyValue) {
    this.rootView = rootView;
    this.textWallboxHistroyKey = textWallboxHistroyKey;
    this.textWallboxHistroyValue = textWallboxHistroyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChinaWallboxHistoryParamsSumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChinaWallboxHistoryParamsSumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. It is attached below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_china_wallbox_history_params_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChinaWallboxHistoryParamsSumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The key text is looked up before the value text. If both are absent, the error names
    // text_wallbox_histroy_key, because the block exits at the first null.
    missingId: {
      id = R.id.text_wallbox_histroy_key;
      TextView textWallboxHistroyKey = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxHistroyKey == null) {
        break missingId;
      }

      id = R.id.text_wallbox_histroy_value;
      TextView textWallboxHistroyValue = ViewBindings.findChildViewById(rootView, id);
      if (textWallboxHistroyValue == null) {
        break missingId;
      }

      // Both texts were found. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ItemChinaWallboxHistoryParamsSumBinding((ConstraintLayout) rootView,
          textWallboxHistroyKey, textWallboxHistroyValue);
    }
    // Only reached by a break. The message carries the resource name of the id stored by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
