package com.ixtatia.mycar.tracking

/**
 * The user properties the analytics receive (vehicle, region, appearance), as they change, and
 * their reset on logout.
 */
interface UserPropertyTracking {
    val userPropertyFlow: kotlinx.coroutines.flow.StateFlow<UserPropertyTrackingImpl.UserProperty>

    fun onUserLogout()
}
