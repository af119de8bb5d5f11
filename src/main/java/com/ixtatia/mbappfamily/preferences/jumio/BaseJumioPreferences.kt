/*
 * Subclasses supply the SharedPreferences file; the pending-approval flag is built lazily on first
 * access, because the abstract prefs isn't set yet while this base class initializes. Clearing
 * wipes every key in that file.
 */
package com.ixtatia.mbappfamily.preferences.jumio

import android.content.SharedPreferences
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.utils.extensions.booleanPreference
import mercedesbenz.feature.common.jumio.IdentityVerificationSettings

/** The identity check's settings: whether a finished scan waits for approval. */
internal abstract class BaseJumioPreferences : IdentityVerificationSettings {

    protected abstract val prefs: SharedPreferences

    override val pendingApproval: Preference<Boolean> by lazy {
        prefs.booleanPreference(KEY_PENDING_APPROVAL, false)
    }

    override fun clearJumioSettings() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val KEY_PENDING_APPROVAL = "jumio.pending.approval"
    }
}
