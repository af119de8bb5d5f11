/*
 * Binds the dialog_eco_score layout to typed fields. Inflating builds the view tree and passes its
 * root to bind, which looks up thirteen required children by resource id and builds the binding
 * only when every one is found. The fields are final and set once in the private constructor, so a
 * binding keeps pointing at the same views for its whole life. getRoot returns the root
 * ConstraintLayout, which the caller then shows or attaches.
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

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.ecoscoreview.EcoBoxView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView;

public final class DialogEcoScoreBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed only through getRoot, and bind has
     * already cast it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is the view that bind found under the root by its resource id. None is
     * null once the constructor has run, because bind throws before construction if any lookup
     * fails.
     */
    @NonNull
    public final MBPrimaryTextButton ecoAccelerationMore;

    @NonNull
    public final MBPrimaryTextButton ecoBalanceMore;

    @NonNull
    public final MBPrimaryTextButton ecoCoastingMore;

    @NonNull
    public final EcoBoxView ecoScoreView;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final ConstraintLayout scoreGraphic;

    @NonNull
    public final MBSubtitle2TextView scoreType;

    @NonNull
    public final MBHeadline6SerifTextView scoreTypeUnit;

    @NonNull
    public final MBHeadline4SerifTextView scoreTypeValue;

    @NonNull
    public final MBBody1TextView tvAccelerationInfomation;

    @NonNull
    public final MBBody1TextView tvBalanceInformation;

    @NonNull
    public final MBBody1TextView tvCoastingInfomation;

    @NonNull
    public final MBBody1TextView txtAsterisk;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogEcoScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull MBPrimaryTextButton ecoAccelerationMore,
            @NonNull MBPrimaryTextButton ecoBalanceMore,
            @NonNull MBPrimaryTextButton ecoCoastingMore, @NonNull EcoBoxView ecoScoreView,
            @NonNull ImageView ivCircle, @NonNull ConstraintLayout scoreGraphic,
            @NonNull MBSubtitle2TextView scoreType,
            @NonNull MBHeadline6SerifTextView scoreTypeUnit,
            @NonNull MBHeadline4SerifTextView scoreTypeValue,
            @NonNull MBBody1TextView tvAccelerationInfomation,
            @NonNull MBBody1TextView tvBalanceInformation,
            @NonNull MBBody1TextView tvCoastingInfomation, @NonNull MBBody1TextView txtAsterisk) {
        this.rootView = rootView;
        this.ecoAccelerationMore = ecoAccelerationMore;
        this.ecoBalanceMore = ecoBalanceMore;
        this.ecoCoastingMore = ecoCoastingMore;
        this.ecoScoreView = ecoScoreView;
        this.ivCircle = ivCircle;
        this.scoreGraphic = scoreGraphic;
        this.scoreType = scoreType;
        this.scoreTypeUnit = scoreTypeUnit;
        this.scoreTypeValue = scoreTypeValue;
        this.tvAccelerationInfomation = tvAccelerationInfomation;
        this.tvBalanceInformation = tvBalanceInformation;
        this.tvCoastingInfomation = tvCoastingInfomation;
        this.txtAsterisk = txtAsterisk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEcoScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater turns no layout_ attributes on the root into layout params.
        // This suits a caller that places the view itself, for example as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEcoScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it. With true, inflate would return parent, and bind would
        // then search the wrong root; adding the view below avoids that.
        View root = inflater.inflate(R.layout.dialog_eco_score, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEcoScoreBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the first view
        // that was not found.
        int id;
        // Each lookup leaves this labeled block on its first null, and the binding is returned
        // from inside the block only when all of them succeed. Example: if eco_balance_more is
        // absent, the first lookup succeeds and the second yields null. id still equals
        // R.id.eco_balance_more, and the exception names that resource.
        missingId: {
            id = R.id.eco_acceleration_more;
            // findChildViewById searches the views below rootView, and the result is cast to the
            // variable's type. A view of another class under this id therefore fails with a
            // ClassCastException at this assignment.
            MBPrimaryTextButton ecoAccelerationMore = ViewBindings.findChildViewById(rootView, id);
            if (ecoAccelerationMore == null) {
                break missingId;
            }

            id = R.id.eco_balance_more;
            MBPrimaryTextButton ecoBalanceMore = ViewBindings.findChildViewById(rootView, id);
            if (ecoBalanceMore == null) {
                break missingId;
            }

            id = R.id.eco_coasting_more;
            MBPrimaryTextButton ecoCoastingMore = ViewBindings.findChildViewById(rootView, id);
            if (ecoCoastingMore == null) {
                break missingId;
            }

            id = R.id.eco_score_view;
            EcoBoxView ecoScoreView = ViewBindings.findChildViewById(rootView, id);
            if (ecoScoreView == null) {
                break missingId;
            }

            id = R.id.iv_circle;
            ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.score_graphic;
            ConstraintLayout scoreGraphic = ViewBindings.findChildViewById(rootView, id);
            if (scoreGraphic == null) {
                break missingId;
            }

            id = R.id.score_type;
            MBSubtitle2TextView scoreType = ViewBindings.findChildViewById(rootView, id);
            if (scoreType == null) {
                break missingId;
            }

            id = R.id.score_type_unit;
            MBHeadline6SerifTextView scoreTypeUnit = ViewBindings.findChildViewById(rootView, id);
            if (scoreTypeUnit == null) {
                break missingId;
            }

            id = R.id.score_type_value;
            MBHeadline4SerifTextView scoreTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (scoreTypeValue == null) {
                break missingId;
            }

            id = R.id.tv_acceleration_infomation;
            MBBody1TextView tvAccelerationInfomation = ViewBindings.findChildViewById(rootView, id);
            if (tvAccelerationInfomation == null) {
                break missingId;
            }

            id = R.id.tv_balance_information;
            MBBody1TextView tvBalanceInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceInformation == null) {
                break missingId;
            }

            id = R.id.tv_coasting_infomation;
            MBBody1TextView tvCoastingInfomation = ViewBindings.findChildViewById(rootView, id);
            if (tvCoastingInfomation == null) {
                break missingId;
            }

            id = R.id.txt_asterisk;
            MBBody1TextView txtAsterisk = ViewBindings.findChildViewById(rootView, id);
            if (txtAsterisk == null) {
                break missingId;
            }

            // The child lookups never check the root's own type, so a layout whose root is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new DialogEcoScoreBinding((ConstraintLayout) rootView, ecoAccelerationMore,
                    ecoBalanceMore, ecoCoastingMore, ecoScoreView, ivCircle, scoreGraphic,
                    scoreType, scoreTypeUnit, scoreTypeValue, tvAccelerationInfomation,
                    tvBalanceInformation, tvCoastingInfomation, txtAsterisk);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
