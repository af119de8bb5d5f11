package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/**
 * Turns the torch of the first camera that has a flash on or off; does nothing on a device without one.
 */
class FlashlightProvider(context: Context) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager

    fun setFlashlight(enabled: Boolean) {
        val manager = cameraManager ?: return
        try {
            val cameraId = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            } ?: return
            manager.setTorchMode(cameraId, enabled)
        } catch (e: CameraAccessException) {
            // The camera is in use elsewhere or gone: the torch stays as it is.
        }
    }
}
