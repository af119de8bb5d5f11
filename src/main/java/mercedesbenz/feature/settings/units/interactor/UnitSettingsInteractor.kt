package mercedesbenz.feature.settings.units.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences

/**
 * The unit preferences of the user's profile: loaded from it and stored back into it.
 */
interface UnitSettingsInteractor {
    /** The preferences last loaded or stored, null before. */
    val unitPreferences: UnitPreferences?

    suspend fun loadUnitPreferences(): UnitPreferences

    suspend fun updateUnitPreferences(preferences: UnitPreferences): AsyncResult<Unit, ResponseError<out RequestError>>
}
