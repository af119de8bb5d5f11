/*
 * Declares the data-binding type for the QR-scan variant of the wallbox-add dialog, with final
 * references to its nine views, one of them the binding of an included no-camera-access layout.
 * The class is abstract: the inflate and bind factories hand this layout's id to ViewDataBinding,
 * which supplies the concrete instance, and the constructor only stores the views that the
 * subclass resolves. The overloads without a component argument use DataBindingUtil's default
 * component. The overloads that take a component are deprecated.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.mycar.screen.shared.customview.QrScannerOverlayView;
import com.ixtatia.mycar.screen.shared.customview.QrScannerView;
import com.ixtatia.ris.enterprise.shared.databinding.LayoutNoCameraAccessBinding;

public abstract class DialogWallboxAddWithQrScanBinding extends ViewDataBinding {
  @NonNull
  public final AdditionalControlView enterManual;

  @NonNull
  public final Group groupPermissions;

  @NonNull
  public final Group groupReader;

  @NonNull
  public final ConstraintLayout mapSettingsLayout;

  /**
   * This is a nested binding of the included layout rather than a view, so that layout's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutNoCameraAccessBinding noCameraAccessLayout;

  @NonNull
  public final QrScannerView qrReader;

  @NonNull
  public final QrScannerOverlayView qrReaderOverlay;

  @NonNull
  public final MBBody1TextView scanWallboxQrCodeMsg;

  @NonNull
  public final MBBody2TextView whereToFind;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. It goes
   * straight to super before the view fields are assigned.
   */
  protected DialogWallboxAddWithQrScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdditionalControlView enterManual, Group groupPermissions,
      Group groupReader, ConstraintLayout mapSettingsLayout,
      LayoutNoCameraAccessBinding noCameraAccessLayout, QrScannerView qrReader,
      QrScannerOverlayView qrReaderOverlay, MBBody1TextView scanWallboxQrCodeMsg,
      MBBody2TextView whereToFind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterManual = enterManual;
    this.groupPermissions = groupPermissions;
    this.groupReader = groupReader;
    this.mapSettingsLayout = mapSettingsLayout;
    this.noCameraAccessLayout = noCameraAccessLayout;
    this.qrReader = qrReader;
    this.qrReaderOverlay = qrReaderOverlay;
    this.scanWallboxQrCodeMsg = scanWallboxQrCodeMsg;
    this.whereToFind = whereToFind;
  }

  @NonNull
  public static DialogWallboxAddWithQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogWallboxAddWithQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and binds the result. The type argument fixes
    // the return type, and the unchecked warning from that cast is suppressed.
    return ViewDataBinding.<DialogWallboxAddWithQrScanBinding>inflateInternal(inflater, R.layout.dialog_wallbox_add_with_qr_scan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWallboxAddWithQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogWallboxAddWithQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWallboxAddWithQrScanBinding>inflateInternal(inflater, R.layout.dialog_wallbox_add_with_qr_scan, null, false, component);
  }

  public static DialogWallboxAddWithQrScanBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogWallboxAddWithQrScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result to
    // this type.
    return (DialogWallboxAddWithQrScanBinding)bind(component, view, R.layout.dialog_wallbox_add_with_qr_scan);
  }
}
