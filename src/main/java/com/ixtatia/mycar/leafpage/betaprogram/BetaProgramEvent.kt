/*
 * Defines the closed set of beta program tracking events, each a MyStarEvent carrying an event
 * name and a string map of parameters. Callers build one of the nested classes, whose constructor
 * picks a fixed event name from the companion and builds the map from its arguments. Most classes
 * also add a hard-coded screen value to that map. The companion's link and status constants are
 * the values callers pass as linkName or status, so the parameter values stay consistent across
 * screens. Several classes share one event name and differ only in their screen or link parameter.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The private constructor lets only the nested classes below extend this, so the set of events
 * stays closed. Every event is sent as an action (isAction true). Each subclass passes its
 * own map, so the empty default is never used.
 */
abstract class BetaProgramEvent private constructor(name: String, values: Map<String, String> = emptyMap()) : MyStarEvent(name, isAction = true, values) {
    /**
     * Private event names can only be produced through the nested classes below, while the public
     * ones are visible to other code as well.
     */
    companion object {
        private const val EVENT_NAME_MBUX_OPT_IN_POPUP: String = "mbux_beta_program_opt_in_popup"
        private const val EVENT_NAME_MBUX_OPT_IN_TOGGLE: String = "mbux_beta_program_opt_in_toggle"
        private const val EVENT_NAME_MBUX_BETA_AVAILABLE_PROGRAM: String = "mbux_beta_available_program"
        private const val EVENT_NAME_MBUX_BETA_AVAILABLE_PROGRAM_POPUP: String = "mbux_beta_available_program_popup"
        private const val EVENT_NAME_MBUX_BETA_AVAILABLE_PROGRAM_OPTIONS: String = "mbux_beta_available_program_options"
        const val EVENT_NAME_MBUX_CTA: String = "mbux_beta_cta"
        const val EVENT_NAME_MBUX_FAQ: String = "mbux_beta_faq"
        private const val EVENT_NAME_MBUX_BETA_PROGRAM_NAVIGATION: String = "mbux_beta_program_navigation"
        const val EVENT_NAME_MBUX_FEEDBACK: String = "mbux_beta_feedback"

        /**
         * Link values are passed as the linkName argument and end up under the "link_name" key;
         * within this file only EVENT_LINK_TERMS_AND_CONDITIONS is used directly, by
         * FAQTermsAndConditions.
         */
        const val EVENT_LINK_NOTIFICATIONS: String = "notifications"
        const val EVENT_LINK_VIEW_AVAILABLE_BETAS: String = "view_available_betas"
        const val EVENT_LINK_FEEDBACK: String = "feedback"
        const val EVENT_LINK_FEEDBACK_SUBMISSION_INFOS: String = "feedback_submission_infos"
        const val EVENT_LINK_CLOSE_POP_UP: String = "close_pop_up"
        const val EVENT_LINK_CANCEL: String = "cancel"
        const val EVENT_LINK_ACCEPT: String = "accept"
        const val EVENT_LINK_MORE_OPTIONS: String = "more_options"
        const val EVENT_LINK_DECLINE: String = "decline"
        const val EVENT_LINK_NOTIFICATIONS_TOGGLE_ON: String = "notification_toggle_on"
        const val EVENT_LINK_NOTIFICATIONS_TOGGLE_OFF: String = "notification_toggle_off"
        const val EVENT_LINK_DISPLAYED: String = "displayed"
        const val EVENT_LINK_VIEW_DETAILS: String = "view_details"
        const val EVENT_LINK_CLOSE_FEEDBACK_WINDOW: String = "close_feedback_window"
        const val EVENT_LINK_SEND_FEEDBACK: String = "send_feedback"
        const val EVENT_LINK_TERMS_AND_CONDITIONS: String = "terms_and_conditions"
        const val EVENT_OPT_OUT_BETA_PROGRAM: String = "opt_out"
        const val EVENT_LINK_PROGRAM_CARD_DISPLAYED: String = "program_card_displayed"

        /**
         * Status values for OptInToggle's status argument, stored under the "status" key.
         */
        const val STATUS_ON = "on"
        const val STATUS_OFF = "off"
    }

    /**
     * Takes the screen from the caller, unlike the AvailableProgram family, which always reports
     * "mbux_available_betas".
     */
    class OptInPopUp(linkName: String, currentScreen: String) :
        BetaProgramEvent(EVENT_NAME_MBUX_OPT_IN_POPUP, mapOf("link_name" to linkName, "screen" to currentScreen))

    class OptInToggle(status: String, currentScreen: String) :
        BetaProgramEvent(
            EVENT_NAME_MBUX_OPT_IN_TOGGLE,
            mapOf("status" to status, "screen" to currentScreen)
        )

    /**
     * The type argument goes under "type_name", so AvailableProgram(type, EVENT_LINK_VIEW_DETAILS)
     * yields type_name=type, link_name=view_details, screen=mbux_available_betas.
     */
    class AvailableProgram(type: String, linkName: String) :
        BetaProgramEvent(
            EVENT_NAME_MBUX_BETA_AVAILABLE_PROGRAM,
            mapOf("type_name" to type, "link_name" to linkName, "screen" to "mbux_available_betas")
        )

    class AvailableProgramPopUp(type: String, linkName: String) :
        BetaProgramEvent(
            EVENT_NAME_MBUX_BETA_AVAILABLE_PROGRAM_POPUP,
            mapOf("type_name" to type, "link_name" to linkName, "screen" to "mbux_available_betas")
        )

    class AvailableProgramOptions(type: String, linkName: String) :
        BetaProgramEvent(
            EVENT_NAME_MBUX_BETA_AVAILABLE_PROGRAM_OPTIONS,
            mapOf("type_name" to type, "link_name" to linkName, "screen" to "mbux_available_betas")
        )

    /**
     * Shares the mbux_beta_cta name with CTAError, and only the screen value tells the two apart.
     */
    class CTAScreenShown :
        BetaProgramEvent(EVENT_NAME_MBUX_CTA, mapOf("screen" to "mbux_beta_program_cta"))

    class CTAError :
        BetaProgramEvent(EVENT_NAME_MBUX_CTA, mapOf("screen" to "mbux_beta_program_cta_error"))

    /**
     * FAQScreenShown and FAQError report different screen values under the same mbux_beta_faq
     * event name.
     */
    class FAQScreenShown : BetaProgramEvent(EVENT_NAME_MBUX_FAQ,
        mapOf("screen" to "mbux_available_betas"))

    class FAQError : BetaProgramEvent(EVENT_NAME_MBUX_FAQ,
        mapOf("screen" to "mbux_beta_frequently_asked_questions"))

    /**
     * Its link_name is fixed, so it takes no arguments.
     */
    class FAQTermsAndConditions : BetaProgramEvent(EVENT_NAME_MBUX_FAQ,
        mapOf("link_name" to EVENT_LINK_TERMS_AND_CONDITIONS, "screen" to "mbux_beta_frequently_asked_questions"))

    /**
     * The navigation event name is private, so this class is the only way to emit it.
     */
    class Navigation(linkName: String, currentScreen: String) : BetaProgramEvent(EVENT_NAME_MBUX_BETA_PROGRAM_NAVIGATION,
        mapOf("link_name" to linkName, "screen" to currentScreen))

    class Feedback(type: String, linkName: String) :
        BetaProgramEvent(
            EVENT_NAME_MBUX_FEEDBACK,
            mapOf("type_name" to type, "link_name" to linkName, "screen" to "mbux_available_betas")
        )
}
