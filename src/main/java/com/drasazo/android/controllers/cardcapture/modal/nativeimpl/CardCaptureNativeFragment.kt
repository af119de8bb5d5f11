/*
 * Hosts the native card capture form. applyParams stores the CardCapturePrivateParams in the
 * arguments bundle, and the lazily built view model, its Store and its card brand repository are
 * all derived from that bundle, so the bundle must be set before viewModel is first read.
 * onCreateView checks the token, initialises the view model and inflates the data-bound layout;
 * onViewCreated fills the date spinners, wires listeners and observers, and restores saved field
 * values. View model outputs come back through LiveData observers, flow collectors and
 * processViewState, which turn errors and threeds starts into new CardCaptureFlowState values on
 * the shared view state controller.
 */
package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.IndexedHyperLinks
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBIndexSpannableString
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.CardCaptureReducer
import com.drasazo.android.controllers.cardcapture.CardCaptureViewState
import com.drasazo.android.controllers.cardcapture.isConsentActive
import com.drasazo.android.controllers.cardcapture.isConsentCheckBoxChecked
import com.drasazo.android.controllers.cardcapture.isConsentCheckBoxShown
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.controllers.cardcapture.router.CardCaptureStatus
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.ErrorCategory
import com.drasazo.android.data.model.InitToken
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.verifyAndGetToken
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.CaptureCardNativeFragmentBinding
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.Store
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCNumberFormatterFactory
import com.drasazo.android.utils.text.CCStringProvider
import com.drasazo.android.utils.view.MPayFragment
import com.drasazo.android.view.DatePickerAdapter
import java.text.DateFormatSymbols
import java.util.Locale
import kotlinx.coroutines.launch

internal class CardCaptureNativeFragment : MPayFragment() {

    /**
     * Result of processHtmlString: the first anchor's href and the start and exclusive end of its
     * text inside textWithoutTag. All three are null when no anchor matched, and textWithoutTag is
     * then the input unchanged.
     */
    data class LinkResult(
        val link: String?,
        val startIndex: Int?,
        val endIndex: Int?,
        val textWithoutTag: String
    )

    /**
     * Set in onCreateView and also read by the collector classes, so they may only run once the
     * view exists.
     */
    lateinit var binding: CaptureCardNativeFragmentBinding
    /**
     * Controller handed in by applyParams. It lives only in this field and not in the arguments,
     * so after the fragment is recreated it is null and onCreate leaves the view model's
     * controller as it was.
     */
    var initialViewStateController: ViewStateController<CardCaptureFlowState>? = null

    private val consentTextView: MBCaptionTextView
        get() = binding.consentTextView
    /**
     * Built in onCreateView before the binding, which copies it; dialogs, labels and month names
     * read it later.
     */
    lateinit var stringProvider: CCStringProvider

    /**
     * The factory lambda runs on the first read of viewModel, so applyParams must already have put
     * the params into the arguments; a missing entry makes the !! below throw.
     */
    val viewModel: CardCaptureNativeViewModel by viewModels {
        val bundle = requireArguments()
        // The typed getParcelable exists from API 33; older releases use the deprecated untyped
        // call plus a safe cast, so a value of the wrong type yields null.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(KEY_CARD_INPUT_PARAMS, CardCapturePrivateParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(KEY_CARD_INPUT_PARAMS) as? CardCapturePrivateParams
        }
        val params: CardCapturePrivateParams = parcelable!!

