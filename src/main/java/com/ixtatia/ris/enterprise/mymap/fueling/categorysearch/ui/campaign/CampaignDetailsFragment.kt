/*
 * Shows the details of one campaign item in a Compose screen inside a leaf page. newInstance
 * stores the item in the arguments bundle, and the Koin viewModel delegate reads it back the first
 * time the view model is used, passing it as a parameter. The content view asks the view model for
 * a screen state and gives the screen a back callback.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import mercedesbenz.feature.common.utils.extensions.getSerializableSafe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CampaignDetailsFragment : LeafPage() {
    /**
     * Lazy delegate; requireArguments throws if the fragment was created without newInstance, so
     * the arguments must be set first.
     */
    val viewModel: CampaignDetailsViewModel by viewModel {
        parametersOf(
            requireArguments().getSerializableSafe(CAMPAIGN_DATA, CampaignDataItem::class.java)
        )
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    CampaignDetailsScreenContent(
                        {
                            handleBackPressed()
                        },
                        viewModel.createCampaignDetailsScreenState()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The leaf page's own back control is hidden; the Compose content gets handleBackPressed
        // as its back action instead.
        leafPageViewModel.isBackVisible.postValue(false)
    }

    companion object {
        fun newInstance(campaignDataItem: CampaignDataItem): CampaignDetailsFragment {
            return CampaignDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CAMPAIGN_DATA, campaignDataItem)
                }
            }
        }

        /**
         * The same key is used when writing the item in newInstance and reading it in the
         * viewModel delegate.
         */
        private const val CAMPAIGN_DATA = "campaignData"
    }
}
