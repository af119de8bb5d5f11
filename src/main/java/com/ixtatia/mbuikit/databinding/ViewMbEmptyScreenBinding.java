/*
 * Binds the seven required views of the empty screen layout, whose root is a merge tag. inflate
 * adds the layout's children straight into the given parent and then calls bind on that parent, so
 * the binding's root is the parent, not a view of the layout. bind searches the root's children by
 * id, in field order, and builds the binding only when all seven are found; otherwise it throws,
 * naming the first missing id.
 */
package com.ixtatia.mbuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.R;
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;

/**
 * View binding for view_mb_empty_screen, a merge layout inflated into MBEmptyScreenView.
 */
public final class ViewMbEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MBPrimaryButton btnPrimary;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final ConstraintLayout rootEmptyScreen;

  @NonNull
  public final FrameLayout rootSkeletons;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final View viewBackground;

  private ViewMbEmptyScreenBinding(@NonNull View rootView, @NonNull MBPrimaryButton btnPrimary, @NonNull ImageView ivEmptyIcon, @NonNull ConstraintLayout rootEmptyScreen, @NonNull FrameLayout rootSkeletons, @NonNull TextView tvEmptyText, @NonNull TextView tvEmptyTitle, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.ivEmptyIcon = ivEmptyIcon;
    this.rootEmptyScreen = rootEmptyScreen;
    this.rootSkeletons = rootSkeletons;
    this.tvEmptyText = tvEmptyText;
    this.tvEmptyTitle = tvEmptyTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to receive its children, so a null parent
    // fails here at once rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's root is a merge tag: its views are added to parent, which becomes the root.
    inflater.inflate(R.layout.view_mb_empty_screen, parent);
    // The parent itself is passed as root, so getRoot() later returns the container the views were
    // merged into.
    return bind(parent);
  }

  @NonNull
  public static ViewMbEmptyScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break, it holds the id of the missing view;
    // the checks stop at the first one missing.
    missingId: {
      id = R.id.btn_primary;
      MBPrimaryButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.root_empty_screen;
      ConstraintLayout rootEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (rootEmptyScreen == null) {
        break missingId;
      }

      id = R.id.root_skeletons;
      FrameLayout rootSkeletons = ViewBindings.findChildViewById(rootView, id);
      if (rootSkeletons == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      // viewBackground is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ViewMbEmptyScreenBinding(rootView, btnPrimary, ivEmptyIcon, rootEmptyScreen, rootSkeletons, tvEmptyText, tvEmptyTitle, viewBackground);
    }
    // For example, with no view_background child the message ends in id/view_background, the name
    // getResourceName gives for the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
