package com.ixtatia.ris.enterprise.shared.sdkwrapper.common

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A repository over the SDKs: their calls block, so they run off the main thread.
 */
interface BaseRepo {

    /** Runs [block] on the IO dispatcher and returns its result. */
    suspend fun <T> doInBackground(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /** An SDK error as the wrapper's error result, with an exception that names it. */
    fun getError(error: ResponseError<out RequestError>?): MBResult.Error =
        MBResult.Error(Exception((error?.networkError ?: error?.requestError)?.toString() ?: "Unknown error"), error)

    /** The car kit's repositories these wrappers call. */
    fun speedFenceRepo() = MBCarKit.speedFenceRepository()

    fun speedAlertRepo() = MBCarKit.speedAlertRepository()

    fun valetProtectRepo() = MBCarKit.valetProtectRepository()

    fun sendToCarRepository() = MBCarKit.sendToCarRepository()

    fun vehicleImageRepo() = MBCarKit.vehicleImageRepository()

    fun vehicleStatusRepo() = MBCarKit.vehicleStatusRepository()

    fun vehicleCapsRepo() = MBCarKit.vehicleCapabilitiesInteractor()

    /** The car kit itself loads vehicle infos. */
    fun vehicleInfoRepo() = MBCarKit
}
