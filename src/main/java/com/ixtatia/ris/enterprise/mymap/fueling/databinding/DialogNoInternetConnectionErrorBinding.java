/*
 * Looks up the five id-bearing children of the dialog_no_internet_connection_error layout and
 * keeps them in final fields next to the ConstraintLayout root. Both inflate overloads end in
 * bind. bind checks each required id in a fixed order and builds the holder only when all five are
 * found. The first missing id is turned into its resource name and thrown as a
 * NullPointerException. Once built, the holder never changes its references.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

/**
 * The views of dialog_no_internet_connection_error: its header and text, the close button and the retry button with its group.
 */
@SuppressWarnings("PMD")
public final class DialogNoInternetConnectionErrorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryTextButton btnError;

  @NonNull
  public final MBPrimaryTextButton btnRetry;

  @NonNull
  public final Group retryGroup;

  @NonNull
  public final MBSubtitle1TextView txtErrorDialogHeader;

  @NonNull
  public final MBBody1TextView txtErrorDialogText;

  private DialogNoInternetConnectionErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MBPrimaryTextButton btnError, @NonNull MBPrimaryTextButton btnRetry, @NonNull Group retryGroup, @NonNull MBSubtitle1TextView txtErrorDialogHeader, @NonNull MBBody1TextView txtErrorDialogText) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.btnRetry = btnRetry;
    this.retryGroup = retryGroup;
    this.txtErrorDialogHeader = txtErrorDialogHeader;
    this.txtErrorDialogText = txtErrorDialogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static DialogNoInternetConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout's own root rather than
    // parent. Attaching is done separately below, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_no_internet_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found. For example, if btnRetry is absent, id is R.id.btnRetry
    // when the block is left, and its resource name appears in the exception.
    missingId: {
      id = R.id.btnError;
      MBPrimaryTextButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MBPrimaryTextButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.retryGroup;
      Group retryGroup = ViewBindings.findChildViewById(rootView, id);
      if (retryGroup == null) {
        break missingId;
      }

      id = R.id.txtErrorDialogHeader;
      MBSubtitle1TextView txtErrorDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDialogHeader == null) {
        break missingId;
      }

      id = R.id.txtErrorDialogText;
      MBBody1TextView txtErrorDialogText = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDialogText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new DialogNoInternetConnectionErrorBinding((ConstraintLayout) rootView, btnError, btnRetry, retryGroup, txtErrorDialogHeader, txtErrorDialogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
