/*
 * Binds the dialog_image_crop layout to two typed views under a ConstraintLayout root: a crop area
 * image and a zoomable picture view. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by id and throws, naming the first one that is missing.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.ris.enterprise.shared.ui.view.ZoomableRestrictOverlayView;

public final class DialogImageCropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cropArea;

    @NonNull
    public final ZoomableRestrictOverlayView ivPicture;

    private DialogImageCropBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cropArea,
            @NonNull ZoomableRestrictOverlayView ivPicture) {
        this.rootView = rootView;
        this.cropArea = cropArea;
        this.ivPicture = ivPicture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get layout params, then adds the view itself so that
        // bind receives the layout's own root. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_image_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageCropBinding bind(@NonNull View rootView) {
        int id;
        // Example: if crop_area is found but iv_picture is not, id holds R.id.iv_picture at the
        // break, and the exception names that resource.
        missingId: {
            id = R.id.crop_area;
            ImageView cropArea = ViewBindings.findChildViewById(rootView, id);
            if (cropArea == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            ZoomableRestrictOverlayView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout root is not a ConstraintLayout, since
            // the child lookups never check it.
            return new DialogImageCropBinding((ConstraintLayout) rootView, cropArea, ivPicture);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