        // The Store starts from the view state carried in the params, and the card brand
        // repository is rooted at the cardTokenUrl read from the verified token.
        CardCaptureNativeViewModel.getFactory(
            Store(params.viewState, CardCaptureReducer()),
            params,
            RepositoryFactory(BaseUri(params.token.verifyAndGetToken().cardTokenUrl).uri).cardBrandRepository
        )
    }

    override fun applyParams(
        params: Parcelable?,
        viewStateController: ViewStateController<*>?
    ) {
        // Replaces any existing arguments with a fresh bundle holding only the params; a null
        // params is stored as null and later fails the !! reads.
        arguments = Bundle().apply { putParcelable(KEY_CARD_INPUT_PARAMS, params) }
        if (viewStateController != null) {
            @Suppress("UNCHECKED_CAST")
            this.initialViewStateController = viewStateController as ViewStateController<CardCaptureFlowState>
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it, so the arguments must already be present by onCreate.
        initialViewStateController?.let { viewModel.cardCaptureStateController = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! requires arguments that hold the params; without them, view creation throws.
        val cardInputParams = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_CARD_INPUT_PARAMS, CardCapturePrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_CARD_INPUT_PARAMS) as? CardCapturePrivateParams
            }
        }!!

        // When the params' locale yields no tag, an empty tag is parsed instead.
        val locale = Locale.forLanguageTag(cardInputParams.locale.toLanguageTag() ?: "")
        stringProvider = CCStringProvider(
            buildI18nProvider(locale, cardInputParams.i18nFileUrl, cardInputParams.translations, requireContext())
        )

        tryParseToken(cardInputParams.token).onSuccess { // Here onSuccess is called when token is valid GPP token
            // init runs on every view creation, so a view that is rebuilt after being destroyed
            // calls it again with the same params.
            viewModel.init(
                stringProvider,
                cardInputParams.isConsentActive(it),
                cardInputParams.isConsentCheckBoxChecked(),
                cardInputParams.isConsentCheckBoxShown(),
                cardInputParams.token,
                DrasaZo(cardInputParams.baseUri)
            )
        }.onFailure { // onFailure is called if the token is not a valid GPP token
            DrasaZoLogManager.log(this::class.java.simpleName, "Not a GPP token")
            // An invalid token skips init entirely; the view model only receives the invalid-token
            // dispatch.
            viewModel.dispatchInvalidToken()
        }

        // stringProvider must be assigned above, before this block, because the binding copies it
        // here; viewLifecycleOwner ties the LiveData bindings to the view's lifetime.
        binding = CaptureCardNativeFragmentBinding.inflate(inflater).apply {
            viewmodel = viewModel
            stringProvider = this@CardCaptureNativeFragment.stringProvider
            lifecycleOwner = viewLifecycleOwner
        }

        // Restores only when the shared controller state carries saved form values; a null
        // controller or state skips the restore.
        if (viewModel.cardCaptureStateController?.state?.value?.formInputValues != null) {
            viewModel.restoreInputValues() // Restore previous data if present
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the params again; if the arguments lack them, none of the setup below runs.
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(KEY_CARD_INPUT_PARAMS, CardCapturePrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(KEY_CARD_INPUT_PARAMS) as? CardCapturePrivateParams
            }
        }?.let { cardInputParams ->
            // Populate month and year spinners
            populateDateSpinners()

            // Observe view model fields
            observeViewModel()

            // Set up the view event listeners
            setUpViewEventListeners(cardInputParams)

            // Create clickable link in text view
            createClickableLink()

            // Button text
            if (cardInputParams.creditCardConfigurationParams.saveCardButtonText.isNullOrEmpty()) {
                // A null or empty custom label falls back to the localized submit label.
                binding.confirmButton.text = stringProvider.creditCardFormSubmitLabel
            } else {
                binding.confirmButton.text = cardInputParams.creditCardConfigurationParams.saveCardButtonText
            }

            // The spinners received their adapters above, which the position lookups below need;
            // without an adapter, the year lookup finds no range and falls back to the label.
            val value = viewModel.cardCaptureStateController?.state?.value?.formInputValues
            value?.let {
                with(binding) {
                    nameEditText.setText(it.fullName)
                    cardNumberEditText.setText(it.creditCardNumber)
                    monthSpinner.selectedItemPositionFromMonth(it.expiryMonth)
                    yearSpinner.selectedItemPositionFromYear(it.expiryYear)
                    consentCheckBox.isSelected = it.consentGiven
                }
            }
        }
    }

    /**
     * Connects view model outputs to the view and to the shared flow state; onViewCreated calls it
     * once per view.
     */
    private fun observeViewModel() {
        // Any save failure, whatever its value, moves the flow state to Error with a generic
        // non-user-actionable MpayError; nothing happens when the controller or its state is null.
        viewModel.saveActionFailure.observe(viewLifecycleOwner) {
            viewModel.cardCaptureStateController?.state?.value?.let {
                viewModel.cardCaptureStateController?.setState(
                    it.copy(
                        CardCaptureStatus.Error,
                        MpayError.Generic(
                            "Generic error",
                            ErrorCategory.NON_USER_ACTIONABLE_ERROR
                        )
                    )
                )
            }
        }

        // Each threeds start event moves the flow state to ThreedsChallenge with the event's
        // parameters; copy keeps the rest of the state.
        viewModel.startThreedsEvent.observe(viewLifecycleOwner) { startThreedsParams ->
            viewModel.cardCaptureStateController?.state?.value?.let {
                viewModel.cardCaptureStateController?.setState(
                    it.copy(
                        CardCaptureStatus.ThreedsChallenge(startThreedsParams)
                    )
                )
            }
        }

        // Collect the view model flows while the view is at least started
        lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the view falls below STARTED and
            // relaunches them each time the view starts again, so each collector may see the same
            // values more than once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.viewState.collect { processViewState(it) } }
                launch { viewModel.nameError.collect(NameErrorCollector(this@CardCaptureNativeFragment)) }
                launch { viewModel.cardNumberError.collect(CardNumberErrorCollector(this@CardCaptureNativeFragment)) }
                launch { viewModel.cvvError.collect(CvvErrorCollector(this@CardCaptureNativeFragment)) }
                launch { viewModel.expiryMonthError.collect(MonthSpinnerTextCollector(this@CardCaptureNativeFragment)) }
                launch { viewModel.expiryYearError.collect(YearSpinnerTextCollector(this@CardCaptureNativeFragment)) }
                launch { viewModel.cardBrand.collect(BrandCollector(this@CardCaptureNativeFragment)) }
                // A second collector of the same flow also writes to nameEditText. The last emission
                // decides the shown error.
                launch { viewModel.nameError.collect(NameErrorCollector(this@CardCaptureNativeFragment)) }
            }
        }

        // The two selection flags drive the brand buttons' selected state, and the click listeners
        // keep at most one of them true.
        viewModel.isLocalBrandSelected.observe(viewLifecycleOwner) { isSelected ->
            binding.localBrandButton.isSelected = isSelected
        }
        viewModel.isDefaultBrandSelected.observe(viewLifecycleOwner) { isSelected ->
            binding.defaultBrandButton.isSelected = isSelected
        }

        // The confirm button is enabled only while canSave is true.
        viewModel.canSave.observe(viewLifecycleOwner) {
            binding.confirmButton.isEnabled = it
        }
    }

    /**
     * Only the first double-quoted, non-empty href anchor is handled, and attributes after href
     * are allowed. For example, Accept <a href="u">terms</a>. gives the url u, start 7, end 12 and
     * the text Accept terms.
     */
    private fun processHtmlString(htmlString: String): LinkResult {
        val regex = """<a href="([^"]+)"[^>]*>(.*?)</a>""".toRegex()
        val matchResult = regex.find(htmlString)
        val stringWithoutTag: String

        // The return inside let exits the whole function, so the elvis branch runs only when
        // nothing matched.
        return matchResult?.let {
            val url = it.groupValues[1]
            val linkText = it.groupValues[2]

            // start equals the match start because the text before the tag is copied unchanged;
            // end adds the length of the link text.
            val startIndex = it.range.first
            val textBeforeTag = htmlString.substring(0, startIndex)
            val start = textBeforeTag.length
            val end = start + linkText.length
            val textAfterTag = htmlString.substring(it.range.last + 1)

            stringWithoutTag = textBeforeTag + linkText + textAfterTag

            return LinkResult(url, start, end, stringWithoutTag)
        } ?: LinkResult(null, null, null, textWithoutTag = htmlString)
    }

    /**
     * Turns the localized consent text into the caption's spannable, with one hyperlink over the
     * anchor text; the !! calls require that text to contain a matching anchor.
     */
    private fun createClickableLink() {
        val (link, startIndex, endIndex, textWithoutTag) = processHtmlString(stringProvider.creditCardFormConsentLink)
        consentTextView.spannableString = (
            MBIndexSpannableString(
                textWithoutTag,
                listOf(
                    IndexedHyperLinks(
                        startIndex!!,
                        endIndex!!,
                        link!!
                    )
                )
            )
        )
    }

    /**
     * Wires user input to the view model; params supply the base URI for confirm and the locale
     * for name checks.
     */
    private fun setUpViewEventListeners(params: CardCapturePrivateParams) {
        with(binding) {
            confirmButton.setOnClickListener {
                viewModel.onConfirmClick(
                    requireActivity(),
                    params.baseUri
                )
            }
            nameEditText.setOnValueChangeListener { input ->
                viewModel.onCardHolderNameChanged(input, params.locale)
            }
            // Every change strips non-digits, picks a formatter from those digits, and writes the
            // formatted text back to the field and to viewModel.cardNumber, so the view model only
            // ever receives formatted numbers.
            cardNumberEditText.setOnValueChangeListener { input ->
                val editable = Editable.Factory.getInstance().newEditable(input)
                val plain = input.replace("\\D".toRegex(), "")
                val sep = CCNumberFormatterFactory.createFormatter(plain).format(plain)

                if (input != sep) {
                    editable.replace(0, input.length, sep)
                }

                cardNumberEditText.setText(sep)
                viewModel.cardNumber.value = sep
            }
            // The brand buttons act as an exclusive toggle: a tap flips the tapped button's flag
            // and clears the other. postValue applies both updates later on the main thread, so
            // the selected states change after this listener returns.
            localBrandButton.setOnClickListener {
                viewModel.isLocalBrandSelected.postValue(!localBrandButton.isSelected)
                viewModel.isDefaultBrandSelected.postValue(false)
            }
            defaultBrandButton.setOnClickListener {
                viewModel.isDefaultBrandSelected.postValue(!defaultBrandButton.isSelected)
                viewModel.isLocalBrandSelected.postValue(false)
            }
            consentBox.setOnClickListener {
                viewModel.onConsentBoxClicked()
            }
        }
        populateDateSpinners()
    }

    /**
     * Checks if the given token is a valid and verifiable GPP token. This method attempts to decode and verify the provided token.
     * If the token is valid, the inner `InitToken` object is returned encapsulated in a `Result`. Otherwise, the `IllegalArgumentException` is captured and returned in the `Result`.
     * @param token The token to be verified.
     * @return A `Result` object containing either the decoded `InitToken` if the token is valid, or an exception if the token verification fails.
     */
    private fun tryParseToken(token: Token): Result<InitToken> {
        return try {
            Result.success(token.verifyAndGetToken())
        } catch (failure: IllegalArgumentException) {
            Result.failure(failure)
        }
    }

    /**
     * Handles one emitted view state. Each one-shot dialog flag is acknowledged through the view
     * model, so the next emission does not ask for the dialog again.
     */
    fun processViewState(
        viewState: CardCaptureViewState
    ) {
        if (viewState.shouldShowDialogError) {
            val dialog: DialogFragment = MBDialogFragment.Builder().apply {
                withMessage(stringProvider.cardCaptureInvalidDataErrorDescription)
                withPositiveButton(getString(android.R.string.ok))
            }.build()
            val fragmentManager = childFragmentManager
            // The class name serves as the tag, so it is shared with any other MBDialogFragment in
            // childFragmentManager.
            val tag = MBDialogFragment::class.java.name
            // Show the dialog only when no dialog with the same tag is visible
            val shownDialog = fragmentManager.findFragmentByTag(tag) as? DialogFragment
            if (shownDialog == null || !shownDialog.isVisible) {
                // A dialog that is found but not visible is removed synchronously first, so the
                // newly shown dialog is the only fragment with this tag.
                if (shownDialog != null) {
                    fragmentManager.beginTransaction().remove(shownDialog).commitNowAllowingStateLoss()
                }
                dialog.show(fragmentManager, tag)
            }

            // Acknowledged even when an already visible dialog kept the new one from showing.
            viewModel.dispatchDialogErrorShown()
        }

        if (viewState.shouldShowRequireConsentErrorDialog) {
            viewModel.dispatchRequireConsentErrorDialogShown()
            RequireConsentErrorDialog.show(childFragmentManager, stringProvider)
        }

        // A view state error replaces the flow state with Error carrying that error; with no
        // controller or no state, the error is dropped.
        viewState.error?.let {
            viewModel.cardCaptureStateController?.state?.value?.let { collectedState ->
                viewModel.cardCaptureStateController?.setState(
                    collectedState.copy(
                        CardCaptureStatus.Error,
                        it
                    )
                )
            }
        }
    }

    private fun populateDateSpinners() {
        val monthAdapter = createMonthAdapter()
        val yearAdapter = createYearAdapter()

        setupMonthSpinner(monthAdapter)
        setupYearSpinner(yearAdapter)
    }

    /**
     * Position 0 is the label, and positions 1 to 12 are the month names of the provider's locale.
     * For example, position 3 reads months[2], which is March in an English locale; the fixed
     * count of 13 never reaches the array's trailing entry.
     */
    private fun createMonthAdapter(): DatePickerAdapter = object : DatePickerAdapter(binding.root.context) {
        override fun getCount(): Int = 13
        override fun getItem(position: Int): String = when (position) {
            0 -> stringProvider.creditCardFormExpiryMonthLabel
            else -> DateFormatSymbols.getInstance(stringProvider.locale).months[position - 1]
        }

        // The autofill options include the label at index 0.
        override fun getAutofillOptions(): Array<String> = (0 until count).map { getItem(it) }.toTypedArray()
    }

    private fun createYearAdapter(): DatePickerAdapter = YearPickerAdapter(this, binding.root.context)

    /**
     * Selecting a month posts its number as text to the view model, so position 3 gives "3"; the
     * label at position 0 posts an empty string.
     */
    private fun setupMonthSpinner(monthAdapter: DatePickerAdapter) {
        val inputManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.monthSpinner.apply {
            adapter = monthAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.expiryMonth.postValue(
                        if (position == 0) "" else position.toString()
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Touch focus combined with the listener below makes a tap hide the soft keyboard and
            // open the spinner's list once the spinner takes focus.
            isFocusableInTouchMode = true

            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && isAttachedToWindow) {
                    inputManager.hideSoftInputFromWindow(v.windowToken, 0)
                    v.performClick()
                }
            }
        }
    }

    private fun setupYearSpinner(yearAdapter: DatePickerAdapter) {
        val inputManager = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.yearSpinner.apply {
            adapter = yearAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Unlike the month spinner, this one posts the adapter item's text as it is,
                    // including whatever position 0 holds.
                    viewModel.expiryYear.postValue(yearAdapter.getItem(position).toString())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Same focus handling as the month spinner.
            isFocusableInTouchMode = true

            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus && isAttachedToWindow) {
                    inputManager.hideSoftInputFromWindow(v.windowToken, 0)
                    v.performClick()
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Runs after the view has been destroyed, so only the view model is used here and not the
        // binding.
        viewModel.dispatchSaveInputValues()
    }

    companion object {
        private const val KEY_CARD_INPUT_PARAMS = "CardInputParams"
    }
}

/** Selects the month given as its number ("3" for March); anything else selects the label (also the binding's adapter). */
fun Spinner.selectedItemPositionFromMonth(month: String?) {
    // Only 1 to 12 select a month: "13", "abc" or null select position 0, while "03" parses to 3.
    setSelection(month?.toIntOrNull()?.takeIf { it in 1..12 } ?: 0)
}

/** Selects the year given as its number; a year not on offer selects the label. */
fun Spinner.selectedItemPositionFromYear(year: String?) {
    // Positions from 1 upward are compared by their toString text, so the year must match an
    // item's text exactly; a spinner with no adapter gives an empty range and selects position 0.
    val position = (1 until (adapter?.count ?: 0)).firstOrNull { adapter.getItem(it).toString() == year }
    setSelection(position ?: 0)
}
