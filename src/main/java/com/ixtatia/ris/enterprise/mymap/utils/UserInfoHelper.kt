package com.ixtatia.ris.enterprise.mymap.utils

/** Refreshes whether the signed-in user is the selected vehicle's master user. */
interface UserInfoHelper {
    suspend fun updateMasterUserStatus()
}
