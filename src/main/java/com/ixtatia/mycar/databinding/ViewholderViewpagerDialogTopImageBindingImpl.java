/*
 * Binds a TopImageHeaderDialogViewPagerModel to a scroll view that holds a header image and three
 * text views: an overline, a title and a body. Setting the model or calling invalidateAll sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock, reads icon, iconText, title and content from the model, and pushes them into the
 * views. The model is not observed, so edits made inside it appear only after setModel or
 * invalidateAll is called again.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderViewpagerDialogTopImageBindingImpl extends ViewholderViewpagerDialogTopImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView mboundView2;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView mboundView3;
    @NonNull
    private final com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView mboundView4;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public ViewholderViewpagerDialogTopImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into a five-slot array: slot 0 is the root ScrollView,
        // slot 1 the header image and slots 2 to 4 the text views. No included layouts or id-only
        // views are mapped, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderViewpagerDialogTopImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no fields are observed, which is why onFieldChange has
        // nothing to handle; slot 1 becomes the inherited ivImageHeader.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // The bound views carried tags that let mapBindings find them; clearing each tag frees it
        // for other use.
        this.ivImageHeader.setTag(null);
        // views
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh and falls inside the 0x3 mask in executeBindings, so
                // every view is rewritten, even when no model has been set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 9 is the binding id of the model variable
        if (9 == variableId) {
            setModel((com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id, so
            // the object was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records a new model; the lock keeps this from racing with executeBindings,
            // which clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a bit set while this pass runs is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel model = mModel;
        int modelIcon = 0;
        java.lang.String modelIconTextString = null;
        java.lang.String modelTitle = null;
        java.lang.String modelContent = null;
        boolean modelIconTextStringNotNull = false;

        // Either bit (model replaced or full refresh) requires re-reading the model; with a null
        // model every value keeps its default, so the texts get null and icon 0 goes to
        // setImageFromRes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.iconText
                    modelIconTextString = model.getIconText();
                    // read model.content
                    modelContent = model.getContent();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.icon
                    modelIcon = model.getIcon();
                }


                // read model.iconText != null
                modelIconTextStringNotNull = modelIconTextString != null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixtatia.mbappfamily.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivImageHeader, modelIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelIconTextString);
            // The overline's visibility depends only on iconText being non-null: a model with
            // iconText null and a title still has its title set, while the overline gets
            // convertBooleanToVisibility(false).
            this.mboundView2.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelIconTextStringNotNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can request a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
