package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The satellite radio data of the vehicles: accounts from the backend (kept in the cache) and the home tab card's
 * popup answers.
 */
class SiriusXmRepository(
    internal val siriusXmRemoteDataSource: SiriusXmRemoteDataSource,
    internal val siriusXmCache: SiriusXmCache
) : SiriusXmRepositoryInt {

    override suspend fun getAccounts(vin: String, invalidateCache: Boolean): MBResult<Accounts> =
        getAccountsFromSources(invalidateCache, vin)

    /**
     * Whether the card shows now, read once from the stored popup answers; a failing store hides it.
     */
    override suspend fun showSiriusXmEntryCard(ciamId: String, vin: String): StateFlow<MBResult<Boolean>> =
        MutableStateFlow(
            flow<MBResult<Boolean>> {
                siriusXmCache.preferences.collect(ShowSiriusXmEntryCardCollector(this, ciamId, vin, siriusXmCache))
            }.catch { emit(showSiriusXmEntryCardError(it)) }.first()
        )

    override suspend fun savePopupInteraction(ciamId: String, vin: String, remindMeInAWeek: Boolean) {
        siriusXmCache.savePopupInteraction(remindMeInAWeek, ciamId, vin)
    }
}
