/*
 * Holds the Support screen's state as StateFlows and drives the dynamic FAQ load.
 * checkDeviceLocaleMatchesUserLocale records whether the device and app locales agree, and only
 * when they do calls fetchFaqsFromRemote. That method gets a JWT from MBSupportKit's token
 * provider and hands it, with the supported locale, to fetchPopularFaqs. Any failure on that path,
 * or an empty article list, leaves dynamicFaqApiError true. The local FAQ list and current item
 * come from the FaqListProvider, while the selected article, category index and categories map are
 * plain setters over their flows.
 */
package com.ixtatia.mbsupportkit.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.network.NetworkApiCallback
import com.ixtatia.mbsupportkit.network.error.ResponseError
import com.ixtatia.mbsupportkit.network.model.PopularArticle
import com.ixtatia.mbsupportkit.network.model.PopularFaqResponse
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback
import com.ixtatia.mbsupportkit.ui.models.FaqItem
import com.ixtatia.mbsupportkit.ui.models.FaqListProvider
import com.ixtatia.mbsupportkit.utils.SupportUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing UI state & business logic for the Support Module.
 *
 * Handles:
 * - FAQ retrieval & display.
 * - Content selection state.
 * - UI state through Flow-based state management.
 */
open class SupportBaseViewModel(
    private val faqListProvider: FaqListProvider,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    companion object {
        const val LOCALE_HYPHEN = "-"
        const val LOCALE_UNDERSCORE = "_"
        const val EMPTY_STRING = " "
    }

    /**
     * Read once, when the ViewModel is constructed; later calls to updateSelectedIndex go to the
     * provider and do not rebuild this property.
     */
    val faqElements: List<FaqItem> = faqListProvider.retrieveFaqList()

    private val _faqList = MutableStateFlow<PopularFaqResponse?>(null)
    val faqList: StateFlow<PopularFaqResponse?> = _faqList

    private val _selectedFaq = MutableStateFlow<PopularArticle?>(null)
    val selectedFaq: StateFlow<PopularArticle?> = _selectedFaq

    /**
     * Becomes true when any step of the remote FAQ load fails or returns no articles; only a
     * successful response can set it back to false.
     */
    private val _dynamicFaqApiError = MutableStateFlow(false)
    val dynamicFaqApiError: StateFlow<Boolean> = _dynamicFaqApiError

    private val _isDeviceLocaleSameAsUserLocale = MutableStateFlow(false)
    val isDeviceLocaleSameAsUserLocale: StateFlow<Boolean> = _isDeviceLocaleSameAsUserLocale

    // StateFlow variable to track the currently selected category index
    private val _selectedCategoryIndex = MutableStateFlow<Int?>(null)
    val selectedCategoryIndex: StateFlow<Int?> = _selectedCategoryIndex

    private val _categoriesList = MutableStateFlow<Map<String, String>?>(null)
    val categoriesList: StateFlow<Map<String, String>?> = _categoriesList


    fun updateSelectedIndex(index: Int) {
        faqListProvider.updateSelectedIndex(index)
    }

    fun fetchCurrentItemData(): FaqItem? {
        return faqListProvider.fetchCurrentFaqItem()
    }

    fun selectFaq(faqItem: PopularArticle) {
        _selectedFaq.value = faqItem
    }

    fun updateSelectedCategorySlug(slug:Int?) {
        _selectedCategoryIndex.value = slug
    }

    fun updateCategoriesList(categories:Map<String, String>?) {
        _categoriesList.value = categories
    }

    fun checkDeviceLocaleMatchesUserLocale() {
        // The locale flag is written before the fetch is started, so it is already set when FAQ
        // results arrive.
        viewModelScope.launch(dispatcher) {
            val isDeviceLocaleSame = SupportUtils.isDeviceLocaleSameAsAppLocale()
            _isDeviceLocaleSameAsUserLocale.value = isDeviceLocaleSame

            if (isDeviceLocaleSame) {
                fetchFaqsFromRemote()
            } else {
                // A mismatch is treated like a failed load: no request is made, the error flag is
                // raised and faqList keeps its current value.
                _dynamicFaqApiError.value = true
                MBLoggerKit.d("Device locale does not match app locale. Skipping FAQ fetch.", "SupportBaseViewModel")
            }
        }
    }

    /**
     * Requests a token and fetches the popular FAQs with it.
     */
    fun fetchFaqsFromRemote() {
        // Request a JWT token from the token provider
        viewModelScope.launch(dispatcher) {
            // requestToken reports through a callback rather than returning a value, so this
            // coroutine only starts the request and the result arrives in one of the two overrides
            // below.
            MBSupportKit.tokenProvider().requestToken(object : SupportTokenProviderCallback {
                override fun onDataLoaded(jwtToken: String) {
                    // fetchPopularFaqs is a suspend function and the callback is not, so a new
                    // coroutine is launched; if the ViewModel has been cleared by then,
                    // viewModelScope is cancelled and the fetch does not run.
                    viewModelScope.launch(dispatcher) {
                        fetchPopularFaqs(jwtToken, MBSupportKit.getSupportedLocale())
                    }
                }

                override fun onDataLoadedFailed() {
                    MBLoggerKit.e("Error fetching a token for the popular FAQs", "SupportBaseViewModel")
                    _dynamicFaqApiError.value = true
                }

            })

        }
    }

    /**
     * Fetches the FAQs from the remote API.
     */
    private suspend fun fetchPopularFaqs(token: String, locale: String) {
        // Although this function suspends, the response is delivered through the callback object,
        // which writes faqList and the error flag.
        MBSupportKit.dynamicFaqService().fetchPopularFaqs(
            token,
            locale,
            object : NetworkApiCallback<PopularFaqResponse> {
                /**
                 Success Block: Updates the state with the fetched FAQs.
                 */
                override fun onDataLoaded(data: PopularFaqResponse) {
                    _faqList.value = data
                    // With articles null the check is null == true, which is false, so there is no
                    // error; an empty list gives true and a non-empty list gives false.
                    _dynamicFaqApiError.value = data.articles?.isEmpty() == true
                }

                /**
                 Error Block: Handles Errors During Network Calls.
                 */
                override fun onDataFailed(errorData: ResponseError) {
                    _dynamicFaqApiError.value = true
                    MBLoggerKit.e("Error fetching Popular FAQs: $errorData", tag = "rssm")
                }
            })
    }
}
