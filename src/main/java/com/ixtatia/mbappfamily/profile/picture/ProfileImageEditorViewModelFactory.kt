package com.ixtatia.mbappfamily.profile.picture

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit

/**
 * Creates the [ProfilePictureEditorViewModel] for the picture at [imageUri], uploading through the user backend.
 */
class ProfileImageEditorViewModelFactory(private val imageUri: Uri?) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProfilePictureEditorViewModel(imageUri, ProfileImageUploadInteractorImpl(MBIngressKit.userDataRepository())) as T
}
