/*
 * Binds the four child views of the dialog_fuelling_success layout, so callers reach them without
 * lookups: a plain divider view, an image view, a message text view and a primary text button.
 * Instances come from inflate or from bind on an existing tree. bind fails fast, naming the first
 * absent ID, rather than returning a partly filled binding.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

@SuppressWarnings("PMD")
public final class DialogFuellingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final AppCompatImageView dialogIconImageView;

  @NonNull
  public final MBSubtitle1TextView messageTextView;

  @NonNull
  public final MBPrimaryTextButton okButton;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private DialogFuellingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonDivider, @NonNull AppCompatImageView dialogIconImageView,
      @NonNull MBSubtitle1TextView messageTextView, @NonNull MBPrimaryTextButton okButton) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.dialogIconImageView = dialogIconImageView;
    this.messageTextView = messageTextView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuellingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuellingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself; attaching is done
    // separately below when asked for.
    View root = inflater.inflate(R.layout.dialog_fuelling_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuellingSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still pointing at it. For example, if okButton is
    // missing, the first three lookups succeed and the exception names okButton's resource.
    missingId: {
      id = R.id.buttonDivider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.dialogIconImageView;
      AppCompatImageView dialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MBSubtitle1TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      MBPrimaryTextButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, because of this cast.
      return new DialogFuellingSuccessBinding((ConstraintLayout) rootView, buttonDivider,
          dialogIconImageView, messageTextView, okButton);
    }
    // Resolves the failing numeric ID to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
