/*
 * Renders the category screen for one navigation destination. It reads the category title, name
 * and optional document variant from the back-stack arguments and looks up matching category data
 * in the fragment's main data view model. It then shows that data with CategoryView. Composing
 * this screen also sets the fragment's shared title.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.CategoryIdentifier
import mercedes.privacycenter.ui.category.CategoryView

internal class MainFragmentCategoryComposable(private val fragment: MainFragment,
                                     private val navController: NavHostController,
                                     private val composeView: ComposeView,
                                     private val mainTitle: String
) {

    @ExperimentalMaterial3Api
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        val title = backStackEntry.arguments?.getString("categoryTitle")
        val name = backStackEntry.arguments?.getString("categoryName")
        // Only title and name are required below; a missing docVariant is passed on as a null
        // group inside the identifier.
        val group = backStackEntry.arguments?.getString("docVariant")

        // If either the title or the name is missing, nothing is drawn and the screen title keeps
        // its previous value.
        if (name != null && title != null) {
            Logger.d("Navigate to category $name", "MainFragment")
            fragment.baseViewModel.title = title
            val categoryIdentifier = CategoryIdentifier(title, name, group)
            val categoryData =
                fragment.mainDataViewModel.getCategoryData(
                    fragment.mainDataViewModel.state.collectAsState().value.toData(),
                    categoryIdentifier
                )
            // A null result from getCategoryData leaves the screen empty.
            categoryData?.let {
                CategoryView(
                    navController,
                    fragment.mainDataViewModel,
                    fragment.pdfLoaderViewModel,
                    categoryData,
                    {
                        // The value from CategoryView's callback goes to openActivity together
                        // with the main title and the context of the hosting ComposeView.
                        fragment.openActivity(composeView.context, mainTitle, it)
                    }
                )
            }
        }
    }
}
