/*
 * Renders the terms-of-use agreements screen with Compose. ToUScreen reads the view model's
 * current state, wraps the model's actions in remembered lambdas and passes both to
 * ToUScreenContent, which holds no state of its own. The content shows a scrollable column of
 * checkbox items followed by a bottom card, a centered spinner during general loading, and an
 * error dialog while the state carries a message. User input flows back only through the
 * callbacks, so the view model decides every change to what is shown.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.ui.mainContent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.tou.codo.presentation.data.ToUAgreementsState
import mercedesbenz.feature.legal.tou.codo.presentation.ui.ToUAgreementsViewModel
import mercedesbenz.feature.legal.tou.codo.presentation.ui.ToUAgreementsViewModelFactory

@Composable
internal fun ToUScreen(
    model: ToUAgreementsViewModel = viewModel(factory = ToUAgreementsViewModelFactory(LocalContext.current))
) {
    val context = LocalContext.current
    // The state is read once per composition, and this snapshot is what the content and all its
    // children receive.
    val state = model.state.value

    ToUAgreementsScaffold { scaffoldPaddings ->
        val onCheckedChange: (List<String>, Boolean) -> Unit = remember(model) { { ids, isChecked -> model.onCheckboxChanged(ids, isChecked) } }
        // This lambda is also keyed on context because openAgreement needs it, so a new context
        // yields a new callback.
        val linkClickAction: (String) -> Unit = remember(model, context) { { docId -> model.openAgreement(context, docId) } }
        val acceptAllAction: () -> Unit = remember(model) { model::acceptAll }
        val saveSelectionAction: () -> Unit = remember(model) { model::saveSelection }
        val dismissErrorDialogAction: () -> Unit = remember(model) { model::dismissErrorDialog }

        ToUScreenContent(
            scaffoldPaddings,
            state,
            onCheckedChange,
            linkClickAction,
            acceptAllAction,
            saveSelectionAction,
            dismissErrorDialogAction
        )
    }
}

@Composable
fun ToUScreenContent(
    values: PaddingValues,
    state: ToUAgreementsState,
    onCheckedChange: (List<String>, Boolean) -> Unit,
    linkClickAction: (String) -> Unit,
    acceptAllAction: () -> Unit,
    saveSelectionAction: () -> Unit,
    dismissErrorDialogAction: () -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(values)
            .fillMaxSize()
            .background(colorResource(R.color.layer_1))
    ) {
        // When the checkbox data is null, neither the list nor the bottom card appears, but the
        // spinner and error dialog below still can.
        state.toUCheckboxData?.let {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                it.forEach { data ->
                    ToUCheckboxItem(
                        data,
                        enabled = !state.isGeneralLoading && !state.isAcceptAllLoading && !state.isSaveSelectedLoading,
                        onCheckedChange,
                        linkClickAction
                    )
                    MBSpacer(MBUnit_x4)
                }

                // The bottom card gets the same enabled rule plus each button's own loading flag,
                // so only the button whose action is running shows progress.
                ToUBottomCard(
                    enabled = !state.isGeneralLoading && !state.isAcceptAllLoading && !state.isSaveSelectedLoading,
                    state.isAcceptAllLoading,
                    state.isSaveSelectedLoading,
                    acceptAllAction,
                    saveSelectionAction
                )
            }
        }

        // Declared after the column inside the Box, the spinner is drawn on top of the list,
        // centered.
        if (state.isGeneralLoading) MBSpinner(
            modifier = Modifier.align(Alignment.Center),
            size = MBSpinnerSize.Large
        )

        // The dialog is recomposed for as long as the state holds a message. Only its positive
        // button runs dismissErrorDialogAction.
        state.errorMessage?.let { errorMessage ->
            val errorLambda: () -> Unit = remember { { } }
            MBDialogBuilder(errorLambda)
                .setTitle(stringResource(R.string.general_error_title))
                .setMessage(errorMessage)
                .setPositiveButton(
                    text = stringResource(R.string.general_ok),
                    onClick = dismissErrorDialogAction
                )
                .Show()
        }
    }
}

// ============ Previews ============

@ThemePreviews
@Composable
private fun ToUScreenPreview(
    @PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection
) {
    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection
    ) {
    }
}
