package com.ixtatia.mbsupportkit.provider

/**
 * Receives data that the app's [UserInformationProvider] loads.
 */
interface SupportDataProviderCallback<T> {
    fun onDataLoaded(data: T)
    fun onDataLoadedFailed()
}
