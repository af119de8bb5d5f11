package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.resolver

import android.net.Uri

/**
 * Finds a station (EVSE) id in a scanned code; null when it holds none.
 */
interface QrCodeStationIdResolvable {
    fun resolveStationId(input: String): String?
}

/**
 * Takes the id from a URL's query, under one of the names charge point operators use for it.
 */
class UrlQueryResolver : QrCodeStationIdResolvable {
    override fun resolveStationId(input: String): String? {
        val uri = runCatching { Uri.parse(input) }.getOrNull() ?: return null
        if (uri.isOpaque || uri.scheme == null) return null
        return QUERY_NAMES.firstNotNullOfOrNull { name ->
            uri.queryParameterNames.firstOrNull { it.equals(name, ignoreCase = true) }
                ?.let { uri.getQueryParameter(it) }
                ?.takeIf { it.isNotBlank() }
        }
    }

    private companion object {
        val QUERY_NAMES = listOf("evseId", "evse_id", "evse", "cpoEvseId", "stationId", "id")
    }
}

/**
 * Finds an EVSE id in the form of the eMobility ID format (country, operator, E and the EVSE's own part, optionally
 * separated by asterisks, e.g. DE*ABC*E123456*1).
 */
class RegExResolver : QrCodeStationIdResolvable {
    override fun resolveStationId(input: String): String? = EVSE_ID.find(input)?.value

    private companion object {
        val EVSE_ID = Regex("[A-Za-z]{2}\\*?[A-Za-z0-9]{3}\\*?[Ee][A-Za-z0-9*]{1,30}")
    }
}
