/*
 * Fragment that collects an IBAN and an account holder name for a SEPA mandate, forwards each edit
 * to a view model and redraws the form from the view model's state. Params arrive through
 * applyParams, which stores them in the arguments bundle and keeps a matching view state
 * controller. The view model is built lazily from those params, a repository for the params' base
 * URI, and that controller, so applyParams must run before the view model is first touched.
 * onCreateView inflates the binding; onViewCreated fills static text, wires listeners, then
 * applies every emitted view state through small helpers until onDestroyView drops the binding.
 */
package com.drasazo.android.controllers.sepa.modal

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField
import com.drasazo.android.R
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateViewState
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.FragmentCreateSepaMandateBinding
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import com.drasazo.android.utils.view.MPayFragment
import com.drasazo.android.utils.view.hideError
import com.drasazo.android.utils.view.showError
import java.util.Locale

internal class CreateSepaMandateFragment : MPayFragment(R.layout.fragment_create_sepa_mandate) {

    /**
     * Set by applyParams only when the given controller casts; the view model factory reads it
     * with a non-null assertion.
     */
    var initialViewStateController: ViewStateController<CreateSepaMandateViewState>? = null

    /**
     * Created on first access, which happens in initialize when the switch reads viewState.value;
     * the lambda passed to getFactory dereferences initialViewStateController at that point.
     */
    private val viewModel: CreateSepaMandateViewModel by viewModels {
        CreateSepaMandateViewModel.getFactory(
            { initialViewStateController!! },
            getParams(),
            RepositoryFactory(getParams().baseUri.uri).sepaRepository,
        )
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView.
     */
    private var binding: FragmentCreateSepaMandateBinding? = null

    // region Fragment Lifecycle

    private fun getParams(): CreateSepaMandatePrivateParams =
        arguments?.let {
            // API 33+ uses the typed getParcelable; older versions use the untyped call plus a
            // safe cast, so a missing bundle, missing key or wrong type all end in the
            // IllegalStateException below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_PARAMS, CreateSepaMandatePrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(KEY_PARAMS) as? CreateSepaMandatePrivateParams
            }
        } ?: throw IllegalStateException("Missing params")

    /**
     * Replaces any existing arguments with a fresh bundle holding only the params; getParams
     * rereads this bundle on every call.
     */
    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        arguments =
            Bundle().apply {
                putParcelable(KEY_PARAMS, params)
            }

