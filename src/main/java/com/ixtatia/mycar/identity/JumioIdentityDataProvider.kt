/*
 * Hands the identity kit the user's access token, ID, locale, region and stage by forwarding each
 * call unchanged to the app family's data provider; only the access token may come back null.
 */
package com.ixtatia.mycar.identity

import com.ixtatia.mbappfamily.identityprovider.api.data.MBIdentityDataProvider
import com.ixtatia.mbidentityproviderkit.kit.IdentityDataProvider
import java.util.Locale

/** The user's data that the identity kit reads, from the app family's data provider. */
class JumioIdentityDataProvider(
    private val dataProvider: MBIdentityDataProvider
) : IdentityDataProvider {

    override suspend fun accessToken(): String? = dataProvider.accessToken()

    override suspend fun ciamId(): String = dataProvider.ciamId()

    override suspend fun userLocale(): Locale = dataProvider.userLocale()

    override fun selectedRegionName(): String = dataProvider.selectedRegionName()

    override fun selectedStageName(): String = dataProvider.selectedStageName()
}
