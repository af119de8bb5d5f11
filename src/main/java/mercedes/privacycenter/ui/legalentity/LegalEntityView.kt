/*
 * Renders one legal entity's consent screen in Compose. A view model obtained per entity id
 * supplies a UI state, and the screen draws that state's select-all row, its data choice groups
 * and any error. The footer comes from the category view model instead. Consent changes go to the
 * entity view model with a completion lambda that calls the caller's updated. The state's loading
 * flag is copied into the category view model. An error is drawn in a layer above the scrolling
 * content and is hidden when tapped.
 */
package mercedes.privacycenter.ui.legalentity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.LegalEntityData
import mercedes.privacycenter.ui.category.CategoryFooterView
import mercedes.privacycenter.ui.common.ErrorMessageView
import mercedes.privacycenter.ui.datachoice.DatachoiceGroupView
import mercedes.privacycenter.ui.datachoice.SelectAllConsentView
import mercedes.privacycenter.viewmodels.ICategoryViewModel
import mercedes.privacycenter.viewmodels.IMainDataViewModel
import mercedes.privacycenter.viewmodels.IPdfLoaderViewModel
import mercedes.privacycenter.viewmodels.LegalEntityViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.NavController

/**
 * index is handed unchanged to every group, and switchFragment receives whatever link string a
 * group emits.
 */
@Composable
internal fun LegalEntityView(
    navController: NavController,
    mainDataViewModel: IMainDataViewModel,
    categoryViewModel: ICategoryViewModel,
    pdfLoaderViewModel: IPdfLoaderViewModel,
    legalEntityData: LegalEntityData,
    index: Int? = null,
    switchFragment: (fragmentIndex: String) -> Unit,
    updated: () -> Unit,
) {
    // One view model per legal entity, keyed by its id
    val viewModel =
        koinViewModel<LegalEntityViewModel>(
            key = legalEntityData.id,
            parameters = { parametersOf(legalEntityData) },
        )
    // Delegated collectAsState recomposes this function each time the view model's state flow
    // emits a new value.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the loading flag, so the effect reruns only when it changes, e.g. from false to
    // true, and forwards the new value; recompositions with an unchanged flag don't notify the
    // category view model again.
    LaunchedEffect(uiState.loading) {
        categoryViewModel.isLoading(uiState.loading)
    }

    // Two stacked layers: zIndex 0 holds the content and zIndex 1 the error, so the error is drawn
    // over the content whenever it is present.
    Box {
        // Content
        Box(modifier = Modifier.zIndex(0f)) {
            // All content scrolls as a single column, with MBUnit_x4 spacing between the
            // select-all row, each group and the footer.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(MBUnit_x4),
                horizontalAlignment = Alignment.Start,
            ) {
                // The select-all row appears only when the state has selectAllData; its value and
                // text are wrapped as an updatable consent, and the second onChange argument is
                // ignored.
                uiState.selectAllData?.let { data ->
                    SelectAllConsentView(
                        navController = navController,
                        consent = Consent.Updatable(
                            consentValue = data.consentValue,
                            label = data.text,
                        ),
                        onChange = { value, _ ->
                            viewModel.selectAllConsent(value) { updated() }
                        },
                        defaultDisabled = data.disabled,
                    )
                }
                // Each group sits in a box with a 4 dp rectangular shadow that is not clipped, so
                // the shadow may extend past the group's bounds.
                uiState.datachoiceGroups.forEach { group ->
                    Box(modifier = Modifier.shadow(elevation = 4.dp, shape = RectangleShape, clip = false)) {
                        // Arguments are positional, so their order must match
                        // DatachoiceGroupView's parameters; note the consent lambda receives value
                        // then category but passes category then value to updateConsent.
                        DatachoiceGroupView(
                            navController,
                            mainDataViewModel,
                            categoryViewModel,
                            pdfLoaderViewModel,
                            group,
                            index,
                            { value, category -> viewModel.updateConsent(category, value) { updated() } },
                            { link -> switchFragment(link) },
                            { slug -> viewModel.removeConsent(slug) { updated() } }
                        )
                    }
                }
                // The footer is read from categoryViewModel.categoryData rather than from uiState
                // and is omitted when null.
                categoryViewModel.categoryData.footer
                    ?.let { CategoryFooterView(navController = navController, data = it) }
            }
        }

        // Error MessageView
        uiState.error?.let { error ->
            Box(modifier = Modifier.zIndex(1f)) {
                // Filling the layer with bottom arrangement places the error banner at the bottom
                // of the screen area.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.background(color = MBThemeProvider.colorScheme.contrastInverted),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Column(
                            modifier = Modifier.padding(MBUnit_x4),
                            verticalArrangement = Arrangement.spacedBy(MBUnit_x2),
                        ) {
                            // A message resource id takes precedence: when messageId is non-null
                            // its resolved string is wrapped in UrlWithText, otherwise error.text
                            // is shown; the test tag lets UI tests locate the banner.
                            ErrorMessageView(
                                modifier = Modifier
                                    .clickable { viewModel.hideError() }
                                    .testTag("ErrorText"),
                                text = error.messageId
                                    ?.let { UrlWithText(text = stringResource(it)) }
                                    ?: error.text,
                            )
                        }
                    }
                }
            }
        }
    }
}
