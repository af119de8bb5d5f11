/*
 * Turns the legal view model's one-shot events into navigation. newInstance stores an optional
 * fixed locale in the arguments, and createViewModel hands it to the factory. onBindingCreated
 * then gives the list its layout manager and ties each event to the view's lifecycle. Each event
 * starts a screen, opens a URL, forwards to the host activity or shows an error dialog.
 */
package mercedesbenz.feature.legal.legal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.menu.SupportNavigationCallback
import mercedesbenz.feature.common.utils.extensions.createSimpleDialogObserver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentLegalBinding
import mercedesbenz.feature.legal.legal.license.LicensesActivity
import mercedesbenz.feature.legal.tou.HtmlUserAgreementActivity

/**
 * The list of the legal texts (imprint, the backend's documents and the app's own entries). It
 * shares the view model of its activity, which shares the imprint's file, and opens what an entry
 * asks for: a document, the licences, the support screen of a [SupportNavigationCallback] host or
 * the regional information page.
 */
class LegalFragment : MBBaseViewModelFragment<FragmentLegalBinding, LegalViewModel>() {

    /**
     * Read from the arguments on each access, with no caching; newInstance stores null here when
     * it is given no locale.
     */
    private val fixedUserLocale: UserLocale?
        get() = arguments?.getParcelableSafe(ARG_FIXED_USER_LOCALE, UserLocale::class.java)

    /**
     * Scoped to the activity, so the activity and this fragment share one instance. The factory,
     * and with it the fixed locale, only matters when the provider creates that instance for the
     * first time; later calls return the existing model unchanged.
     */
    override fun createViewModel(): LegalViewModel = ViewModelProvider(
        requireActivity(),
        LegalViewModelFactory(getApplication(), fixedUserLocale)
    )[LegalViewModel::class.java]

    override fun getLayoutRes() = R.layout.fragment_legal

    override fun getModelId() = BR.model

    override fun onBindingCreated(binding: FragmentLegalBinding) {
        super.onBindingCreated(binding)
        // The list needs a layout manager before it can show any entries; this one lays them out
        // vertically.
        binding.rvLdsso.layoutManager = LinearLayoutManager(context)
        viewModel.apply {
            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // so a recreated view does not register them twice.
            showHtmlEvent.observe(viewLifecycleOwner, LiveEventObserver {
                // The event carries the document's display name, its HTML bytes and its file path,
                // and all three go to the document screen.
                startActivity(HtmlUserAgreementActivity.getStartIntent(requireContext(), it.displayName, it.htmlContent, it.filePath))
            })
            showLicensesEvent.observe(viewLifecycleOwner, LiveEventObserver {
                // The licences screen gets the same fixed locale as this list, so its texts match.
                startActivity(LicensesActivity.getStartIntent(requireContext(), fixedUserLocale))
            })
            // Only a host activity that implements SupportNavigationCallback reacts; with any
            // other host the event is ignored.
            showSupportEvent.observe(viewLifecycleOwner, LiveEventObserver {
                (activity as? SupportNavigationCallback)?.onShowSupport()
            })
            // The URL is handed to whichever app handles ACTION_VIEW for it.
            showRegionalInformationEvent.observe(viewLifecycleOwner, LiveEventObserver { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            })
            errorEvent.observe(viewLifecycleOwner, createSimpleDialogObserver())
        }
    }

    companion object {
        /**
         * Written by newInstance and read back by fixedUserLocale, so both must use this key.
         */
        private const val ARG_FIXED_USER_LOCALE = "arg.legal.fixed.user.locale"

        /**
         * Leaving the locale null makes the factory fall back to the app-wide locale provider.
         */
        fun newInstance(fixedUserLocale: UserLocale? = null) = LegalFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_FIXED_USER_LOCALE, fixedUserLocale) }
        }
    }
}
