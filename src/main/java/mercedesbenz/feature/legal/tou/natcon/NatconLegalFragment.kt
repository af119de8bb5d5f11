/*
 * Builds the screen's model from the country and locale that newInstance put into the arguments,
 * then turns the model's one-off events into calls on the host or an error dialog. Both events are
 * observed with the fragment as lifecycle owner once the binding exists, so they are delivered
 * only while this fragment is active.
 */
package mercedesbenz.feature.legal.tou.natcon

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentNatconBinding
import mercedesbenz.feature.legal.tou.MBAgreementsCallback

/**
 * The national terms (NATCON) of the user's country on the agreements screen, each to tick or all at once. Saved, the
 * consent is sent ([NatconLegalViewModel]) and the hosting [MBAgreementsCallback] hears that the terms are accepted.
 */
class NatconLegalFragment : MBBaseViewModelFragment<FragmentNatconBinding, NatconLegalViewModel>() {

    override fun createViewModel(): NatconLegalViewModel {
        val args = requireArguments()
        // A missing country or locale argument becomes an empty string rather than an error, so
        // the factory always gets two non-null strings.
        val factory = NatconLegalViewModelFactory(getApplication(this), args.getString(ARG_COUNTRY).orEmpty(), args.getString(ARG_LOCALE).orEmpty())
        // The model is scoped to this fragment, so the provider hands back the existing model
        // after a configuration change and uses the factory only when none exists yet.
        return ViewModelProvider(this, factory).get(NatconLegalViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_natcon

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentNatconBinding) {
        super.onBindingCreated(binding)
        // The host is cast on each event rather than kept; a host that is not an
        // MBAgreementsCallback hears nothing, and any other host is told true for every saved
        // consent.
        viewModel.natconUpdatedEvent.observe(this, LiveEventObserver { (activity as? MBAgreementsCallback)?.onCodoUpdated(true) })
        viewModel.errorEvent.observe(this, LiveEventObserver { showOkayDialog(it) })
    }

    companion object {
        private const val ARG_COUNTRY = "arg.natcon.legal.country"
        private const val ARG_LOCALE = "arg.natcon.legal.locale"

        /**
         * Both values go into the arguments bundle so they survive the fragment being recreated
         * and reach createViewModel under the same keys.
         */
        fun newInstance(countryCode: String, locale: String): NatconLegalFragment =
            NatconLegalFragment().apply { arguments = bundleOf(ARG_COUNTRY to countryCode, ARG_LOCALE to locale) }
    }
}
