/*
 * Lists open source licenses and opens a detail screen for the chosen one. An optional fixed user
 * locale from the start intent goes both to the view model factory and into the toolbar title;
 * without it, the title comes from getToolbarTitle. A selection arrives as licenseSelectedEvent
 * from the view model, and this activity turns it into a LicenseDetailActivity start. The screen
 * is reported to the tracking service on each resume.
 */
package mercedesbenz.feature.legal.legal.license

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingScreen
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.tracking.enums.MBTrackingScreenName
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocale
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocaleWithFixedUserLocale
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.ActivityLicensesBinding

class LicensesActivity : MBToolbarActivity<ActivityLicensesBinding, LicensesViewModel>(),
    MBTrackingScreen {

    override val screenName = MBTrackingScreenName.FOSS.value

    override fun getToolbarTitle(): String = getStringForCPDLocale(R.string.legal_foss)

    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    override fun createViewModel(): LicensesViewModel {
        // The same extra is read again in onCreate. Here it hands the locale, or null, to the view
        // model factory.
        val fixedUserLocale = intent.getParcelableExtraSafe(ARG_FIXED_USER_LOCALE, UserLocale::class.java)

        return ViewModelProvider(
            this,
            LicensesViewModelFactory(application, fixedUserLocale)
        )[LicensesViewModel::class.java]
    }

    @LayoutRes
    override fun getContentLayoutRes(): Int = R.layout.activity_licenses

    override fun getContentModelId(): Int = BR.model

    override fun onContentBindingCreated(binding: ActivityLicensesBinding) {
        super.onContentBindingCreated(binding)
        // Each emitted LicenseDetail starts the detail screen through onLicenseSelected.
        viewModel.licenseSelectedEvent.observe(this, onLicenseSelected())
        // The layout manager must be set before the scroll listener is built, because
        // LicensesScrollListener receives it from the recycler and would otherwise get null.
        binding.recyclerLicenses.layoutManager = LinearLayoutManager(this)
        binding.recyclerLicenses.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerLicenses.addOnScrollListener(
            LicensesScrollListener(this, binding.recyclerLicenses.layoutManager)
        )
        setContentDescriptionForStartButton(R.string.mystar_accessibility_back_button)
    }

    // a fixed user locale passed with the intent determines the toolbar title
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fixedUserLocale = intent.getParcelableExtraSafe(ARG_FIXED_USER_LOCALE, UserLocale::class.java)
        // Without the extra, nothing changes here and the title from getToolbarTitle stays.
        if (null != fixedUserLocale) {
            adjustToolbarTitle(getStringForCPDLocaleWithFixedUserLocale(R.string.legal_foss, fixedUserLocale))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including coming back from a license detail, so
        // each visit is tracked again.
        MBTrackingService.trackScreen(screenName)
    }

    /**
     * The observer receives the selected LicenseDetail and puts it into the detail activity's
     * start intent.
     */
    private fun onLicenseSelected(): LiveEventObserver<LicenseDetail> = LiveEventObserver {
        startActivity(LicenseDetailActivity.getStartIntent(this, it))
    }

    companion object {
        private const val ARG_FIXED_USER_LOCALE = "arg.html.user.fixed.user.locale"

        fun getStartIntent(context: Context): Intent = Intent(context, LicensesActivity::class.java)

        /**
         * The extra is put even when fixedUserLocale is null, so a caller can pass an optional
         * locale straight through.
         */
        fun getStartIntent(context: Context, fixedUserLocale: UserLocale?): Intent =
            getStartIntent(context).also { intent -> intent.putExtra(ARG_FIXED_USER_LOCALE, fixedUserLocale) }
    }
}
