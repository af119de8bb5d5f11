/*
 * Shows the FAQ section from the common data of the loaded main data and uses that section's title
 * as the screen title.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry

import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.ui.footer.FaqView

internal class FaqDestination(private val fragment: MainFragment) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        Logger.d("Navigate to faq view", "MainFragment")

        val mainData = fragment.mainDataViewModel.state.collectAsState().value
        val data = mainData.toData() as? NetworkData<MainData>
        // While the state holds no NetworkData<MainData>, nothing is drawn and the title is left
        // unchanged; a null faq still renders with a null title.
        if (data != null) {
            val faq = data.networkData.commonData.faq
            fragment.baseViewModel.setTitle(faq?.title)
            FaqView(section = faq)
        }
    }
}
