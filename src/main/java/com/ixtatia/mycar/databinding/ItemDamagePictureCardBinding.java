/*
 * Binds the damage-picture card, a CardView whose one required child is an ImageView. inflate
 * creates it from item_damage_picture_card and passes it to bind, which throws naming iv_picture
 * if that child is absent.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ItemDamagePictureCardBinding implements ViewBinding {

    /**
     * Shares the id iv_picture with the PhotoView of ItemDamagePictureBinding, but each bind
     * searches only its own root, so the two never mix.
     */
    @NonNull public final ImageView ivPicture;

    @NonNull
    private final CardView rootView;

    private ItemDamagePictureCardBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDamagePictureCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the card unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDamagePictureCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the card rather than a parent because attachToRoot is false; attaching is done
        // below.
        View root = inflater.inflate(R.layout.item_damage_picture_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDamagePictureCardBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            // Casting to CardView fails with ClassCastException if the layout's top view is of
            // another type.
            return new ItemDamagePictureCardBinding((CardView) rootView, ivPicture);
        }
        // With one lookup, id can only be iv_picture when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
