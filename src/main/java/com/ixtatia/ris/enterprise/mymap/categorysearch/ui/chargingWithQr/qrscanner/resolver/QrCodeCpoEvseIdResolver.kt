package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.resolver

/**
 * Resolves a scanned code to a station id, trying its final redirect URL first and then the code itself.
 */
class QrCodeCpoEvseIdResolver(
    private val finalUrlResolver: FinalUrlResolver = FinalUrlResolver(),
) {

    /**
     * Order matters: the first non-null id wins.
     */
    private val resolver: List<QrCodeStationIdResolvable> = listOf(UrlQueryResolver(), RegExResolver())

    suspend fun tryResolve(input: String): String? {
        val finalUrl = finalUrlResolver.getFinalRedirectUrl(input)
        // A null redirect skips this pass; the raw input is still tried.
        if (finalUrl != null) {
            resolver.forEach { resolvable ->
                resolvable.resolveStationId(finalUrl)?.let { return it }
            }
        }

        resolver.forEach { resolvable ->
            resolvable.resolveStationId(input)?.let { return it }
        }

        return null
    }
}
