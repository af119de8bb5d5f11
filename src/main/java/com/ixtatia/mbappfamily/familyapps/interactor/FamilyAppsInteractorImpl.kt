/*
 * Loads the family apps for a vehicle identifier and the user's country from the repository, then
 * sorts the successful list by app name.
 */
package com.ixtatia.mbappfamily.familyapps.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.familyapps.domain.FamilyAppsRepository
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo
import mercedesbenz.feature.common.logic.UserLocaleProvider
import mercedesbenz.feature.common.utils.extensions.mapSuccess

internal class FamilyAppsInteractorImpl(
    private val appsRepository: FamilyAppsRepository,
    private val userLocaleProvider: UserLocaleProvider
) : FamilyAppsInteractor {

    override suspend fun loadApps(
        finOrVin: String?,
        forceFetch: Boolean
    ): AsyncResult<List<FamilyAppInfo>, ResponseError<out RequestError>> {
        // The country code is read from the user's locale settings on every call, so a changed
        // locale applies to the next load.
        val isoCountryCode: String = userLocaleProvider.userLocaleSettings().countryCode
        // A null finOrVin is sent as an empty string. sortedBy is stable, so apps with equal names
        // keep their order, and [Maps, Apps] becomes [Apps, Maps].
        return appsRepository.fetchFamilyAppInfoAwait(finOrVin.orEmpty(), isoCountryCode, forceFetch)
            .mapSuccess { it.sortedBy { app -> app.name } }
    }

}
