/*
 * Binds the charging-transactions legal info layout to its view model. The headline shows the view
 * model's title LiveData, the description shows the legal info's general description, and the
 * close button calls onClose. Setting the model, or a change in the observed title LiveData, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and writes only the views whose bits are set. Construction maps six views from
 * the root, wires click callback id 1 and marks everything dirty, so the first pass writes every
 * bound view.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentChargingTransactionsLegalInfoBindingImpl extends FragmentChargingTransactionsLegalInfoBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression. The numbers are their slots in the
        // bindings array, after slots 0–3, which hold the root and the three bound views.
        sViewsWithIds.put(R.id.iv_header, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;

    public FragmentChargingTransactionsLegalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1–3 are the close button, headline and description, and
        // 4–5 are the id-only header image and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChargingTransactionsLegalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the title LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView) bindings[2]
            );
        // Tags on the bound views are cleared once the views are mapped; setRootTag then attaches
        // this binding to the root view.
        this.btnClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHeadline.setTag(null);
        setRootTag(root);
        // listeners
        mCloseCallback = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Starting fully dirty means the first executeBindings sets the click listener and both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 on its own matches every mask in executeBindings
                // (0x7, 0x6 and 0x4), so all views are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still waiting for executeBindings counts as pending; it is read under the
            // same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known here; any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 falls inside masks 0x7 and 0x6, so both texts are re-read for the new model, but
            // the 0x4-only click listener step is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title LiveData; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelGeneralTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelGeneralTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelGeneralTitle, int fieldId) {
        // Only a whole-object change (BR._all) dirties the headline; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared in one locked step, so a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalInfoViewModel model = mModel;
        com.ixtatia.mbappfamily.transactions.charginglegal.model.LegalInfo modelLegalInfo = null;
        java.lang.String modelLegalInfoGeneralDescription = null;
        java.lang.String modelGeneralTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelGeneralTitle = null;

        // 0x7 covers a title change, a new model and invalidate-all. For example, a title change
        // alone (0x1) enters this block but skips the 0x6 block below, so only the headline is
        // rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.generalTitle
                    modelGeneralTitle = model.getGeneralTitle();
                }
                // Registering even when the LiveData is null drops the observer on a previous
                // model's title and starts watching the current one.
                updateLiveDataRegistration(0, modelGeneralTitle);


                if (modelGeneralTitle != null) {
                    // read model.generalTitle.getValue()
                    modelGeneralTitleGetValue = modelGeneralTitle.getValue();
                }


                // The legal info is read as a plain value and is not observed, so it is re-read
                // only for a new model or invalidate-all.
                if ((dirtyFlags & 0x6L) != 0) {


                    if (model != null) {
                        // read model.legalInfo
                        modelLegalInfo = model.getLegalInfo();
                    }


                    // With no model or no legal info, the description stays null and the view is
                    // given null text.
                    if (modelLegalInfo != null) {
                        // read model.legalInfo.generalDescription
                        modelLegalInfoGeneralDescription = modelLegalInfo.getGeneralDescription();
                    }
                }
        }
        // The listener object never changes, so it is attached only on invalidate-all.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(mCloseCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvDescription.setText(modelLegalInfoGeneralDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvHeadline.setText(modelGeneralTitleGetValue);
        }
    }
    /**
     * Id 1 is the only callback, so sourceId is not checked. With no model set, a click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // model
        com.ixtatia.mbappfamily.transactions.charginglegal.ChargingTransactionsLegalInfoViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onClose();
        }
    }
    // dirty flags: 0x1 model.generalTitle, 0x2 model, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
