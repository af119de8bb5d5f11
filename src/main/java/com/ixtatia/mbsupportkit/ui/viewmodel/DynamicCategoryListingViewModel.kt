/*
 * Holds the state of the dynamic FAQ screens and fills it from remote calls in two steps. First a
 * token is requested from the kit's token provider; then its success callback launches a network
 * request with that token, the device locale and a slug. The category list and a single FAQ's
 * detail follow the same path, each writing its answer into a state flow that observers read,
 * while failures are only logged. The detail request reads its slug from selectedFaqSlug, so
 * setSelectedFaqSlug has to be called before fetchCategoryFaqDetailFromRemote.
 */
package com.ixtatia.mbsupportkit.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.network.NetworkApiCallback
import com.ixtatia.mbsupportkit.network.error.ResponseError
import com.ixtatia.mbsupportkit.network.model.CategoryFaqDetailResponse
import com.ixtatia.mbsupportkit.network.model.CategoryListResponse
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback
import com.ixtatia.mbsupportkit.utils.SupportUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel class for category list landing page.
 */
class DynamicCategoryListingViewModel(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Starts empty and is replaced as a whole by each successful category answer; a failed request
     * leaves the previous list in place.
     */
    val categoryList = MutableStateFlow<List<CategoryListResponse>>(emptyList())
    /**
     * True from a category list request until its answer or failure, so that an answered empty
     * list is told apart from one that is still loading.
     */
    val isCategoryListLoading = MutableStateFlow(false)
    /**
     * Stays null until setSelectedFaqSlug is called, and is read only when the detail request's
     * token arrives.
     */
    val selectedFaqSlug = MutableStateFlow<String?>(null)
    /**
     * Stays null until the first successful detail answer, and a failed request keeps whatever
     * detail was last loaded.
     */
    val categoryFaqDetail = MutableStateFlow<CategoryFaqDetailResponse?>(null)

    fun setSelectedFaqSlug(slug: String) {
        selectedFaqSlug.value = slug
        MBLoggerKit.d("Slug set to: ${selectedFaqSlug.value}", "ViewModel")
    }

    /**
     * Public function to invoke the category list from the deeper application
     *
     */
    fun fetchCategoryListFromRemote(slug: String) {
        // The flag is set here, before launch, so it is already true when this method returns,
        // before the coroutine has been scheduled on the dispatcher.
        isCategoryListLoading.value = true
        viewModelScope.launch(dispatcher) {
            MBSupportKit.tokenProvider()
                .requestToken(object : SupportTokenProviderCallback {
                    override fun onDataLoaded(data: String) {
                        // The device locale is normalised for the request, so for example "en-US"
                        // becomes "en_US" and then "en_us".
                        val locale = SupportUtils.getDeviceLocale().replace("-", "_").lowercase()
                        // This launches a second coroutine from inside the token callback instead
                        // of suspending within it, because the callback is not a suspend function.
                        fetchCategories(
                            data,
                            locale,
                            slug
                        )
                    }

                    override fun onDataLoadedFailed() {
                        // On token failure no request is made and the list keeps its current
                        // value.
                        MBLoggerKit.e("Error while refreshing token!", tag = "rssm")
                        // Clearing the flag here keeps observers from waiting for an answer that
                        // will never come.
                        isCategoryListLoading.value = false
                    }
                })
        }
    }

    /**
     * Function to trigger Request
     */
    private fun fetchCategories(jwtToken: String, locale: String, slug: String) {
        viewModelScope.launch(dispatcher) {
            loadCategories(
                jwt = jwtToken,
                locale = locale,
                slug = slug,
                callback = object : NetworkApiCallback<List<CategoryListResponse>> {
                    override fun onDataLoaded(data: List<CategoryListResponse>) {
                        // The list is assigned before the flag is cleared, so an observer that
                        // sees loading end already finds the new data.
                        categoryList.value = data
                        isCategoryListLoading.value = false
                    }

                    override fun onDataFailed(errorData: ResponseError) {
                        MBLoggerKit.e(
                            "Failed to fetch categories: $errorData", tag = "rssm"
                        )
                        // The flag is cleared on failure too, so loading always ends once a
                        // request has been made.
                        isCategoryListLoading.value = false
                    }
                }
            )
        }
    }

    /**
     * Public function to invoke the category faq detail from the deeper application
     *
     */
    fun fetchCategoryFaqDetailFromRemote() {
        viewModelScope.launch(dispatcher) {
            MBSupportKit.tokenProvider()
                .requestToken(object : SupportTokenProviderCallback {
                    override fun onDataLoaded(data: String) {
                        val locale = SupportUtils.getDeviceLocale().replace("-", "_").lowercase()
                        // The slug is read when the token arrives, not when the fetch was asked
                        // for, so a slug set in between is the one that gets used.
                        fetchCategoryFaqDetail(
                            data,
                            locale,
                            "${selectedFaqSlug.value}",
                        )
                    }

                    // Unlike the category path, a token failure here changes no state and is only
                    // logged.
                    override fun onDataLoadedFailed() {
                        MBLoggerKit.e("Error while refreshing token!", tag = "rssm")
                    }
                })
        }
    }

    /**
     * Function to trigger Request
     */
    private fun fetchCategoryFaqDetail(jwtToken: String, locale: String, slug: String) {
        viewModelScope.launch(dispatcher) {
            loadCategoryFaqDetail(
                jwt = jwtToken,
                locale = locale,
                slug = slug,
                callback = object : NetworkApiCallback<CategoryFaqDetailResponse> {
                    override fun onDataLoaded(data: CategoryFaqDetailResponse) {
                        categoryFaqDetail.value = data
                    }

                    override fun onDataFailed(errorData: ResponseError) {
                        MBLoggerKit.e(
                            "Failed to fetch category faq detail: $errorData",
                            tag = "rssm"
                        )
                    }
                }
            )
        }
    }

    /**
     * Hands the request straight to the kit's dynamic FAQ service, which reports the result only
     * through the callback.
     */
    private suspend fun loadCategories(
        jwt: String,
        locale: String,
        slug: String,
        callback: NetworkApiCallback<List<CategoryListResponse>>
    ) = MBSupportKit.dynamicFaqService().fetchCategories(jwt, locale, slug, callback)

    /**
     * Works the same way as loadCategories, but for one FAQ's detail selected by its slug.
     */
    private suspend fun loadCategoryFaqDetail(
        jwt: String,
        locale: String,
        slug: String,
        callback: NetworkApiCallback<CategoryFaqDetailResponse>
    ) = MBSupportKit.dynamicFaqService().fetchFaqDetails(jwt, locale, slug, callback)
}
