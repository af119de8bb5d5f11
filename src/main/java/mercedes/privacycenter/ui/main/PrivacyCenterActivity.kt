/*
 * Hosts the full Privacy Center: the activity inflates its layout and, on first creation, puts a
 * MainFragment built with no starting argument into contentContainer.
 */
package mercedes.privacycenter.ui.main

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ext.replaceFragment

/** Main activity to handle navigation within PrivacyCenterActivity. */
class PrivacyCenterActivity : AppCompatActivity(R.layout.activity_privacy_center) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.p(message = "Start Privacy Center version: 2.5.1", tag = "PrivacyCenterActivity")

        // Skipped when savedInstanceState exists, because the FragmentManager restores the earlier
        // fragment on its own, and replacing it would discard that restored instance and its
        // state.
        if (savedInstanceState == null) {
            this.replaceFragment(
                containerViewId = R.id.contentContainer,
                fragment = MainFragment(),
                backStackTag = MainFragment::class.java.canonicalName,
                false
            )
        }
    }
}
