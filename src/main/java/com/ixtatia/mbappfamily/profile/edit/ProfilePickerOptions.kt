package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ProfileSelectableValue

/**
 * What the host of the profile edit screen offers to pick for [field]: its [values], titled [title], with the
 * [selectedKey] the user has.
 */
data class ProfilePickerOptions(
    val field: ProfileField,
    val title: String,
    val values: List<ProfileSelectableValue>,
    val selectedKey: String?
)
