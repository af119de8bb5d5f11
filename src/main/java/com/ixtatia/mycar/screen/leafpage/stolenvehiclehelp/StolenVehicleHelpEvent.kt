package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * An analytics event related to the stolen vehicle help.
 */
sealed class StolenVehicleHelpEvent(tag: String, values: Map<String, String>) :
    MyStarEvent(tag, true, values) {

    /**
     * Events for the assist report.
     *
     * @param action The link name that identifies the event. For possible values, see the constants in the companion object.
     * @param leafName The leaf name that identifies the page.
     */
    class Report(action: String, leafName: String) :
        StolenVehicleHelpEvent(
            EVENT_NAME_STOLEN_VEHICLE_HELP_REPORT_STOLEN_VEHICLE,
            mapOf(
                "leaf_name" to leafName,
                "link_name" to action,
            )
        )

    /**
     * Event for cancel case.
     *
     * @param action The link name that identifies the event. For possible values, see the constants in the companion object.
     */
    class CancelCase(action: String) :
        StolenVehicleHelpEvent(
            EVENT_NAME_STOLEN_VEHICLE_HELP_CANCEL_CASE,
            mapOf(
                "leaf_name" to "stolenVehicleHelpCaseClose",
                "link_name" to action,
            )
        )

    /**
     * Event for service explanation dialog.
     *
     * @param action The link name that identifies the event. For possible values, see the constants in the companion object.
     */
    class ServiceExplanation(action: String) :
        StolenVehicleHelpEvent(
            EVENT_NAME_STOLEN_VEHICLE_HELP_SERVICE_EXPLANATION,
            mapOf(
                "leaf_name" to "stolenVehicleHelpOnboarding",
                "link_name" to action,
            ),
        )

    /**
     * Constants with the EVENT_NAME_ prefix are the tags passed to MyStarEvent and decide which
     * event type is sent. All other String constants here are link_name values for the action
     * parameter of Report, CancelCase and ServiceExplanation. Because action is a plain String,
     * nothing ties a value to its event type. StolenVehicleHelpDialog.showTutorial pairs the
     * START_, FINISH_ and CLOSE_SERVICE_EXPLANATION values with ServiceExplanation.
     * EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP_ONBOARD holds the same string that ServiceExplanation
     * hard-codes as its leaf_name, so changing one requires changing the other. Being internal,
     * these constants are visible only inside this module.
     */
    internal companion object {
        // Event names for stolen vehicle help.
        /** The event to report a stolen vehicle. */
        const val EVENT_NAME_STOLEN_VEHICLE_HELP_REPORT_STOLEN_VEHICLE = "stolen_vehicle_report"

        /** The event to cancel a report of a stolen vehicle. */
        const val EVENT_NAME_STOLEN_VEHICLE_HELP_CANCEL_CASE = "stolen_vehicle_cancel_case"

        /** The event that explains the service. */
        const val EVENT_NAME_STOLEN_VEHICLE_HELP_SERVICE_EXPLANATION =
            "stolen_vehicle_service_explanation"

        /** The event to call a police hotline. */
        const val CALL_POLICE_HOTLINE = "call_police_hotline"

        /** The event to call a service hotline. */
        const val CALL_SERVICE_HOTLINE = "call_service_hotline"

        /** The event to use the contact form. */
        const val USE_CONTACT_FORM = "use_contact_form"

        /** The event to report a theft to police. */
        const val REPORT_THEFT_TO_POLICE = "report_theft_to_police"

        /** The event to download a vehicle fact sheet. */
        const val DOWNLOAD_VEHICLE_FACT_SHEET = "download_vehicle_fact_sheet"

        /** The event to confirm the reference number. */
        const val CONFIRM_REFERENCE_NUMBER = "confirm_reference_number"

        /** The event to enter the reference number. */
        const val ENTER_REFERENCE_NUMBER = "enter_reference_number"

        /** The event to confirm personal identification number. */
        const val CONFIRM_PIN = "confirm_pin"

        /** The event to enter personal identification number. */
        const val ENTER_PIN = "enter_pin"

        /** The event to contact our experts. */
        const val CONTACT_OUR_EXPERTS = "contact_our_experts"

        /** The event to cancel an assist case step 1. */
        const val CANCEL_CASE_STEP_1 = "cancel_case_step1"

        /** The event to cancel an assist case step 2. */
        const val CANCEL_CASE_STEP_2 = "cancel_case_step2"

        /** The event to cancel an assist case step 3. */
        const val CANCEL_CASE_STEP_3 = "cancel_case_step3"

        /** The event to continue to cancel an assist case. */
        const val CONTINUE_TO_CANCELLATION = "continue_to_cancellation"

        /** The event to start the assistant. */
        const val START_THE_ASSISTANT = "start_the_assistant"

        /** The event to start the search. */
        const val START_SEARCH = "start_search"

        /** The event to select the country. */
        const val SELECT_COUNTRY = "select_country"

        /** The event to describe the search starts. */
        const val THE_SEARCH_STARTS =
            "the_search_starts"

        /** The event to describe the additional security. */
        const val THE_ADDITIONAL_SECURITY =
            "the_additional_security"

        /** The event to dismiss from the waiting period. */
        const val DISMISS_FROM_WAITING_PERIOD = "dismiss_from_waiting_period"

        /** The event to call to activate. */
        const val CALL_TO_ACTIVATE =
            "call_to_activate"

        /** The event to start the service explanation. */
        const val START_SERVICE_EXPLANATION =
            "start_service_explanation"
        /** The event to finish the service explanation. */
        const val FINISH_SERVICE_EXPLANATION =
            "finish_service_explanation"
        /** The event to close the service explanation. */
        const val CLOSE_SERVICE_EXPLANATION =
            "close_service_explanation"

        /** The event to enter a stolen vehicle help flow. */
        const val ENTRANCE = "entrance"

        // Values for leaf_name tracking during stolen vehicle help.

        internal const val EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP_ONBOARD = "stolenVehicleHelpOnboarding"
    }
}
