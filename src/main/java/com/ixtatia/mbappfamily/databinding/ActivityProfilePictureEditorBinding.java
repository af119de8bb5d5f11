/*
 * Exposes the picture editor's five views and the editor model to activity code. inflate builds
 * bindings for activity_profile_picture_editor and bind wraps a view already inflated from it.
 * Every factory here passes DataBindingUtil.getDefaultComponent(), and none accepts a component.
 * The crop view comes from com.canhub.cropper, and the buttons and spinner come from the design
 * kit package.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.canhub.cropper.CropImageView;
import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.profile.picture.ProfilePictureEditorViewModel;

/**
 * Base binding for activity_profile_picture_editor: the cancel, rotate and done buttons, the crop view and the upload
 * spinner, and the model that the subclass binds.
 */
public abstract class ActivityProfilePictureEditorBinding extends ViewDataBinding {
  @NonNull
  public final MBPrimaryTextButton cancelEditor;

  /**
   * The crop view is exposed directly, so activity code talks to it rather than going through the
   * model.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final MBPrimaryTextButton doneEditor;

  @NonNull
  public final ImageButton pictureRotateButton;

  @NonNull
  public final MBSpinner uploadProgress;

  @Bindable
  protected ProfilePictureEditorViewModel mModel;

  /**
   * The subclass passes the views already cast. The parameter order here must match the order of
   * its super call.
   */
  protected ActivityProfilePictureEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBPrimaryTextButton cancelEditor, CropImageView cropImageView, MBPrimaryTextButton doneEditor,
      ImageButton pictureRotateButton, MBSpinner uploadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelEditor = cancelEditor;
    this.cropImageView = cropImageView;
    this.doneEditor = doneEditor;
    this.pictureRotateButton = pictureRotateButton;
    this.uploadProgress = uploadProgress;
  }

  /**
   * The implementation decides which views react to the model.
   */
  public abstract void setModel(@Nullable ProfilePictureEditorViewModel model);

  @Nullable
  public ProfilePictureEditorViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityProfilePictureEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityProfilePictureEditorBinding>inflateInternal(inflater, R.layout.activity_profile_picture_editor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfilePictureEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<ActivityProfilePictureEditorBinding>inflateInternal(inflater, R.layout.activity_profile_picture_editor, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfilePictureEditorBinding bind(@NonNull View view) {
    // The cast assumes the view tree came from activity_profile_picture_editor.
    return (ActivityProfilePictureEditorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_profile_picture_editor);
  }
}
