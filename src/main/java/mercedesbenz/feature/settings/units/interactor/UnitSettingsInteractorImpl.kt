/*
 * Loads the user's unit preferences from the user data repository and writes changed ones back. A
 * copy of the last loaded or saved value is kept in memory so that an unchanged update skips the
 * repository call. `unitPreferences` stays null until a load finds stored preferences or an update
 * succeeds.
 */
package mercedesbenz.feature.settings.units.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import kotlinx.coroutines.flow.firstOrNull

internal class UnitSettingsInteractorImpl(
    private val userDataRepository: UserDataRepository
) : UnitSettingsInteractor {

    /**
     * Cached copy that `updateUnitPreferences` compares against. The default fallback in
     * `loadUnitPreferences` never sets it.
     */
    private var _unitPreferences: UnitPreferences? = null

    override suspend fun loadUnitPreferences(): UnitPreferences {
        // Fetch user and return associated unit preferences
        val user = userDataRepository.fetchUser().firstOrNull()
        if (user != null) {
            val preferences = user.unitPreferences
            if (preferences != null) {
                // The cache holds a copy while the caller gets the repository's instance, so the
                // two are separate objects.
                _unitPreferences = preferences.copy()
                return preferences
            }
        }

        // Without stored unit preferences, fall back to the default ones.
        return UnitPreferences()
    }

    override val unitPreferences: UnitPreferences?
        get() = _unitPreferences

    override suspend fun updateUnitPreferences(preferences: UnitPreferences): AsyncResult<Unit, ResponseError<out RequestError>> {
        // Compares with `==`, so this short-circuit relies on `UnitPreferences` equality. With a
        // null cache (after a defaults fallback) every update reaches the repository.
        if (this._unitPreferences == preferences) return AsyncResult.Success(Unit)
        return userDataRepository.updateUnitPreferencesAwait(preferences)
            .onSuccess {
                // The cache changes only on success. After a failed update, a retry with the same
                // value calls the repository again.
                this._unitPreferences = preferences.copy()
            }
    }
}
