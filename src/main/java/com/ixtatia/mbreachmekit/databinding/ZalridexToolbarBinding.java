/*
 * Looks up the toolbar's six image buttons and its folder spinner beneath a parent view and keeps
 * them in final fields. inflate adds the layout's views to the parent, then bind searches the
 * parent for each required id in a fixed order. The first id that is absent ends the search with
 * an exception naming its resource. No view is optional, so a partial layout never yields a
 * binding.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbreachmekit.R;

/**
 * View binding for zalridex_toolbar. Its views are inflated straight into the given parent, so the
 * parent itself serves as root.
 */
@SuppressWarnings("unused")
public final class ZalridexToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivActionButton;

  @NonNull
  public final ImageView ivActionButton2;

  @NonNull
  public final ImageView ivBackBt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFilterAction;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final AppCompatSpinner spFolder;

  public ZalridexToolbarBinding(@NonNull View rootView, @NonNull ImageView ivActionButton,
      @NonNull ImageView ivActionButton2, @NonNull ImageView ivBackBt, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFilterAction, @NonNull ImageView ivRead,
      @NonNull AppCompatSpinner spFolder) {
    this.rootView = rootView;
    this.ivActionButton = ivActionButton;
    this.ivActionButton2 = ivActionButton2;
    this.ivBackBt = ivBackBt;
    this.ivDelete = ivDelete;
    this.ivFilterAction = ivFilterAction;
    this.ivRead = ivRead;
    this.spFolder = spFolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalridexToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked because the inflated views are attached to parent and bind then uses parent as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate adds the inflated views to parent.
    inflater.inflate(R.layout.zalridex_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ZalridexToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id set to the view that
    // was not found.
    missingId: {
      id = R.id.ivActionButton;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView ivActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButton == null) {
        break missingId;
      }

      id = R.id.ivActionButton2;
      ImageView ivActionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ivActionButton2 == null) {
        break missingId;
      }

      id = R.id.ivBackBt;
      ImageView ivBackBt = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBt == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivFilterAction;
      ImageView ivFilterAction = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterAction == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.spFolder;
      AppCompatSpinner spFolder = ViewBindings.findChildViewById(rootView, id);
      if (spFolder == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ZalridexToolbarBinding(rootView, ivActionButton, ivActionButton2, ivBackBt,
          ivDelete, ivFilterAction, ivRead, spFolder);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
