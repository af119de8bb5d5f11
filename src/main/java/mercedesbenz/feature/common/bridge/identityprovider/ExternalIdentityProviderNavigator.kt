/*
 * Declares one lookup for an identity-check hint Intent. The return is nullable, so callers must
 * check for null before launching.
 */
package mercedesbenz.feature.common.bridge.identityprovider

import android.content.Context
import android.content.Intent

interface ExternalIdentityProviderNavigator {
    fun getIdentityCheckHintActivity(context: Context, isRegistration: Boolean, fromProfile: Boolean = false): Intent?
}
