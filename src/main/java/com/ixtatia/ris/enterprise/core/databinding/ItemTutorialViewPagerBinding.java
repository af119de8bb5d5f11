/*
 * Binds the tutorial pager item layout by exposing its image, Lottie animation and title views as
 * final fields. It also offers static factories that either inflate the layout or wrap a view that
 * is already inflated. The inflate and bind overloads without a component argument fetch the
 * default binding component. They then delegate to the deprecated overloads that take a component,
 * which pass the layout resource to the data binding library.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtatia.ris.enterprise.core.R;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView;

public abstract class ItemTutorialViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MBSubtitle1TextView txtTitle;

  /**
   * The concrete subclass resolves the view arguments from the inflated hierarchy before calling
   * this constructor, and _localFieldCount is the number of observable fields that subclass
   * tracks.
   */
  protected ItemTutorialViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LottieAnimationView lottie, MBSubtitle1TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.lottie = lottie;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemTutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated item is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTutorialViewPagerBinding>inflateInternal(inflater, R.layout.item_tutorial_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTutorialViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<ItemTutorialViewPagerBinding>inflateInternal(inflater, R.layout.item_tutorial_view_pager, null, false, component);
  }

  public static ItemTutorialViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTutorialViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the tutorial pager item layout, and the cast relies
    // on the library returning this binding type for that layout.
    return (ItemTutorialViewPagerBinding)bind(component, view, R.layout.item_tutorial_view_pager);
  }
}
