package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

// Reads from the cache unless a remote fetch is forced; forced remote results are stored in the cache.
internal suspend fun SiriusXmRepository.getAccountsFromSources(forceRemote: Boolean, vin: String): MBResult<Accounts> {
    return if (forceRemote) {
        val remoteResponse = siriusXmRemoteDataSource.getAccounts(vin)
        // Only a successful remote result replaces the cached accounts; a failed fetch leaves the
        // cache as it was.
        if (remoteResponse is MBResult.Success) {
            siriusXmCache.saveAccounts(vin, remoteResponse.data)
        }
        remoteResponse
    } else {
        val cacheResponse = siriusXmCache.getAccounts(vin)
        if (cacheResponse is MBResult.Success) {
            cacheResponse
        } else {
            // On a cache miss the remote result is returned without being written to the cache.
            siriusXmRemoteDataSource.getAccounts(vin)
        }
    }
}
