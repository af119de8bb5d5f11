/*
 * Holds typed references to the divider, arrow image, icon image and text of the text-and-arrow
 * row layout. inflate adds the layout's views directly into the given parent and binds against
 * that parent, so getRoot returns the parent. bind finds the four required views by id and throws
 * a NullPointerException naming the first one missing.
 */
package mercedesbenz.feature.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.common.R;

public final class ViewTextAndArrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MBBody1TextView tvText;

  private ViewTextAndArrowBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageView ivIcon,
      @NonNull MBBody1TextView tvText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextAndArrowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent, since the views are attached into it and it serves as the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_text_and_arrow, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextAndArrowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a failed lookup the labelled break carries the missing
    // view's id to the resource-name lookup below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      MBBody1TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewTextAndArrowBinding(rootView, divider, ivArrow, ivIcon, tvText);
    }
    // Example: a layout without iv_icon fails here with its full resource name, and tv_text is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
