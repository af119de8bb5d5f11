/*
 * Builds one analytics event that reports how the service activation wizard ended. The chosen
 * Status is sent as its trackingName, together with the baumuster (or "-" when it is null), a
 * fixed screen name and module identifier, all under one tag.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import mercedesbenz.feature.common.MBFeatureCommon

/**
 * Tracking event for the completion status of the service activation wizard.
 */
internal class ServiceActivationWizardCompletionStatusTrackingEvent(
    status: Status,
    baumuster: String?
) : TrackingEvent(
    value = mapOf(
        PARAM_STATUS_KEY to status.trackingName,
        "vehicle_baumuster_id" to (baumuster ?: "-"),
        "screen" to PARAM_SCREEN_VALUE,
        "app_identifier" to MBFeatureCommon.appIdentifier,
        "module_identifier" to "sdk"
    ),
    tag = TAG_MISSING_DATA_WIZARD_STATUS
) {
    private companion object {
        private const val PARAM_STATUS_KEY = "status"
        private const val PARAM_SCREEN_VALUE = "service_activation"
        private const val TAG_MISSING_DATA_WIZARD_STATUS = "missing_data_wizard_status"
    }

    /**
     * The trackingName string, not the constant's name, is what gets reported. Renaming a constant
     * keeps the sent value, but editing its string changes the data.
     */
    internal enum class Status(val trackingName: String) {
        ERROR("error"),
        UNKNOWN_PREREQUISITE_CONTACT_SUPPORT("unknown_prerequisite_contact_support"),
        PRE_REQUISITE_OPEN("prerequisite_open"),
        SUCCESS("success")
    }
}
