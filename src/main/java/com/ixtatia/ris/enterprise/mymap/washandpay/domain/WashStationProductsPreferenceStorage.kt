/*
 * Contract for persisting a product list, observing it as a StateFlow, and clearing it without
 * suspending.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain

import kotlinx.coroutines.flow.StateFlow

interface WashStationProductsPreferenceStorage {

    suspend fun saveProducts(products: List<WashStationProduct>)

    suspend fun getProductsFlow(): StateFlow<List<WashStationProduct>>

    fun clear()
}
