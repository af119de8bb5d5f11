/*
 * Reports whether the app holds both the Bluetooth scan and connect runtime permissions. The check
 * runs on an injected dispatcher, which defaults to IO.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of the android car key permission check
 */
class AndroidCarKeyPermissionInteractorImpl(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AndroidCarKeyPermissionInteractor {
    override suspend fun hasPermissionsForDCK(context: Context) = withContext(dispatcher) {
        // The result is true only when both checks return PERMISSION_GRANTED. If scan is denied,
        // the connect check is skipped by short-circuit.
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
    }
}
