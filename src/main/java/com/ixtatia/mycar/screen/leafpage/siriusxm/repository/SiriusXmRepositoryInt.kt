package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.StateFlow

/**
 * The satellite radio data of a vehicle: its accounts, whether the home tab's entry card shows for a user and vehicle,
 * and the user's answer to the card's popup.
 */
interface SiriusXmRepositoryInt {

    suspend fun getAccounts(vin: String, invalidateCache: Boolean = false): MBResult<Accounts>

    suspend fun showSiriusXmEntryCard(ciamId: String, vin: String): StateFlow<MBResult<Boolean>>

    suspend fun savePopupInteraction(ciamId: String, vin: String, remindMeInAWeek: Boolean)
}
