/*
 * Holds typed references to the ten views of the activity_camera layout: six text buttons, two
 * EditText fields, a LinearLayout and a Spinner. Callers get it from inflate, which inflates the
 * layout and passes the result to bind, or call bind directly on a tree they already inflated.
 * bind checks the IDs in a fixed order and throws on the first one it cannot find, so a
 * successfully built holder never contains a null view. The class only wires views together;
 * reading the edit fields or the spinner selection is left to whoever holds the binding.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mycar.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout, exposed through getRoot for setContentView or for adding to a
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MBPrimaryTextButton btnCheckNetwork;

  @NonNull
  public final MBPrimaryTextButton btnConnectWifi;

  @NonNull
  public final MBPrimaryTextButton btnConnectionStatus;

  @NonNull
  public final MBPrimaryTextButton btnDownloadFile;

  @NonNull
  public final MBPrimaryTextButton btnEnableWifi;

  @NonNull
  public final MBPrimaryTextButton btnStopDownload;

  /**
   * Only the EditText is stored; any number typed here stays raw text until a caller parses it.
   */
  @NonNull
  public final EditText editChunkSizeToDownload;

  @NonNull
  public final EditText editFileNameToDownload;

  @NonNull
  public final LinearLayout layoutSetTemp;

  @NonNull
  public final Spinner spinnerZone;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull MBPrimaryTextButton btnCheckNetwork, @NonNull MBPrimaryTextButton btnConnectWifi,
      @NonNull MBPrimaryTextButton btnConnectionStatus,
      @NonNull MBPrimaryTextButton btnDownloadFile, @NonNull MBPrimaryTextButton btnEnableWifi,
      @NonNull MBPrimaryTextButton btnStopDownload, @NonNull EditText editChunkSizeToDownload,
      @NonNull EditText editFileNameToDownload, @NonNull LinearLayout layoutSetTemp,
      @NonNull Spinner spinnerZone) {
    this.rootView = rootView;
    this.btnCheckNetwork = btnCheckNetwork;
    this.btnConnectWifi = btnConnectWifi;
    this.btnConnectionStatus = btnConnectionStatus;
    this.btnDownloadFile = btnDownloadFile;
    this.btnEnableWifi = btnEnableWifi;
    this.btnStopDownload = btnStopDownload;
    this.editChunkSizeToDownload = editChunkSizeToDownload;
    this.editFileNameToDownload = editFileNameToDownload;
    this.layoutSetTemp = layoutSetTemp;
    this.spinnerZone = spinnerZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the inflated view itself, then attaches manually;
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so breaking out of this block leaves the ID of the
    // view that was missing. If btn_enable_wifi is absent, for example, the four later lookups are
    // skipped and that ID is reported.
    missingId: {
      id = R.id.btn_check_network;
      MBPrimaryTextButton btnCheckNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckNetwork == null) {
        break missingId;
      }

      id = R.id.btn_connect_wifi;
      MBPrimaryTextButton btnConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectWifi == null) {
        break missingId;
      }

      // Resource names are case-sensitive: this ID and btn_DownloadFile must match the layout's
      // android:id exactly, mixed case included, or bind throws here.
      id = R.id.btn_connectionStatus;
      MBPrimaryTextButton btnConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectionStatus == null) {
        break missingId;
      }

      id = R.id.btn_DownloadFile;
      MBPrimaryTextButton btnDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadFile == null) {
        break missingId;
      }

      id = R.id.btn_enable_wifi;
      MBPrimaryTextButton btnEnableWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableWifi == null) {
        break missingId;
      }

      id = R.id.btn_stop_download;
      MBPrimaryTextButton btnStopDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnStopDownload == null) {
        break missingId;
      }

      // Looked up as an EditText; a view with this ID of another type makes the assignment throw
      // ClassCastException rather than break out.
      id = R.id.edit_ChunkSizeToDownload;
      EditText editChunkSizeToDownload = ViewBindings.findChildViewById(rootView, id);
      if (editChunkSizeToDownload == null) {
        break missingId;
      }

      id = R.id.edit_fileNameToDownload;
      EditText editFileNameToDownload = ViewBindings.findChildViewById(rootView, id);
      if (editFileNameToDownload == null) {
        break missingId;
      }

      id = R.id.layout_setTemp;
      LinearLayout layoutSetTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetTemp == null) {
        break missingId;
      }

      id = R.id.spinner_zone;
      Spinner spinnerZone = ViewBindings.findChildViewById(rootView, id);
      if (spinnerZone == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new ActivityCameraBinding((ConstraintLayout) rootView, btnCheckNetwork, btnConnectWifi,
          btnConnectionStatus, btnDownloadFile, btnEnableWifi, btnStopDownload,
          editChunkSizeToDownload, editFileNameToDownload, layoutSetTemp, spinnerZone);
    }
    // Turns the numeric ID into its package:type/entry name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
