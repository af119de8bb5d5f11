/*
 * Holds whether a market is supported, whether it is in maintenance, and its supported language
 * strings.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.configuration

data class ConfigurationMarketDetails(
    val isSupported: Boolean,
    val isInMaintenance: Boolean,
    val supportedLanguages: List<String>
)
