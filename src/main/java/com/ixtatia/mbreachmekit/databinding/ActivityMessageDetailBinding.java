/*
 * Gives typed, final references to the ten id'd views of R.layout.activity_message_detail, plus
 * entry points that create such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind ends in the base class bind
 * with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). This class only stores the views:
 * ActivityMessageDetailBindingImpl finds them and calls the constructor, so the argument order
 * here must match the casts made there.
 */
package com.ixtatia.mbreachmekit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbreachmekit.R;
import com.ixtatia.mbreachmekit.core.widget.ZalriDexWebView;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ComposeView clMessageError;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final ComposeView pbLoading;

  @NonNull
  public final ComposeView rvAttachmentsDetails;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ComposeView toolbar;

  @NonNull
  public final ComposeView vHeader;

  @NonNull
  public final ZalriDexWebView wvContent;

  /**
   * Only assigns the fields; the caller has already found the views. _localFieldCount is the
   * number of observable slots the base class reserves, and ActivityMessageDetailBindingImpl
   * passes 0.
   */
  public ActivityMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMessage, ComposeView clMessageError, Guideline gEnd,
      Guideline gStart, ComposeView pbLoading, ComposeView rvAttachmentsDetails,
      NestedScrollView scrollView, ComposeView toolbar, ComposeView vHeader,
      ZalriDexWebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMessage = clMessage;
    this.clMessageError = clMessageError;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.pbLoading = pbLoading;
    this.rvAttachmentsDetails = rvAttachmentsDetails;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.vHeader = vHeader;
    this.wvContent = wvContent;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters to the
    // inflated view, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_message_detail layout.
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
  }
}
