/*
 * Turns park damage detection state into localized status-line title and subtitle strings, reading
 * them from the injected context's resources and formatting the vehicle's latest attribute update
 * time.
 */
package com.ixtatia.mycar.leafpage.parkdamage

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.ris.enterprise.shared.extension.getLatestUpdateTimeByAllVvrAttributes
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class ParkDamageDetectionViewService(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    fun getStatusTitle(
        isTakingPhotos: Boolean,
        isUploadingPhotos: Boolean,
        collisionDetected: Boolean
    ): String {
        // The checks run in priority order: taking photos beats uploading, and uploading beats a
        // detected collision. For example, if taking and uploading are both true, the
        // taking-photos title is returned.
        return when {
            isTakingPhotos -> context.getString(R.string.mystar_leafpage_parkdamagedetection_statusline_taking_photos_title)
            isUploadingPhotos -> context.getString(R.string.mystar_leafpage_parkdamagedetection_statusline_uploading_photos_title)
            collisionDetected -> context.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_collisionavailable_title)
            else -> context.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_nocollisiondetected_title)
        }
    }

    fun getStatusDescription(isLoading: Boolean, vehicleStatus: VehicleStatus): String {
        // While loading, the request-sent subtitle is shown; otherwise the subtitle is the
        // formatted newest update time across all attributes of the vehicle status.
        return when {
            isLoading -> context.getString(R.string.mycar_leafpage_general_statusline_requestsent_subtitle)
            else -> lastUpdateTimeFormatter.formatToDateAndTime(vehicleStatus.getLatestUpdateTimeByAllVvrAttributes())
        }
    }
}
