/*
 * Backs the snapshot detail screen: it sends a screen-view tracking event when the observed
 * lifecycle owner is created, reads image details from the view service and saves a chosen
 * watermarked image. Saving runs in viewModelScope, writes to the gallery only with permission,
 * always writes to app storage, marks the file as downloaded and then publishes the outcome in
 * isImageDownloaded.
 */
package com.ixtatia.mycar.leafpage.urbanguard.gallery

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.leafpage.urbanguard.CarMonitoringViewService
import com.ixtatia.mycar.leafpage.urbanguard.ImageDetails
import com.ixtatia.mycar.leafpage.urbanguard.MonitoringImage
import com.ixtatia.mycar.leafpage.urbanguard.storage.ImageStorageManager
import com.ixtatia.mycar.leafpage.urbanguard.tracking.SnapshotsScreenViewEvent
import kotlinx.coroutines.launch

class SnapshotsGalleryViewModel(
    private val viewService: CarMonitoringViewService,
    private val storageManager: ImageStorageManager
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Null until a download finishes, then the result of the latest attempt.
     */
    var isImageDownloaded: MutableState<Boolean?> = mutableStateOf(null)
        private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        SnapshotsScreenViewEvent.SnapshotImageDetailScreenView().trackEvent()
    }

    fun getMonitoringImageDetails(): ImageDetails {
        return viewService.getImageDetails()
    }

    fun downloadMonitoringImage(isPermissionGranted: Boolean, selectedImage: MonitoringImage, waterMarkedBitmap: Bitmap?) {

        // A missing bitmap returns without touching state or storage.
        if (waterMarkedBitmap == null) return

        viewModelScope.launch {

            var success = false

            if (isPermissionGranted) {
                success = storageManager.writeImageToGallery(filename = selectedImage.filename, bitmap = waterMarkedBitmap)
            }

            val internalStorageSuccess = storageManager.writeImageToAppStorage(image = selectedImage)

            // The file is marked as downloaded even if either write failed.
            viewService.updateToDownloads(filename = selectedImage.filename)

            // With permission both writes must succeed; without it only the app-storage write
            // counts, so true plus false gives false, while no permission plus true gives true.
            isImageDownloaded.value = (if (isPermissionGranted) success && internalStorageSuccess else internalStorageSuccess)
        }
    }
}
