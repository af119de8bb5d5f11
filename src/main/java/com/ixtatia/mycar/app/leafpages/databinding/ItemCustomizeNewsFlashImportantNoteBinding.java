/*
 * Wraps the item_customize_news_flash_important_note layout, whose root view is a FootnoteView.
 * flImportantInfo and the root are the same object. inflate builds the tree, optionally adds it to
 * parent, and hands it to bind, which only null-checks and casts.
 */
package com.ixtatia.mycar.app.leafpages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtatia.mycar.app.leafpages.R;
import com.ixtatia.mycar.screen.shared.customview.FootnoteView;

public final class ItemCustomizeNewsFlashImportantNoteBinding implements ViewBinding {
  @NonNull
  private final FootnoteView rootView;

  @NonNull
  public final FootnoteView flImportantInfo;

  private ItemCustomizeNewsFlashImportantNoteBinding(@NonNull FootnoteView rootView,
      @NonNull FootnoteView flImportantInfo) {
    this.rootView = rootView;
    this.flImportantInfo = flImportantInfo;
  }

  @Override
  @NonNull
  public FootnoteView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeNewsFlashImportantNoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeNewsFlashImportantNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToRoot is false, so adding to parent stays
    // under the attachToParent flag.
    View root = inflater.inflate(R.layout.item_customize_news_flash_important_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeNewsFlashImportantNoteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting once more to the same type lets both fields share the one view. A root of another
    // class fails with ClassCastException.
    FootnoteView flImportantInfo = (FootnoteView) rootView;

    return new ItemCustomizeNewsFlashImportantNoteBinding((FootnoteView) rootView, flImportantInfo);
  }
}
