/*
 * Collects request header values and turns them into the map passed to the service's header
 * parameter. Each field pairs with a fixed key through a getter, and getHeadersMap gathers all
 * seven pairs.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory

/**
 * Every value defaults to empty, so an unset field still yields its key with an empty string.
 */
data class HeaderModel constructor(
    private val accept: String = "",
    private val finOrVin: String = "",
    private val ciamId: String = "",
    private val market: String = "",
    private val region: String = "",
    private val token: String = "",
    private val languages: String = ""
) {

    private val acceptHeader: Pair<String, String> get() = ACCEPT_KEY to accept
    private val finOrVinHeader: Pair<String, String> get() = FIN_OR_VIN_KEY to finOrVin
    private val ciamIdHeader: Pair<String, String> get() = CIAM_ID_KEY to ciamId
    private val marketHeader: Pair<String, String> get() = MARKET_KEY to market
    private val regionHeader: Pair<String, String> get() = REGION_KEY to region
    private val tokenHeader: Pair<String, String> get() = AUTH_KEY to token
    private val languagesHeader: Pair<String, String> get() = LANGUAGES_KEY to languages

    /**
     * The keys are distinct constants, so the map always has seven entries, built fresh on each
     * call.
     */
    fun getHeadersMap(): Map<String, String> =
        mapOf(
            acceptHeader,
            finOrVinHeader,
            ciamIdHeader,
            marketHeader,
            regionHeader,
            tokenHeader,
            languagesHeader
        )

    companion object {
        private const val ACCEPT_KEY = "accept"
        private const val FIN_OR_VIN_KEY = "vin"
        private const val CIAM_ID_KEY = "ciamId"
        private const val MARKET_KEY = "market"
        private const val REGION_KEY = "region"
        // The token is sent as given, with no prefix added here.
        private const val AUTH_KEY = "Authorization"
        private const val LANGUAGES_KEY = "languages"
    }

}
