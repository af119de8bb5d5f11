/*
 * Adds home tab navigation to MapInteractor: deep links, tab switches, garage, transactions, terms
 * of use and incomplete configuration.
 */
package com.ixtatia.ris.enterprise.mymap

interface HomeTabNavigator : MapInteractor {
    fun navigateFromDeepLinkIfPossible()
    fun openTermsOfUse(onTermsOfUseClosed: (Boolean) -> Unit)
    fun openIncompleteConfigFlow(finOrVin: String)
    fun openVehicleTab()
    fun openGarage()
    fun openHomeTab()
    fun openMapTab()
    fun openStoreTab()
    fun openMyTransactions()
}
