/*
 * Connects the push dialog layout to a PushDialogViewModel, covering the title and message text,
 * title visibility, cancel-button visibility and the cancel and continue taps. Title and message
 * are plain getters, read only when the model is set or everything is invalidated. cancelVisible
 * is a LiveData observed in slot 0, so its changes alone trigger a rebind. Each setter or change
 * callback marks bits in mDirtyFlags and requests a rebind, and executeBindings consumes the bits
 * to decide which views to touch.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.generated.callback.OnClickListener;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton;

public class ActivityPushDialogBindingImpl extends ActivityPushDialogBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is the only view found by id; it is never updated and simply fills slot 5 of
        // the six that mapBindings returns.
        sViewsWithIds.put(R.id.view_divider, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityPushDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPushDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order is fixed by the layout: 3 is cancel, 4 is continue, 2 is the message, 1 is
        // the title, 5 is the divider and 0 is the root.
        super(bindingComponent, root, 1
                , (MBSecondaryTextButton) bindings[3]
                , (MBPrimaryTextButton) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[5]
                );
        this.btnCancel.setTag(null);
        this.btnContinue.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes every mask in executeBindings (0x7, 0x6 and 0x4), so one invalidate
                // refreshes the text, both visibilities and the listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.push.dialog.PushDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.push.dialog.PushDialogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 and 0x7 masks, so the text, title visibility and cancel
            // visibility refresh, but the listeners do not.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, the cancelVisible LiveData, is the only slot; any other slot returns
                // false and causes no rebind.
                return onChangeModelCancelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCancelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCancelVisible, int fieldId) {
        // A cancelVisible change sets 0x1, which passes 0x7 but not 0x6, so only btnCancel's
        // visibility is redone and the texts stay as they were.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        java.lang.String modelMessage = null;
        boolean modelCancelVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCancelVisible = null;
        boolean modelTitleJavaLangObjectNotNull = false;
        com.ixtatia.mbappfamily.push.dialog.PushDialogViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Title and message are not observed, so a later change to them shows only after
            // setModel or invalidateAll sets 0x2 or 0x4.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read Model.message
                        modelMessage = model.getMessage();
                        // read Model.title
                        modelTitle = model.getTitle();
                    }


                    // read Model.title != null
                    modelTitleJavaLangObjectNotNull = (modelTitle) != (null);
            }

            if (model != null) {
                // read Model.cancelVisible
                modelCancelVisible = model.getCancelVisible();
            }
            // Re-registering on each pass moves the observer when the model, and with it the
            // LiveData, changes; a null argument drops the old observer.
            updateLiveDataRegistration(0, modelCancelVisible);


            // read Model.cancelVisible.getValue()
            modelCancelVisibleGetValue = ViewDataBinding.safeUnbox(modelCancelVisible != null ? modelCancelVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            WidgetBindingsKt.setButtonClickListener(this.btnCancel, mCallback24);
            WidgetBindingsKt.setButtonClickListener(this.btnContinue, mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnCancel.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelCancelVisibleGetValue));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvMessage, modelMessage);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
            this.tvTitle.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelTitleJavaLangObjectNotNull));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.ixtatia.mbappfamily.push.dialog.PushDialogViewModel model = mModel;


        // mModel is read once at tap time; a tap with no model set does nothing, and an unknown
        // sourceId matches no case.
        switch (sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onCancelClicked();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onContinueClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.cancelVisible
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
