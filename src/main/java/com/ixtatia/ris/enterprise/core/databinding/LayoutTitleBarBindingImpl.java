/*
 * Keeps the title bar views in step with a geofencing view model. The model's title and subtitle
 * LiveData set bits in mDirtyFlags, and so do the setter and invalidateAll. executeBindings later
 * copies and clears those bits, then updates only the views whose bits are set. The back and close
 * clicks go through two numbered callbacks into _internalCallbackOnClick, which calls the model.
 * All access to mDirtyFlags is synchronized on this.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener;

/**
 * The generated OnClickListener calls back into _internalCallbackOnClick with the id it was built
 * with, so a single method serves both buttons.
 */
public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no extra views are looked up by id; only the tagged views collected by
     * mapBindings are used.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    private long mDirtyFlags = -1L;

    public LayoutTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: index 0 is the root ConstraintLayout, 1 is
        // back, 2 is title, 3 is subtitle and 4 is close, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets aside local field ids 0 and 1, which hold the title and subtitle LiveData in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[3]
                , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used to find these views, so those tags are not
        // seen as binding markers later.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root so that a later lookup for this view returns this same
        // instance.
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Must come last, after the views and callbacks exist, so that the first executeBindings
        // pass can set everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough for a full pass because 0x8 is inside both masks 0xd and
            // 0xe as well as the listener check; for example, 0x8 & 0xd = 0x8 is not zero, so the
            // title is read.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only BR._all marks the title dirty; the LiveData observer reports changes with that id,
        // and any other id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // updating sets fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSubtitleGoneInt = 0;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        boolean viewModelSubtitleIsEmptyViewM = false;
        com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is title (0x1), model (0x4) and initial (0x8). When only the title LiveData
            // changes, the dirty flags are 0x1: 0x1 & 0xd is not zero but 0x1 & 0xe is zero, so
            // the subtitle is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                // Runs even when viewModelTitle is null; this moves or drops the observer on slot
                // 0 so that later title changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGet = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Slot 1 follows the subtitle LiveData in the same way that slot 0 follows the
                // title.
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.getSubtitle().getValue()
                    viewModelSubtitleGet = viewModelSubtitle.getValue();
                }


                // read TextUtils.isEmpty(viewModel.getSubtitle().getValue())
                viewModelSubtitleIsEmptyViewM = android.text.TextUtils.isEmpty(viewModelSubtitleGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSubtitleIsEmptyViewM) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.getSubtitle().getValue()) ? View.GONE : View.VISIBLE
                viewModelSubtitleGoneInt = ((viewModelSubtitleIsEmptyViewM) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnBack.setOnClickListener(mCallback21);
            this.btnClose.setOnClickListener(mCallback22);
        }
        // Text and visibility are set together, so a cleared subtitle is never left showing a
        // stale value.
        if ((dirtyFlags & 0xeL) != 0) {
            this.txtSubtitle.setText(viewModelSubtitleGet);
            this.txtSubtitle.setVisibility(viewModelSubtitleGoneInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.txtTitle.setText(viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.subtitle.isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.subtitle.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/

}
