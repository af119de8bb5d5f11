/*
 * Hosts the forced agreement screen: `onCreate` reads the locale settings and an agreement type
 * from the start intent and shows either the LDSSO or the TOAS fragment in `content_container`.
 * The fragment talks back through `ForceAgreementCallback`, handing over a `ForceLdssoTrigger`
 * while attached. On accept the activity finishes with `RESULT_OK`, and on a request to show login
 * it finishes with `RESULT_CANCELED`. A back press with no fragment back stack asks the trigger to
 * decline instead of closing the screen.
 */
package mercedesbenz.feature.legal.tou.force

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.ActivityForceAgreementsBinding
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.legal.tou.force.ldsso.ForceAgreementCallback
import mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoAgreementsFragment
import mercedesbenz.feature.legal.tou.force.ldsso.ForceLdssoTrigger
import mercedesbenz.feature.legal.tou.force.toas.ForceToasAgreementsFragment

class ForceAgreementsActivity :
    MBToolbarActivity<ActivityForceAgreementsBinding, ForceAgreementsViewModel>(),
    ForceAgreementCallback {
    override fun getToolbarTitle(): String = getString(R.string.menu_legal)

    /**
     * Set in `onAttachTrigger` and cleared on detach or destroy; while null, a back press at the
     * root of the back stack does nothing.
     */
    private var forceLdssoTrigger: ForceLdssoTrigger? = null

    override fun createViewModel(): ForceAgreementsViewModel =
        ViewModelProvider(this).get(ForceAgreementsViewModel::class.java)

    @LayoutRes
    override fun getContentLayoutRes(): Int = R.layout.activity_force_agreements

    override fun getContentModelId() = BR.model

    enum class ForceAgreementsType {
        LDSSO, TOAS
    }

    companion object {
        private const val ARG_LOCALE_SETTINGS = "arg.force.agreements.locale.settings"
        private const val ARG_FORCE_AGREEMENTS_TYPE = "arg.force.agreements.type"

        /**
         * The type travels as the enum name string, for example `LDSSO` becomes "LDSSO", and
         * `onCreate` turns it back with `valueOf`, so renaming a constant breaks intents built
         * with the old name.
         */
        fun getStartIntent(
            context: Context,
            userLocaleSettings: UserLocaleSettings,
            forceAgreements: ForceAgreementsType
        ): Intent {
            return Intent(context, ForceAgreementsActivity::class.java).apply {
                putExtra(ARG_LOCALE_SETTINGS, userLocaleSettings)
                putExtra(ARG_FORCE_AGREEMENTS_TYPE, forceAgreements.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so replacing again would reset it, and the extras are not checked again.
        if (savedInstanceState == null) {
            val localeSettings =
                intent?.getParcelableExtraSafe(ARG_LOCALE_SETTINGS, UserLocaleSettings::class.java)
                    ?: throw IllegalArgumentException("You must provide locale settings.")

            val forceAgreementsType =
                intent?.run {
                    // A missing extra yields null and the exception below; an unknown name makes
                    // `valueOf` throw `IllegalArgumentException` itself.
                    getStringExtra(ARG_FORCE_AGREEMENTS_TYPE)?.let(ForceAgreementsType::valueOf)
                }
                    ?: throw IllegalArgumentException("You must provide force agreements type.")

            when(forceAgreementsType) {
                ForceAgreementsType.LDSSO -> {
                    replaceFragment(
                        containerId = R.id.content_container,
                        fragment = ForceLdssoAgreementsFragment.newInstance(
                            localeSettings
                        )
                    )
                }
                ForceAgreementsType.TOAS -> {
                    // Only the TOAS flow changes the title; LDSSO keeps the `menu_legal` title
                    // from `getToolbarTitle`.
                    setToolbarTitle(getString(R.string.mercedes_me_id_title))
                    replaceFragment(
                        containerId = R.id.content_container,
                        fragment = ForceToasAgreementsFragment.newInstance(
                            localeSettings
                        )
                    )
                }
            }
        }
    }

    /**
     * Routed through `onBackPressed` so the toolbar start button follows the same decline-or-close
     * rule as the system back key.
     */
    override fun onStartButtonClicked() {
        onBackPressed()
    }

    @DrawableRes
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    /**
     * At the root the activity does not finish here; the trigger's decline path decides what
     * happens next, through the callbacks below.
     */
    override fun onBackPressed() {
        if (shouldDeclineAgreementsOnBackPress()) {
            forceLdssoTrigger?.declineAgreements()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        forceLdssoTrigger = null
    }

    override fun onAttachTrigger(trigger: ForceLdssoTrigger) {
        forceLdssoTrigger = trigger
    }

    override fun onDetachTrigger(trigger: ForceLdssoTrigger) {
        forceLdssoTrigger = null
    }

    /**
     * Callers told apart by result code: `RESULT_OK` here means accepted, while `onShowLogin`
     * returns `RESULT_CANCELED`.
     */
    override fun onAgreementAccepted() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onShowLegal() {
        LegalActivity.start(this)
    }

    override fun onShowLogin() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onHideToolbar() {
        binding.toolbarV2.apply {
            visibility = View.GONE
        }
    }

    /**
     * Zero entries means no fragment transaction is waiting to be popped, so back would otherwise
     * leave the forced screen.
     */
    private fun shouldDeclineAgreementsOnBackPress(): Boolean =
        supportFragmentManager.backStackEntryCount == 0
}
