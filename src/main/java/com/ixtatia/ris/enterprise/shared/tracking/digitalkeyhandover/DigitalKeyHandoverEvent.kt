/*
 * Builds tracking events for the digital key handover flow, all passed to MyStarEvent with true as
 * the boolean flag. Each subclass pairs one EVENT_NAME_* tag with a two-entry map. "leaf_name"
 * names the screen area and "link_name" carries the caller's step, info type or destination. The
 * companion holds the tags and the string values callers can pass as steps.
 */
package com.ixtatia.ris.enterprise.shared.tracking.digitalkeyhandover

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The constructor is private, so events can only be made through the nested subclasses. Each one
 * supplies both the title and the full property map.
 */
abstract class DigitalKeyHandoverEvent private constructor(
    eventTitle: String, properties: Map<String, String>
) : MyStarEvent(eventTitle, true, properties) {

    /**
     * This is sent under digital_key_activation with leaf_name "digitalKeyHandover". The step
     * string goes out unchanged as link_name.
     */
    class DigitalKeyActivation(step: String) : DigitalKeyHandoverEvent(
        EVENT_NAME_DIGITAL_KEY_ACTIVATION, mapOf("leaf_name" to "digitalKeyHandover", "link_name" to step)
    )

    /**
     * This shares its leaf_name with activation and differs only in its tag,
     * digital_key_preparation.
     */
    class DigitalKeyDigitalKeyPreparation(step: String) : DigitalKeyHandoverEvent(
        EVENT_NAME_DIGITAL_KEY_PREPARATION,
        mapOf("leaf_name" to "digitalKeyHandover", "link_name" to step)
    )

    /**
     * This is the only subclass whose leaf_name is fixed to "digitalKeyHandoverOnboarding" rather
     * than "digitalKeyHandover".
     */
    class DigitalKeyServiceExplanation(step: String) : DigitalKeyHandoverEvent(
        EVENT_NAME_DIGITAL_KEY_SERVICE_EXPLANATION,
        mapOf("leaf_name" to "digitalKeyHandoverOnboarding", "link_name" to step)
    )

    /**
     * infoType is sent as link_name, so info events use the same two keys as the step events.
     */
    class DigitalKeyInfo(infoType: String) : DigitalKeyHandoverEvent(
        EVENT_NAME_DIGITAL_KEY_INFO, mapOf("leaf_name" to "digitalKeyHandover", "link_name" to infoType)
    )

    /**
     * This is the only subclass whose leaf_name the caller can change. It defaults to
     * "digitalKeyHandover", so DigitalKeyNavigation("x") matches the other handover events.
     */
    class DigitalKeyNavigation(destination: String, leafName: String = "digitalKeyHandover") : DigitalKeyHandoverEvent(
        EVENT_NAME_DIGITAL_KEY_NAVIGATION, mapOf("leaf_name" to leafName, "link_name" to destination)
    )

    /**
     * These are compile-time string constants. The nested subclasses can use the EVENT_NAME_*
     * values in their superclass calls because a companion's members are reachable from classes
     * nested in the same outer class.
     */
    companion object {
        /**
         * DIGITAL_KEY_HANDOVER is snake_case, while the leaf_name values above are camelCase, so
         * the two strings are not interchangeable.
         */
        const val DIGITAL_KEY_HANDOVER = "digital_key_handover"
        const val UNKNOWN = "unknown"
        const val IGNITION_ON = "ignition/accessory_on"
        const val START_KEY_PREPARATION_FIRST_TIME = "start_key_preparation_first_time"
        const val START_KEY_PREPARATION_BUTTON = "start_key_preparation_button"
        const val IMPORTANT_NOTE = "important_note"
        const val PREPARE_FOR_HANDOVER = "prepare_for_handover"
        const val DEACTIVATE_KEY = "deactivate_key"
        const val DEACTIVATE_DEPOSITED_KEY = "deactivate_deposited_key"
        const val LEAVE_YOUR_VEHICLE = "leave_your_vehicle"
        const val DEPOSIT_KEY_VEHICLE = "deposit_the_key_vehicle"
        const val ACTIVATE_KEY = "activate_key"
        /**
         * These five tags map one-to-one onto the five subclasses above.
         */
        const val EVENT_NAME_DIGITAL_KEY_ACTIVATION = "digital_key_activation"
        const val EVENT_NAME_DIGITAL_KEY_PREPARATION = "digital_key_preparation"
        const val EVENT_NAME_DIGITAL_KEY_SERVICE_EXPLANATION = "digital_key_service_explanation"
        const val EVENT_NAME_DIGITAL_KEY_INFO = "digital_key_info"
        const val EVENT_NAME_DIGITAL_KEY_NAVIGATION = "digital_key_navigation"

        //keyPreparation
        const val STARTER_BATTERY_LOW = "starter_battery_low_button"
        /**
         * This differs from STARTER_BATTERY_LOW only by the missing "_button" suffix, so the two
         * report different sources.
         */
        const val STARTER_BATTERY_LOW_STATUS_LINE = "starter_battery_low"
        const val VEHICLE_LOCK_SERVICE_MISSING = "vehicle_lock_service_missing"
        const val PARKING_BREAK_NOT_ENGAGED = "parking_break_not_engaged"

        //serviceExplanation
        const val START_SERVICE_EXPLANATION_FIRST_TIME = "start_service_explanation_first_time"
        /**
         * This pairs with the "first_time" constant just above it and differs only in its suffix.
         */
        const val START_SERVICE_EXPLANATION_BUTTON = "start_service_explanation_button"

        //handover
        const val HANDOVER_YOUR_KEY = "handover_your_key"
        /**
         * The value here is plural, "go_to_services", even though the name is singular.
         */
        const val GO_TO_SERVICE = "go_to_services"
        const val ONE_DEACTIVATED = "one_deactivated"
        const val ALL_ACTIVE = "all_active"
        const val FINISH_KEY_PREPARATION = "finish_key_preparation"
        const val CLOSE_KEY_PREPARATION = "close_key_preparation"
        const val FINISH_SERVICE_EXPLANATION = "finish_service_explanation"
        const val CLOSE_SERVICE_EXPLANATION = "close_service_explanation"
        const val CANCEL_ACTIVATION = "cancel_activation"
        const val CONFIRM_ACTIVATION = "confirm_activation"
        const val CANCEL_DEACTIVATION = "cancel_deactivation"
        const val SELECTIVE_KEY_DEACTIVATION_ACTIVE = "selective_key_deactivation_active"
        const val ALL_DEACTIVATED = "all_deactivated"
        const val CONFIRM_DEACTIVATION = "confirm_deactivation"
    }

}
