package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import android.content.Context

/**
 * Interactor to handle permissions
 */
interface AndroidCarKeyPermissionInteractor {
    /**
     * Checks if all needed permissions for the android car key are given
     */
    suspend fun hasPermissionsForDCK(context: Context): Boolean
}
