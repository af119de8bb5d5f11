/*
 * Builds the tracking events for the service activation prerequisites wizard. The private
 * constructor gives every event the vehicle baumuster (or "-" when it is null), a fixed screen
 * value, the app identifier and the "sdk" module identifier. It then merges each subclass's extra
 * values over these, so an extra key with the same name replaces the base value. Only classes
 * nested here can reach the constructor, so StartCompletion and ContactSupport are the event kinds
 * it yields.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import mercedesbenz.feature.common.MBFeatureCommon

/**
 * This class creates the Tracking events to account
 * when the user starts the activation process
 */
abstract class PrerequisitesTrackingEvent private constructor(
    tag: String,
    baumuster: String?,
    additionalValues: Map<String, String>
) : TrackingEvent(
    mutableMapOf<String, String>(
        Pair("vehicle_baumuster_id", baumuster ?: "-"),
        Pair("screen", PARAM_SCREEN_VALUE),
        Pair("app_identifier", MBFeatureCommon.appIdentifier),
        Pair("module_identifier", "sdk")
    ).apply { putAll(additionalValues) },
    tag
) {
    // The trackingName is the value that ContactSupport sends as link_name.
    enum class ContactSupportType(val trackingName: String) {
        CONTATCT_HOTLINE("contact_hotline"),
        CONTATCT_PARTNER("contact_partner")
    }

    // The wizard item count travels as the link_name text, so 3 items send "3". The event also
    // carries action "complete_now".
    class StartCompletion(numberOfWizardItems: Int, baumuster: String?) : PrerequisitesTrackingEvent(
        TAG_MISSING_DATA_WIZARD_START,
        baumuster,
        mapOf(Pair("link_name", numberOfWizardItems.toString()), Pair(PARAM_ACTION_KEY, PARAM_ACTION_VALUE))
    )


    // The chosen channel becomes link_name, so CONTATCT_PARTNER sends "contact_partner".
    class ContactSupport(contactSupportType: ContactSupportType, baumuster: String?) : PrerequisitesTrackingEvent(
        TAG_MISSING_DATA_WIZARD_CONTACT_SUPPORT,
        baumuster,
        mapOf(Pair("link_name", contactSupportType.trackingName))
    )

    private companion object {
        @Deprecated(TRACKING_MIGRATION_TEXT)
        const val TAG_MISSING_DATA_WIZARD_START = "missing_data_wizard_start"

        @Deprecated(TRACKING_MIGRATION_TEXT)
        const val TAG_MISSING_DATA_WIZARD_CONTACT_SUPPORT = "missing_data_wizard_contact_support"

        @Deprecated(TRACKING_MIGRATION_TEXT)
        const val PARAM_ACTION_KEY = "action"

        @Deprecated(TRACKING_MIGRATION_TEXT)
        const val PARAM_ACTION_VALUE = "complete_now"

        @Deprecated(TRACKING_MIGRATION_TEXT)
        const val PARAM_SCREEN_VALUE = "service_activation"
    }
}
