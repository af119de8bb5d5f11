/*
 * Holds the display state of the park damage detection page. Event type and level default to
 * UNKNOWN, the control configs are nullable, and most fields are mutable vars even though this is
 * a data class.
 */
package com.ixtatia.mycar.leafpage.parkdamage

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class ParkDamageDetectionViewState(
    val vin: String,
    var parkEventType: ParkEventType = ParkEventType.UNKNOWN,
    var parkEventLevel: ParkEventLevel = ParkEventLevel.UNKNOWN,
    var source: AdditionalControlConfig?,
    var dateTime: AdditionalControlConfig?,
    var pictures: AdditionalControlConfig?,
    var qrEncryption: AdditionalControlConfig?,
    var isDeleteActionEnabled: Boolean,
    var isDeletingDamageDetection: Boolean,
    var isEncryptionNeedsToBeConfigured: Boolean,
    var isPhotoUploadDisabled: Boolean,
    val isCollisionDetected: Boolean = false,
    val isLoading: Boolean,
    val onDeleteEventClicked: (() -> Unit)?,
    val isUrbanGuardEnabled: Boolean = false
)