        // A controller that cannot be cast is ignored
        runCatching {
            // Generics are erased, so this cast checks only the raw ViewStateController type; a
            // null or foreign controller throws inside runCatching, becomes null, and leaves the
            // previous initialViewStateController in place.
            @Suppress("UNCHECKED_CAST")
            viewStateController as ViewStateController<CreateSepaMandateViewState>
        }.getOrNull()?.let { initialViewStateController = it }
    }

    /**
     * Resolves strings for the params' locale, preferring the i18n file URL and translations
     * passed in the params.
     */
    private fun getStringProvider(context: Context): CCStringProvider =
        CCStringProvider(
            getParams().locale.toLanguageTag().orEmpty()
                .let { Locale.forLanguageTag(it) }
                .buildI18nProvider(
                    getParams().i18nFileUrl,
                    getParams().translations,
                    context
                ),
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentCreateSepaMandateBinding.inflate(inflater)
        // The layout's data binding reads this provider, and lifecycleOwner lets bound observable
        // values refresh with the view lifecycle.
        binding.stringProvider = getStringProvider(inflater.context)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            val stringProvider = getStringProvider(binding.root.context)
            initialize(binding, stringProvider)
            observe(binding)

            // Collection is suspended while the view is below STARTED and cancelled with the view
            // lifecycle, so the captured binding is never used after onDestroyView.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.viewState.collect { state ->
                    applyViewState(binding, state, stringProvider)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // endregion

    // region Initialization

    private fun initialize(
        binding: FragmentCreateSepaMandateBinding,
        stringProvider: CCStringProvider,
    ) = with(binding) {
        storeForFutureSwitch.checked = viewModel.viewState.value.addToPaymentMethodsSwitch
        // The store-for-future switch and its label are hidden only for RECURRING transactions;
        // ONE_OFF shows both.
        storeForFutureSwitch.visibility = if(getParams().sepaConfigurationParams.transactionType != com.drasazo.android.controllers.sepa.TransactionType.RECURRING) View.VISIBLE else View.GONE
        storeForFutureText.visibility = if(getParams().sepaConfigurationParams.transactionType != com.drasazo.android.controllers.sepa.TransactionType.RECURRING) View.VISIBLE else View.GONE
        // Title and type label are joined by a single space; the when covers both transaction
        // types.
        binding.sepaTransactionType.text =
            """${stringProvider.createSepaTypeTitle} ${
                when(getParams().sepaConfigurationParams.transactionType) {
                    com.drasazo.android.controllers.sepa.TransactionType.RECURRING -> stringProvider.createSepaTypeRecurring
                    com.drasazo.android.controllers.sepa.TransactionType.ONE_OFF -> stringProvider.createSepaTypeOneOff
                }
            }"""
        binding.sepaAdditionalDescription.isClickable = true
        // toString drops the spans produced by fromHtml, so only the plain text of the explanation
        // is shown.
        binding.sepaAdditionalDescription.text = Html.fromHtml(
            getParams().sepaConfigurationParams.additionalMandateExplanation,
            Html.FROM_HTML_MODE_COMPACT
        ).toString()
        // A blank explanation hides the view entirely.
        binding.sepaAdditionalDescription.isVisible =
            getParams().sepaConfigurationParams.additionalMandateExplanation.isNotBlank()
        // A null or blank custom button text falls back to the default confirm label.
        binding.confirmButton.text = getParams().sepaConfigurationParams.saveButtonText?.takeIf { it.isNotBlank() }
            ?: stringProvider.createSepaConfirmButton
    }

    private fun observe(binding: FragmentCreateSepaMandateBinding) = with(binding) {
        confirmButton.setOnClickListener {
            viewModel.createSepaMandate()
        }

        // Input changes go only to the view model; the fields are rewritten from the resulting
        // state in applyViewState.
        ibanTextInput.setOnValueChangeListener { text -> viewModel.setIban(text) }
        nameTextInput.setOnValueChangeListener { text -> viewModel.setAccountHolder(text) }

        storeForFutureSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAddToPaymentMethod(isChecked)
        }
    }

    // endregion

    // region Reactive View Updates

    internal fun applyViewState(
        binding: FragmentCreateSepaMandateBinding,
        state: CreateSepaMandateViewState,
        stringProvider: CCStringProvider,
    ) {
        updateLoadingState(binding, state)
        updateIbanField(binding, state)
        updateAccountHolderField(binding, state)
        showFieldErrorsIfNeeded(binding, state, stringProvider)
        updateDescription(binding, state, stringProvider)
        updateConfirmButton(binding, state)
    }

    // region applyViewState Helpers

    private fun updateLoadingState(
        binding: FragmentCreateSepaMandateBinding,
        state: CreateSepaMandateViewState,
    ) = with(binding) {
        // A blank creditor name counts as loading, so the inputs stay disabled until a name is
        // present and again while creation runs; the confirm button is handled separately in
        // updateConfirmButton.
        val isLoading: Boolean = state.creditorName.isBlank() || state.creationInProgress
        sepaDescriptionLoadingSpinner.visibility =
            if (isLoading) View.VISIBLE else View.GONE

        listOf(
            nameTextInput,
            ibanTextInput,
            storeForFutureSwitch,
        ).forEach { it.isEnabled = !isLoading }
    }

    private fun updateIbanField(
        binding: FragmentCreateSepaMandateBinding,
        state: CreateSepaMandateViewState,
    ) = with(binding) {
        // Cursor restoration, e.g. saved index 5, old formatted length 5 with a space at index 4,
        // new input length 6: delta = (6 - 5) + 1 = 2, giving 7, coerced into 0..6 to 6. At index
        // 0, getOrNull(-1) is null and counts as a space.
        val savedSelectedIndex: Int = ibanTextInput.selectedIndex
        val oldText: String = ibanTextInput.text.orEmpty()
        val oldFormattedIban: String = viewModel.formatIbanText(oldText)

        // Writing only on change leaves the cursor untouched for states that do not alter the IBAN
        // text.
        if (oldText != state.ibanInput) {
            ibanTextInput.text = state.ibanInput

            // Ensure the cursor stays in the same semantic position.
            // Try to restore it to the same character that was selected before.
            val wasJustPastASpace: Boolean = state.ibanInput.length >= oldText.length &&
                (oldFormattedIban.getOrNull(savedSelectedIndex - 1) ?: ' ') == ' '
            val delta = (state.ibanInput.length - oldFormattedIban.length) +
                wasJustPastASpace.compareTo(false) // false -> 0, true -> +1
            ibanTextInput.selectedIndex =
                (savedSelectedIndex + delta).coerceIn(0..state.ibanInput.length)
        }
    }

    private fun updateAccountHolderField(
        binding: FragmentCreateSepaMandateBinding,
        state: CreateSepaMandateViewState,
    ) = with(binding) {
        // Unlike the IBAN field, the name is rewritten on every state without preserving the
        // cursor.
        nameTextInput.text = state.accountHolderInput
    }

    private fun showFieldErrorsIfNeeded(
        binding: FragmentCreateSepaMandateBinding,
        state: CreateSepaMandateViewState,
        stringProvider: CCStringProvider,
    ) = with(binding) {
        // Until the state asks for field errors, errors already shown are neither shown nor
        // cleared.
        if (!state.shouldShowFieldErrors) return@with

        ibanTextInput.run<MBTextField, Unit> {
            when (state.ibanInputError) {
                CreateSepaMandateViewState.Companion.IbanFieldErrorType.NONE ->
                    hideError()

                CreateSepaMandateViewState.Companion.IbanFieldErrorType.EMPTY -> {
                    binding.ibanTextInput.text
                    showError(
                        stringProvider.errorsEmpty
                    )
                }

                CreateSepaMandateViewState.Companion.IbanFieldErrorType.INVALID ->
                    showError(
                        stringProvider.errorWrongFormat
                    )
            }
        }


        nameTextInput.run<MBTextField, Unit> {
            when (state.accountHolderInputError) {
                CreateSepaMandateViewState.Companion.AccountHolderFieldErrorType.NONE ->
                    hideError()

                CreateSepaMandateViewState.Companion.AccountHolderFieldErrorType.EMPTY ->
                    showError(
                        stringProvider.errorsEmpty
                    )

                CreateSepaMandateViewState.Companion.AccountHolderFieldErrorType.INVALID ->
                    showError(
                        stringProvider.errorWrongFormat
                    )
            }
        }
    }

    private fun updateDescription(
        binding: FragmentCreateSepaMandateBinding,
        state: CreateSepaMandateViewState,
        stringProvider: CCStringProvider,
    ) = with(binding) {
        // The creditor name replaces the literal {NAME OF CREDITOR} placeholder in the consent
        // text; a blank name yields empty text.
        sepaDescription.text = state.creditorName
            .takeIf { it.isNotBlank() }
            ?.let {
                stringProvider.getcreateSepaConsentDescription().replace("{NAME OF CREDITOR}", it)
            }
            .orEmpty()
    }

    private fun updateConfirmButton(
        binding: FragmentCreateSepaMandateBinding,
        state: CreateSepaMandateViewState,
    ) = with(binding) {
        // Enabled only when no creation is running, both fields report NONE errors and both inputs
        // are non-blank.
        confirmButton.isEnabled =
            !state.creationInProgress &&
            state.ibanInputError == CreateSepaMandateViewState.Companion.IbanFieldErrorType.NONE &&
            state.accountHolderInputError == CreateSepaMandateViewState.Companion.AccountHolderFieldErrorType.NONE &&
            state.ibanInput.isNotBlank() &&
            state.accountHolderInput.isNotBlank()
    }

    // endregion

    // endregion

    // region Companion

    internal companion object {

        /**
         * Shared bundle key written by applyParams and read by getParams.
         */
        private const val KEY_PARAMS = "PARAMS_CREATE_SEPA_MANDATE_FRAGMENT"
    }

    // endregion
}
