/*
 * Renders the main screen from the view model's state flow and supports pull-to-refresh. On first
 * composition it asks the view model to refresh. While the state reports loading it shows a
 * loader. On error it shows the loader plus an update dialog: dismissing it sends Navigation.BACK
 * through intent, and its update button refreshes again. Otherwise it reads the loaded data as
 * MainData and lays out a header banner, one card per structured category and a footer in one
 * scrolling column.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.entities.main.Navigation
import mercedes.privacycenter.ui.category.CategoryCardView
import mercedes.privacycenter.ui.category.CategoryLoaderView
import mercedes.privacycenter.ui.dialog.UpdateDialog
import mercedes.privacycenter.ui.footer.MainFooterView
import mercedes.privacycenter.viewmodels.MainDataViewModel

private const val LOG_CLASS_NAME = "MainView"

@Composable
fun MainView(
    modifier: Modifier = Modifier,
    navController: NavController,
    mainDataViewModel: MainDataViewModel,
    intent: (Navigation) -> Unit = {}
) {
    // collectAsState recomposes this screen each time the view model emits a new state, which
    // switches between the loading, error and content branches below.
    val uiState by mainDataViewModel.state.collectAsState()
    var isRefreshing by remember { mutableStateOf(false) }
    val state = rememberPullToRefreshState()
    val coroutineScope = rememberCoroutineScope()
    
    // All categories are marked as needing refresh before refresh is called, so a manual pull
    // reloads everything and not only the main data.
    val onRefresh: () -> Unit = {
        isRefreshing = true
        Logger.d("Refreshing categories", LOG_CLASS_NAME)
        mainDataViewModel.setAllCategoriesNeedRefresh()
        mainDataViewModel.refresh()

        coroutineScope.launch {
            // The indicator is cleared by a fixed 300 ms timer, so it hides after 300 ms whether
            // or not the refresh has finished.
            delay(300)
            isRefreshing = false
        }
    }
    
    // Initial load
    LaunchedEffect(Unit) {
            // LaunchedEffect keyed on Unit runs once when the screen enters composition, not on
            // every recomposition.
            mainDataViewModel.refresh()
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        state = state
    ) {
        if (uiState.isLoading()){
            CategoryLoaderView()
        } else if (uiState.isError()){
            CategoryLoaderView()
            UpdateDialog(
                onDismiss = {
                    intent(Navigation.BACK)
                },
                onUpdateClicked = { mainDataViewModel.refresh() }
            )
        } else {
            Column(
                modifier = modifier.verticalScroll(rememberScrollState())
            ) {
                Column {
                    val data = uiState.toData()
                    // If toData returns null, the inner column stays empty.
                    data?.let {
                        // The cast throws ClassCastException when networkData is not MainData.
                        var commonData = (data.networkData as MainData).commonData
                        HeaderBanner(data = data)
                        Column(
                            modifier = Modifier.padding(MBUnit_x4),
                            verticalArrangement = Arrangement.spacedBy(MBUnit_x5, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Cards follow the list order. An empty list leaves only the padded
                            // column.
                            for (category in (data.networkData as MainData).structuredCategories) {
                                CategoryCardView(
                                    navController = navController,
                                    category = category
                                )
                            }
                        }
                        // The footer sits inside the scrolling column, so it scrolls with the
                        // cards.
                        MainFooterView(navController = navController, commonData = commonData)
                    }
                }
            }
        }
    }
}
