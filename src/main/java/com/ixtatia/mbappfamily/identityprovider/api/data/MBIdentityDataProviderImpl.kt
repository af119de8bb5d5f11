package com.ixtatia.mbappfamily.identityprovider.api.data

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import java.util.Locale
import mercedesbenz.feature.common.logic.UserLocaleProvider

/**
 * Reads the user's token from the SDK, the user (CIAM id) from [userDataInteractor], the locale
 * from [userLocaleProvider] and the selected endpoint from the app family's settings.
 */
class MBIdentityDataProviderImpl(
    private val userLocaleProvider: UserLocaleProvider,
    private val userDataInteractor: UserDataInteractor
) : MBIdentityDataProvider {

    override suspend fun accessToken(): String? =
        if (MBIngressKit.isLoggedIn()) MBIngressKit.getAuthorizedTokenAwait().getOrNull()?.accessToken else null

    override suspend fun ciamId(): String = userDataInteractor.getUser().firstDataOrNull()?.ciamId.orEmpty()

    override suspend fun userLocale(): Locale =
        userLocaleProvider.userLocale().let { Locale(it.languageCode, it.countryCode) }

    override fun selectedRegionName(): String = MBAppFamily.selectedRegionValue().name

    override fun selectedStageName(): String = MBAppFamily.selectedStageValue().name
}
