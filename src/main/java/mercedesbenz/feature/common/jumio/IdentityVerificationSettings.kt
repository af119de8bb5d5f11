/*
 * Declares a pending-approval Boolean preference and a method that clears these settings.
 */
package mercedesbenz.feature.common.jumio

import com.ixtatia.mbmobilesdk.preferences.Preference

interface IdentityVerificationSettings {

    val pendingApproval: Preference<Boolean>

    fun clearJumioSettings()
}
