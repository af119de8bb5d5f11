package com.ixtatia.mycar.screen.leafpage.paw

/**
 * A subclass of [ProfileAssignmentViewState] . Holds a status
 * representing the error or success state of a connect to a profile request.
 */
data class ConnectProfileViewState(
    val isSuccess: Boolean,
    val connectProfileTriggerAvailable: Boolean,
    val profilePicture: ByteArray?
) : ProfileAssignmentViewState()
