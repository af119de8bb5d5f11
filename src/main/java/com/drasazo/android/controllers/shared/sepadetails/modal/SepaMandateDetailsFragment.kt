/*
 * Shows the details of one SEPA mandate. applyParams stores the params parcelable in the arguments
 * bundle and keeps the initial view-state controller in a field, and the lazily created view model
 * reads both. onCreateView and onViewCreated each read the params back from the arguments to build
 * a localized string provider: the first is bound into the layout, the second is used for
 * rendering. Each emitted view state switches between a loading indicator and the content. A
 * non-null mandate fills every detail row and hides each row whose source value is null.
 */
package com.drasazo.android.controllers.shared.sepadetails.modal

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.drasazo.android.R
import com.drasazo.android.controllers.sepa.TransactionType
import com.drasazo.android.controllers.shared.sepadetails.SepaMandateDetailsParams
import com.drasazo.android.controllers.shared.sepadetails.SepaMandateDetailsViewState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.databinding.FragmentSepaMandateDetailsBinding
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import com.drasazo.android.utils.view.MPayFragment
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * A [MPayFragment] that shows the SEPA Mandate details.
 * The [SepaMandateDetailsParams] and the initial [ViewStateController] are passed in through [applyParams].
 */
internal class SepaMandateDetailsFragment : MPayFragment() {

