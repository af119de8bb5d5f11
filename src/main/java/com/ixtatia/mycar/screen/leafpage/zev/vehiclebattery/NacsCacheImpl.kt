/*
 * Remembers, per user, whether the NACS popup was dismissed, keeping dismissed ciam ids in one
 * DataStore string. showNacsPopup maps each preferences change to true unless the cached user's id
 * is stored, and hideNacsPopup stores that id. Both methods read the user through loadCachedUser.
 * showPopupJob keeps only the latest popup flow collecting.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixtatia.ris.enterprise.shared.extension.add
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class NacsCacheImpl(
    context: Context,
    private val dataStore: DataStore<Preferences> = getDataStore(context),
    private val ingressRepository: IngressRepository,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
) : NacsCache {

    private companion object {
        const val NACS_SHOW_POPUP = "nacs_show_popup"
        const val SEPARATOR = "|"
    }

    // Stores the ciam ids of the users that dismissed the popup, joined by SEPARATOR
    internal val nacsShowPopupKey: Preferences.Key<String>
        get() = stringPreferencesKey(NACS_SHOW_POPUP)

    private var showPopupJob: Job? = null

    /**
     * Suspends until the first value is mapped. Collection then keeps running in coroutineScope,
     * not the caller's scope, until the next call replaces it.
     */
    override suspend fun showNacsPopup(): StateFlow<Boolean> {
        // A child of the scope's Job, so cancelling it stops only this collection, while
        // cancelling coroutineScope stops all of them.
        val job = Job(coroutineScope.coroutineContext[Job])
        return dataStore.data.map { preferences ->
            val userCiamId = loadCachedUser()?.ciamId
            val hiddenCiamId = userCiamId?.let { ciamId ->
                preferences[nacsShowPopupKey]?.split(SEPARATOR)?.find { it == ciamId }
            }
            // True when there is no cached user or its id is not stored. Example: stored "a|"
            // splits to ["a", ""], so user a gets false and user b gets true.
            hiddenCiamId == null
        }.stateIn(coroutineScope + job).also {
            // Replaced once this flow has a value, so a call still awaiting its first is not cancelled.
            showPopupJob?.cancel()
            showPopupJob = job
        }
    }

    override suspend fun hideNacsPopup() {
        // Without a cached user nothing is written, so showNacsPopup keeps emitting true.
        loadCachedUser()?.ciamId?.let { userCiamID ->
            dataStore.edit {
                val ciamIDList = it[nacsShowPopupKey]
                    ?.split(SEPARATOR)

                ciamIDList?.let { oldUserIDList ->
                    if (oldUserIDList.contains(userCiamID)) {
                        // An id that is already stored leaves the preferences unchanged.
                        return@edit
                    }
                }

                // With no stored value, the first id is written with a trailing SEPARATOR, for
                // example "a|".
                it[nacsShowPopupKey] = ciamIDList?.add(userCiamID)?.joinToString(SEPARATOR) ?: "$userCiamID$SEPARATOR"
            }
        }
    }

    /**
     * Maps an MBResult error to null, which both public methods treat as having no user.
     */
    internal suspend fun loadCachedUser(): User? =
        when (val userDetails = ingressRepository.loadCachedUserAsync()) {
            is MBResult.Error -> {
                null
            }
            is MBResult.Success -> {
                userDetails.data
            }
        }
}
