package com.ixtatia.mycar.shared.helper

import com.ixtatia.ris.enterprise.shared.utils.getLocaleCode
import com.ixtatia.ris.enterprise.shared.utils.provideUserProvider
import java.util.Locale

/**
 * What the departure time pages and the intelligent assistant page share about the EV assistant:
 * whether it is switched on, whether that changed while a departure page was covered, and the
 * headers of the assistant's requests.
 */
object DepartureTimeEvAssistantHelper {

    var currentEVAssistantActiveStatus: Boolean = false
        @JvmName("getCurrentEVAssistantActiveStatusValue") get
        @JvmName("setCurrentEVAssistantActiveStatusValue") set

    var evAssistantActiveStatusHasChanged: Boolean = false
        @JvmName("getEvAssistantActiveStatusHasChangedValue") get
        @JvmName("setEvAssistantActiveStatusHasChangedValue") set

    fun getCurrentEVAssistantActiveStatus(): Boolean = currentEVAssistantActiveStatus

    fun setCurrentEVAssistantActiveStatus(active: Boolean) {
        currentEVAssistantActiveStatus = active
    }

    fun setEvAssistantActiveStatusHasChanged(changed: Boolean) {
        evAssistantActiveStatusHasChanged = changed
    }

    /**
     * The headers of an EV assistant request: the user's bearer token and language. Throws when no
     * user is signed in.
     */
    suspend fun fetchParams(): Map<String, String> {
        val token = provideUserProvider().refreshAccessTokenSynchronous()
            ?: throw IllegalStateException("no access token")
        return mapOf(
            "Authorization" to "Bearer $token",
            "Accept-Language" to getLocaleCode(Locale.getDefault())
        )
    }
}
