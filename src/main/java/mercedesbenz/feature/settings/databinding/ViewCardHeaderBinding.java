/*
 * Gives typed access to the divider and title views of the card header layout and keeps no binding
 * state. inflate adds the layout's views straight into the given parent, and bind then looks them
 * up under that parent, throwing a NullPointerException that names the first required id it cannot
 * find.
 */
package mercedesbenz.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

import mercedesbenz.feature.settings.R;

public final class ViewCardHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MBOverlineTextView tvTitle;

  private ViewCardHeaderBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull MBOverlineTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflate result is not used; the parent itself becomes the root, so the layout's views
    // end up as its children.
    inflater.inflate(R.layout.view_card_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still holding its id, so the message
    // names it; the divider is checked before the title.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MBOverlineTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCardHeaderBinding((View) rootView, divider, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
