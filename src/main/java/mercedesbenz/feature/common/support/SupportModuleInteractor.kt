/*
 * Declares the contract for a support module: it provides a fragment and a launch intent, updates
 * its config from a context, and clears it.
 */
package mercedesbenz.feature.common.support

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

interface SupportModuleInteractor {
    fun supportModuleFragment(): Fragment
    fun supportModuleIntent(context: Context): Intent
    fun updateConfig(context: Context)
    fun clear()
}
