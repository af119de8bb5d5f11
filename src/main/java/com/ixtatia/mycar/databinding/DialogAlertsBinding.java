/*
 * Binds the dialog_alerts layout to its ConstraintLayout root, the RecyclerView that holds the
 * alerts and the header view. Both inflate overloads inflate without attaching, add the root to
 * parent only when asked, and pass it to bind. bind creates an instance only if both children are
 * found.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderView;

public final class DialogAlertsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView alertContainer;

    @NonNull
    public final LeafPageHeaderView header;

    private DialogAlertsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView alertContainer, @NonNull LeafPageHeaderView header) {
        this.rootView = rootView;
        this.alertContainer = alertContainer;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on the first missing one, id holds its resource id.
        int id;
        // alert_container is checked before header, so when both are missing the exception names
        // alert_container.
        missingId: {
            id = R.id.alert_container;
            RecyclerView alertContainer = ViewBindings.findChildViewById(rootView, id);
            if (alertContainer == null) {
                break missingId;
            }

            id = R.id.header;
            LeafPageHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout.
            return new DialogAlertsBinding((ConstraintLayout) rootView, alertContainer, header);
        }
        // Reached only through break; the message gives the resource name rather than the numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
