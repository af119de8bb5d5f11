/*
 * Finds the five views of the dialog_china_wallbox_register layout by id and keeps them in final
 * fields together with the root. inflate builds the tree and hands it to bind, which stops at the
 * first id it cannot find and throws a NullPointerException naming it. A binding therefore exists
 * only when every view is present.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class DialogChinaWallboxRegisterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText wallboxCode;

  @NonNull
  public final TextView wallboxImportantInfo;

  @NonNull
  public final Button wallboxRegister;

  @NonNull
  public final TextView wallboxRegisterSubtitle;

  @NonNull
  public final TextView wallboxRegisterTitle;

  private DialogChinaWallboxRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText wallboxCode, @NonNull TextView wallboxImportantInfo,
      @NonNull Button wallboxRegister, @NonNull TextView wallboxRegisterSubtitle,
      @NonNull TextView wallboxRegisterTitle) {
    this.rootView = rootView;
    this.wallboxCode = wallboxCode;
    this.wallboxImportantInfo = wallboxImportantInfo;
    this.wallboxRegister = wallboxRegister;
    this.wallboxRegisterSubtitle = wallboxRegisterSubtitle;
    this.wallboxRegisterTitle = wallboxRegisterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChinaWallboxRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChinaWallboxRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent only supplies layout parameters,
    // and attaching is done just below.
    View root = inflater.inflate(R.layout.dialog_china_wallbox_register, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChinaWallboxRegisterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, and success returns from inside it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.wallbox_code;
      EditText wallboxCode = ViewBindings.findChildViewById(rootView, id);
      if (wallboxCode == null) {
        break missingId;
      }

      id = R.id.wallbox_important_info;
      TextView wallboxImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (wallboxImportantInfo == null) {
        break missingId;
      }

      id = R.id.wallbox_register;
      Button wallboxRegister = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegister == null) {
        break missingId;
      }

      id = R.id.wallbox_register_subtitle;
      TextView wallboxRegisterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterSubtitle == null) {
        break missingId;
      }

      id = R.id.wallbox_register_title;
      TextView wallboxRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallboxRegisterTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogChinaWallboxRegisterBinding((ConstraintLayout) rootView, wallboxCode,
          wallboxImportantInfo, wallboxRegister, wallboxRegisterSubtitle, wallboxRegisterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
