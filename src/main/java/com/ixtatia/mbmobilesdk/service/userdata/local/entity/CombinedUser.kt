package com.ixtatia.mbmobilesdk.service.userdata.local.entity

/**
 * A user row with its address, communication preferences, unit preferences and adaption values.
 */
data class CombinedUser(
    val user: User,
    val address: Address,
    val communicationPreferences: CommunicationPreferences,
    val unitPreferences: CombinedUnitPreferences,
    val userAdaptionValues: UserAdaptionValues
)
