/*
 * Binds an account overview list row to its model: the model's title and icon URLs fill the title
 * and icon views, its observable connected flag picks the connected or disconnected hint text, and
 * a click on the row root calls the model's onItemClicked. Setters and observer callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits
 * and updates only the views whose bits are set. Bit 0x1 marks a new model, 0x2 a change of the
 * connected observable, and 0x4 a full rebind that also attaches the click listener.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

import mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt;

public class ItemAccountOverviewBindingImpl extends ItemAccountOverviewBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // iv_arrow has an id but no binding expression, so it is mapped by id alone. It takes slot
        // 4 of the five slots mapBindings fills, after the root (0), icon (1), title (2) and hint
        // (3).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ItemAccountOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAccountOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
        );
        this.ivIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHint.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed in: 0x4 alone is enough, since every
                // mask tested in executeBindings (0x7, 0x5, 0x4) includes it.
                mDirtyFlags = 0x4L;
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
        // Any variable id other than model returns false, and the binding stays unchanged.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem Model) {
        // Registers the new model in observer slot 0, so a whole-object change on it reaches
        // onFieldChange with localFieldId 0.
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
        // localFieldId is the slot passed to updateRegistration: 0 for the model and 1 for its
        // connected observable. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem) object, fieldId);
            case 1 :
                return onChangeModelConnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem Model, int fieldId) {
        // Only a whole-object notification marks the model dirty; a notification for a single
        // property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConnected(androidx.databinding.ObservableBoolean ModelConnected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem Model = mModel;
        java.lang.String ModelIconUrl = null;
        java.lang.String ModelTitle = null;
        java.lang.String modelConnectedTextResource = null;
        java.lang.String ModelIconUrlDarkMode = null;
        androidx.databinding.ObservableBoolean ModelConnected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelConnectedGet = false;
        java.lang.String ModelFallbackIconUrl = null;

        // Any of the three bits recomputes the hint. Title and icon values are read only for a new
        // model or a full rebind (mask 0x5).
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if (Model != null) {
                    // read Model.title
                    ModelTitle = Model.getTitle();
                    // read Model.fallbackIconUrl
                    ModelFallbackIconUrl = Model.getFallbackIconUrl();
                    // read Model.iconUrl
                    ModelIconUrl = Model.getIconUrl();
                    // read Model.iconUrlDarkMode
                    ModelIconUrlDarkMode = Model.getIconUrlDarkMode();
                }
            }
                // read Model.connected
                ModelConnected = Model != null ? Model.getConnected() : null;

                // Re-registering on each pass moves the slot 1 observer onto the connected
                // observable of the current model, so replacing the model stops updates from the
                // old one.
                updateRegistration(1, ModelConnected);


                if (ModelConnected != null) {
                    // read Model.connected.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelConnectedGet = ModelConnected.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelConnectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // A null model or null observable leaves the flag false, so the hint shows the
                // disconnected string.
                modelConnectedTextResource = tvHint.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxModelConnectedGet ? R.string.account_linkage_connected : R.string.account_linkage_disconnected);
        }
        // Example: if only connected flips, dirtyFlags is 0x2. This block is skipped and the icon
        // is not reloaded, but the hint below is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                    // The light and dark icon URLs and the fallback URL come from the model, and
                    // the ic_link drawable is passed last. With a null model all three URLs are
                    // null.
                    ImageViewBindingsKt.loadImageFromUrl(ivIcon, ModelIconUrl, ModelIconUrlDarkMode, null, true, ModelFallbackIconUrl, AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.ic_link));
                    this.tvTitle.setText(ModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The listener is attached only on a full rebind and is not replaced when the
                // model changes.
                this.rootLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    this.tvHint.setText(modelConnectedTextResource);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        com.ixtatia.mbappfamily.accountlinkage.overview.items.AccountOverviewItem Model = mModel;
        // Model != null
        boolean ModelJavaLangObjectNull = false;



        // mModel is read once into a local, so a setModel on another thread cannot make it null
        // between the check and the call. A click with no model does nothing. sourceId is not
        // consulted.
        ModelJavaLangObjectNull = (Model) != (null);
        if (ModelJavaLangObjectNull) {




                Model.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
