/*
 * Builds at most one store panel for a vehicle and delivers it through a callback, with an empty
 * list whenever no panel can be shown. A background coroutine loads the localized labels once,
 * gets fresh authentication when the cached one is missing or judged expired, loads the vehicle's
 * products (cached per VIN), and then picks a recommendation, single-product or list panel. The
 * labels, the authentication and the product cache are provider fields that every call shares and
 * mutates from GlobalScope coroutines. init() must run before any panel request because the
 * service is created there.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.mystore

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProvider
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.personalized.familypanels.model.ListEntry
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.Authentication
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.Product
import com.ixtatia.mycar.personalized.familypanels.providers.mystore.model.Status
import com.ixtatia.mycar.shared.helper.DeepLinkApp
import com.ixtatia.ris.enterprise.shared.extension.minusSeconds

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [FamilyPanelDataProvider] implementation for 'MyStore' family panels.
 */
class MyStoreDataProvider(
    id: FamilyPanelProvider,
    stage: Stage,
) : FamilyPanelDataProvider(id) {

    /**
     * MOCK uses the same host as INT, so only PROD reaches a different backend.
     */
    override var retrofitBaseUrl: String = when (stage) {
        Stage.PROD -> "https://api.shop-backend.example/cpas/v1/"
        Stage.INT -> "https://int.api.shop-backend.example/cpas/v1/"
        Stage.MOCK -> "https://int.api.shop-backend.example/cpas/v1/"
    }

    override val appId: String = DeepLinkApp.ME_STORE.appId

    /**
     * Keyed by VIN; only non-null response bodies are stored, so a failed load is retried on the
     * next call, while a stored empty list stops further fetches for that VIN.
     */
    private var cachedProductMap: MutableMap<String, List<Product>> = mutableMapOf()

    /**
     * Parses the expiration date of the CPAS authentication, given in UTC.
     */
    private val authenticationDateFormat = SimpleDateFormat(ISO_8601_TIMESTAMP).apply {
        // The pattern has no zone field, so this zone makes the parsed wall-clock time count as
        // UTC; without it the device's zone would shift the expiry by its offset.
        timeZone = TimeZone.getTimeZone(UTC)
    }

    /**
     * Headers for authentication from CPAS, will be used when fetching the loading products
     */
    private var ciamHybrisAuthentication: Authentication? = null

    /**
     * Stores localized labels from the backend
     */
    private var localizedLabels: Map<String, String>? = null

    /**
     * Read only inside the coroutine, so a call made before init() fails there and ends in the
     * catch block's failure path.
     */
    private lateinit var myStoreService: MyStoreService

    /**
     * Creates the service from the connection prepared by the superclass, then returns this so the
     * call can be chained.
     */
    override fun init(): FamilyPanelDataProvider {
        super.init()
        myStoreService = retrofitConnection.create(MyStoreService::class.java)
        return this
    }

    /**
     * Every path ends by invoking onSuccessCallback once: synchronously on the caller's thread
     * when there is no VIN or link, otherwise on the main dispatcher.
     */
    override fun getPanelsForLocaleAndVin(
        token: String,
        vin: String?,
        deviceLocale: String,
        accountLocale: String,
        dealershipId: String?,
        onSuccessCallback: (List<FamilyPanel>) -> Unit,
    ) {
        // Only the first deep link is used as the base link for every panel; a null or empty link
        // list yields no panel.
        val actionLink = appDeepLinks?.firstOrNull()
        if (!vin.isNullOrBlank() && actionLink != null) {
            // GlobalScope.launch without a context runs on Dispatchers.Default, so network calls
            // stay off the main thread.
            GlobalScope.launch {
                try {
                    // Load the localized labels from the backend once; if that fails, no panel is delivered
                    if (localizedLabels == null) {
                        val localizationResponse =
                            myStoreService.getLocalizationsAsync(accountLocale)
                        // A successful response with a null body leaves the labels null, so the
                        // next call fetches them again and panels use their fallback texts
                        // meanwhile.
                        if (localizationResponse.isSuccessful) {
                            localizedLabels = localizationResponse.body()?.strings
                        } else {
                            withContext(Dispatchers.Main) {
                                onSuccessCallback.invoke(listOf())
                            }
                            return@launch
                        }
                    }
                    // Qualified because a bare this inside launch refers to the coroutine scope.
                    this@MyStoreDataProvider.retrieveFamilyPanel(
                        token,
                        vin,
                        accountLocale,
                        actionLink,
                        onSuccessCallback
                    )
                } catch (t: Throwable) {
                    // Any throwable from the network calls, date handling or an uninitialized
                    // service is reported first and then answered with an empty panel list.
                    withContext(Dispatchers.Main) {
                        failureCallback(t)
                        onSuccessCallback.invoke(listOf())
                    }
                }
            }
        } else {
            onSuccessCallback.invoke(listOf())
        }
    }

    private suspend fun retrieveFamilyPanel(
        token: String,
        vin: String,
        accountLocale: String,
        actionLink: DeepLink,
        onSuccessCallback: (List<FamilyPanel>) -> Unit,
    ) {
        // Both branches finish with the same product load and panel choice; the refresh branch
        // only replaces the authentication first.
        val familyPanel: FamilyPanel? =
            if (isAuthRefreshNeeded().not()) {
                val productList: List<Product> = loadProducts(vin, accountLocale)
                checkProductListForExpiredAndRecommendedItems(productList, actionLink)
            } else {
                // "de_DE" gives language "de" and country "DE"; a locale without "_" such as "en"
                // gives "" for both.
                val language = accountLocale.substringBefore("_", "")
                val country = accountLocale.substringAfter("_", "")
                val authenticationHeadersResponse = myStoreService.loadAuthTokenAsync(
                    language = language,
                    country = country,
                    authMode = MBAppFamily.authenticationType.authMode,
                    token = token
                )
                // On failure the previous authentication is kept; if it is null, loadProducts
                // returns an empty list and no panel results.
                if (authenticationHeadersResponse.isSuccessful) {
                    // A successful response without a body sets the authentication to null, which
                    // also leads to no panel.
                    ciamHybrisAuthentication = authenticationHeadersResponse.body()
                }

                val productList: List<Product> = loadProducts(vin, accountLocale)
                checkProductListForExpiredAndRecommendedItems(productList, actionLink)
            }
        withContext(Dispatchers.Main) {
            // listOfNotNull turns "no panel chosen" into an empty list rather than a list holding
            // null.
            onSuccessCallback.invoke(listOfNotNull(familyPanel))
        }
    }

    /**
     * Refresh is needed unless a cached expiration date parses and is not before the current
     * instant adjusted by minusSeconds(10); for example, an expiry two minutes ahead lets the
     * cached authentication be reused.
     */
    private fun isAuthRefreshNeeded(): Boolean {
        var refreshNeeded = true
        val cachedDate = ciamHybrisAuthentication?.expirationDate
        if (cachedDate != null) {
            try {
                val expirationDate = authenticationDateFormat.parse(cachedDate)
                // The zone passed to Calendar does not change the instant that time returns.
                val oneHourFromNow = Calendar.getInstance(TimeZone.getTimeZone(UTC)).time
                    .minusSeconds(10)
                refreshNeeded = expirationDate.before(oneHourFromNow)
            } catch (e: ParseException) {
                // an unparsable date keeps the refresh
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The refresh flag stays true here as well, so a malformed date only adds a log
                // entry.
                MBLoggerKit.e("Token expire date malformatted: '$cachedDate'")
            }
        }
        return refreshNeeded
    }

    /**
     * The authentication check runs before the cache lookup, so even cached products are withheld
     * while no token is available.
     */
    private suspend fun loadProducts(finOrVin: String, locale: String): List<Product> {
        var products = cachedProductMap[finOrVin]
        if (getAuthenticationHeader() == null) {
            return emptyList()
        } else if (products != null) {
            return products
        } else {
            val response = myStoreService.loadProductsAsync(
                getAuthenticationHeader(),
                locale,
                ciamHybrisAuthentication?.userId,
                finOrVin
            )
            // An unsuccessful response has a null body and therefore yields an empty list without
            // being cached.
            products = response.body()
            return if (products != null) {
                cachedProductMap[finOrVin] = products
                products
            } else {
                emptyList()
            }
        }
    }

    /**
     * Returns null when there is no authentication or it has no token; otherwise the token
     * prefixed with "bearer ".
     */
    private fun getAuthenticationHeader() =
        if (ciamHybrisAuthentication == null
            || ciamHybrisAuthentication!!.token == null
        ) {
            null
        } else {
            "bearer " + ciamHybrisAuthentication?.token
        }

    /**
     * Creates a recommendation panel if no product is renewable, a single product panel for
     * one renewable product and a list panel for several renewable products.
     */
    private fun checkProductListForExpiredAndRecommendedItems(
        products: List<Product>,
        actionLink: DeepLink
    ): FamilyPanel? {
        // Example: with one renewable product and one recommended available product, the
        // single-product panel wins, because recommendations are considered only when nothing is
        // renewable.
        val renewableProducts = products.filter { (it.availability.status == Status.RENEWABLE) }
        val familyPanel = when {
            renewableProducts.isEmpty() -> {
                val firstRecommendedProduct = products.firstOrNull {
                    it.recommended && it.availability.status == Status.AVAILABLE
                }
                firstRecommendedProduct?.let {
                    createRecommendationPanel(it, actionLink)
                }
            }
            // The list has exactly one element here, so firstOrNull never yields null in this
            // branch.
            renewableProducts.size == 1 -> renewableProducts.firstOrNull()?.let {
                createSingleExpiredProductFamilyPanel(it, actionLink)
            }
            else -> createListOfExpiredProductsFamilyPanel(renewableProducts, actionLink)
        }
        return familyPanel
    }

    /**
     * Produces a localized panel for promoting a recommended product.
     */
    private fun createRecommendationPanel(
        firstRecommendedProduct: Product,
        actionLink: DeepLink,
    ) =
        FamilyPanel.ImagePanel(
            title = firstRecommendedProduct.name,
            actionTitle = firstRecommendedProduct.shortDescription,
            actionLink = actionLink.addParameter(PRODUCTS_ACTION_LINK, firstRecommendedProduct.code),
            labelltext = localizedLabels?.get(I18N_LABEL_RECOMMENDATION_CTA) ?: "",
            headlineImageUrl = firstRecommendedProduct.productTeaserImage ?: ""
        )

    /**
     * Produces a localized panel for a single expired product.
     */
    private fun createSingleExpiredProductFamilyPanel(
        expiredProduct: Product,
        actionLink: DeepLink,
    ) =
        FamilyPanel.ImagePanel(
            title = String.format(
                localizedLabels?.get(I18N_LABEL_EXPIRING_PRODUCT_SINGLE_HEADLINE) ?: "%s",
                expiredProduct.name,
            ),
            actionTitle = expiredProduct.shortDescription,
            actionLink = actionLink.addParameter(PRODUCTS_ACTION_LINK, expiredProduct.code),
            labelltext = localizedLabels?.get(I18N_LABEL_EXPIRING_PRODUCT_SINGLE_CTA) ?: "",
            headlineImageUrl = expiredProduct.productTeaserImage ?: ""
        )

    /**
     * Produces a localized panel for two or more expired products.
     */
    private fun createListOfExpiredProductsFamilyPanel(
        expiredProducts: List<Product>,
        actionLink: DeepLink,
    ) =

        FamilyPanel.TablePanel(
            title = (localizedLabels?.get(I18N_LABEL_EXPIRING_PRODUCT_PLURAL_HEADLINE) ?: ""),
            actionTitle = "",
            actionLink = actionLink,
            labelltext = localizedLabels?.get(I18N_LABEL_EXPIRING_PRODUCT_PLURAL_CTA) ?: "",
            tableEntries = expiredProducts.map { product ->
                ListEntry(
                    tableEntryImage = product.serviceIconImage ?: "",
                    tableEntryText = product.name
                )
            },
        )


    companion object {
        // Milliseconds are required; parse(String) ignores trailing text, so a value ending in "Z"
        // after the milliseconds still parses, while one without milliseconds throws
        // ParseException and forces a refresh.
        const val ISO_8601_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        // Zone ID shared by the expiration parser and the current-time lookup.
        const val UTC = "UTC"

        //actionlink string to contain productcode within url
        const val PRODUCTS_ACTION_LINK = "productCode"

        //keys of the localized panel labels
        const val I18N_LABEL_EXPIRING_PRODUCT_PLURAL_HEADLINE =
            "familyPanelExpiringProductPluralHeadline"
        const val I18N_LABEL_EXPIRING_PRODUCT_PLURAL_CTA =
            "familyPanelExpiringProductPluralCta"
        const val I18N_LABEL_EXPIRING_PRODUCT_SINGLE_CTA =
            "familyPanelExpiringProductSingularCta"
        // Used as a String.format pattern with the product name as its only argument; when the
        // label is missing, the fallback "%s" leaves just the name.
        const val I18N_LABEL_EXPIRING_PRODUCT_SINGLE_HEADLINE =
            "familyPanelExpiringProductSingularHeadline"
        // Read only for the recommendation panel; a missing label leaves that panel's label text
        // empty.
        const val I18N_LABEL_RECOMMENDATION_CTA = "familyPanelRecommendationCta"
    }
}
