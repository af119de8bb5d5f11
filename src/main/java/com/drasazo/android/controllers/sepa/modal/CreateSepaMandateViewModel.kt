/*
 * Backs a SEPA mandate form. On creation it fetches the creditor name when the state has none. The
 * setters normalise user input into one shared view state, and createSepaMandate runs a local IBAN
 * checksum before asking the repository to create the mandate. handleError turns remote field
 * validation errors into per-field flags and sends other failures to an error route. Every change
 * reads the controller's current state and replaces it with a copy, and createSepaMandateJob keeps
 * a second submission from starting while one is running.
 */
package com.drasazo.android.controllers.sepa.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateRouteState
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateViewState
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.SepaRepository
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class CreateSepaMandateViewModel(
    viewStateControllerProvider: () -> ViewStateController<CreateSepaMandateViewState>,
    private val params: CreateSepaMandatePrivateParams,
    private val repository: SepaRepository,
) : ViewModel() {

    companion object {
        private const val IBAN_FIELD_NAME = "iban"
        private const val ACCOUNT_HOLDER_FIELD_NAME = "accountHolder"
        /**
         * Wraps the constructor in a viewModelFactory initializer so ViewModelProvider can build
         * the instance with these arguments and reuse it across configuration changes.
         */
        fun getFactory(
            viewStateControllerProvider: () -> ViewStateController<CreateSepaMandateViewState>,
            params: CreateSepaMandatePrivateParams,
            repository: SepaRepository
        ): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    CreateSepaMandateViewModel(viewStateControllerProvider, params, repository)
                }
            }
        }
    }

    /**
     * The provider is invoked once per ViewModel instance, and all reads and writes below go
     * through the controller it returns.
     */
    private val viewStateController = viewStateControllerProvider()
    val viewState: StateFlow<CreateSepaMandateViewState> get() = viewStateController.state
    /**
     * Holds the in-flight submission so createSepaMandate can ignore repeated taps while it is
     * active; onCleared cancels it.
     */
    var createSepaMandateJob: Job? = null

    init {
        // The creditor is fetched only when the name is blank, so a state that already carries a
        // name triggers no request.
        if (viewStateController.state.value.creditorName.isBlank()) {
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = repository.getCreditor(
                    params.token, params.serviceId, params.merchantId
                )) {
                    is Response.Error -> {
                        // Runs on the IO dispatcher here, so the resulting state updates are made
                        // off the main thread.
                        handleError(result.payload)
                    }

                    is Response.Success -> {
                        // Updates creditor name
                        viewStateController.setState(
                            viewStateController.state.value.copy(
                                creditorName = result.payload.name
                            )
                        )
                        DrasaZoLogManager.log(
                            this@CreateSepaMandateViewModel.javaClass.simpleName,
                            "Creditor created with success: ${result.payload}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Remote errors whose validation entries name "iban" or "accountHolder" keep the user on the
     * form with field flags set; any other remote error, and every Generic or Timeout error, sets
     * an Error route. Example: validation fields ["iban", "email"] give isIbanInvalid true,
     * isAccountHolderInvalid false and no route change.
     */
    fun handleError(error: MpayError) {
        when (error) {
            is MpayError.Remote -> {
                val remoteError = error.payload
                when {
                    // The payload is a list. Entries with null validationErrors are dropped before
                    // flattening, so a list with no validation data falls to the else branch.
                    remoteError.mapNotNull {
                        it.validationErrors
                    }.flatten()
                        .any {
                            it.field in listOf(
                                IBAN_FIELD_NAME,
                                ACCOUNT_HOLDER_FIELD_NAME
                            )
                        } -> {
                        val ibanHasError = remoteError.mapNotNull {
                            it.validationErrors
                        }.flatten().any {
                            it.field == IBAN_FIELD_NAME
                        }

                        val accountHolderHasError = remoteError.mapNotNull {
                            it.validationErrors
                        }.flatten().any {
                            it.field == ACCOUNT_HOLDER_FIELD_NAME
                        }

                        viewStateController.setState(
                            viewState.value.copy(
                                isError = true,
                                isIbanInvalid = ibanHasError,
                                isAccountHolderInvalid = accountHolderHasError
                            )
                        )
                        DrasaZoLogManager.log(this::class.java.simpleName, remoteError.toString())
                    }

                    else -> {
                        viewStateController.setState(
                            viewState.value.copy(
                                routeState = CreateSepaMandateRouteState.Error(error)
                            )
                        )
                        DrasaZoLogManager.log(this::class.java.simpleName, remoteError.toString())
                    }
                }
            }

            is MpayError.Generic,
            MpayError.Timeout -> {
                viewStateController.setState(
                    viewState.value.copy(
                        routeState = CreateSepaMandateRouteState.Error(error)
                    )
                )
                DrasaZoLogManager.log(this::class.java.simpleName, "Timeout")
            }
        }
    }

    fun createSepaMandate(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // Removes the spaces that formatIbanText inserts, because the checksum needs the bare
        // characters.
        val ibanNoSpecialChars = viewState.value.ibanInput.filter { it.isLetterOrDigit() }
        val isIbanValid = performIbanValidation(ibanNoSpecialChars)

        // Both the state's fieldsValid and the local checksum must pass. On failure only the IBAN
        // flag is set here from the checksum, and the return comes before the job check, so an
        // invalid form never starts a request.
        if (!viewState.value.fieldsValid || !isIbanValid) {
            viewStateController.setState(
                viewState.value.copy(
                    isError = true,
                    isIbanInvalid = !isIbanValid
                )
            )
            return
        }
        // A submission that is still running causes this call to do nothing. The validation above
        // has already run, so error flags can still change.
        if (createSepaMandateJob?.isActive == true) return

        // Set state as loading
        viewStateController.setState(
            viewState.value.copy(
                fetchingAssets = true
            )
        )

        // The input is read again inside the coroutine, so the request uses the state as it is
        // when the coroutine runs.
        createSepaMandateJob = viewModelScope.launch(dispatcher) {
            val iban = viewState.value.ibanInput.filter { it.isLetterOrDigit() }
            val accountHolder = viewState.value.accountHolderInput

            // The signature date is sent as Unix time in whole seconds.
            val timestamp = System.currentTimeMillis() / 1000

            val signatureLocation = params.sepaConfigurationParams.signatureLocation
            val transactionType = params.sepaConfigurationParams.transactionType
            val mandate = repository.createMandate(
                token = params.token,
                serviceId = params.serviceId,
                merchantId = params.merchantId,
                iban = iban,
                accountHolder = accountHolder,
                signatureDate = timestamp,
                signatureLocation = signatureLocation,
                mandateType = transactionType
            )

            // Set state as no loading
            viewStateController.setState(
                viewState.value.copy(
                    fetchingAssets = false
                )
            )

            // Loading was cleared just before this branch, so both success and failure leave
            // fetchingAssets false.
            when (mandate) {
                is Response.Error -> handleError(mandate.payload)
                is Response.Success -> {
                    viewStateController.setState(
                        viewStateController.state.value.copy(
                            routeState = CreateSepaMandateRouteState.Created(mandate.payload)
                        )
                    )

                    DrasaZoLogManager.log(
                        this@CreateSepaMandateViewModel.javaClass.simpleName,
                        "SepaMandate created with success: ${mandate.payload}"
                    )
                }
            }
        }
    }

    /**
     * Example: "de89 3704-0044" keeps "de8937040044", uppercases it and groups by four, giving
     * "DE89 3704 0044". A trailing group may be shorter than four.
     */
    fun formatIbanText(iban: String): String =
        iban.asSequence()
            .filter { it.isLetterOrDigit() }
            .map { it.uppercaseChar() }
            .chunked(4) { it.joinToString("") }
            .joinToString(" ")

    /**
     * Moves the first four characters to the end and accepts the IBAN when the numeric form leaves
     * remainder 1 modulo 97. Inputs shorter than four characters are rejected first, so substring
     * cannot throw.
     */
    private fun performIbanValidation(iban: String): Boolean {
        if (iban.length < 4) return false

        val divisor = 97
        val ibanCalc = iban.substring(4) + iban.substring(0, 4)

        val remainder = convertIbanToNumeric(ibanCalc)
        // A null remainder is possible even after the letter-or-digit filter, because letters
        // outside A–Z, such as accented ones, pass that filter but not the conversion.
        return remainder != null && remainder % divisor == 1L
    }

    /**
     * Computes the remainder modulo 97 one character at a time instead of building the full
     * numeric string, so `remainder` stays below 97 and never overflows a Long. A digit appends one
     * decimal digit; a letter A–Z maps to 10–35 and appends two digits. Example: "AB" gives 10,
     * then (10 * 100 + 11) % 97 = 41. Any other character makes the result null, which the caller
     * treats as invalid.
     */
    private fun convertIbanToNumeric(iban: String): Long? {
        val divisor = 97
        var remainder = 0L

        // Uppercasing first lets lowercase input reach the 65..90 branch instead of being
        // rejected.
        val uppercase = iban.uppercase()
        for (element in uppercase) {
            val char = element.code
            when {
                Character.isDigit(char) -> {
                    // Subtracting the code of '0' (48) gives the digit's value 0–9.
                    val num = char.toLong() - 48L
                    remainder = (remainder * 10 + num) % divisor
                }
                char in 65..90 -> {
                    val num2 = char.toLong() - 55L
                    remainder = (remainder * 100 + num2) % divisor
                }
                else -> {
                    return null
                }
            }
        }
        return remainder
    }

    /**
     * Each edit is reformatted into groups of four and clears the IBAN error, so a stale error
     * disappears as soon as the user types.
     */
    fun setIban(iban: String) {
        val ibanFormatted = formatIbanText(iban)
        viewStateController.setState(
            viewStateController.state.value.copy(
                ibanInput = ibanFormatted,
                isIbanInvalid = false
            )
        )
    }

    /**
     * The account holder is stored as typed, without trimming or formatting, and editing it clears
     * its error flag.
     */
    fun setAccountHolder(accountHolder: String) {
        viewStateController.setState(
            viewStateController.state.value.copy(
                accountHolderInput = accountHolder,
                isAccountHolderInvalid = false
            )
        )
    }

    /**
     * The flag is only stored in the state; nothing in this class reads it.
     */
    fun setAddToPaymentMethod(state: Boolean) {
        viewStateController.setState(
            viewStateController.state.value.copy(
                addToPaymentMethod = state
            )
        )
    }

    override fun onCleared() {
        // viewModelScope is cancelled on clear anyway; nulling the field afterwards leaves no
        // reference to the finished job.
        createSepaMandateJob?.cancel()
        createSepaMandateJob = null
        super.onCleared()
    }

}
