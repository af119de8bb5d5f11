/*
 * Immutable language, country and script codes behind LanguageInfo; each code may be null, and
 * receivedAt defaults to construction time.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.LanguageInfo
import java.time.Instant

internal data class LanguageInfoImpl(
    override val languageIsoCode: String? = null,
    override val countryIsoCode: String? = null,
    override val scriptIsoCode: String? = null,
    override val receivedAt: Instant = Instant.now()
) : LanguageInfo
