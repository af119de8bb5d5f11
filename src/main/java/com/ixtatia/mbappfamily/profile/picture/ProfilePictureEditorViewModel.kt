/*
 * Holds the state of a profile picture editor screen: the image URI, a progress flag and one-shot
 * events for rotate, cancel, crop confirmation, success and upload failure. Rotate, cancel and
 * confirm emit their events only while the interactor reports no upload in progress. An upload
 * shows progress, runs the interactor in viewModelScope, then hides progress and emits either
 * successEvent or uploadFailedEvent.
 */
package com.ixtatia.mbappfamily.profile.picture

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

class ProfilePictureEditorViewModel(
    uri: Uri?,
    private val uploadInteractor: ProfileImageUploadInteractor
) : ViewModel() {

    val imageUri = MutableLiveData(uri)

    val rotateEvent = MutableLiveEvent<Unit>()
    val cancelEvent = MutableLiveEvent<Unit>()
    val imageCropConfirmedEvent = MutableLiveEvent<Unit>()
    val successEvent = MutableLiveEvent<Unit>()

    val progressVisible = MutableLiveData<Boolean>(false)

    val uploadFailedEvent = MutableLiveEvent<String?>()

    /**
     * Progress is shown before the coroutine starts, and both the success and the failure path
     * hide it again.
     */
    fun uploadProfileImage(croppedImage: Bitmap) {
        onLoadingStarted()
        viewModelScope.launch {
            val response = uploadInteractor.uploadProfileImage(croppedImage)
            response
                .onSuccess {
                    successEvent.sendEvent(Unit)
                    onLoadingFinished()
                }.onFailure { error ->
                    onUploadFailed(error.requestError)
                }
        }
    }

    fun onRotate() {
        // Taps made during an upload are dropped, not queued.
        if (uploadInteractor.isLoading()) return
        rotateEvent.sendEvent(Unit)
    }

    fun onCancel() {
        if (uploadInteractor.isLoading()) return
        cancelEvent.sendEvent(Unit)
    }

    fun onImageCropConfirmed() {
        if (uploadInteractor.isLoading()) return
        imageCropConfirmedEvent.sendEvent(Unit)
    }

    private fun onUploadFailed(error: RequestError?) {
        // This yields null for non-HTTP errors or a missing description, so observers must handle
        // a null message.
        val message = (error as? HttpError)?.description?.message
        onLoadingFinished()
        uploadFailedEvent.sendEvent(message)
    }

    private fun onLoadingStarted() {
        progressVisible.postValue(true)
    }

    private fun onLoadingFinished() {
        progressVisible.postValue(false)
    }
}
