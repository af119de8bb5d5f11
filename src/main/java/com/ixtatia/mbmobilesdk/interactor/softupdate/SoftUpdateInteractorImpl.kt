/*
 * Passes each soft-update call straight to SoftUpdateRepository, either awaiting its result or
 * returning its flow unchanged.
 */
package com.ixtatia.mbmobilesdk.interactor.softupdate

import com.ixtatia.mbmobilesdk.service.softupdate.domain.SoftUpdateRepository
import kotlinx.coroutines.flow.Flow

internal class SoftUpdateInteractorImpl(
    private val softUpdateRepository: SoftUpdateRepository
) : SoftUpdateInteractor {

    /**
     * The return type is inferred from the repository call, so that call must keep returning the
     * interface's AsyncResult type.
     */
    override suspend fun getLastCanceledSoftUpdate() = softUpdateRepository.fetchLastCanceledSoftUpdateAwait()

    override suspend fun isLastCanceledSoftUpdateVersionDifferentAsFlow(): Flow<Boolean?> =
        softUpdateRepository.isLastCanceledSoftUpdateVersionDifferent()

    override suspend fun setLastCanceledSoftUpdate(appVersion: String) =
        softUpdateRepository.createLastCanceledSoftUpdateForUserAwait(appVersion)
}
