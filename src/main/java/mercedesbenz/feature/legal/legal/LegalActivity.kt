/*
 * Hosts the legal screen: a toolbar activity that places a LegalFragment in its content container,
 * shares a legal file through a file provider and can push a support fragment onto the back stack.
 * What the end button does depends on the back stack: it pops a visible support fragment, opens
 * the legal menu screen when other entries exist, and otherwise shares the view model's current
 * file path. An optional fixed user locale travels in an intent extra; it reaches the view model
 * factory and the fragment, and it sets the toolbar title on start and again once back navigation
 * empties the stack. The error dialog is shown under a tag so that restoreDialog can recreate it.
 */
package mercedesbenz.feature.legal.legal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity

import androidx.core.app.ShareCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingScreen
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbuikit.R as UiR
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.fragments.MBBaseMenuFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment

import java.io.File
import java.net.URLConnection

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.menu.MBToolbarBackStackChangedListener
import mercedesbenz.feature.common.menu.SupportNavigationCallback
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.ToolbarButtonReceiver
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocale
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocaleWithFixedUserLocale
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.showInFragment
import mercedesbenz.feature.common.utils.provider.MBAppFamilyFileProvider
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.ActivityLegalBinding

class LegalActivity : MBToolbarActivity<ActivityLegalBinding, LegalViewModel>(), LegalShareCallback, SupportNavigationCallback, MBTrackingScreen, DialogRestorer, TitleReceiver, ToolbarButtonReceiver {

    override val screenName: String = MBTrackingScreenName.LEGAL.value

    override fun getToolbarTitle() = getStringForCPDLocale(R.string.menu_legal)

    override fun updateTitle(title: String) {
        adjustToolbarTitle(title)
    }

    override fun updateEndButtonIconRes(iconRes: Int) {
        setEndButtonIconRes(iconRes)
    }

    override fun getInitialStartButtonType(): ButtonType {
        // The close button appears only when the extra set by startCloseable is present; a missing
        // extra reads as false and gives a back button.
        return if (intent.getBooleanExtra(ARG_LEGAL_TOOLBAR_CLOSE, false)) {
            ButtonType.CLOSE
        } else {
            ButtonType.BACK
        }
    }

    override fun getInitialEndButtonIconRes() = R.drawable.ic_share_small

