/*
 * Returns the user's CIAM id, or an empty string when none loads.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

internal class CiamIdHeaderFactory : HeaderFactory() {
    override suspend fun create(): String {
        return getUser()?.ciamId.orEmpty()
    }
}
