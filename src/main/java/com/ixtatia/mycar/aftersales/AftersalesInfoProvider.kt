/*
 * Declares a contract that exposes six kinds of aftersales vehicle data as nullable observable
 * state, each kind paired with a suspending refresh call that takes an identifier string.
 */
package com.ixtatia.mycar.aftersales

import com.ixtatia.mycar.aftersales.data.domain.model.offers.Offer
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import kotlinx.coroutines.flow.StateFlow

interface AftersalesInfoProvider {
    /**
     * A StateFlow always holds a current value, which can be read directly, and slow collectors
     * see only the latest value; the nullable type allows null values.
     */
    val warrantyFlow: StateFlow<Warranty?>
    val nextServiceFlow: StateFlow<NextService?>
    val nextGeneralInspectionFlow: StateFlow<NextGeneralInspection?>
    val mobiloFlow: StateFlow<Mobilo?>
    val offersFlow: StateFlow<Offer?>
    val tyreChangeFlow: StateFlow<TyreChange?>

    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun refreshWarrantyInfo(finOrVin: String)
    suspend fun refreshNextServiceInfo(finOrVin: String)
    suspend fun refreshNextGeneralInspectionInfo(finOrVin: String)
    suspend fun refreshMobiloInfo(finOrVin: String)
    suspend fun refreshOffersInfo(finOrVin: String)
    suspend fun refreshTyreChangeInfo(finOrVin: String)
}
