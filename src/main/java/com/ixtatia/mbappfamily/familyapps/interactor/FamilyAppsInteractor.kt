/*
 * Defines the suspending call that loads the family apps list, returning either the apps or a
 * response error.
 */
package com.ixtatia.mbappfamily.familyapps.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo

interface FamilyAppsInteractor {

    /**
     * forceFetch defaults to false, and the vehicle identifier may be null.
     */
    suspend fun loadApps(finOrVin: String?,
                         forceFetch: Boolean = false): AsyncResult<List<FamilyAppInfo>, ResponseError<out RequestError>>

}
