/*
 * Gives typed access to the views of the QR charging scanner screen and to the ScanQrCodeViewModel
 * bound to it, with static factories that either inflate fragment_charging_with_qr or bind an
 * already inflated view of it. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the actual inflate or bind, and the
 * concrete subclass supplies setViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.mycar.screen.shared.customview.QrScannerOverlayView;
import com.ixtatia.mycar.screen.shared.customview.QrScannerView;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel;
import com.ixtatia.ris.enterprise.shared.databinding.LayoutNoCameraAccessBinding;

/**
 * Holds one final reference for each view with an id in the layout, filled once by the
 * constructor, and noCameraAccessLayout is itself a binding for an included layout.
 */
public abstract class FragmentChargingWithQrBinding extends ViewDataBinding {

	public final ImageView buttonAction;
	public final MBBody1TextView enterIdManual;
	public final MBBody1TextView hintTxt;
	public final ImageView icQr;
	public final MBBody1TextView loadingInfo;
	public final ConstraintLayout mapSettingsLayout;
	public final LayoutNoCameraAccessBinding noCameraAccessLayout;
	public final QrScannerView qrReader;
	public final QrScannerOverlayView scannerFrame;
	public final MBLoadingSpinner sendToCarProgressBar;
	public final MBSubtitle1TextView title;
	/**
	 * Bindable so that changing the view model can notify observers of this property.
	 */
	@Bindable
	protected ScanQrCodeViewModel mViewModel;
	
	/**
	 * The subclass passes the views it found and the number of fields it observes, which is
	 * forwarded to ViewDataBinding.
	 */
	protected FragmentChargingWithQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
			 ImageView buttonAction, MBBody1TextView enterIdManual,
			MBBody1TextView hintTxt, ImageView icQr,
			MBBody1TextView loadingInfo, ConstraintLayout mapSettingsLayout,
			LayoutNoCameraAccessBinding noCameraAccessLayout, QrScannerView qrReader, QrScannerOverlayView scannerFrame,
			MBLoadingSpinner sendToCarProgressBar, MBSubtitle1TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonAction = buttonAction;
		this.enterIdManual = enterIdManual;
		this.hintTxt = hintTxt;
		this.icQr = icQr;
		this.loadingInfo = loadingInfo;
		this.mapSettingsLayout = mapSettingsLayout;
		this.noCameraAccessLayout = noCameraAccessLayout;
		this.qrReader = qrReader;
		this.scannerFrame = scannerFrame;
		this.sendToCarProgressBar = sendToCarProgressBar;
		this.title = title;
	}

	/**
	 * Implemented by the concrete binding, which stores the model and schedules a rebind.
	 */
	public abstract void setViewModel(@Nullable ScanQrCodeViewModel viewModel);

	@Nullable
	public ScanQrCodeViewModel getViewModel() {
		// Null until a view model has been set.
		return mViewModel;
	}

	@NonNull
	public static FragmentChargingWithQrBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Inflates into root, attaching only when attachToRoot is true.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentChargingWithQrBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates fragment_charging_with_qr and returns its binding, using the given component
		// for binding adapters.
		return ViewDataBinding.<FragmentChargingWithQrBinding>inflateInternal(inflater, R.layout.fragment_charging_with_qr, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentChargingWithQrBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// view itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentChargingWithQrBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<FragmentChargingWithQrBinding>inflateInternal(inflater, R.layout.fragment_charging_with_qr, null, false, component);
	}

	@NonNull
	public static FragmentChargingWithQrBinding bind(@NonNull View view) {
		// Binds a view that already holds this layout instead of inflating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentChargingWithQrBinding bind(@NonNull android.view.View view,
			@Nullable Object component) {
		// Looks up the binding for fragment_charging_with_qr and casts it to this type.
		return (FragmentChargingWithQrBinding)bind(component, view, R.layout.fragment_charging_with_qr);
	}
}
