package mercedes.privacycenter.ui.main

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import kotlinx.coroutines.launch
import mercedes.privacycenter.ext.handleTripleClick
import mercedes.privacycenter.viewmodels.BaseUiState

/** The top bar of the privacy center: the page's title and back; a triple tap shows the version. */
@Composable
internal fun ScaffoldTopBar(
    fragment: MainFragment,
    onBackPressedDispatcher: OnBackPressedDispatcher,
    baseUiState: State<BaseUiState>,
) {
    val scope = rememberCoroutineScope()
    MBTopAppBar(
        modifier = Modifier.handleTripleClick { scope.launch { VersionSnackbarEffect(fragment).invoke(this) } },
        titleText = baseUiState.value.title,
        navigationType = NavButtonType.BUTTON_BACK,
        navigationIconClick = { onBackPressedDispatcher.onBackPressed() },
    )
}
