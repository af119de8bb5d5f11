/*
 * Shows the EU Data Act screen from the view model's UI state. On first composition it resets that
 * state and asks whether data may load; if not, it opens an error dialog that pops the back stack.
 * Each new error in the state appears as a bottom snackbar. A status with no entries shows a
 * no-data view; otherwise a tabbed view forwards toggles, metadata and terms-of-use choices, and
 * downloads to the view model. Links go either to another fragment or to the browser, and a
 * spinner is drawn while the state reports loading.
 */
package mercedes.privacycenter.ui.eudataact

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.snackbar.SnackBarPosition
import kotlinx.coroutines.launch
import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.ui.category.CategoryLoadingSpinnerView
import mercedes.privacycenter.ui.dialog.ErrorDialog
import mercedes.privacycenter.ui.helper.LinksMatcher
import mercedes.privacycenter.viewmodels.BaseViewModel
import mercedes.privacycenter.viewmodels.IEuDataActViewModel
import mercedes.privacycenter.viewmodels.MainDataViewModel

/**
 * Tag passed to every Logger call in handleLinkClicked.
 */
private const val LOG_CLASS_NAME = "EuDataActView"

@Composable
fun EuDataActView(
    navController: NavController,
    baseViewModel: BaseViewModel,
    mainDataViewModel: MainDataViewModel,
    euDataActViewModel: IEuDataActViewModel,
    switchFragment: (String) -> Unit,
) {
    val context = LocalContext.current
    val uiState = euDataActViewModel.uiState.collectAsState()
    val showErrorDialog = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Resolved here during composition, because stringResource is composable and cannot be called
    // from inside the download callback further down.
    val downloadSuccessMessage = stringResource(R.string.download_success)

    // The Unit key runs this block once when the screen enters composition. The reset comes before
    // the status check, so state left over from an earlier visit is cleared before the new result
    // arrives.
    LaunchedEffect(key1 = Unit) {
        euDataActViewModel.resetUiState()
        euDataActViewModel.getInitialDataStatus { isAllowedToLoad ->
            if (!isAllowedToLoad) {
                // Only a false result sets the flag; a true result leaves the dialog hidden.
                showErrorDialog.value = true
            }
        }
    }

    // Keyed on the error value, so a snackbar is launched only when the error changes; the same
    // error arriving twice in a row is not shown again, and a null error shows nothing. The error
    // is used as a string resource id through context.getString.
    LaunchedEffect(uiState.value.error) {
        uiState.value.error?.let {
            baseViewModel.snackbarHost.showSnackbar(
                bodyText = context.getString(it),
                snackbarPosition = SnackBarPosition.BOTTOM
            )
        }
    }

    // The flag is never reset here; pressing OK leaves the screen by popping the back stack.
    if (showErrorDialog.value) {
        ErrorDialog(onOkClicked = {
            navController.popBackStack()
        })
    }

    Box(
        modifier = Modifier.background(MBThemeProvider.colorScheme.surfaceBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // While status is null, nothing is drawn inside the Box, and only the spinner can appear.
        uiState.value.status?.let { euDataActContent ->
            if (euDataActContent.euDataContent.isEmpty()) {
                EuDataActNoDataView(euDataActContent) {
                    handleLinkClicked(switchFragment, context, it)
                }
            } else {
                // Switching a data entry also marks the vehicle-related category for refresh in
                // the main data view model, so that category reloads its data later.
                EuDataActTabsView(
                    status = euDataActContent,
                    onUpdate = { dataKey, isChecked ->
                        euDataActViewModel.updateDataStatus(index = dataKey, isActive = isChecked)
                        mainDataViewModel.setCategoryNeedsRefresh(CategoryType.VEHICLE_RELATED)
                    },
                    onMetadataChecked = { metadataKey, isChecked ->
                        euDataActViewModel.updateMetadataState(metadataKey, isChecked)
                    },
                    onTermsOfUseChecked = { termsOfUseKey, isChecked ->
                        euDataActViewModel.updateTermsOfUseState(termsOfUseKey, isChecked)
                    },
                    onDownload = { index, includeMetadata, acceptedTermsOfUse ->
                        euDataActViewModel.downloadData(
                            index = index,
                            includeMetadata = includeMetadata,
                            acceptedTermsOfUse = acceptedTermsOfUse
                        ) { allDownloadSuccessfull ->
                            if (allDownloadSuccessfull) {
                                // The download callback runs outside composition, so the snackbar
                                // is launched in the remembered scope. Only a full success shows a
                                // message; a failure shows nothing from this callback.
                                coroutineScope.launch {
                                    baseViewModel.snackbarHost.showSnackbar(
                                        bodyText = downloadSuccessMessage,
                                        snackbarPosition = SnackBarPosition.BOTTOM
                                    )
                                }
                            }
                        }
                    },
                    onLinkClicked = { link ->
                        handleLinkClicked(switchFragment, context, link)
                    }
                )
            }
        }
    }
    // Placed after the Box rather than inside it, so its position depends on the layout that hosts
    // this composable.
    CategoryLoadingSpinnerView(visible = uiState.value.loading)
}

/**
 * Profile and garage links are handed to switchFragment to navigate inside the app. Every other
 * link becomes an ACTION_VIEW intent, so the system chooses which app opens it.
 */
private fun handleLinkClicked(switchFragment: (String) -> Unit, context: Context, link: String) {
    Logger.d("Link clicked: $link", LOG_CLASS_NAME)
    if (LinksMatcher.isProfileLink(link) || LinksMatcher.isGarageLink(link)) {
        switchFragment(link)
    } else {
        Logger.d("Opening browser for $link", LOG_CLASS_NAME)
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(intent)
    }
}
