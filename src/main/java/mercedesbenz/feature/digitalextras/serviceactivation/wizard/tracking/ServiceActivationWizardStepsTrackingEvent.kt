/*
 * Reports what the user does on each step of the multi-step service activation wizard. The sealed
 * base builds the whole value map from the step's MissingDataType, the baumuster and an action
 * string. Each of the three subclasses only fixes that action, so callers pick the subclass that
 * matches the user's choice. A null MissingDataType is sent as the text "null" because toString is
 * called on the nullable value, and a null baumuster is sent as "-".
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import mercedesbenz.feature.common.MBFeatureCommon

/**
 * Tracking event to track user actions on multi step service activation wizard page.
 */
internal sealed class ServiceActivationWizardStepsTrackingEvent(
    missingDataType: MissingDataType?,
    baumuster: String?,
    action: String
) : TrackingEvent(
    value = mapOf(
        "link_name" to missingDataType.toString(),
        PARAM_ACTION_KEY to action,
        "vehicle_baumuster_id" to (baumuster ?: "-"),
        "screen" to PARAM_SCREEN_VALUE,
        "app_identifier" to MBFeatureCommon.appIdentifier,
        "module_identifier" to "sdk"
    ),
    tag = TAG_MISSING_DATA_WIZARD
) {
    /**
     * These constants are private, yet the nested subclasses can pass them to the base
     * constructor, because nested classes can see the private members of the enclosing companion.
     */
    private companion object {
        private const val PARAM_ACTION_KEY = "action"
        private const val PARAM_SCREEN_VALUE = "service_activation"
        /**
         * The step_finished, later and close values are the only actions this event can carry, one
         * for each subclass.
         */
        private const val PARAM_ACTION_STEP_FINISHED_VALUE = "step_finished"
        private const val PARAM_ACTION_LATER_VALUE = "later"
        private const val PARAM_ACTION_CLOSE_VALUE = "close"
        /**
         * This tag differs from the completion-status event's tag, which keeps per-step actions
         * apart from final outcomes.
         */
        private const val TAG_MISSING_DATA_WIZARD = "missing_data_wizard"
    }

    /**
     * Eventclass for when Step has been passed.
     */
    class StepFinished(missingDataType: MissingDataType?, baumuster: String?) :
        ServiceActivationWizardStepsTrackingEvent(
            missingDataType,
            baumuster,
            PARAM_ACTION_STEP_FINISHED_VALUE
        )

    /**
     * Eventclass for when user has temporarily closed the wizard.
     */
    class Later(missingDataType: MissingDataType?, baumuster: String?) :
        ServiceActivationWizardStepsTrackingEvent(
            missingDataType,
            baumuster,
            PARAM_ACTION_LATER_VALUE
        )

    /**
     * Eventclass for when user has closed the wizard.
     */
    class Close(missingDataType: MissingDataType?, baumuster: String?) :
        ServiceActivationWizardStepsTrackingEvent(
            missingDataType,
            baumuster,
            PARAM_ACTION_CLOSE_VALUE
        )
}
