/*
 * Frames one agreements flow chosen by an intent extra. getStartIntent and
 * getStartIntentForAssignment write the type, the toolbar button and the assignment flag. On first
 * creation onCreate puts the matching fragment into the content container; for NATCON this happens
 * only after the user's locale settings have been read. The fragments call back through
 * MBAgreementsCallback to set the toolbar title or to end the flow. finishWithResult then sets the
 * result extras that MBAgreementsActivity defines and closes the activity.
 */
package mercedesbenz.feature.legal.tou

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.legal.tou.AgreementActivityType
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocale
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.ActivityAgreementsBinding
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.legal.tou.codo.CodoAgreementsFragment
import mercedesbenz.feature.legal.tou.natcon.NatconLegalFragment

/**
 * The agreements screen that [MBAgreementsActivity] starts: the terms of use of the connected
 * services (CODO) or the national terms of the user's country (NATCON). It finishes with RESULT_OK
 * once they are saved, RESULT_CANCELED when closed without saving; the result names the type and
 * whether the mandatory agreements are accepted.
 */
class AgreementsActivity : MBToolbarActivity<ActivityAgreementsBinding, AgreementsViewModel>(), MBAgreementsCallback {

    /**
     * This is lazy so that the intent is read only once. A missing extra means CODO, and a name
     * that is not an AgreementActivityType constant makes valueOf throw IllegalArgumentException.
     */
    private val type: AgreementActivityType by lazy {
        intent.getStringExtra(ARG_TYPE)?.let(AgreementActivityType::valueOf) ?: AgreementActivityType.CODO
    }

    override fun getToolbarTitle(): String = getStringForCPDLocale(R.string.agreement_title)

    /**
     * CLOSE only when the caller asked for it; the assignment intent always passes false, so it
     * gets BACK.
     */
    override fun getInitialStartButtonType(): ButtonType =
        if (intent.getBooleanExtra(ARG_TOOLBAR_BUTTON_CLOSE, false)) ButtonType.CLOSE else ButtonType.BACK

    override fun getInitialEndButtonIconRes(): Int = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    /**
     * The toolbar button goes through the back dispatcher, so any registered back callbacks handle
     * it exactly like the system back.
     */
    override fun onStartButtonClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Opens the general legal screen on top of this flow without leaving it.
     */
    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    /**
     * The default factory is enough because AgreementsViewModel has a no-argument constructor.
     */
    override fun createViewModel(): AgreementsViewModel = ViewModelProvider(this).get(AgreementsViewModel::class.java)

    override fun getContentLayoutRes(): Int = R.layout.activity_agreements

    override fun getContentModelId(): Int = BR.model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null && type == AgreementActivityType.CODO) {
            // Only getStartIntentForAssignment sets this flag; every other start reads false.
            val isAssignment = intent.getBooleanExtra(ARG_ASSIGNMENT, false)
            // The flow always starts in the default assignment mode; only the flag differs.
            replaceFragment(
                R.id.content_container,
                CodoAgreementsFragment.newInstance(AssignmentMode.DEFAULT, isAssignment = isAssignment)
            )
        }
        if (savedInstanceState == null && type == AgreementActivityType.NATCON) {
            // The user's country and locale, as the service activation's check of the national terms reads them.
            lifecycleScope.launch {
                // This suspends until the settings are read, so the container stays empty until
                // then. Being in lifecycleScope, the work is cancelled if the activity is
                // destroyed first.
                val settings = MBFeatureCommon.userLocaleProvider.userLocaleSettings()
                // The fragment takes the locale as a formatted string, not as the locale object.
                replaceFragment(R.id.content_container, NatconLegalFragment.newInstance(settings.countryCode, settings.locale.format()))
            }
        }
    }

    /**
     * Replaces the initial title taken from the string resource with the fragment's own title.
     */
    override fun onAgreementsTitle(title: String) {
        adjustToolbarTitle(title)
    }

    /**
     * A save by the fragment ends the flow as a success.
     */
    override fun onCodoUpdated(mandatoryAccepted: Boolean) {
        finishWithResult(Activity.RESULT_OK, mandatoryAccepted)
    }

    /**
     * Closing without saving still reports whether the mandatory agreements are accepted.
     */
    override fun onCodoCancelled(mandatoryAccepted: Boolean) {
        finishWithResult(Activity.RESULT_CANCELED, mandatoryAccepted)
    }

    /**
     * For example, a CODO save with every mandatory agreement accepted gives RESULT_OK with type
     * "CODO" and mandatory accepted true. The result is set before finish so that the caller
     * receives it.
     */
    private fun finishWithResult(resultCode: Int, mandatoryAccepted: Boolean) {
        setResult(
            resultCode,
            Intent()
                .putExtra(MBAgreementsActivity.ARG_AGREEMENTS_TYPE, type.name)
                .putExtra(MBAgreementsActivity.ARG_MANDATORY_ACCEPTED, mandatoryAccepted)
        )
        finish()
    }

    companion object {
        /**
         * These keys are private, so callers must build the intent through the methods below.
         */
        private const val ARG_TYPE = "arg.agreements.type"
        private const val ARG_TOOLBAR_BUTTON_CLOSE = "arg.agreements.toolbar.close"
        private const val ARG_ASSIGNMENT = "arg.agreements.assignment"

        /**
         * The type travels as its enum name, which the type property turns back into a constant.
         */
        fun getStartIntent(context: Context, type: AgreementActivityType, toolbarButtonClose: Boolean): Intent =
            Intent(context, AgreementsActivity::class.java)
                .putExtra(ARG_TYPE, type.name)
                .putExtra(ARG_TOOLBAR_BUTTON_CLOSE, toolbarButtonClose)

        /**
         * An assignment is always CODO with a back button.
         */
        fun getStartIntentForAssignment(context: Context): Intent =
            getStartIntent(context, AgreementActivityType.CODO, false).putExtra(ARG_ASSIGNMENT, true)
    }
}
