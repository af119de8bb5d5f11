/*
 * Binds a ProfileFieldCheckBoxSettableItem to a row with a checkbox, a title and a text field. The
 * item is watched in slot 0, its isEnabled ObservableBoolean in slot 1 and its checked
 * ObservableBoolean in slot 2. Each change sets a bit in mDirtyFlags, and executeBindings later
 * applies only the views those bits cover. User input flows the other way through two listener
 * objects, built once with source ids 1 and 2. They call back into this binding, which forwards
 * the new checked state or text to the current item.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;

/**
 * Implements both listener callbacks so the checkbox and the text field can each report through
 * one method of this binding.
 */
public class ItemProfileFieldCheckBoxSettableBindingImpl extends ItemProfileFieldCheckBoxSettableBinding implements com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener.Listener, com.ixtatia.mbappfamily.generated.callback.ValueChangedListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton.CheckedChangedListener mCallback78;
    @Nullable
    private final com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBBaseTextField.ValueChangedListener mCallback79;

    public ItemProfileFieldCheckBoxSettableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the ConstraintLayout root at index 0, the checkbox at 1, the
        // title at 2 and the text field at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileFieldCheckBoxSettableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local field slots match the item, isEnabled and checked registrations.
        super(bindingComponent, root, 3
            , (com.branovex.mbuidesignkit.interoperability.widgets.checkboxes.MBCheckBox) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField) bindings[3]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        mCallback78 = new com.ixtatia.mbappfamily.generated.callback.CheckedChangedListener(this, 1);
        mCallback79 = new com.ixtatia.mbappfamily.generated.callback.ValueChangedListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but every mask in executeBindings (0xf, 0xb, 0x9, 0xd)
                // contains it. One pass therefore sets up all views and installs both listeners.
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
        boolean variableSet = true;
        // Only the model id is consumed. Any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem Model) {
        // Slot 0 is registered to the new item before it is stored, so that later whole-object
        // changes mark bit 0x1.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in masks 0xb, 0x9 and 0xd, so a new item rereads every value. The
            // listeners, under mask 0x8 only, are not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to the registrations made by setModel and executeBindings: 0 is the item, 1
        // isEnabled and 2 checked. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem) object, fieldId);
            case 1 :
                return onChangeModelIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem Model, int fieldId) {
        // Only BR._all counts here. Other ids return false without a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsEnabled(androidx.databinding.ObservableBoolean ModelIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xb, so an enabled change refreshes the enabled
                    // state of the checkbox and the text field and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChecked(androidx.databinding.ObservableBoolean ModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 lies in mask 0xd, so a checked change rereads checked and textValue
                    // and updates the checkbox and the text field's visibility.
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
            // The flags are copied and cleared under the lock. Changes made during the pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTextValue = null;
        boolean modelIsEnabledGet = false;
        androidx.databinding.ObservableBoolean modelIsEnabled = null;
        com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem model = mModel;
        java.lang.String modelTitle = null;
        androidx.databinding.ObservableBoolean modelChecked = null;
        java.lang.String modelHint = null;
        boolean modelCheckedGet = false;
        boolean androidTextTextUtilsIsEmptyModelTextValue = false;
        boolean booleanConvertBooleanToVisibilityModelCheckedEditTextAndroidVisibleModelCheckedGone1 = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xb covers the item bit, the isEnabled bit and the full-invalidation bit.
            if (((dirtyFlags & 0xbL) != 0)) {

                if (model != null) {
                    // read model.isEnabled
                    modelIsEnabled = model.isEnabled();
                }
                // Slot 1 is re-registered each time because the item may return a different
                // observable, or none. With no model, the enabled value stays false.
                updateRegistration(1, modelIsEnabled);


                if (modelIsEnabled != null) {
                    // read model.isEnabled.get()
                    modelIsEnabledGet = modelIsEnabled.get();
                }
            }
            // Title and hint come from plain getters, so they refresh only when the item changes
            // or on full invalidation (mask 0x9).
            if (((dirtyFlags & 0x9L) != 0) && (model != null)) {
                // read model.title
                modelTitle = model.getTitle();
                // read model.hint
                modelHint = model.getHint();
            }

            // textValue is read here alongside checked. It is not observed, so it is picked up
            // only when the item or checked changes, or on full invalidation.
            if (((dirtyFlags & 0xdL) != 0)) {


                if (model != null) {
                    // read model.checked
                    modelChecked = model.getChecked();
                    // read model.textValue
                    modelTextValue = model.getTextValue();
                }
                // Slot 2 follows checked the same way slot 1 follows isEnabled.
                updateRegistration(2, modelChecked);


                if (modelChecked != null) {
                    // read model.checked.get()
                    modelCheckedGet = modelChecked.get();
                }


                // read android.text.TextUtils.isEmpty(model.textValue)
                androidTextTextUtilsIsEmptyModelTextValue = android.text.TextUtils.isEmpty(modelTextValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidTextTextUtilsIsEmptyModelTextValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        // the text field is shown only while the item is checked and its text value is empty
        if (((dirtyFlags & 0xdL) != 0) && androidTextTextUtilsIsEmptyModelTextValue) {
            // Worked cases: checked true with textValue null or empty gives true. Checked false
            // gives false whatever the text. Any nonempty text leaves the default false.
            booleanConvertBooleanToVisibilityModelCheckedEditTextAndroidVisibleModelCheckedGone1 = modelCheckedGet;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setChecked receives false when there is no item or no checked observable.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setChecked(this.checkbox, modelCheckedGet);
            this.editText.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(booleanConvertBooleanToVisibilityModelCheckedEditTextAndroidVisibleModelCheckedGone1));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both controls share the single isEnabled value, so a disabled item locks the
            // checkbox and the text field together.
            this.checkbox.setEnabled(modelIsEnabledGet);
            this.editText.setEnabled(modelIsEnabledGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both listeners read mModel when an event fires, so replacing the item needs no
            // reinstall.
            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setOnCheckedChange(this.checkbox, mCallback78);
            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.setOnValueChange(this.editText, mCallback79);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.branovex.mbuidesignkit.interoperability.utils.bindings.TextFieldBindingsKt.hint(this.editText, modelHint);
            this.tvTitle.setText(modelTitle);
        }
    }
    /**
     * Forwards the checkbox's new state to the current item. sourceId is not consulted, and events
     * that arrive while no item is set are dropped.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onCheckedChanged(callbackArg_0);
        }
    }
    /**
     * Forwards each value from the text field to the item's onTextChanged. The value is ignored
     * when no item is set.
     */
    @Override
    public final void _internalCallbackOnValueChanged(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onTextChanged(callbackArg_0);
        }
    }
    /**
     * All bits are set at first. The constructor's invalidateAll narrows this to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.isEnabled
        flag 2 (0x4L): model.checked
        flag 3 (0x8L): null
        flag 4 (0x10L): android.text.TextUtils.isEmpty(model.textValue) is false
        flag 5 (0x20L): android.text.TextUtils.isEmpty(model.textValue) is true
    flag mapping end*/
}
