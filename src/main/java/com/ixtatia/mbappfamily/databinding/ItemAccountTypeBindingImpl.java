/*
 * Binds an account type row. The model's title, id and icon URL fill the title and icon views, two
 * observable counts of connected and overall accounts are formatted into the hint text, and a
 * click on the elevated root calls the model's onItemClicked. Changes only set bits in mDirtyFlags
 * and request a rebind; executeBindings snapshots and clears them and updates the views whose bits
 * are set. Bit 0x1 marks a new model, 0x2 and 0x4 changes of the connected and overall counts, and
 * 0x8 a full rebind that also attaches the click listener.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class ItemAccountTypeBindingImpl extends ItemAccountTypeBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_arrow has an id but no expression. It takes slot 4 of the five mapped views, after
        // the root (0), icon (1), title (2) and hint (3).
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }


    // views
    @NonNull
    private final MBElevatedConstraintLayout rootLayout;
    /**
     * The title view is kept as a private field here; the base class exposes only the arrow, icon
     * and hint.
     */
    @NonNull
    private final MBBody1TextView tvTitle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ItemAccountTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAccountTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observer slots: 0 for the model, 1 for amountConnected and 2 for
        // amountOverall.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
        );
        this.ivIcon.setTag(null);
        this.rootLayout = (MBElevatedConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (MBBody1TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since every mask tested in executeBindings (0xf, 0x9, 0x8)
                // includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and leave the binding unchanged.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem Model) {
        // Slot 0 observes the model itself, and whole-object changes on it arrive in
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls; a slot not listed reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem) object, fieldId);
            case 1 :
                return onChangeModelAmountConnected((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelAmountOverall((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem Model, int fieldId) {
        // Only BR._all counts; a single-property notification on the model returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmountConnected(androidx.databinding.ObservableInt ModelAmountConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmountOverall(androidx.databinding.ObservableInt ModelAmountOverall, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change made during the update set fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String ModelIconUrl = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelAmountOverallGet = 0;
        androidx.databinding.ObservableInt modelAmountOverall = null;
        int ModelId = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelAmountConnectedGet = 0;
        com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem Model = mModel;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxModelAmountConnectedGetAndroidxDatabindingViewDataBindingSafeUnboxModelAmountOverallGet = null;
        androidx.databinding.ObservableInt modelAmountConnected = null;
        java.lang.String ModelTitle = null;

        // Any bit rebuilds the hint, so the counts are re-read whenever the model, either
        // observable or the whole binding is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                if (Model != null) {
                    // read Model.amountConnected
                    modelAmountConnected = Model.getAmountConnected();
                    // read Model.amountOverall
                    modelAmountOverall = Model.getAmountOverall();
                }

                // Re-registering on each pass moves slots 1 and 2 onto the current model's
                // observables. With a null model both are registered as null.
                updateRegistration(1, modelAmountConnected);
                updateRegistration(2, modelAmountOverall);


                // A missing observable leaves its count at 0, so a null model yields a hint
                // formatted with 0 and 0.
                if (modelAmountConnected != null) {
                    // read Model.amountConnected.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelAmountConnectedGet = modelAmountConnected.get();
                }

                if (modelAmountOverall != null) {
                    // read Model.amountOverall.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelAmountOverallGet = modelAmountOverall.get();
                }

                    // The connected count is the first format argument and the overall count the
                    // second. For example, amountConnected 2 and amountOverall 5 format
                    // account_linkage_type_amount_connected with 2 and 5.
                    stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxModelAmountConnectedGetAndroidxDatabindingViewDataBindingSafeUnboxModelAmountOverallGet = tvHint.getResources().getString(R.string.account_linkage_type_amount_connected, androidxDatabindingViewDataBindingSafeUnboxModelAmountConnectedGet, androidxDatabindingViewDataBindingSafeUnboxModelAmountOverallGet);

            // Title, id and icon are read only for a new model or a full rebind; a count change
            // alone (0x2 or 0x4) skips them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (Model != null) {
                    // read Model.title
                    ModelTitle = Model.getTitle();
                    // read Model.id
                    ModelId = Model.getId();
                    // read Model.iconUrl
                    ModelIconUrl = Model.getIconUrl();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                    // Only the icon URL and the ic_link drawable come from this binding's data;
                    // the other arguments are fixed nulls and true. With a null model the URL is
                    // null.
                    ImageViewBindingsKt.loadImageFromUrl(ivIcon, ModelIconUrl, null, true, null, null, AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_link));
                    // Replaces the title view's id with the model's id; with a null model the id
                    // becomes 0.
                    this.tvTitle.setId(ModelId);
                    this.tvTitle.setText(ModelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The listener is attached only on a full rebind and stays set afterwards.
                this.rootLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                    this.tvHint.setText(stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxModelAmountConnectedGetAndroidxDatabindingViewDataBindingSafeUnboxModelAmountOverallGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model != null
        boolean ModelJavaLangObjectNull = false;
        // Model
        com.ixtatia.mbappfamily.accountlinkage.types.items.AccountTypeItem Model = mModel;



        // mModel is read once into a local, so a concurrent setModel cannot clear it between the
        // check and the call. A click with no model is ignored, and sourceId is not consulted.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {




                Model.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
