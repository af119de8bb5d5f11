/*
 * Shows the access-history screen, driven by the state the view model exposes. On entry it resets
 * that state and loads the config. If the config loads, it fetches the first data; if not, it
 * shows an error dialog that leaves the screen. After the config arrives, the events are grouped
 * by day and shown in a list. A month picker overlays the list, and its largest measured height
 * becomes the list's top padding. Error ids in the state appear as bottom snackbars.
 */
package mercedes.privacycenter.ui.accesshistory

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.widgets.snackbar.SnackBarPosition
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ext.groupByDay
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryEvent
import mercedes.privacycenter.ui.category.CategoryLoadingSpinnerView
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.common.text.MBHeadline3SerifTextView
import mercedes.privacycenter.ui.dialog.ErrorDialog
import mercedes.privacycenter.viewmodels.AccessHistoryUiState
import mercedes.privacycenter.viewmodels.BaseViewModel
import mercedes.privacycenter.viewmodels.IAccessHistoryViewModel
import mercedes.privacycenter.viewmodels.YearMonth

/**
 * Tag passed to every Logger.d call in this file.
 */
private const val LOG_CLASS_NAME: String = "AccessHistoryView"

@Composable
fun AccessHistoryView(
    navController: NavController,
    baseViewModel: BaseViewModel,
    accessHistoryViewModel: IAccessHistoryViewModel
) {
    val context: Context = LocalContext.current
    val uiState: AccessHistoryUiState by accessHistoryViewModel.uiState.collectAsState()
    var showErrorDialog: Boolean by remember { mutableStateOf(false) }
    // Track the maximum height of the DatePicker
    var datePickerHeight: Int by remember { mutableIntStateOf(0) }

    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition. The state is reset before the config fetch, and initial data is requested
    // only after the config callback reports success.
    LaunchedEffect(key1 = Unit, block = {
        accessHistoryViewModel.resetUiState()
        accessHistoryViewModel.fetchConfig { isSuccess: Boolean ->
            if (isSuccess) {
                accessHistoryViewModel.fetchInitialData()
            } else {
                // Changing this remembered state recomposes the screen to show ErrorDialog; no
                // data fetch is made in this case.
                showErrorDialog = true
            }
        }
    })
    // Displays snack bar if error property of uiState changes
    LaunchedEffect(key1 = uiState.error) {
        // The error is a string resource id, resolved through the context. The effect restarts
        // only when the id changes, so the same id set twice in a row shows no second snackbar.
        uiState.error?.let { error: Int ->
            baseViewModel.snackbarHost.showSnackbar(
                bodyText = context.getString(error),
                snackbarPosition = SnackBarPosition.BOTTOM
            )
        }
    }

    // Display error dialog
    if (showErrorDialog) {
        ErrorDialog {
            // Dismissing the dialog pops this screen off the navigation stack.
            navController.popBackStack()
        }
    }

    // Until a config exists, only the dialog can render. The early return also skips the loading
    // spinner at the end.
    if (uiState.config == null) {
        return
    }

    Box(
        modifier = Modifier
            .background(color = MBThemeProvider.colorScheme.surfaceBackground)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Show access history data (when available) or display "No Data" message
        uiState.events?.let {
            // Null events (nothing loaded) render only the date picker. An empty list renders the
            // no-data message instead.
            if (it.isEmpty()) {
                // NoDataMessage
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = MBUnit_x8),
                    verticalArrangement = Arrangement.spacedBy(
                        space = MBUnit_x4,
                        alignment = Alignment.CenterVertically
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Missing i18n texts fall back to empty strings rather than hiding the views.
                    MBHeadline3SerifTextView(
                        text = uiState.config?.i18n?.noData?.title ?: "",
                        textAlign = TextAlign.Center
                    )

                    MBBodyTextView(
                        text = uiState.config?.i18n?.noData?.message ?: "",
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Each inner list holds one day's events as returned by groupByDay. The empty
                // fallback only exists because events is read again here instead of using it.
                val groupedEvents: List<List<AccessHistoryEvent>> =
                    uiState.events?.groupByDay() ?: emptyList()


                // The top item shows while loadMore is false, and the bottom item shows while the
                // next page is loading. Reaching the end asks the view model for the next page.
                AccessHistoryEventsView(
                    allEvents = groupedEvents,
                    showTopItem = !uiState.loadMore,
                    showBottomItem = uiState.isMoreLoading,
                    topPadding = datePickerHeight,
                    loadMoreEvents = {
                        Logger.d("Load more events", LOG_CLASS_NAME)
                        accessHistoryViewModel.fetchNextData()
                    })
            }
        }
        // Date picker on top of everything
        Box(
            modifier = Modifier.shadow(elevation = 4.dp, shape = RectangleShape, clip = false),
            contentAlignment = Alignment.TopStart
        ) {
            // With no keys, remember computes the months once, on this Box's first composition.
            // The count comes from the config present then, or 6 if it has none.
            val yearMonths: List<YearMonth> =
                remember {
                    accessHistoryViewModel.getYearMonths(
                        uiState.config?.config?.monthsCount ?: 6
                    )
                }
            AccessHistoryDatePickerView(
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    val currentHeight = layoutCoordinates.size.height
                    // The stored height only grows. For example, measured heights of 120 then 80
                    // keep 120, so the list's top padding never shrinks.
                    if (currentHeight > datePickerHeight) {
                        datePickerHeight = currentHeight
                        Logger.d(
                            "New max DatePicker height: ${datePickerHeight}",
                            LOG_CLASS_NAME
                        )
                    }
                },
                yearMonthList = yearMonths,
                onMonthSelected = { selectedYearMonth: YearMonth ->
                    accessHistoryViewModel.fetchData(yearMonth = selectedYearMonth)
                }
            )
        }
    }

    // Placed after the Box so the spinner draws over the content when loading is true.
    CategoryLoadingSpinnerView(visible = uiState.loading)
}
