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
) {

    /** Appends [timeProfile] to the profiles that are sent to the head unit. */
    fun addTimeProfile(timeProfile: TimeProfile) {
        timeProfiles.add(timeProfile)
    }

    /** Replaces the profile at [index] with [timeProfile]; null when there is no profile at [index]. */
    fun updateTimeProfile(index: Int, timeProfile: TimeProfile): TimeProfile? =
        timeProfiles.getOrNull(index)?.let {
            timeProfiles[index] = timeProfile
            timeProfile
        }

    /** Removes the profile at [index]; later profiles move up by one. */
    fun removeTimeProfile(index: Int) {
        if (index in timeProfiles.indices) timeProfiles.removeAt(index)
    }
}
