package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.ui.components.LoadingSpinner
import com.ixtatia.mbsupportkit.ui.screens.compose.MVAActionButton
import com.ixtatia.mbsupportkit.ui.screens.compose.PopularFaqsScreen
import com.ixtatia.mbsupportkit.ui.screens.compose.StaticFaqMainScreen
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar

/**
 * The Support faq fragment V2 with strapi support
 */
class SupportFaqFragmentV2 : FaqBaseFragment(),
    ComposeMenuFragmentWithToolbar {

    companion object {
        fun newInstance() = SupportFaqFragmentV2()
    }

    override fun onNavigationIconClick() {
        // Going through the dispatcher lets registered back callbacks run before the default back
        // handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    @Composable
    override fun FragmentContent(innerPadding: PaddingValues) {
        val faqResponse = sharedViewModel.faqList.collectAsState()
        val faqApiError = sharedViewModel.dynamicFaqApiError.collectAsState()

        if (MBSupportKit.featureProvider().showStrapiFaq()) {
            // The dynamic screen needs both articles and categories to be non-empty. Otherwise the
            // spinner stays until a response or an error arrives.
            if (faqResponse.value?.articles.isNullOrEmpty() || (faqResponse.value?.categories.isNullOrEmpty())) {
                if (faqApiError.value || faqResponse.value != null) {
                    // Show Static Faq if API fails or returns no articles or categories
                    StaticFaqMainScreen(innerPadding = innerPadding, viewModel = sharedViewModel)
                } else {
                    // Loading Spinner. Till API Response Arrives.
                    LoadingSpinner()
                }
            } else {
                PopularFaqsScreen(innerPadding, sharedViewModel) // dynamic Faq
            }
        } else {
            // Static Faq
            StaticFaqMainScreen(innerPadding = innerPadding, viewModel = sharedViewModel)
        }

    }

    @Composable
    override fun GetFloatingActionIcon() {
        val faqResponse = sharedViewModel.faqList.collectAsState()
        val deviceLocale = sharedViewModel.isDeviceLocaleSameAsUserLocale.collectAsState()
        // With Strapi and matching locales, FAQs exist when a response is held and its articles
        // are not an empty list. Without Strapi, they exist only while no response is held.
        // Example: 0 articles gives no button.
        val isFaqExists = if (MBSupportKit.featureProvider().showStrapiFaq() && deviceLocale.value) {
            if (faqResponse.value != null) {
                faqResponse.value?.articles?.isEmpty() != true
            }
            else {
                false
            }
        }
        else {
            // Static Faq
            faqResponse.value == null
        }
        // Hidden unless both the MVA flag and existing FAQs hold.
        if (MBSupportKit.featureProvider().showMVA() && isFaqExists) {
            MVAActionButton(model = viewModel)
        }
    }
}
