package com.ixtatia.mbsupportkit.provider

/**
 * Hands the kit the signed-in user's access token; the app implements it.
 */
interface SupportTokenProvider {
    fun requestToken(callback: SupportTokenProviderCallback)
}

interface SupportTokenProviderCallback {
    fun onDataLoaded(token: String)
    fun onDataLoadedFailed()
}
