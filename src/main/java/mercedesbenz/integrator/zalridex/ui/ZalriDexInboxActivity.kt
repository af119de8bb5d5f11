/*
 * Reuses the reach-me kit inbox screen, sending its legal screen to MBLegalActivity.
 */
package mercedesbenz.integrator.zalridex.ui

import com.ixtatia.mbreachmekit.presentation.inbox.ui.InboxActivity

import mercedesbenz.feature.legal.legal.MBLegalActivity

class ZalriDexInboxActivity : InboxActivity() {
    override fun showLegalScreen() {
        MBLegalActivity.start(this)
    }
}
