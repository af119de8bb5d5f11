package com.ixtatia.ris.enterprise.shared.sdkwrapper.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A repository over the SDKs: their calls block, so they run off the main thread.
 */
interface BaseRepo {

    /** Runs [block] on the IO dispatcher and returns its result. */
    suspend fun <T> doInBackground(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
}
