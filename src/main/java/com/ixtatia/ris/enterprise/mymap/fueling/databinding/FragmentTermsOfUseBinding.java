/*
 * Binds the terms-of-use layout: it inflates the layout, looks up its three required child views
 * by ID and keeps them as typed fields next to the LinearLayout root. Both inflate overloads end
 * in bind, so every instance has passed the same lookup.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;

public final class FragmentTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MBBody1TextView contentTermsOfUse;

  @NonNull
  public final ScrollView termsOfUseScrollView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTermsOfUseBinding(@NonNull LinearLayout rootView,
      @NonNull MBBody1TextView contentTermsOfUse, @NonNull ScrollView termsOfUseScrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentTermsOfUse = contentTermsOfUse;
    this.termsOfUseScrollView = termsOfUseScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and attached by hand afterwards. This
    // keeps root as the inflated layout itself and not the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfUseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID of the lookup that was tried last, so the message names the view that is missing.
    missingId: {
      id = R.id.content_terms_of_use;
      MBBody1TextView contentTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (contentTermsOfUse == null) {
        break missingId;
      }

      id = R.id.termsOfUseScrollView;
      ScrollView termsOfUseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast expects the layout's top element to be a
      // LinearLayout and throws ClassCastException if it is not.
      return new FragmentTermsOfUseBinding((LinearLayout) rootView, contentTermsOfUse,
          termsOfUseScrollView, toolbar);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
