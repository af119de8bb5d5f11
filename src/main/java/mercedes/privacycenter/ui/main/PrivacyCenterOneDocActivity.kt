/*
 * Opens Privacy Center for the one-doc case: onCreate puts a MainFragment built with
 * Navigation.DOCMS into contentContainer of the one-doc layout.
 */
package mercedes.privacycenter.ui.main

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.main.Navigation
import mercedes.privacycenter.ext.replaceFragment

/** OneDoc activity to handle navigation within Privacy Center for the needs of OneDoc . */
class PrivacyCenterOneDocActivity : AppCompatActivity(R.layout.activity_one_doc) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.i(
            message = "PrivacyCenterOneDocActivity called",
            tag = "PrivacyCenterOneDocActivity"
        )

        // Runs on every onCreate with no savedInstanceState check, so after recreation a fresh
        // MainFragment(Navigation.DOCMS) goes into the container again, under the same back stack
        // tag that PrivacyCenterActivity uses.
        this.replaceFragment(
            containerViewId = R.id.contentContainer,
            fragment = MainFragment(Navigation.DOCMS),
            backStackTag = MainFragment::class.java.canonicalName,
            false
        )
    }
}
