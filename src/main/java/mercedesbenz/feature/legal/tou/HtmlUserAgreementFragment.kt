/*
 * Shows a user agreement as styled text. newInstance packs the HTML bytes as Base64 into
 * navigation arguments, and onBindingCreated decodes them. It then strips anchor tags, parses the
 * HTML into styled text and passes it, with the title and PDF path, to an activity-scoped view
 * model.
 */
package mercedesbenz.feature.legal.tou

import android.text.Html
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import mercedesbenz.feature.common.utils.checkParameterNotNull
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.removeAnchorTags
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentHtmlUserAgreementBinding

internal class HtmlUserAgreementFragment :
    MBBaseViewModelFragment<FragmentHtmlUserAgreementBinding, HtmlUserAgreementViewModel>() {

    override fun getLayoutRes() = R.layout.fragment_html_user_agreement

    override fun getModelId() = BR.model

    /**
     * Scoping to requireActivity gives every fragment in this activity the same view model
     * instance, so a later setInitialContent replaces earlier content.
     */
    override fun createViewModel(): HtmlUserAgreementViewModel = ViewModelProvider(
        requireActivity(),
        HtmlUserAgreementViewModelFactory(getApplication())
    ).get(HtmlUserAgreementViewModel::class.java)

    override fun onBindingCreated(binding: FragmentHtmlUserAgreementBinding) {
        super.onBindingCreated(binding)
        val args: HtmlUserAgreementFragmentArgs by navArgs()
        // Expects the string made by encodeToString in newInstance; malformed Base64 makes decode
        // throw IllegalArgumentException.
        val htmlContent = Base64.decode(args.content, Base64.DEFAULT)
        checkParameterNotNull("htmlContent", htmlContent)
        viewModel.setInitialContent(
            title = args.title,
            content = Html.fromHtml(String(htmlContent).removeAnchorTags(), Html.FROM_HTML_MODE_LEGACY),
            pdfPath = args.pdfPath
        )
        // Forces left-to-right text direction whatever the locale's layout direction.
        binding.content.textDirection = View.TEXT_DIRECTION_LTR
    }

    companion object {
        fun newInstance(title: String, content: ByteArray, pdfPath: String): HtmlUserAgreementFragment =
            HtmlUserAgreementFragment().apply {
                // The arguments carry the content as a string, so the bytes are Base64-encoded
                // here.
                arguments = HtmlUserAgreementFragmentArgs(
                    title = title,
                    content = Base64.encodeToString(content, Base64.DEFAULT),
                    pdfPath = pdfPath
                ).toBundle()
            }
    }
}
