package com.ixtatia.mycar.screen.leafpage.paw

import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation

/**
 * A subclass of [ProfileAssignmentViewState]. Holds a status
 * representing the error or success state of a Fetch all available profiles
 * request.
 */
data class ProfileSelectionViewState(
    val profileFetchSuccess: Boolean,
    val profileFetchTriggerAvailable: Boolean,
    val profiles: List<VehicleProfileInformation>?,
    val isNTG55: Boolean
) : ProfileAssignmentViewState()
