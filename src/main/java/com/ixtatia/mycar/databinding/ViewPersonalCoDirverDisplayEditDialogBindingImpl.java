/*
 * Binds the edit dialog layout so that the delete, replace and cancel buttons call the matching
 * view model methods. The constructor maps four views, creates one click callback per button and
 * marks everything dirty. A rebind attaches the listeners only after a full invalidation. Each
 * click reads the view model current at that moment, so swapping the view model needs no listener
 * change.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.generated.callback.OnClickListener;

public class ViewPersonalCoDirverDisplayEditDialogBindingImpl extends ViewPersonalCoDirverDisplayEditDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewPersonalCoDirverDisplayEditDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree, and the private constructor
        // reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPersonalCoDirverDisplayEditDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root LinearLayout, and indexes 1, 2 and 3 are the delete, replace and
        // cancel buttons; the zero declares no observable local fields.
        super(bindingComponent, root, 0
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[3]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[1]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[2]
            );
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.btnReplace.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // Callback ids match the switch in _internalCallbackOnClick: 1 is delete, 2 is replace and
        // 3 is cancel.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs after the callbacks are created, so the first rebind has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-invalidation bit, replacing the all-ones starting
                // value of the field.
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
        // 14 is the variable id this class maps to the view model; any other id returns false, so
        // callers can tell it was ignored.
        if (14 == variableId) {
            setViewModel((com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.DeleteReplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.DeleteReplaceViewModel ViewModel) {
            // Sets bit 0x1, notifies id 14 and schedules a rebind; executeBindings acts only on
            // 0x2, so that rebind leaves the listeners as they are.
            this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes made during the rebind
            // mark a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.DeleteReplaceViewModel viewModel = mViewModel;

        // Listeners are attached only when bit 0x2 is set, which means after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnCancel.setOnClickListener(mCallback3);
            this.btnDelete.setOnClickListener(mCallback1);
            this.btnReplace.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.DeleteReplaceViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any view model is set, or after it is set to null, does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteClicked();
                }
                break;
            }
            case 2: {
                com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.DeleteReplaceViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReplaceClicked();
                }
                break;
            }
            case 3: {
                com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground.DeleteReplaceViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCancelClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
