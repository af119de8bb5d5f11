/*
 * Returns the user's country code, or an empty string when none loads.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

internal class RegionHeaderFactory : HeaderFactory() {
    override suspend fun create(): String = getUser()?.countryCode.orEmpty()
}
