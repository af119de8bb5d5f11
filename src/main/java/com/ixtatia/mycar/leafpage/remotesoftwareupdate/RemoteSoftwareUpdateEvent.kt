/*
 * Defines the analytics events sent from the remote software update page as subclasses of
 * MyStarEvent. Each subclass fixes its tag and a map with link_name and leaf_name keys in its
 * constructor, so creating an instance is enough to build the full payload. Every subclass passes
 * true as the MyStarEvent flag. Four subclasses share the REMOTE_SOFTWARE_UPDATE_START tag and are
 * told apart only by link_name and leaf_name. The companion holds the tag and link_name strings.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * values defaults to an empty map, but every subclass shown here passes its own two-entry map.
 */
internal sealed class RemoteSoftwareUpdateEvent(tag: String, values: Map<String, String> = emptyMap()) :
    MyStarEvent(tag, true, values) {

    internal class RemoteSoftwareUpdateNavigationEvent :
        RemoteSoftwareUpdateEvent(
            REMOTE_SOFTWARE_UPDATE_NAVIGATION,
            mapOf(
                "link_name" to "vehicleSoftwareUpdateExplanation",
                "leaf_name" to "vehicleSoftwareUpdate"
            )
        )

    /**
     * The only event whose link_name and leaf_name come straight from the caller, without any
     * check on the values.
     */
    internal class RemoteSoftwareUpdateInformationEvent(linkName: String, leafName: String) :
        RemoteSoftwareUpdateEvent(
            REMOTE_SOFTWARE_UPDATE_INFORMATION,
            mapOf("link_name" to linkName, "leaf_name" to leafName)
        )

    internal class RemoteSoftwareUpdateStartable :
        RemoteSoftwareUpdateEvent(
            REMOTE_SOFTWARE_UPDATE_START,
            mapOf("link_name" to UPDATE_STARTABLE, "leaf_name" to "vehicleSoftwareUpdate")
        )

    /**
     * link_name is chosen by inProgress: true sends view_details_while_updating, false sends
     * view_details, and leaf_name stays vehicleSoftwareUpdate.
     */
    internal class RemoteSoftwareUpdateShowDetailsEvent(inProgress: Boolean) :
        RemoteSoftwareUpdateEvent(
            REMOTE_SOFTWARE_UPDATE_START,
            mapOf(
                "link_name" to if (inProgress) VIEW_DETAILS_WHILE_UPDATING else VIEW_DETAILS,
                "leaf_name" to "vehicleSoftwareUpdate"
            )
        )

    /**
     * Start and StartConfirmed share tag and leaf_name and differ only in link_name, update_now
     * versus confirm_software_update.
     */
    internal class RemoteSoftwareUpdateStartEvent :
        RemoteSoftwareUpdateEvent(
            REMOTE_SOFTWARE_UPDATE_START,
            mapOf("link_name" to UPDATE_NOW, "leaf_name" to "vehicleSoftwareUpdateDetails")
        )

    internal class RemoteSoftwareUpdateStartConfirmedEvent :
        RemoteSoftwareUpdateEvent(
            REMOTE_SOFTWARE_UPDATE_START,
            mapOf("link_name" to CONFIRM_SOFTWARE_UPDATE, "leaf_name" to "vehicleSoftwareUpdateDetails")
        )

    companion object {
        // These three values are the event tags; the constants below are used as link_name values.
        const val REMOTE_SOFTWARE_UPDATE_START = "over_the_air_software_updates"
        const val REMOTE_SOFTWARE_UPDATE_NAVIGATION = "over_the_air_navigation"
        const val REMOTE_SOFTWARE_UPDATE_INFORMATION = "over_the_air_information"

        const val UPDATE_STARTABLE = "update_startable"
        const val INSTALLATION_IN_THE_VEHICLE = "installation_in_the_vehicle"
        const val UPDATE_STATUS_INFO = "update_status_info"
        const val VIEW_DETAILS = "view_details"
        const val VIEW_DETAILS_WHILE_UPDATING = "view_details_while_updating"
        const val UPDATE_DETAILED_INFO = "update_detailed_info"
        const val UPDATE_NOW = "update_now"
        const val CONFIRM_SOFTWARE_UPDATE = "confirm_software_update"
    }
}
