/*
 * Holds the state of a country and language picker. loadCountries fills the country list and
 * applies the interactor's preselected option. Picking a country applies that country's option,
 * which replaces the language list and selects an initial language; picking a language only
 * selects it. nextButtonEnabled combines loading, the chosen country and the consent box, and
 * onNextClicked hands the selection to the subclass. loadCountries is protected and not called
 * here, so a subclass must start it.
 */
package com.ixtatia.mbappfamily.profile.locale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbappfamily.app.CustomAppConfigProvider
import com.ixtatia.mbappfamily.registration.locale.interactor.UserLocaleSettingsInteractor
import com.ixtatia.mbappfamily.registration.locale.model.LocaleModel
import com.ixtatia.mbappfamily.registration.locale.model.LocaleType
import com.ixtatia.mbappfamily.views.ModelNumberPicker
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings

/**
 * The country and language choice (fragment_user_locale): loads the countries, shows the languages of the picked
 * country, and hands the chosen [UserLocaleSettings] with the country's legal region to [onUserLocaleSettingsSelected].
 * In the login ([isLogin]) an app that asks for an explicit consent keeps "next" off until the box is ticked.
 * [deviceCountryCode] is the device's country: the info on the device settings shows while another country is picked.
 */
abstract class BaseUserLocaleViewModel(
    private val userLocaleSettingsInteractor: UserLocaleSettingsInteractor,
    isLogin: Boolean,
    private val deviceCountryCode: String,
    customAppConfigProvider: CustomAppConfigProvider
) : ViewModel() {

    val loading = MutableLiveData(false)
    val countries = MutableLiveArrayList<LocaleModel>()
    val languages = MutableLiveArrayList<LocaleModel>()
    val selectedCountryDisplayValue = MutableLiveData<String>()
    val selectedLanguageDisplayValue = MutableLiveData<String>()
    val countriesExpanded = MutableLiveData(false)
    val languagesExpanded = MutableLiveData(false)
    val isConsentChecked = MutableLiveData(false)

    /**
     * Consent matters only during login and only when the app config asks for the checkbox;
     * otherwise isConsentChecked does not affect the button.
     */
    private val consentRequired = isLogin && customAppConfigProvider.showExplicitConsentCheckboxOnLogin()
    private val selectedCountry = MutableLiveData<LocaleModel?>()
    private var selectedLanguage: LocaleModel? = null

    /**
     * The comparison ignores case, so picking "de" on a device in "DE" hides the info; with no
     * country picked, the info is hidden as well.
     */
    val isDeviceSettingsInfoVisible: LiveData<Boolean> = selectedCountry.map { it != null && !it.code.equals(deviceCountryCode, true) }

    val nextButtonEnabled = MediatorLiveData<Boolean>().apply {
        // selectedLanguage is a plain field and not a source, so a language picked alone does not
        // recompute the button; it counts only at the next change of loading, country or consent.
        val update = { value = loading.value != true && selectedCountry.value != null && selectedLanguage != null && (!consentRequired || isConsentChecked.value == true) }
        addSource(loading) { update() }
        addSource(selectedCountry) { update() }
        addSource(isConsentChecked) { update() }
    }

    abstract fun onUserLocaleSettingsSelected(userLocaleSettings: UserLocaleSettings, legalRegion: String?)

    abstract fun onUserLocaleLoadingFailed(error: ResponseError<out RequestError>?)

    protected fun loadCountries() {
        loading.value = true
        viewModelScope.launch {
            when (val result = userLocaleSettingsInteractor.loadCountriesAndLocales()) {
                is AsyncResult.Success -> {
                    countries.value = ArrayList(result.value.countries)
                    applyOption(result.value.selectedLocale)
                }
                is AsyncResult.Error -> onUserLocaleLoadingFailed(result.error)
            }
            // This runs after both branches, so a failed load also ends the loading state and lets
            // the button be recomputed.
            loading.value = false
        }
    }

    protected fun shouldShowNatcon(countryCode: String): Boolean = userLocaleSettingsInteractor.shouldShowNatconForCountry(countryCode)

    fun onCountryClicked() {
        // Opening one list closes the other, and clicking an open list closes it.
        countriesExpanded.value = countriesExpanded.value != true
        languagesExpanded.value = false
    }

    fun onLanguageClicked() {
        languagesExpanded.value = languagesExpanded.value != true
        countriesExpanded.value = false
    }

    fun onCheckedChanged(checked: Boolean) {
        isConsentChecked.value = checked
    }

    /** A picked country brings its languages (keeping the language where the country has it); a picked language is taken. */
    fun onLocaleChanged(pickable: ModelNumberPicker.Pickable) {
        val model = pickable as? LocaleModel ?: return
        if (model.localeType == LocaleType.COUNTRY) {
            // The current language code is passed so the interactor can keep that language for the
            // new country; a null option leaves the current selection unchanged.
            userLocaleSettingsInteractor.getLocalesForCountry(model.code, selectedLanguage?.code)?.let { applyOption(it) }
        } else {
            selectedLanguage = model
            selectedLanguageDisplayValue.value = model.name
        }
    }

    fun onNextClicked() {
        // Without a country or a language the click does nothing; loading and consent are not
        // checked here, only through the button.
        val country = selectedCountry.value ?: return
        val language = selectedLanguage ?: return
        onUserLocaleSettingsSelected(
            UserLocaleSettings(country.code, UserLocale(language.code)),
            country.legalRegion
        )
    }

    private fun applyOption(option: UserLocaleSettingsInteractor.UserLocaleOption) {
        // selectedLanguage and both display values are set before selectedCountry, because
        // changing the country triggers the button's recompute, which must see the new language.
        selectedLanguage = option.initialLocale
        languages.value = ArrayList(option.locales)
        selectedLanguageDisplayValue.value = option.initialLocale.name
        selectedCountryDisplayValue.value = option.country.name
        selectedCountry.value = option.country
    }
}
