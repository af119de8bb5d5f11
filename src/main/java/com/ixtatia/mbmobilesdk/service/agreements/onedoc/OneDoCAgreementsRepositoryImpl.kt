package com.ixtatia.mbmobilesdk.service.agreements.onedoc

import com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.OneDoCAgreementsRepository
import com.ixtatia.mbmobilesdk.service.agreements.onedoc.remoteData.OneDoCAgreementsRemoteDataSource
import javax.inject.Inject

/** Loads the OneDoC terms from the network each time; they are not stored. */
internal class OneDoCAgreementsRepositoryImpl @Inject constructor(
    private val remoteDataSource: OneDoCAgreementsRemoteDataSource
) : OneDoCAgreementsRepository {
    override suspend fun fetchOneDoCTermsAndConditionsAwait() = remoteDataSource.fetchOneDoCTermsAndConditionsAwait()
}
