/*
 * Abstract data binding for the leaf-page fragment layout. It exposes the header, the action and
 * close images, the cancel and save texts, the swipe handle, and a FrameLayout container, along
 * with a bindable LeafPageViewModel field. Subclasses implement setViewModel, while getViewModel
 * only returns the stored field. Static inflate and bind overloads without a component forward
 * with DataBindingUtil's default component, then call ViewDataBinding with this layout's id.
 */
package com.ixtatia.ris.enterprise.mymap.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;
import com.ixtatia.ris.enterprise.mymap.shared.R;
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel;

public abstract class FragmentLeafPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonAction;

  @NonNull
  public final MBSubtitle2TextView buttonCancelText;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final MBSubtitle2TextView buttonSaveText;

  @NonNull
  public final ImageView icSwipeToCloseHandle;

  @NonNull
  public final FrameLayout leafPageContainer;

  @NonNull
  public final ConstraintLayout leafPageHeader;

  @Bindable
  protected LeafPageViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name; _localFieldCount is the
   * number of observed fields the implementing class will track.
   */
  protected FragmentLeafPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAction, MBSubtitle2TextView buttonCancelText, ImageView buttonClose,
      MBSubtitle2TextView buttonSaveText, ImageView icSwipeToCloseHandle,
      FrameLayout leafPageContainer, ConstraintLayout leafPageHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonCancelText = buttonCancelText;
    this.buttonClose = buttonClose;
    this.buttonSaveText = buttonSaveText;
    this.icSwipeToCloseHandle = icSwipeToCloseHandle;
    this.leafPageContainer = leafPageContainer;
    this.leafPageHeader = leafPageHeader;
  }

  /**
   * The implementation decides how a new view model is stored and applied to the views; null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable LeafPageViewModel viewModel);

  @Nullable
  public LeafPageViewModel getViewModel() {
    // Returns whatever mViewModel currently holds, which is null before any view model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentLeafPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that inflates into root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLeafPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_leaf_page, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLeafPageBinding>inflateInternal(inflater, R.layout.fragment_leaf_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeafPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLeafPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentLeafPageBinding>inflateInternal(inflater, R.layout.fragment_leaf_page, null, false, component);
  }

  public static FragmentLeafPageBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLeafPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_leaf_page view and casts the base result to this type.
    return (FragmentLeafPageBinding)bind(component, view, R.layout.fragment_leaf_page);
  }
}
