package com.ixtatia.mbappfamily.vehicleprofilelist.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName

/**
 * The user actions of the vehicle's user management: the option's linkName is sent under "link_name" with the
 * user management's screen name.
 */
sealed class VehicleUserManagementTrackingEvent(linkName: String, tag: String) :
    TrackingEvent(mapOf("link_name" to linkName, "screen" to MBTrackingScreenName.USER_MANAGEMENT.value), tag, true) {

    /** A user is added to the vehicle. */
    class UserManagementTrackingEvent(val option: Option) :
        VehicleUserManagementTrackingEvent(option.linkName, TAG_USER_MANAGEMENT) {
        enum class Option(val linkName: String) {
            ADDED("add_user")
        }
    }

    /** The QR invitation of a user. */
    class InviteUserTrackingEvent(val option: Option) :
        VehicleUserManagementTrackingEvent(option.linkName, TAG_INVITE_USER) {
        enum class Option(val linkName: String) {
            COMPLETE("complete")
        }
    }

    private companion object {
        const val TAG_USER_MANAGEMENT = "user_management"
        const val TAG_INVITE_USER = "user_management_invite"
    }
}
