/*
 * Binds the damage-picture page, a FrameLayout whose one required child is a PhotoView. inflate
 * creates it from item_damage_picture and passes it to bind, which throws naming iv_picture if
 * that child is absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemDamagePictureBinding implements ViewBinding {

    /**
     * Typed as PhotoView, so the iv_picture child of this layout must be of that class or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull public final PhotoView ivPicture;

    @NonNull
    private final FrameLayout rootView;

    private ItemDamagePictureBinding(@NonNull FrameLayout rootView, @NonNull PhotoView ivPicture) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDamagePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the frame unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDamagePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching keeps the returned view the frame itself; the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_damage_picture, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or NullPointerException is
            // thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDamagePictureBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.iv_picture;
            PhotoView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout's top view has another
            // type.
            return new ItemDamagePictureBinding((FrameLayout) rootView, ivPicture);
        }
        // iv_picture is the only id checked, so this message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
