/*
 * Renders the DocMS screen directly, without reading any argument from the back-stack entry, and
 * passes its two callbacks back into the fragment.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import mercedes.privacycenter.config.Logger

internal class MainFragmentDocMsComposable(private val fragment: MainFragment,
                                  private val mainTitle: String,
                                  private val navController: NavHostController,
                                  private val composeView: ComposeView
) {

    @ExperimentalMaterial3Api
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        Logger.d("Navigate directly to DocMS view", "MainFragment")
        // The main title is set on each composition before DocMSView runs. The first callback can
        // later replace it with a title chosen inside that view.
        fragment.baseViewModel.title = mainTitle
        DocMSView(
            navController,
            fragment.mainDataViewModel,
            fragment.pdfLoaderViewModel,
            { title ->
                fragment.baseViewModel.title = title
            },
            {
                // The value from the second callback goes to openActivity with the main title and
                // the ComposeView's context.
                fragment.openActivity(composeView.context, mainTitle, it)
            }
        )
    }
}