    override fun onEndButtonClicked() {
        // Cases are checked in order. A visible support fragment is popped first; any other
        // back-stack entry opens MBLegalActivity; with an empty stack the share action uses the
        // view model's latest file path, and does nothing while that path is null.
        val supportFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_SUPPORT)
        if (supportFragment != null && supportFragment.isVisible) {
            supportFragmentManager.popBackStackImmediate()
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            MBLegalActivity.start(this)
        } else {
            viewModel.shareFilePath.value?.let { onShare(it) }
        }
    }

    override fun getContentLayoutRes() = R.layout.activity_legal

    override fun getContentModelId() = BR.model

    override fun createViewModel(): LegalViewModel {
        // The factory gets the optional fixed locale from the intent, or null when the extra is
        // absent.
        val factory = LegalViewModelFactory(
            application = this,
            fixedUserLocale = intent.getParcelableExtraSafe<UserLocale>(ARG_FIXED_USER_LOCALE),
        )
        return ViewModelProvider(this, factory).get(LegalViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is told whether the activity is being recreated, which is the case whenever
        // savedInstanceState is non-null.
        supportFragmentManager.addOnBackStackChangedListener(
            MBToolbarBackStackChangedListener(
                this,
                R.id.legal_content_container,
                savedInstanceState != null,
            ),
        )

        val fixedUserLocale = intent.getParcelableExtraSafe<UserLocale>(ARG_FIXED_USER_LOCALE)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and a second copy would stack on top of it.
        if (savedInstanceState == null) {
            replaceFragment(
                containerId = R.id.legal_content_container,
                fragment = LegalFragment.newInstance(fixedUserLocale = fixedUserLocale),
            )
        }

        // The accessibility label matches the start button type chosen by
        // getInitialStartButtonType.
        if (startButtonType == ButtonType.BACK) {
            setContentDescriptionForStartButton(R.string.general_back)
        } else if (startButtonType == ButtonType.CLOSE) {
            setContentDescriptionForStartButton(R.string.general_cancel)
        }
        setContentDescriptionForEndButton(R.string.ris_accessibility_share_button)

        // With a fixed locale, the title is replaced by the menu string resolved for that locale
        // instead of the one from getToolbarTitle.
        fixedUserLocale?.let {
            adjustToolbarTitle(getStringForCPDLocaleWithFixedUserLocale(R.string.menu_legal, it))
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, so returning from another activity counts again.
        MBTrackingService.trackScreen(screenName)
    }

    override fun restoreDialog(dialogTag: String): Boolean {
        // Only the error dialog tag is recreated here; any other tag returns false and is not
        // restored by this activity.
        return when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                showErrorDialog()
                true
            }

            else -> false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Once the back stack is empty again, the title, start button and end icon are reset to
        // their initial state, undoing what onShowSupport set.
        if (supportFragmentManager.backStackEntryCount == 0) {
            intent.getParcelableExtraSafe<UserLocale>(ARG_FIXED_USER_LOCALE)?.let {
                adjustToolbarTitle(getStringForCPDLocaleWithFixedUserLocale(R.string.menu_legal, it))
            }
            setStartButtonType(getInitialStartButtonType())
            setEndButtonIconRes(getInitialEndButtonIconRes())
        }
    }

    override fun onShare(filePath: String) {
        val about = File(filePath)
        // Any exception from building the content URI or starting the chooser is logged and shown
        // as the error dialog instead of ending the activity.
        try {
            val contentUri = MBAppFamilyFileProvider.getUriForFile(
                context = this,
                file = about,
            )
            ShareCompat.IntentBuilder(this)
                .setStream(contentUri)
                .setType(URLConnection.guessContentTypeFromName(filePath))
                .startChooser()
        } catch (e: Exception) {
            MBLoggerKit.e("Failed while sharing legal 'about' file: $filePath with the following error: $e")
            showErrorDialog()
        }
    }

    override fun onShowSupport() {
        // Nothing happens when no support module interactor is registered or it returns no
        // fragment.
        MBFeatureCommon.supportModuleInteractor?.supportModuleFragment()?.let { supportFragment ->
            supportFragment.enterTransition = Slide(Gravity.BOTTOM)
            supportFragment.exitTransition = Slide(Gravity.TOP)
            (supportFragment as? MBBaseMenuFragment<*, *>)?.let {
                adjustToolbarTitle(getString(it.toolbarTitleRes))
            }
            setStartButtonType(ButtonType.BACK)
            // The end icon changes while support is shown, and onEndButtonClicked then pops the
            // support fragment instead of sharing.
            setEndButtonIconRes(UiR.drawable.ic_legal_toolbar)
            // The tag lets onEndButtonClicked find this fragment, and the back-stack entry lets
            // back navigation return to the legal content.
            replaceFragment(
                fragment = supportFragment,
                tag = FRAGMENT_TAG_SUPPORT,
                addToBackStack = true,
                containerId = R.id.legal_content_container,
            )
        }
    }

    private fun showErrorDialog() {
        // The dialog is shown under DIALOG_TAG_ERROR so that restoreDialog can show it again after
        // recreation.
        MBDialogFragment.Builder()
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .showInFragment(this, DIALOG_TAG_ERROR)
    }

    companion object {
        private const val ARG_FIXED_USER_LOCALE = "arg.fixed.user.locale"
        private const val ARG_LEGAL_TOOLBAR_CLOSE = "arg.legal.showclose"

        private const val DIALOG_TAG_ERROR = "dialog.tag.error"
        private const val FRAGMENT_TAG_SUPPORT = "fragment.tag.support"

        /**
         * @param context         the context starting the Legal activity.
         * @param fixedUserLocale the optional fixed user locale.
         * When null, the fixed user locale feature will not be used.
         */
        fun start(
            context: Context,
            fixedUserLocale: UserLocale? = null,
        ) {
            // A null locale is read back as null in onCreate, so the fixed-locale branches there
            // and in onBackPressed are skipped.
            val intent = Intent(context, LegalActivity::class.java)
                .putExtra(ARG_FIXED_USER_LOCALE, fixedUserLocale)
            context.startActivity(intent)
        }

        fun startCloseable(context: Context) {
            // Opens the same screen with a close start button and no fixed locale.
            val intent = Intent(context, LegalActivity::class.java)
                .putExtra(ARG_LEGAL_TOOLBAR_CLOSE, true)
            context.startActivity(intent)
        }
    }
}
