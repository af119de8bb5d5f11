package com.ixtatia.mbappfamily.profile.fields

/**
 * The values a profile field can be picked from, each a [ProfileSelectableValue] of a stored key and its shown
 * description, and the key preselected when the user has none.
 */
data class ProfileSelectableValues(
    val defaultSelectableValueKey: String? = null,
    val selectableValues: List<ProfileSelectableValue> = emptyList()
)

data class ProfileSelectableValue(val key: String, val description: String)
