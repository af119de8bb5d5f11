package com.ixtatia.mbmobilesdk.configuration.interactor

import androidx.datastore.core.DataStore
import com.ixtatia.mbmobilesdk.service.login.business.WebToken
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * A web token is available when the web login stored a refresh token.
 */
class WebTokenAvailabilityInteractorImpl(
    private val dataStore: DataStore<WebToken>,
) : WebTokenAvailabilityInteractor {
    override fun webTokenAvailable(): Boolean = runBlocking {
        dataStore.data.firstOrNull()?.refreshToken?.isNotBlank() == true
    }
}
