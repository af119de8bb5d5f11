/*
 * Implements SyncedDataRepository, receiving its local data source through constructor injection;
 * it declares no members of its own.
 */
package com.ixtatia.mbmobilesdk.wearable.synceddata

import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataLocalDataSource
import javax.inject.Inject

internal class SyncedDataRepositoryImpl @Inject constructor(
    private val syncedDataLocalDataSource: SyncedDataLocalDataSource
) : SyncedDataRepository
