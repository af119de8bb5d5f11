/*
 * Concrete binding for the HTML user-agreement fragment. It pushes the model's content LiveData
 * into the TextView, the model's scroll-position LiveData into the NestedScrollView's vertical
 * offset, and the model's movement method into the TextView. LiveData changes on the two observed
 * slots set bits 0x1 or 0x2 through onFieldChange, a new model sets 0x4, and invalidateAll sets
 * 0x8. executeBindings reads and clears these bits under the lock and refreshes only the views
 * whose masks they hit.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mercedesbenz.feature.legal.BR;

public class FragmentHtmlUserAgreementBindingImpl extends FragmentHtmlUserAgreementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so both bound views are located by mapBindings from the layout
        // alone and then cast by slot.
        sViewsWithIds = null;
    }

    public FragmentHtmlUserAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: slot 0 becomes the NestedScrollView and slot 1 becomes the
        // TextView, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentHtmlUserAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 tracks model.content and slot 1 tracks model.scrollPosition,
        // matching the two cases in onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the lookup tags on both views once the superclass holds them.
        this.content.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough because every mask tested in executeBindings (0xf, 0xd,
                // 0xe, 0xc) contains it, so a full invalidation refreshes the text, the scroll
                // offset and the movement method.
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
        if (BR.model == variableId) {
            setModel((mercedesbenz.feature.legal.tou.HtmlUserAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raising 0x4 refetches all three model properties, since 0x4 is inside 0xd, 0xe and 0xc; the
     * method then notifies listeners of the model property and schedules a rebind.
     */
    public void setModel(@Nullable mercedesbenz.feature.legal.tou.HtmlUserAgreementViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for content, 1 for
        // scroll position; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelContent((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeModelScrollPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelContent, int fieldId) {
        // Only a BR._all notification marks the content dirty (0x1), and returning true makes the
        // base class schedule a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScrollPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelScrollPosition, int fieldId) {
        // Same rule for the scroll-position LiveData, which raises bit 0x2 so that only the 0xe
        // branch reruns.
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
            // Snapshotting and clearing under the lock means a LiveData change arriving mid-pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        mercedesbenz.feature.legal.tou.HtmlUserAgreementViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelContent = null;
        java.lang.CharSequence modelContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelScrollPosition = null;
        int modelScrollPositionGetValue = 0;
        mercedesbenz.feature.legal.tou.HtmlLinkMovementMethod modelMovementMethod = null;

        // 0xf spans all four bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if only the content LiveData fired, dirtyFlags is 0x1, so 0x1 & 0xd is
            // nonzero and the text is refetched, while 0x1 & 0xe and 0x1 & 0xc are zero, so the
            // scroll offset and movement method are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.content
                        modelContent = model.getContent();
                    }
                    // Runs even when modelContent is null, so the slot-0 observer follows the
                    // current model; with no model the slot is cleared and the text is bound to
                    // null.
                    updateLiveDataRegistration(0, modelContent);
                    if (modelContent != null) {
                        // read model.content.getValue()
                        modelContentGetValue = modelContent.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.scrollPosition
                        modelScrollPosition = model.getScrollPosition();
                    }
                    updateLiveDataRegistration(1, modelScrollPosition);
                    // Both the LiveData and its value are checked, so a missing model or an unset
                    // value falls back to 0 instead of unboxing null.
                    if (modelScrollPosition != null && modelScrollPosition.getValue() != null) {
                        // read model.scrollPosition.getValue()
                        modelScrollPositionGetValue = modelScrollPosition.getValue();
                    }
            }
            // The movement method is not observed, so it is read only when the model itself
            // changes (0x4) or on full invalidation (0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                    if (model != null) {
                        // read model.movementMethod
                        modelMovementMethod = model.getMovementMethod();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            this.content.setMovementMethod(modelMovementMethod);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter returns early when the new text equals the current text, so an unchanged
            // value does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, modelContentGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Applied on every content-independent scroll refresh; with no model or no value the
            // view is scrolled back to offset 0.
            this.scrollView.setScrollY(modelScrollPositionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.content
        flag 1 (0x2L): model.scrollPosition
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
