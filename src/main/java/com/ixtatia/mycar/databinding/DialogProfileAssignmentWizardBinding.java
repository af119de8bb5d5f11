/*
 * Wraps the view tree of the dialog_profile_assignment_wizard layout in an object with typed
 * references. inflate builds the tree from the layout resource and hands its root to bind. bind
 * looks up sixteen descendants by id and passes them, with the root, to the private constructor.
 * Callers then reach the root through getRoot() and each child through a public final field, so no
 * lookup happens after construction. A failed lookup stops bind with an exception, so a binding
 * exists only when every listed view was found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SingleTapActionButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline5SerifTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Only bind creates instances, because the constructor is private. Every field is final, so a
 * binding keeps pointing at the same view objects it was built with for its whole life.
 */
public final class DialogProfileAssignmentWizardBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView. The only way out is getRoot(), which exposes it
   * with that narrower type instead of plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bottomShadowDivider;

  @NonNull
  public final SingleTapActionButton btnAction;

  @NonNull
  public final MBElevatedConstraintLayout elevatedConstraintLayout;

  /**
   * A ConstraintLayout Group holds no children of its own. It applies visibility and similar
   * changes to the views it references, so hiding it hides those views together.
   */
  @NonNull
  public final Group flIcon;

  @NonNull
  public final View greyContainer;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final CircularImageView ivProfilePicture;

  @NonNull
  public final View profileBorder;

  @NonNull
  public final RecyclerView rvProfileListSelection;

  @NonNull
  public final MBBody1TextView tvBottomDescription;

  @NonNull
  public final MBHeadline5SerifTextView tvBottomTitle;

  @NonNull
  public final MBBody1TextView tvProfileInstructions;

  @NonNull
  public final MBOverlineTextView tvProfileListSelection;

  @NonNull
  public final MBBody1TextView tvProfileSelectionDescription;

  @NonNull
  public final MBHeadline5SerifTextView tvProfileSelectionTitle;

  /**
   * This is a NestedScrollView distinct from the root. bind finds it among the root's descendants,
   * never as the root itself.
   */
  @NonNull
  public final NestedScrollView viewProfileSelction;

  /**
   * The constructor does no checks and simply stores references. It relies on bind having already
   * proved that every argument is non-null and that the root has the right type.
   */
  private DialogProfileAssignmentWizardBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomShadowDivider, @NonNull SingleTapActionButton btnAction,
      @NonNull MBElevatedConstraintLayout elevatedConstraintLayout, @NonNull Group flIcon,
      @NonNull View greyContainer, @NonNull ImageView ivBottomIcon,
      @NonNull CircularImageView ivProfilePicture, @NonNull View profileBorder,
      @NonNull RecyclerView rvProfileListSelection, @NonNull MBBody1TextView tvBottomDescription,
      @NonNull MBHeadline5SerifTextView tvBottomTitle, @NonNull MBBody1TextView tvProfileInstructions,
      @NonNull MBOverlineTextView tvProfileListSelection,
      @NonNull MBBody1TextView tvProfileSelectionDescription,
      @NonNull MBHeadline5SerifTextView tvProfileSelectionTitle,
      @NonNull NestedScrollView viewProfileSelction) {
    this.rootView = rootView;
    this.bottomShadowDivider = bottomShadowDivider;
    this.btnAction = btnAction;
    this.elevatedConstraintLayout = elevatedConstraintLayout;
    this.flIcon = flIcon;
    this.greyContainer = greyContainer;
    this.ivBottomIcon = ivBottomIcon;
    this.ivProfilePicture = ivProfilePicture;
    this.profileBorder = profileBorder;
    this.rvProfileListSelection = rvProfileListSelection;
    this.tvBottomDescription = tvBottomDescription;
    this.tvBottomTitle = tvBottomTitle;
    this.tvProfileInstructions = tvProfileInstructions;
    this.tvProfileListSelection = tvProfileListSelection;
    this.tvProfileSelectionDescription = tvProfileSelectionDescription;
    this.tvProfileSelectionTitle = tvProfileSelectionTitle;
    this.viewProfileSelction = viewProfileSelction;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant NestedScrollView return. Callers therefore need
   * no cast to use scroll-view methods on the root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root parameters are not resolved against any container and
   * nothing is attached. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static DialogProfileAssignmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileAssignmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, because with true LayoutInflater returns the parent instead of
    // the inflated root. bind would then search, and cast, the wrong view.
    View root = inflater.inflate(R.layout.dialog_profile_assignment_wizard, parent, false);
    // The parent is only dereferenced on this branch, so it must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a NestedScrollView, or the cast below throws
   * ClassCastException. Every id must also sit under it, since findChildViewById searches the
   * children and skips rootView itself. When an id appears more than once, the first match in the
   * search wins.
   */
  @NonNull
  public static DialogProfileAssignmentWizardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, not after, so at a break it still names the view that
      // failed. For example, if btn_action is absent, the break after that lookup leaves id equal
      // to R.id.btn_action. Lookups after it are then never attempted.
      id = R.id.bottom_shadow_divider;
      View bottomShadowDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowDivider == null) {
        break missingId;
      }

      id = R.id.btn_action;
      SingleTapActionButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.elevated_constraint_layout;
      MBElevatedConstraintLayout elevatedConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (elevatedConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      Group flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.grey_container;
      View greyContainer = ViewBindings.findChildViewById(rootView, id);
      if (greyContainer == null) {
        break missingId;
      }

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      CircularImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.profile_border;
      View profileBorder = ViewBindings.findChildViewById(rootView, id);
      if (profileBorder == null) {
        break missingId;
      }

      id = R.id.rv_profile_list_selection;
      RecyclerView rvProfileListSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileListSelection == null) {
        break missingId;
      }

      id = R.id.tv_bottom_description;
      MBBody1TextView tvBottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDescription == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      MBHeadline5SerifTextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_instructions;
      MBBody1TextView tvProfileInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInstructions == null) {
        break missingId;
      }

      id = R.id.tv_profile_list_selection;
      MBOverlineTextView tvProfileListSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileListSelection == null) {
        break missingId;
      }

      id = R.id.tv_profile_selection_description;
      MBBody1TextView tvProfileSelectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSelectionDescription == null) {
        break missingId;
      }

      id = R.id.tv_profile_selection_title;
      MBHeadline5SerifTextView tvProfileSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSelectionTitle == null) {
        break missingId;
      }

      id = R.id.view_profile_selction;
      NestedScrollView viewProfileSelction = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileSelction == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views. This is why the
      // constructor's @NonNull parameters hold.
      return new DialogProfileAssignmentWizardBinding((NestedScrollView) rootView,
          bottomShadowDivider, btnAction, elevatedConstraintLayout, flIcon, greyContainer,
          ivBottomIcon, ivProfilePicture, profileBorder, rvProfileListSelection,
          tvBottomDescription, tvBottomTitle, tvProfileInstructions, tvProfileListSelection,
          tvProfileSelectionDescription, tvProfileSelectionTitle, viewProfileSelction);
    }
    // getResourceName returns the package:type/entry form, so the message reads like
    // "…:id/btn_action". It throws Resources.NotFoundException if the id is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps every public field
    // non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
