package com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles

/** The invitation to show for the vehicle [finOrVin] and the chosen local profile [id]. */
data class ShowInvitationEvent(
    val finOrVin: String,
    val id: String
)
