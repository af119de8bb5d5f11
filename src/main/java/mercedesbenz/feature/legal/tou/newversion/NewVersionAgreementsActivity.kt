/*
 * Hosts the new-version agreements flow in a toolbar screen, placing the pick fragment into the
 * content container, which reports back through NewVersionAgreementsCallback. When the fragment
 * says it is shown, the toolbar title is reset and the start button hidden. When it says the flow
 * is finished, the activity closes. The end toolbar button opens LegalActivity, and back presses
 * are ignored unless the start button is a back button.
 */
package mercedesbenz.feature.legal.tou.newversion

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment

import com.ixtatia.mbuikit.R as MBUIKitR
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocale
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.ActivityNewVersionAgreementsBinding
import mercedesbenz.feature.legal.legal.LegalActivity

class NewVersionAgreementsActivity : MBToolbarActivity<ActivityNewVersionAgreementsBinding, NewVersionAgreementsViewModel>(), NewVersionAgreementsCallback {

    companion object {
        /**
         * Builds an explicit intent with no extras, and callers start it themselves.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, NewVersionAgreementsActivity::class.java)
        }
    }

    // region overrides ---------------------------------------------------------------------------------------------------------------------------------------------
    // region abstract
    override fun getToolbarTitle(): String {
        // Also reused by onNewVersionAgreementsShown to set the title again each time the fragment
        // resumes.
        return getStringForCPDLocale(R.string.agreements_update_title)
    }

    override fun getInitialStartButtonType(): ButtonType {
        // With no start button at first, onBackPressed below ignores back presses until the type
        // becomes BACK.
        return ButtonType.NONE
    }

    override fun getInitialEndButtonIconRes(): Int? {
        return MBUIKitR.drawable.ic_legal_toolbar
    }

    /**
     * Opens the legal screen on top without leaving this flow.
     */
    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }
    // endregion

    // region ViewModel
    override fun createViewModel(): NewVersionAgreementsViewModel {
        return ViewModelProvider(this).get(NewVersionAgreementsViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_new_version_agreements
    }

    override fun getContentModelId(): Int {
        return BR.model
    }
    // endregion

    // region Activity lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the saved state already holds the fragment, so it is only placed on
        // first creation; placing it again would replace the restored instance.
        if (savedInstanceState == null) {
            replaceFragment(R.id.content_container, NewVersionAgreementsPickFragment.newInstance())
        }
    }
    // endregion

    // region Back handling
    override fun onBackPressed() {
        // back is only handled while the start button shows a back button
        if (startButtonType == ButtonType.BACK) {
            super.onBackPressed()
        }
    }
    // endregion
    // endregion

    // region NewVersionAgreementsCallback --------------------------------------------------------------------------------------------------------------------------
    override fun onNewVersionFinished() {
        // Reached when the fragment's agreements finish or when its error dialog is confirmed, so
        // both paths close this screen.
        finish()
    }

    override fun onNewVersionAgreementsShown() {
        adjustToolbarTitle(getToolbarTitle())
        // Hides the start button on every resume, which also keeps back presses ignored.
        setStartButtonType(ButtonType.NONE)
    }
    // endregion
}
