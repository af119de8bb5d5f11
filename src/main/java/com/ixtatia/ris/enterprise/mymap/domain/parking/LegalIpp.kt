/*
 * Serializable set of nullable legal texts and display flags for the AVP and parking providers;
 * callers must handle nulls.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import java.io.Serializable

data class LegalIpp(
    val avpPrivacy: String?,
    val avpProviderName: String?,
    val avpTOC: String?,
    val providerName: String?,
    val providerPrivacy: String?,
    val providerTOC: String?,
    val showMarketingOptIn: Boolean?,
    val showProviderRegistration: Boolean?
) : Serializable
