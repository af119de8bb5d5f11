package com.rallerio.mmcharge.backend

/**
 * Which tariffs of the user to list.
 */
data class PersonalTariffsFilterOptions(val includeExpired: Boolean = false)
