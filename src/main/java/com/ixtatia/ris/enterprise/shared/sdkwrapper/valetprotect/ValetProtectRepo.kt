/*
 * Wraps the SDK's valet protect calls for a single vehicle, named by its vin, in suspend functions
 * that run inside doInBackground and return an MBResult. Caller values are converted to the SDK's
 * forms before each call, and returned items are converted back. Every SDK error is handed to
 * getError instead of being given a fixed message. The object holds no state, so the three calls
 * do not depend on each other's order.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectDistanceUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.ValetProtectItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.valetprotect.model.mapValetProtectItem

object ValetProtectRepo : BaseRepo {
    suspend fun fetchValetProtectItem(
        vin: String,
        unit: ValetProtectDistanceUnit
    ): MBResult<ValetProtectItem> = doInBackground {
        val repository = valetProtectRepo()
        // The caller's distance unit is converted with mapValetProtectDistanceUnit and sent with
        // the vin.
        when (val result = repository.fetchValetProtectItemAwait(vin, unit.mapValetProtectDistanceUnit())) {
            // An answer without an item counts as an error (no item: the caller keeps none).
            is AsyncResult.Success -> result.value?.let { MBResult.Success(it.mapValetProtectItem()) }
                ?: MBResult.Error(IllegalStateException("No valet protect item"))
            is AsyncResult.Error -> getError(result.error)
        }
    }

    suspend fun createValetProtectItem(
        vin: String,
        item: ValetProtectItem
    ): MBResult<ValetProtectItem> = doInBackground {
        val repository = valetProtectRepo()
        // The caller's item is converted to the SDK form before sending. What the caller gets back
        // is the item returned by the SDK, not the one passed in.
        when (val result = repository.createValetProtectItemAwait(vin, item.mapValetProtectItem())) {
            // An answer without an item counts as an error (no item: the caller keeps none).
            is AsyncResult.Success -> result.value?.let { MBResult.Success(it.mapValetProtectItem()) }
                ?: MBResult.Error(IllegalStateException("No valet protect item"))
            is AsyncResult.Error -> getError(result.error)
        }
    }

    suspend fun deleteValetProtectItem(vin: String): MBResult<Unit> = doInBackground {
        val repository = valetProtectRepo()
        // Only the vin is needed, and success yields Unit because the SDK's value is not read.
        when (val result = repository.deleteValetProtectItemAwait(vin)) {
            is AsyncResult.Success -> MBResult.Success(Unit)
            is AsyncResult.Error -> getError(result.error)
        }
    }
}
