/*
 * Renders the FAQ detail page and its floating action button from the shared view model's FAQ
 * list, error flag, selected item and locale flag. With the Strapi flag on, a response that has
 * both articles and categories shows the dynamic detail of the selected FAQ. An error or an
 * incomplete response falls back to the static detail, and nothing renders while the response is
 * still null.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.ui.screens.compose.DynamicFaqDetailScreen
import com.ixtatia.mbsupportkit.ui.screens.compose.MVAActionButton
import com.ixtatia.mbsupportkit.ui.screens.compose.StaticFaqDetailScreen
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar

/**
 * The type support faq detail fragment
 */
class SupportFaqDetailFragment : FaqBaseFragment(),
    ComposeMenuFragmentWithToolbar {

    /**
     * Pops the activity's fragment back stack directly rather than dispatching a back press.
     */
    override fun onNavigationIconClick() {
        (context as FragmentActivity).supportFragmentManager.popBackStack()
    }

    @Composable
    override fun FragmentContent(innerPadding: PaddingValues) {
        val faqResponse = sharedViewModel.faqList.collectAsState()
        val faqApiError = sharedViewModel.dynamicFaqApiError.collectAsState()
        if (MBSupportKit.featureProvider().showStrapiFaq()) {
            // Attempt to show Dynamic Faq from Strapi
            if (faqResponse.value?.articles.isNullOrEmpty() || faqResponse.value?.categories.isNullOrEmpty()) {
                // If Faq API Call fails or returns no articles or categories show Static Faq, as
                // the FAQ screen does; otherwise nothing is shown until the response arrives
                if (faqApiError.value || faqResponse.value != null) {
                    // A null current item renders nothing here.
                    sharedViewModel.fetchCurrentItemData()?.let { StaticFaqDetailScreen(currentItem = it, innerPadding = innerPadding) }
                }
            } else {
                // The selection is collected only on the dynamic path; a null selection leaves the
                // page blank.
                val faqSelected = sharedViewModel.selectedFaq.collectAsState()
                faqSelected.value?.let { DynamicFaqDetailScreen(currentItem = it, innerPadding = innerPadding) }
            }
        } else {
            // Static Faq
            sharedViewModel.fetchCurrentItemData()?.let { StaticFaqDetailScreen(currentItem = it, innerPadding = innerPadding) }
        }
    }

    @Composable
    override fun GetFloatingActionIcon() {
        val faqResponse = sharedViewModel.faqList.collectAsState()
        val deviceLocale = sharedViewModel.isDeviceLocaleSameAsUserLocale.collectAsState()
        // With Strapi on and matching locales, the button needs a loaded response whose articles
        // are not empty; null articles still count, since null != true. In every other case it
        // shows only while faqList is null.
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
        // The MVA feature flag must also be on.
        if (MBSupportKit.featureProvider().showMVA() && isFaqExists) {
            MVAActionButton(model = viewModel)
        }
    }
}
