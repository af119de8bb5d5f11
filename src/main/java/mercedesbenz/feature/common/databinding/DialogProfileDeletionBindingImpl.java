/*
 * Binds the profile-deletion dialog layout to a view model, yet writes nothing into its views:
 * setModel only stores the model, onFieldChange watches no field, and executeBindings just clears
 * the dirty flags. The constructor maps the layout into a two-slot array, keeps the root
 * ConstraintLayout from slot 0 and hands the ComposeView in slot 1 to the base class. It then
 * calls invalidateAll to schedule a first rebind.
 */
package mercedesbenz.feature.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.common.BR;
import mercedesbenz.feature.common.R;

public class DialogProfileDeletionBindingImpl extends DialogProfileDeletionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id lands in slot 1 of the array that mapBindings returns, and the
        // private constructor casts that slot to ComposeView.
        sViewsWithIds.put(R.id.email_input_edit_text, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogProfileDeletionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogProfileDeletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flags to 0.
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
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.common.profiledeletion.ProfileDeletionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable mercedesbenz.feature.common.profiledeletion.ProfileDeletionDialogViewModel Model) {
        // No dirty bit is set and no rebind is requested, so a model set after inflation changes
        // no view here.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
