/*
 * Concrete welcome-screen binding. Its constructor collects the layout's views into an eight-slot
 * array, passes them to the abstract parent, builds two click callbacks and schedules a first
 * binding pass. Shared state lives in mDirtyFlags, guarded by synchronizing on this: setViewModel
 * and invalidateAll set bits and request a rebind, and executeBindings later takes and clears
 * them. Clicks reach _internalCallbackOnClick by source id and call the view model current at
 * click time, so replacing the view model needs no listener change.
 */
package com.ixtatia.mycar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.generated.callback.OnClickListener;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id fill slots 3 to 7 of the bindings array. Slots 0 to 2 hold the root,
    // txtSkip and btnContinue, which the private constructor casts from those indices.
    sViewsWithIds.put(R.id.video_welcome, 3);
    sViewsWithIds.put(R.id.half_guideline, 4);
    sViewsWithIds.put(R.id.bottom_guideline, 5);
    sViewsWithIds.put(R.id.txt_title, 6);
    sViewsWithIds.put(R.id.txt_subtitle, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback16;
  @Nullable
  private final android.view.View.OnClickListener mCallback15;

  public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 8 is the highest slot index used, 7, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[7]
        , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView) bindings[6]
        , (android.view.TextureView) bindings[3]
        );
    // Clearing the tags on the three views taken from slots 0 to 2 leaves them untagged once
    // mapped. setRootTag then stores this binding on the root.
    this.btnContinue.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtSkip.setTag(null);
    setRootTag(root);
    // The ids 2 and 1 are the case values in _internalCallbackOnClick. executeBindings gives 2 to
    // btnContinue and 1 to txtSkip.
    mCallback16 = new OnClickListener(this, 2);
    mCallback15 = new OnClickListener(this, 1);
    // Sets only the full-rebind bit, which replaces the all-ones start value, so the first pass
    // attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the 0x1 from setViewModel, even though
      // executeBindings only acts on 0x2.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 14 is the generated id of the viewModel variable
    if (14 == variableId) {
      setViewModel((com.ixtatia.mycar.screen.welcome.WelcomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.mycar.screen.welcome.WelcomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 14 is the same viewModel id that setVariable matches, so listeners on this binding hear of
    // the change.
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
      // Copying and zeroing under the lock means a bit set while the pass runs stays for the next
      // rebind and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixtatia.mycar.screen.welcome.WelcomeViewModel viewModel = mViewModel;
    // Only the full-rebind bit reattaches the listeners. A view model change alone sets 0x1 and
    // needs no view update, because clicks read mViewModel when they happen.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnContinue.setOnClickListener(mCallback16);
      this.txtSkip.setOnClickListener(mCallback15);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        com.ixtatia.mycar.screen.welcome.WelcomeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With a null view model the click does nothing rather than throwing, for example when the
        // view is tapped before setViewModel is called.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.openLogin();
        }
        break;
      }
      case 2: {
        com.ixtatia.mycar.screen.welcome.WelcomeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onNextClicked();
        }
        break;
      }
    }
  }

  // bit 0x1: viewModel changed, bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
