/*
 * Shows a document passed in by getStartIntent as its title, HTML bytes and file path. The
 * document fragment is created once from these extras, and the view model then drives the screen
 * through its events: a new toolbar title, the licences link and the support link. The back
 * callback asks the view model first, and the activity finishes only when the view model does not
 * consume the back.
 */
package mercedesbenz.feature.legal.tou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.ActivityHtmlUserAgreementBinding
import mercedesbenz.feature.legal.legal.license.LicensesActivity

/**
 * Shows one agreement document ([HtmlUserAgreementFragment]) under a toolbar with its title. A
 * document that the text links to replaces it, and back shows the one before again; the licences
 * and the support screen open from their links.
 */
internal class HtmlUserAgreementActivity :
    MBToolbarActivity<ActivityHtmlUserAgreementBinding, HtmlUserAgreementViewModel>() {

    /**
     * A missing title becomes an empty string; the same value is also handed to the fragment.
     */
    override fun getToolbarTitle(): String = intent.getStringExtra(ARG_TITLE).orEmpty()

    override fun getInitialStartButtonType() = ButtonType.BACK

    override fun getContentLayoutRes() = R.layout.activity_html_user_agreement

    override fun getContentModelId() = BR.model

    /**
     * The view model is built by its factory with the application context.
     */
    override fun createViewModel(): HtmlUserAgreementViewModel =
        ViewModelProvider(this, HtmlUserAgreementViewModelFactory(application))[HtmlUserAgreementViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment, so it is created only on
        // the first start.
        if (savedInstanceState == null) {
            // A missing content extra becomes an empty byte array and a missing path becomes an
            // empty string, so the fragment always gets non-null values.
            replaceFragment(
                containerId = R.id.html_content_container,
                fragment = HtmlUserAgreementFragment.newInstance(
                    title = getToolbarTitle(),
                    content = intent.getByteArrayExtra(ARG_CONTENT) ?: ByteArray(0),
                    pdfPath = intent.getStringExtra(ARG_FILE_PATH).orEmpty()
                )
            )
        }
        // Only the title is used; the second component of the event is ignored.
        viewModel.updateToolbarContentEvent.observe(this, LiveEventObserver { (title, _) ->
            adjustToolbarTitle(title.orEmpty())
        })
        viewModel.fossClickedEvent.observe(this, LiveEventObserver {
            // Unlike the legal list, this opens the licences without a fixed locale.
            startActivity(LicensesActivity.getStartIntent(this))
        })
        viewModel.supportClickedEvent.observe(this, LiveEventObserver {
            // Does nothing when the app has no support module interactor.
            MBFeatureCommon.supportModuleInteractor?.let { startActivity(it.supportModuleIntent(this)) }
        })
        // While this callback is registered, the system back no longer finishes the activity by
        // default, so the callback finishes it when the view model returns false.
        onBackPressedDispatcher.addCallback(this) {
            if (!viewModel.onBackPressed()) finish()
        }
    }

    companion object {
        private const val ARG_TITLE = "arg.html.user.agreement.title"
        private const val ARG_CONTENT = "arg.html.user.agreement.content"
        private const val ARG_FILE_PATH = "arg.html.user.agreement.file.path"

        /**
         * The title and the file path may be null; the activity turns a null title into an empty
         * string.
         */
        fun getStartIntent(context: Context, title: String?, htmlContent: ByteArray, filePath: String?): Intent =
            Intent(context, HtmlUserAgreementActivity::class.java)
                .putExtra(ARG_TITLE, title)
                .putExtra(ARG_CONTENT, htmlContent)
                .putExtra(ARG_FILE_PATH, filePath)
    }
}
