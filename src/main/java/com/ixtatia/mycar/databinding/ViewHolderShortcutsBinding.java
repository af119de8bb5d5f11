/*
 * Binds the view_holder_shortcuts layout, a CardView root with one RecyclerView named
 * recyclerNoFavorite. Both inflate overloads end in bind, which looks the recycler up by id and
 * wraps it with the cast root, or throws naming the id if it is absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ViewHolderShortcutsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerNoFavorite;

  private ViewHolderShortcutsBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerNoFavorite) {
    this.rootView = rootView;
    this.recyclerNoFavorite = recyclerNoFavorite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShortcutsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.recycler_no_favorite;
      RecyclerView recyclerNoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNoFavorite == null) {
        break missingId;
      }

      // The root must be a CardView. The cast is unchecked, so another root type ends in
      // ClassCastException.
      return new ViewHolderShortcutsBinding((CardView) rootView, recyclerNoFavorite);
    }
    // Reached only through break, when recycler_no_favorite was not found. The resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
