/*
 * Binds a dialog with a QR scanner view and its overlay, a loading spinner, two instruction texts,
 * three visibility groups, and an included no-camera-access layout that gets its own nested
 * binding. inflate creates the views and hands the root to bind. bind looks up each required child
 * in a fixed order and throws, naming the first one missing. The root doubles as
 * mapSettingsLayout, and the nested binding is built during the same bind pass, so a caller gets
 * either every reference or an exception.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.customview.QrScannerOverlayView;
import com.ixtatia.mycar.screen.shared.customview.QrScannerView;
import com.ixtatia.ris.enterprise.shared.databinding.LayoutNoCameraAccessBinding;

public final class DialogDamagePicturesQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupPermissions;

  @NonNull
  public final Group groupReader;

  @NonNull
  public final Group groupSpinner;

  @NonNull
  public final ConstraintLayout mapSettingsLayout;

  /**
   * This is a binding, not a view; it wraps the view found under no_camera_access_layout.
   */
  @NonNull
  public final LayoutNoCameraAccessBinding noCameraAccessLayout;

  @NonNull
  public final QrScannerView qrReader;

  @NonNull
  public final QrScannerOverlayView qrReaderOverlay;

  @NonNull
  public final MBLoadingSpinner qrScanLoadingSpinner;

  @NonNull
  public final TextView txtInstructions;

  @NonNull
  public final TextView txtInstructionsSteps;

  private DialogDamagePicturesQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPermissions, @NonNull Group groupReader, @NonNull Group groupSpinner,
      @NonNull ConstraintLayout mapSettingsLayout,
      @NonNull LayoutNoCameraAccessBinding noCameraAccessLayout, @NonNull QrScannerView qrReader,
      @NonNull QrScannerOverlayView qrReaderOverlay, @NonNull MBLoadingSpinner qrScanLoadingSpinner,
      @NonNull TextView txtInstructions, @NonNull TextView txtInstructionsSteps) {
    this.rootView = rootView;
    this.groupPermissions = groupPermissions;
    this.groupReader = groupReader;
    this.groupSpinner = groupSpinner;
    this.mapSettingsLayout = mapSettingsLayout;
    this.noCameraAccessLayout = noCameraAccessLayout;
    this.qrReader = qrReader;
    this.qrReaderOverlay = qrReaderOverlay;
    this.qrScanLoadingSpinner = qrScanLoadingSpinner;
    this.txtInstructions = txtInstructions;
    this.txtInstructionsSteps = txtInstructionsSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDamagePicturesQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, ready for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDamagePicturesQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. Inflating
    // unattached first keeps root equal to the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_damage_pictures_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDamagePicturesQrScanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.group_permissions;
      Group groupPermissions = ViewBindings.findChildViewById(rootView, id);
      if (groupPermissions == null) {
        break missingId;
      }

      id = R.id.group_reader;
      Group groupReader = ViewBindings.findChildViewById(rootView, id);
      if (groupReader == null) {
        break missingId;
      }

      id = R.id.group_spinner;
      Group groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      // mapSettingsLayout is the root itself. The child search covers only descendants, so the
      // root is cast, and a root of another type throws ClassCastException here.
      ConstraintLayout mapSettingsLayout = (ConstraintLayout) rootView;

      id = R.id.no_camera_access_layout;
      View noCameraAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCameraAccessLayout == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped by its own bind. If that
      // call throws, the exception leaves this method before qr_reader and the later views are
      // checked.
      LayoutNoCameraAccessBinding binding_noCameraAccessLayout = LayoutNoCameraAccessBinding.bind(noCameraAccessLayout);

      id = R.id.qr_reader;
      QrScannerView qrReader = ViewBindings.findChildViewById(rootView, id);
      if (qrReader == null) {
        break missingId;
      }

      id = R.id.qr_reader_overlay;
      QrScannerOverlayView qrReaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (qrReaderOverlay == null) {
        break missingId;
      }

      id = R.id.qr_scan_loading_spinner;
      MBLoadingSpinner qrScanLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.txt_instructions;
      TextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txt_instructions_steps;
      TextView txtInstructionsSteps = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructionsSteps == null) {
        break missingId;
      }

      // rootView fills both the root and the mapSettingsLayout parameters, so those two fields
      // hold one object.
      return new DialogDamagePicturesQrScanBinding((ConstraintLayout) rootView, groupPermissions,
          groupReader, groupSpinner, mapSettingsLayout, binding_noCameraAccessLayout, qrReader,
          qrReaderOverlay, qrScanLoadingSpinner, txtInstructions, txtInstructionsSteps);
    }
    // Reached only through break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
