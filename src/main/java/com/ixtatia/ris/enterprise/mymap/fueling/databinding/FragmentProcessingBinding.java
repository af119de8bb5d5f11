/*
 * Binds the fragment_processing layout to the same eight child views as the post-commit processing
 * binding, read from a different layout resource. inflate builds the view tree and hands the root
 * to bind. bind resolves the views by id one after another and returns an instance only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing id. The
 * resulting fields give typed access to the spinner, the text views, the legal-terms layout and a
 * ComposeView host.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.HeadlineContainer;

public final class FragmentProcessingBinding implements ViewBinding {
/**
 * Layout root held as a ConstraintLayout, matching the cast in bind.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView carImageView;

@NonNull
public final HeadlineContainer headlineContent;

@NonNull
public final AppCompatImageView iconPrePaymentInfo;

@NonNull
public final LinearLayout layoutLegalTerms;

/**
 * Loading indicator from the mbuikit widget library, looked up under the loading_bar id.
 */
@NonNull
public final MBLoadingSpinner loadingBar;

/**
 * Compose host view. Compose content is set on it after binding, since bind only finds it.
 */
@NonNull
public final androidx.compose.ui.platform.ComposeView processSelectionView;

@NonNull
public final MBSubtitle1TextView txtProcessing;

@NonNull
public final MBBody1TextView txtTermsOfUse;

/**
 * Instances come only from bind, so every argument has already passed a null check.
 */
private FragmentProcessingBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView carImageView, @NonNull HeadlineContainer headlineContent,
    @NonNull AppCompatImageView iconPrePaymentInfo, @NonNull LinearLayout layoutLegalTerms,
    @NonNull MBLoadingSpinner loadingBar,
    @NonNull androidx.compose.ui.platform.ComposeView processSelectionView,
    @NonNull MBSubtitle1TextView txtProcessing, @NonNull MBBody1TextView txtTermsOfUse) {
  this.rootView = rootView;
  this.carImageView = carImageView;
  this.headlineContent = headlineContent;
  this.iconPrePaymentInfo = iconPrePaymentInfo;
  this.layoutLegalTerms = layoutLegalTerms;
  this.loadingBar = loadingBar;
  this.processSelectionView = processSelectionView;
  this.txtProcessing = txtProcessing;
  this.txtTermsOfUse = txtTermsOfUse;
}

/**
 * Returns the root view, which callers attach or return from onCreateView.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Same as calling the three-argument form with a null parent and false.
 */
@NonNull
public static FragmentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentProcessingBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is used only for layout params. If attachToParent is true, the root is added below
  // instead of by the inflater, and parent must be non-null.
  View root = inflater.inflate(R.layout.fragment_processing, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentProcessingBinding bind(@NonNull View rootView) {
  // Set before each lookup, so the throw below reports exactly the id that failed.
  int id;
  // A break from any null check skips the remaining lookups and the return. With several views
  // absent, only the first in this sequence is reported.
  missingId: {
    id = R.id.car_image_view;
    ImageView carImageView = ViewBindings.findChildViewById(rootView, id);
    if (carImageView == null) {
      break missingId;
    }

    id = R.id.headlineContent;
    HeadlineContainer headlineContent = ViewBindings.findChildViewById(rootView, id);
    if (headlineContent == null) {
      break missingId;
    }

    // Must resolve to an AppCompatImageView or a subclass for the typed lookup to succeed.
    id = R.id.icon_pre_payment_info;
    AppCompatImageView iconPrePaymentInfo = ViewBindings.findChildViewById(rootView, id);
    if (iconPrePaymentInfo == null) {
      break missingId;
    }

    id = R.id.layout_legal_terms;
    LinearLayout layoutLegalTerms = ViewBindings.findChildViewById(rootView, id);
    if (layoutLegalTerms == null) {
      break missingId;
    }

    id = R.id.loading_bar;
    MBLoadingSpinner loadingBar = ViewBindings.findChildViewById(rootView, id);
    if (loadingBar == null) {
      break missingId;
    }

    id = R.id.processSelectionView;
    androidx.compose.ui.platform.ComposeView processSelectionView = ViewBindings.findChildViewById(rootView, id);
    if (processSelectionView == null) {
      break missingId;
    }

    id = R.id.txt_processing;
    MBSubtitle1TextView txtProcessing = ViewBindings.findChildViewById(rootView, id);
    if (txtProcessing == null) {
      break missingId;
    }

    id = R.id.txt_terms_of_use;
    MBBody1TextView txtTermsOfUse = ViewBindings.findChildViewById(rootView, id);
    if (txtTermsOfUse == null) {
      break missingId;
    }

    // Only reached when all eight lookups succeeded. The root must be a ConstraintLayout or the
    // cast throws.
    return new FragmentProcessingBinding((ConstraintLayout) rootView, carImageView,
        headlineContent, iconPrePaymentInfo, layoutLegalTerms, loadingBar, processSelectionView,
        txtProcessing, txtTermsOfUse);
  }
  // Translates the integer id into its package:type/entry resource name for the error message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
