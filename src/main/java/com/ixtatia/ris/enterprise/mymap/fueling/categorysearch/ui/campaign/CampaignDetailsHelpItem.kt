/*
 * Renders CampaignDetailsHelp as a lazy list item whose click launches showSdkSupportPageActivity
 * on the given coroutine scope.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CampaignDetailsHelpItem(
    private val scope: CoroutineScope,
    private val campaignDetailsScreenState: CampaignDetailsScreenState
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Keyed on scope and state, so recompositions reuse one click lambda until either of them
        // changes.
        val goToCampaignDetailsHelp = remember(scope, campaignDetailsScreenState) {
            {
                scope.launch {
                    campaignDetailsScreenState.showSdkSupportPageActivity()
                }
                // Makes the lambda return Unit instead of the Job that launch returns.
                Unit
            }
        }

        CampaignDetailsHelp(
            onClick = goToCampaignDetailsHelp
        )
    }
}
