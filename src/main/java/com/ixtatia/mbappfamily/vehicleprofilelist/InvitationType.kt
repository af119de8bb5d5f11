package com.ixtatia.mbappfamily.vehicleprofilelist

/** How a new user is invited to a vehicle's profile. */
enum class InvitationType {
    QR,
    UNKNOWN
}
