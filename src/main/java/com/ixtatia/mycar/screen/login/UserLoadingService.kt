/*
 * Loads the signed-in user in the background, trying a cached source first and falling back to a
 * second loader only when the cached one returns an error. On success the user is passed to the
 * e-commerce provider, and the email and speed/distance unit are stored in preferences. If the
 * ciamId differs from the stored one, search history is cleared and switch settings are reset. An
 * error from the fallback is only logged.
 */
package com.ixtatia.mycar.screen.login

import com.ixtatia.mycar.app.ecom.EComProvider
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Both loaders and the scope are constructor defaults, so callers can substitute their own.
 */
class UserLoadingService(
    private val appPreferences: AppPreferences,
    private val eComProvider: EComProvider,
    private val settingsPreferences: SettingsPreferences,
    private val searchHistoryRepository: SearchHistoryRepository,
    private val cachedUserLoader: UserLoader = UserLoader.CachedUserLoader,
    private val fallbackUserLoader: UserLoader = UserLoader.FallbackUserLoader,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) {

    /**
     * Returns at once because the loading runs on the scope, so callers get no result or
     * completion signal.
     */
    fun loadUser() {
        coroutineScope.launch {
            getUserByLoader(cachedUserLoader)
        }
    }

    private suspend fun getUserByLoader(userLoader: UserLoader) {
        when (val result = userLoader.loadUser()) {
            is MBResult.Error -> {
                // The recursion goes at most one level deep, because an error from the fallback
                // reaches the else branch and stops there.
                if (userLoader is UserLoader.CachedUserLoader) {
                    MyStarLogger.d(
                        "User authenticated failed with CachedUserLoader loading with " +
                            "FallbackUserLoader, previous ciamId ${appPreferences.getUserCiamPreference()}",
                        TAG,
                    )
                    getUserByLoader(fallbackUserLoader)
                } else {
                    MyStarLogger.e("User authenticated failed", TAG)
                }
            }
            is MBResult.Success -> {
                // Reads the stored ciamId before handleSettingsByCiam can overwrite it, so the log
                // shows the previous value.
                MyStarLogger.d(
                    "User authenticated with ciamId ${result.data.ciamId}, previous ciamId " +
                        "${appPreferences.getUserCiamPreference()}",
                    TAG,
                )
                // Runs in its own coroutine, so the preference writes below do not wait for the
                // provider update.
                updateEComUser(result.data)
                appPreferences.setUserInfo(result.data.email)
                appPreferences.setUnitSelectedPreference(result.data.unitPreferences.speedDistance)
                // Example: stored "A", loaded "B" stores "B", clears history and resets switches,
                // while loading "A" when "A" is stored changes nothing.
                handleSettingsByCiam(result.data)
            }
        }
    }

    private fun updateEComUser(user: User) {
        coroutineScope.launch {
            eComProvider.updateUser(user)
        }
    }

    private fun handleSettingsByCiam(user: User) {
        if (appPreferences.getUserCiamPreference() != user.ciamId) {
            appPreferences.setUserCiam(user.ciamId)
            searchHistoryRepository.clear()
            settingsPreferences.setDefaultSwitchState()
        }
    }

    sealed class UserLoader {
        abstract suspend fun loadUser(): MBResult<User>

        data object CachedUserLoader : UserLoader() {
            override suspend fun loadUser() = IngressRepository.loadCachedUserAsync()
        }

        data object FallbackUserLoader : UserLoader() {
            override suspend fun loadUser() = UserRepository.loadUser()
        }
    }

    companion object {
        const val TAG = "UserLoadingService"
    }
}
