/*
 * Runs both the read and the write of the legal-popup flag on the IO dispatcher, passing each call
 * straight to the local data source with its value unchanged.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.data.local.RemoteKeyDeactivationLocalDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteKeyDeactivationRepository(private val localDataSource: RemoteKeyDeactivationLocalDataSource) {
    suspend fun shouldShowLegalPopup(): Boolean {
        return withContext(Dispatchers.IO) {
            localDataSource.shouldShowLegalPopup()
        }
    }

    suspend fun setShowLegalPopup(shouldNotShow: Boolean) {
        withContext(Dispatchers.IO) {
            localDataSource.setShowLegalPopup(shouldNotShow)
        }
    }
}
