/*
 * Loads the countries for a picker dialog and tracks the user's pick. loadSvhData fetches all
 * countries from UserRepository. handleLoadSvhData then keeps those the repository reports as
 * supported for the vehicle, fills countryList and publishes a ConfirmationStepOneViewState.
 * onSpinnerValueChanged maps a picker position back into countryList. isLoadingCountries is raised
 * before the fetch and lowered on each outcome.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Countries
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Country
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class ConfirmationStepOneViewModel(
    val viewMapper: ConfirmationStepOneViewMapper,
    val myCarProvider: MyCarProvider,
    val stolenVehicleHelpRepository: StolenVehicleHelpRepository
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider) {

    val viewState = MutableLiveData<ConfirmationStepOneViewState>()

    val isLoadingCountries = MutableLiveData(false)

    /**
     * Picker positions index into this list, so displayedValues and onSpinnerValueChanged both
     * depend on its order, which is the fetched order after filtering.
     */
    val countryList = mutableListOf<Country>()

    /**
     * Holds the chosen country's countryCode and survives reloads, so a rebuilt state keeps the
     * selection.
     */
    private var selectedCountryLanguageCode: String? = null
    private var selectedCountry: String? = null

    override fun loadSvhData() {
        // Without a vehicle number nothing loads and isLoadingCountries is left unchanged.
        val vehicleNumber = vehicleNumber ?: return
        isLoadingCountries.postValue(true)
        viewModelScope.launch {
            when (val countries = UserRepository.fetchCountriesAwait()) {
                is MBResult.Error -> {
                    isLoadingCountries.postValue(false)
                    MyStarLogger.e(
                        countries.exception.message.toString(),
                        ERROR_TAG,
                        countries.exception
                    )
                }

                is MBResult.Success -> handleLoadSvhData(vehicleNumber, countries.data)
            }
        }
    }

    private suspend fun handleLoadSvhData(vehicleNumber: String, countries: Countries) {
        // The lambda runs on a repository failure and queues an error pop-up; a null result then
        // ends loading without touching the state.
        val supportedCountries = stolenVehicleHelpRepository.getSupportedCountries(
            vehicleNumber
        ) {
            commandQueue.send(
                Command.PopUp.Error(
                    viewMapper.mapToErrorMessage(it),
                    R.string.mystar_leafpage_svh_error_generic_title
                )
            )
        }

        if (supportedCountries == null) {
            isLoadingCountries.postValue(false)
            return
        }
        countryList.apply {
            clear()
            // Keeps fetched countries whose code is among the supported codes, in fetched order:
            // fetched DE, FR, IT with supported IT, DE gives DE, IT.
            addAll(
                countries.countries.filter { country ->
                    supportedCountries.map { it.countryCode }
                        .contains(country.countryCode)
                }
            )
        }
        viewState.value = ConfirmationStepOneViewState(
            PickerDialogConfig(
                viewMapper.getDialogPickerTitle(),
                viewMapper.getDialogPickerNegativeButton(),
                viewMapper.getDialogPickerPositiveButton(),
                displayedValues = countryList.map { country -> country.countryName }
                    .toTypedArray()
            ), selectedCountry, selectedCountryLanguageCode,
            // With a country already chosen the index starts at 0, otherwise it follows the user's locale
            if (selectedCountry != null) {
                0
            } else {
                // Yields -1 when the locale's country is missing from countryList, for example
                // locale US with the list DE, IT.
                countryList.indexOfFirst { country -> country.countryCode == AppFamilyRepo.userLocale().countryCode }
            }
        )
        isLoadingCountries.postValue(false)
    }

    fun onSpinnerValueChanged(position: Int) {
        // Out-of-range positions are ignored. Before the first state exists, the selection is
        // still stored but viewState stays null.
        countryList.getOrNull(position)?.let { selectedCountry ->
            selectedCountryLanguageCode = selectedCountry.countryCode
            this.selectedCountry = selectedCountry.countryName
            viewState.value = viewState.value?.copy(
                selectedCountry = selectedCountry.countryName,
                selectedCountryLanguageCode = selectedCountry.countryCode,
                currentIndex = position
            )
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // isn't needed
    }

    companion object {
        private const val ERROR_TAG = "ConfirmationStepOneViewModel"
    }
}
