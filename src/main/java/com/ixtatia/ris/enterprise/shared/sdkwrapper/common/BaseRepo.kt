package com.ixtatia.ris.enterprise.shared.sdkwrapper.common

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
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
}