    /**
     * Built on first access, which happens inside the collector started in onViewCreated. The
     * params lookup throws if the key is missing or holds another type. The controller lambda
     * throws if applyParams never set the controller.
     */
    private val viewModel: SepaMandateDetailsViewModel by viewModels {
        SepaMandateDetailsViewModel.getFactory(
            params = requireArguments().run {
                // API 33 and up use the typed getParcelable, and older versions use the deprecated
                // untyped call with a safe cast. The trailing !! makes both branches fail the same
                // way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(SEPA_MANDATE_DETAILS_KEY_PARAMS, SepaMandateDetailsParams::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(SEPA_MANDATE_DETAILS_KEY_PARAMS) as? SepaMandateDetailsParams
                }!!
            }
        ) { initialSepaMandateDetailsStateController!! }
    }

    /**
     * Assigned only in applyParams and read only by the view model factory lambda.
     */
    private var initialSepaMandateDetailsStateController: ViewStateController<SepaMandateDetailsViewState>? = null

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * they are destroyed.
     */
    private var binding: FragmentSepaMandateDetailsBinding? = null

    private var params: SepaMandateDetailsParams? = null

    /**
     * Replaces the whole arguments bundle, so any earlier arguments are dropped. A null params is
     * stored as is and only fails later, when a read reaches !!.
     */
    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        arguments = Bundle().apply {
            putParcelable(SEPA_MANDATE_DETAILS_KEY_PARAMS, params)
        }
        // Type erasure makes this cast unchecked at runtime. A controller for another state type
        // passes here and fails only when its state is used as SepaMandateDetailsViewState.
        @Suppress("UNCHECKED_CAST")
        initialSepaMandateDetailsStateController = viewStateController as ViewStateController<SepaMandateDetailsViewState>?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentSepaMandateDetailsBinding.inflate(inflater, container, false)
        val stringProvider = requireArguments()
            .run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                     getParcelable(SEPA_MANDATE_DETAILS_KEY_PARAMS, SepaMandateDetailsParams::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(SEPA_MANDATE_DETAILS_KEY_PARAMS) as? SepaMandateDetailsParams
                }!!
            }.run {
                // Wraps an i18n provider built from the params' locale, file URL and translations
                // in a CCStringProvider for the layout's data binding.
                buildI18nProvider(
                    locale = Locale.forLanguageTag(locale.toLanguageTag() ?: ""),
                    i18nFileUrl = i18nFileUrl,
                    translations = translations,
                    context = requireContext()
                )
                    .let { CCStringProvider(it) }
            }

        binding.stringProvider = stringProvider
        // Lets the binding observe lifecycle-aware data only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rendering needs the binding, so nothing is collected if the view was not created through
        // onCreateView.
        val binding = this.binding ?: return

        params = requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(SEPA_MANDATE_DETAILS_KEY_PARAMS, SepaMandateDetailsParams::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                getParcelable(SEPA_MANDATE_DETAILS_KEY_PARAMS) as? SepaMandateDetailsParams
            }!!
        }

        // Builds a second provider from the same inputs as in onCreateView, for the texts set in
        // code.
        val stringProvider = params!!.run {
            buildI18nProvider(
                locale = Locale.forLanguageTag(locale.toLanguageTag() ?: ""),
                i18nFileUrl = i18nFileUrl,
                translations = translations,
                context = requireContext()
            )
                .let { CCStringProvider(it) }
        }

        // The collection runs in the view lifecycle scope, so it is cancelled with the view and
        // never writes to a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { state -> updateViewState(binding, state, stringProvider, view.context) }
        }
    }

    private fun updateViewState(
        binding: FragmentSepaMandateDetailsBinding,
        state: SepaMandateDetailsViewState,
        stringProvider: CCStringProvider,
        context: Context
    ) {
        val mandate = state.sepaMandate
        // A null mandate means still loading, so only the indicator shows.
        binding.loadingIndicator.isVisible = mandate == null
        binding.content.isVisible = mandate != null

        if (mandate == null) {
            return
        }
        applyMandateDetails(binding, mandate, stringProvider, context)
    }

    private fun applyMandateDetails(
        binding: FragmentSepaMandateDetailsBinding,
        mandate: Asset.SepaMandate,
        stringProvider: CCStringProvider,
        context: Context
    ) {
        with(binding){
            mandate.let {
                val iban = it.iban
                val creditor = it.creditor
                val creditorName = creditor?.name
                // Masks the IBAN to its last four characters. For example,
                // "DE89370400440532013000" passes "3000" to the format string. When the IBAN is
                // null, null is passed, and the IBAN row is hidden.
                val internationalBankAccountNumber = context.getString(
                    R.string.asset_number_obfuscated,
                    iban?.takeLast(4)
                )

                // Three lines: street and number, postal code and city, country. The text is
                // non-null whenever a creditor exists, so the address row shows for any creditor.
                val creditorInfo = creditor?.let { creditorAddress ->
                    "${creditorAddress.streetName} ${creditorAddress.streetNumber}\n" +
                        "${creditorAddress.postalCode} ${creditorAddress.city}\n" +
                        "${creditorAddress.country}"
                }

                sepaMandateTitle.isVisible = creditorName != null
                sepaMandateBody.isVisible = creditorName != null
                // Puts the creditor name into the consent text's placeholder. The text is set even
                // when the row is hidden.
                sepaMandateBody.text = stringProvider.getcreateSepaConsentDescription()
                    .replace("{NAME OF CREDITOR}", creditorName ?: "")

                uniqueMandateReferenceTitle.isVisible = it.mandateReference != null
                uniqueMandateReferenceBody.isVisible = it.mandateReference != null
                uniqueMandateReferenceBody.text = it.mandateReference ?: ""

                debtorNameTitle.isVisible = it.accountHolder != null
                debtorNameBody.isVisible = it.accountHolder != null
                debtorNameBody.text = it.accountHolder ?: ""

                ibanTitle.isVisible = iban != null
                ibanBody.isVisible = iban != null
                // Isolates the masked number with directional marks so it keeps its order inside
                // right-to-left text.
                ibanBody.text = BidiFormatter.getInstance().unicodeWrap(internationalBankAccountNumber, true)

                // The payment-type rows are the only ones always shown. The recurring flag picks
                // between the two labels.
                val mandateType = if (it.recurring) TransactionType.RECURRING else TransactionType.ONE_OFF
                typeOfPaymentTitle.isVisible = true
                typeOfPaymentBody.isVisible = true
                typeOfPaymentBody.text = when (mandateType) {
                    TransactionType.RECURRING -> stringProvider.createSepaTypeRecurring
                    TransactionType.ONE_OFF -> stringProvider.createSepaTypeOneOff
                }

                // Treats createdAt as epoch milliseconds. It is formatted in the device's default
                // locale and time zone, not the params locale, using the short localized date
                // style.
                val formattedDate = it.createdAt?.let {
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.getDefault())
                        .format(Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()))
                }

                dateTitle.isVisible = formattedDate != null
                dateBody.isVisible = formattedDate != null
                dateBody.text = formattedDate ?: ""

                // The creditor id fills the unique identifier row and hides it when absent.
                uniqueIdentifierTitle.isVisible = creditor?.id != null
                uniqueIdentifierBody.isVisible = creditor?.id != null
                uniqueIdentifierBody.text = creditor?.id ?: ""

                creditorNameTitle.isVisible = creditorName != null
                creditorNameBody.isVisible = creditorName != null
                creditorNameBody.text = creditorName ?: ""

                creditorAddressTitle.isVisible = creditorInfo != null
                creditorAddressBody.isVisible = creditorInfo != null
                creditorAddressBody.text = creditorInfo ?: ""
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    internal companion object {
        /**
         * The same key is used for the write in applyParams and for the three reads.
         */
        private const val SEPA_MANDATE_DETAILS_KEY_PARAMS = "SEPA_MANDATE_DETAILS_KEY_PARAMS"
    }
}
