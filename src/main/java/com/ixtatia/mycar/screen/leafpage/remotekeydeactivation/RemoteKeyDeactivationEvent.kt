/*
 * Defines the analytics events for the remote key deactivation screens. Each subclass pairs a
 * fixed event name with a two-entry map of leaf_name and link_name. It passes both to MyStarEvent
 * with the flag set to true. The link name is the only argument a caller supplies.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * This class is sealed, so the five nested classes below are the only kinds, and each of them
 * passes true as the second MyStarEvent argument.
 */
sealed class RemoteKeyDeactivationEvent(tag: String, values: Map<String, String>) :
    MyStarEvent(tag, true, values) {

    companion object {
        const val LEAF_NAME = "remoteKeyDeactivation"

        const val LEAF_NAME_ALTERNATIVE_UNLOCKING_OPTIONS =
            "alternativeUnlockingOptions"

        const val EVENT_NAME_KEY_INFO = "emergency_key_info"

        const val LINK_NAME_CONTACT_SUPPORT = "contact_support"
        const val LINK_NAME_OPEN_TUTORIAL = "open_tutorial"
        const val LINK_NAME_IMPORTANT_NOTICE = "important_notice"
        const val LINK_NAME_CANCEL_KEY_ACTIVATION = "cancel_key_activation"
        const val LINK_NAME_SUBMIT_KEY_ACTIVATION = "submit_key_activation"
        const val LINK_NAME_FINISH_KEY_ACTIVATION = "finish_key_activation"
        const val LINK_NAME_GO_TO_SERVICE = "go_to_services"
        /**
         * This text is the same as LINK_NAME_SPECIFIC_BOOK_APPOINTMENT_KEY_DEACTIVATION, so only
         * the event name separates the two in tracked data.
         */
        const val LINK_NAME_BOOK_APPOINTMENT_KEY_ACTIVATION = "book_appointment"

        const val EVENT_NAME_DEACTIVATE_SPECIFIC_KEYS =
            "emergency_key_deactive_specific_key"

        const val LINK_NAME_SPECIFIC_DEACTIVATE_KEYS =
            "deactivate_specific_keys"
        const val LINK_NAME_SPECIFIC_FINISH_KEY_DEACTIVATION =
            "finish_key_deactivation"
        const val LINK_NAME_SPECIFIC_CANCEL_KEY_DEACTIVATION =
            "cancel_key_deactivation"
        const val LINK_NAME_SPECIFIC_SUBMIT_KEY_DEACTIVATION =
            "submit_key_deactivation"
        const val LINK_NAME_SPECIFIC_BOOK_APPOINTMENT_KEY_DEACTIVATION =
            "book_appointment"

        const val EVENT_NAME_DEACTIVATE_ALL_KEYS =
            "emergency_key_deactivate_all"

        const val LINK_NAME_ALL_DEACTIVATE_ALL_KEYS =
            "deactivate_all_keys"
        /**
         * The finish, cancel and submit link names here repeat the specific-keys texts. For
         * example, DeactivateAllKeys(LINK_NAME_ALL_SUBMIT_KEY_DEACTIVATION) sends tag
         * emergency_key_deactivate_all with link_name submit_key_deactivation, which only its tag
         * tells apart from the specific case.
         */
        const val LINK_NAME_ALL_FINISH_KEY_DEACTIVATION =
            "finish_key_deactivation"
        const val LINK_NAME_ALL_CANCEL_KEY_DEACTIVATION =
            "cancel_key_deactivation"
        const val LINK_NAME_ALL_SUBMIT_KEY_DEACTIVATION =
            "submit_key_deactivation"

        const val EVENT_NAME_UNLOCKING_OPTIONS =
            "emergency_key_unlocking_options"

        const val LINK_NAME_ALTERNATIVE_UNLOCKING_OPTIONS =
            "alternative_unlocking_options"

        const val EVENT_NAME_ACTIVATE_ONE_KEY =
            "emergency_key_activate_one"

        const val LINK_NAME_ACTIVATE_ONE_KEY =
            "activate_one_key"
    }

    /**
     * linkName is used as given, with no check against the constants above.
     * Info(LINK_NAME_CONTACT_SUPPORT) gives tag emergency_key_info with leaf_name
     * remoteKeyDeactivation and link_name contact_support.
     */
    class Info(linkName: String) :
        RemoteKeyDeactivationEvent(
                EVENT_NAME_KEY_INFO,
                mapOf(
                        "leaf_name" to LEAF_NAME,
                        "link_name" to linkName
                )
        )

    class DeactivateSpecificKey(linkName: String) :
            RemoteKeyDeactivationEvent(
                EVENT_NAME_DEACTIVATE_SPECIFIC_KEYS,
                mapOf(
                    "leaf_name" to LEAF_NAME,
                    "link_name" to linkName
                )
            )

    class DeactivateAllKeys(linkName: String) :
            RemoteKeyDeactivationEvent(
                EVENT_NAME_DEACTIVATE_ALL_KEYS,
                mapOf(
                    "leaf_name" to LEAF_NAME,
                    "link_name" to linkName
                )
            )

    /**
     * This is the only subclass whose leaf_name is alternativeUnlockingOptions rather than
     * remoteKeyDeactivation.
     */
    class UnlockingOptions(linkName: String) :
            RemoteKeyDeactivationEvent(
                EVENT_NAME_UNLOCKING_OPTIONS,
                mapOf(
                    "leaf_name" to LEAF_NAME_ALTERNATIVE_UNLOCKING_OPTIONS,
                    "link_name" to linkName
                )
            )

    class ActiveOneKey(linkName: String) :
            RemoteKeyDeactivationEvent(
                EVENT_NAME_ACTIVATE_ONE_KEY,
                mapOf(
                    "leaf_name" to LEAF_NAME,
                    "link_name" to linkName
                )
            )
}
