/*
 * Lists the flag queries that a toggle source must answer: eleven boolean switches and the
 * disconnect remote access URL as a String. FeatureToggleManager swaps implementations behind this
 * interface.
 */
package com.ixtatia.mbsupportkit.provider

interface FeatureToggleProvider {

    fun isAdditionalCallDataEnabled(): Boolean
    fun shouldShowCall(): Boolean
    fun shouldShowFaq(): Boolean
    fun isUrgentRequestHintEnabled(): Boolean
    fun isProductionLoggingEnabled(): Boolean
    fun shouldShowMessages(): Boolean
    fun showMVA(): Boolean
    fun isMicBackendServiceEnabled(): Boolean
    fun fetchDisconnectRemoteAccessUrl(): String
    fun isTestUser() : Boolean
    fun showStrapiFaq(): Boolean
    fun showStrapiCategory(): Boolean


}
