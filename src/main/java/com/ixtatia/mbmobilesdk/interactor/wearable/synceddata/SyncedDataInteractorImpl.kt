/*
 * Implements the memberless SyncedDataInteractor with an injected SyncedDataRepository and
 * declares no members of its own.
 */
package com.ixtatia.mbmobilesdk.interactor.wearable.synceddata

import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepository
import javax.inject.Inject

internal class SyncedDataInteractorImpl @Inject constructor(
    private val syncedDataRepository: SyncedDataRepository
) : SyncedDataInteractor
