package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model


/**
 * The weekly time profiles of the head unit.
 */
data class WeeklyProfile(
    val single_time_profile_entries_activatable: Boolean = false,
    val maxWeeklySlots: Int = 0,
    val max_number_of_time_profiles: Int = 0,
    val current_number_of_time_profile_slots: Int = 0,
    val current_number_of_time_profiles: Int = 0,
    val timeProfiles: MutableList<TimeProfile> = mutableListOf(),
    val max_number_of_time_profiles_user: Int = 0
)
