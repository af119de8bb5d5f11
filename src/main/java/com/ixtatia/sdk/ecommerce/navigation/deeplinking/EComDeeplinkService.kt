/*
 * Turns raw Uris into Deeplink objects and then validates and dispatches them, with
 * pendingDeeplink as the state shared between the two steps. parse recognises custom-scheme links
 * by host, and http links by matching the path or the decoded URL against three regexes; the
 * result is stored in pendingDeeplink. open rejects PDP links without a product code, then polls
 * the vehicle provider for a VIN and rejects a mismatch. It then launches the detail page or
 * switches the navigator to the store tab, with checkout falling back to the catalog. open clears
 * pendingDeeplink before throwing or navigating, so a link is not opened twice.
 */
package com.ixtatia.sdk.ecommerce.navigation.deeplinking

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.logging.EcomLogger
import com.ixtatia.sdk.ecommerce.models.SalesAgentLinkPayload
import com.ixtatia.sdk.ecommerce.navigation.EntryPoint
import com.ixtatia.sdk.ecommerce.navigation.HomeTab
import com.ixtatia.sdk.ecommerce.navigation.Navigator
import com.ixtatia.sdk.ecommerce.ui.EComPageActivity
import com.ixtatia.sdk.ecommerce.ui.utils.toMap
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import kotlinx.coroutines.delay
import java.net.URLDecoder
import kotlin.text.get
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class EComDeeplinkService(
    private val vehicleInfoProvider: VehicleInfoProvider,
    private val navigator: Navigator?
) : DeeplinkService, IsolatedKoinComponent {

    /**
     * Matched against the path only, as a whole; for example "/de-DE/connect/pdp/some-name/12345"
     * yields code "12345".
     */
    private val pdpRegex =
        Regex("/(?<locale>([A-z]{2,})-([A-z]{2,}))/connect/pdp/.*/(?<code>[0-9]+)(\\?variantCode=(?<variant>.*))?")
    /**
     * Matches a bare connect path such as "/de-DE/connect" or "/de-DE/connect/", with nothing
     * after it.
     */
    private val onlyConnect = Regex("/([A-z]{2,})-([A-z]{2,})/connect/?")
    /**
     * Unlike the other regexes, this is matched against the entire decoded URL, so scheme, host
     * and query must all fit; the payload group captures everything after "payload=".
     */
    private val salesLinkPathRegex =
        Regex("https?://shop.example/([A-z]{2,}-[A-z]{2,})/connect/cart\\?payload=(?<payload>.*)")

    override var pendingDeeplink: Deeplink? = null

    /**
     * Each attempt that finds no VIN, or the wrong one, waits one interval, so with 20 attempts of
     * 100 ms the call gives up after about two seconds and returns null.
     */
    private suspend fun awaitVinOrNull(
        expectedVin: String?,
        maxAttempts: Int,
        interval: Duration
    ): String? {
        var attempt = 0
        do {
            // Retries until the vehicle info provides a matching VIN or the attempts run out.
            val currentVin = vehicleInfoProvider.getFinOrVin()
            if (currentVin != null) {
                // A null expectedVin accepts whatever VIN is available first.
                if ((expectedVin == null) || (expectedVin == currentVin)) {
                    return currentVin
                }
            }
            attempt++
            delay(interval)
        } while (attempt < maxAttempts)
        return null
    }

    @Throws(DeeplinkServiceException::class)
    override suspend fun open(
        context: Context,
        deeplink: Deeplink
    ) {
        EcomLogger.d("Trying to open ECom deeplink with target: ${deeplink.target}")

        // Checked before the VIN wait so that a PDP link without a product code fails at once
        // instead of after polling.
        if (deeplink.target == DeeplinkTarget.PDP) {
            if (deeplink.productCode.isNullOrEmpty()) {
                pendingDeeplink = null
                throw DeeplinkServiceException.InvalidParameters("productCode missing")
            }
        }

        val currentVin: String? = awaitVinOrNull(deeplink.vin, 20, 100.toDuration(DurationUnit.MILLISECONDS))

        // When the deeplink carries no VIN, no check is made, so a null currentVin after a timeout
        // still lets the link open.
        if (deeplink.vin != null && currentVin != deeplink.vin) {
            val message =
                "current vin: $currentVin not valid for deeplink with required vin: ${deeplink.vin}"
            EcomLogger.d(message)
            pendingDeeplink = null
            throw DeeplinkServiceException.InvalidVinException(message)
        }

        // Every branch resets pendingDeeplink so the same link is not replayed on the next app
        // load.
        when (deeplink.target) {
            null -> {
                pendingDeeplink = null
                throw DeeplinkServiceException.InvalidTarget()
            }

            DeeplinkTarget.PDP -> {
                // productCode is non-empty here because of the earlier check; let only unwraps it.
                deeplink.productCode?.let {
                    pendingDeeplink = null
                    EcomLogger.d("Opening PDP deeplink")
                    // Always opens on the HOME tab and passes the referrer taken from the
                    // parameters.
                    EComPageActivity.launch(context, EntryPoint.DetailPage(it, HomeTab.HOME, deeplink.referrer))
                }
            }

            DeeplinkTarget.CATALOG -> {
                pendingDeeplink = null
                if (deeplink.target == DeeplinkTarget.CATALOG) {
                    navigator?.switchToStoreTab()
                }
            }

            // Sales agent links produce this target, but their entries are not used when opening.
            DeeplinkTarget.CHECKOUT -> {
                openCheckout(deeplink)
            }
        }
    }

    /**
     * Builds a fresh catalog Deeplink and dispatches on it, so only the CATALOG branch acts and
     * the store tab is shown if a navigator exists.
     */
    private fun openCheckout(deeplink: Deeplink) {
        EcomLogger.d("Would open checkout.")
        EcomLogger.e("Checkout not a target yet, opening ${DeeplinkTarget.CATALOG} instead")
        val deeplinkTarget = Deeplink(DeeplinkTarget.CATALOG)

        pendingDeeplink = null
        when (deeplinkTarget.target) {
            DeeplinkTarget.PDP->{}
            DeeplinkTarget.CHECKOUT->{}
            DeeplinkTarget.CATALOG -> {
                navigator?.switchToStoreTab()
            }
            null -> {}
        }
    }

    /**
     * Parses passed [deeplink].
     * If vendor kit can parse the deeplink, the deeplink will be stored (can be accessed via
     * [pendingDeeplink]) as well as returned.
     *
     * @property deeplink Raw deeplink
     * @return instance of [Deeplink]
     */
    override fun parse(deeplink: Uri?): Deeplink? {

        // Any scheme starting with this prefix qualifies; the host picks the target and the query
        // parameters become the Deeplink parameters, from which productCode, vin and referrer are
        // read.
        val target = if (deeplink?.scheme?.startsWith("rismystore") == true) {
            val queryParameters = UrlQuerySanitizer(deeplink.toString()).parameterList.toMap()
            when (deeplink.host) {
                "product" -> Deeplink(DeeplinkTarget.PDP, queryParameters)
                "checkout" -> Deeplink(DeeplinkTarget.CHECKOUT, queryParameters)
                "catalog" -> Deeplink(DeeplinkTarget.CATALOG, queryParameters)
                else -> null
            }
        } else if (deeplink?.scheme?.startsWith("http") == true) {
            // A decoding failure only disables sales link matching; the path-based matches below
            // still work.
            val decodedUrl = try {
                URLDecoder.decode(deeplink.toString(), "UTF-8")
            } catch (e: IllegalArgumentException) {
                null
            }
            // Path matching ignores the query, and a missing path becomes empty, which matches
            // neither regex.
            val stringPath = deeplink.path.orEmpty()
            val pdpMatch = pdpRegex.matchEntire(stringPath)
            val onlyConnectMatch = onlyConnect.matchEntire(stringPath)
            val salesAgentLink = decodedUrl?.let { salesLinkPathRegex.matchEntire(it) }
            when {
                // The branches are tried in order: product page, then bare connect path, then
                // sales link.
                pdpMatch != null -> pdpMatch.groups["code"]?.value?.let {
                    Deeplink(
                        target = DeeplinkTarget.PDP,
                        parameters = mapOf("productCode" to it)
                    )
                }

                onlyConnectMatch != null -> Deeplink(DeeplinkTarget.CATALOG)

                salesAgentLink != null -> {
                    val payloadJson = salesAgentLink.groups["payload"]?.value
                    if (payloadJson != null) {
                        // A malformed payload is logged and treated like a payload with no
                        // entries.
                        val payload = try {
                            MoshiBuilder.moshi.adapter(SalesAgentLinkPayload::class.java)
                                .fromJson(payloadJson)
                        } catch (e: Exception) {
                            e.logToCrashlytics()
                            null
                        }?.takeIf { it.entries.isNotEmpty() }

                        // Only a usable payload replaces the pending deeplink
                        return payload?.let {
                            // The product code is the first entry's variantOptionId; this early
                            // return skips the assignment at the end of parse, so an unusable
                            // payload leaves any earlier pendingDeeplink in place.
                            Deeplink(
                                target = DeeplinkTarget.CHECKOUT,
                                parameters = mapOf(
                                    "entries" to it.entries,
                                    "productCode" to it.entries.first().variantOptionId
                                )
                            ).also { parsed -> pendingDeeplink = parsed }
                        }
                    }
                    null
                }
                else -> null
            }
        } else return null

        // For recognised schemes the result replaces pendingDeeplink even when it is null, while a
        // null Uri or another scheme returns earlier and leaves it unchanged.
        pendingDeeplink = target
        return target
    }

    /**
     * PRODUCT_CODE_KEY and SALES_LINK_KEY equal the keys that Deeplink reads for productCode and
     * entries.
     */
    companion object {
        const val PRODUCT_CODE_KEY = "productCode"
        const val PRODUCT_CODE_PARAM_KEY = "code"
        const val SALES_LINK_KEY = "entries"
        const val SALES_LINK_PARAM_KEY = "payload"
    }
}
