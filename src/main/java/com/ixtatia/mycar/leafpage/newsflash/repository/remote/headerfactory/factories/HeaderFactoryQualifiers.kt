/*
 * Holds constant string names, one per header kind (token, accept, VIN, market, region, CIAM id,
 * selected languages), for referring to each header factory by a fixed name.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

object HeaderFactoryQualifiers {
    const val TOKEN_QUALIFIER_NAME = "TokenHeaderFactory"
    const val ACCEPT_QUALIFIER_NAME = "AcceptHeaderFactory"
    const val VIN_QUALIFIER_NAME = "VinHeaderFactory"
    const val MARKET_QUALIFIER_NAME = "MarketHeaderFactory"
    const val REGION_QUALIFIER_NAME = "RegionHeaderFactory"
    const val CIAM_ID_QUALIFIER_NAME = "CiamIdHeaderFactory"
    const val SELECTED_LANGUAGES_QUALIFIER_NAME = "SelectedLanguagesHeaderFactory"
}
