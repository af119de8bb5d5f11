package com.ixtatia.mycar.screen.leafpage.paw

/**
 * A subclass of [ProfileAssignmentViewState].
 * Represents the auto sync state of the profile assignment.
 */
data class AutoSyncViewState(
    val isNtg55: Boolean
) : ProfileAssignmentViewState()
