package com.ixtatia.mbmobilesdk.service.usermanagement.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** A user of a vehicle (owner, sub-user or invited user) as the owner sees it; parcelable for the user details screen. */
@Parcelize
data class VehicleAssignedUser(
    val authorizationId: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val mobileNumber: String? = null,
    val profilePictureLink: String? = null,
    val status: VehicleAssignedUserStatus = VehicleAssignedUserStatus.UNKNOWN,
    /** End of a temporary user's access; null for permanent users. */
    val validUntil: Date? = null
) : Parcelable
