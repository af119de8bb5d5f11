/*
 * Shows a scrollable consent screen for one legal entity in a DocMS category, driven by a
 * legal-entity view model from Koin and keyed by the entity id. The view model's uiState feeds an
 * optional select-all toggle, one shadowed group view per datachoice group and an optional
 * category footer, with a save button drawn in the same Box. Individual toggles only update
 * consents through updateDocMSConsent, while select-all and the save button also call
 * saveDocMSConsents and then the updated callback. Overseas categories use a different group view
 * with different callback arguments.
 */
package mercedes.privacycenter.ui.legalentity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController

import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory
import mercedes.privacycenter.entities.datachoices.LegalEntityData
import mercedes.privacycenter.ui.category.CategoryFooterView
import mercedes.privacycenter.ui.common.SaveButtonView
import mercedes.privacycenter.ui.datachoice.DatachoiceGroupOverseasView
import mercedes.privacycenter.ui.datachoice.DatachoiceGroupView
import mercedes.privacycenter.ui.datachoice.SelectAllConsentView
import mercedes.privacycenter.ui.helper.LinksMatcher
import mercedes.privacycenter.viewmodels.ICategoryViewModel
import mercedes.privacycenter.viewmodels.IMainDataViewModel
import mercedes.privacycenter.viewmodels.IPdfLoaderViewModel
import mercedes.privacycenter.viewmodels.LegalEntityViewModel

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Tag passed to Logger.d when the save button is clicked.
 */
private const val LOG_CLASS_NAME = "DocMSLegalEntityView"

@Composable
fun DocMSLegalEntityView(
    navController: NavController,
    mainDataViewModel: IMainDataViewModel,
    categoryViewModel: ICategoryViewModel,
    pdfLoaderViewModel: IPdfLoaderViewModel,
    legalEntityData: LegalEntityData,
    color: Int? = null,
    switchFragment: (String) -> Unit,
    updated: () -> Unit
) {
    // The key makes the view model store hold a separate instance per legal entity id, so screens
    // for different entities keep separate state; parametersOf hands this entity's data to the
    // Koin definition.
    val legalEntityViewModel = koinViewModel<LegalEntityViewModel>(key = legalEntityData.id, parameters = {
        parametersOf(
            legalEntityData
        )
    })

    // collectAsState recomposes this screen whenever the view model emits a new uiState.
    val uiState by legalEntityViewModel.uiState.collectAsState()

    val isOverseas = categoryViewModel.categoryData.identifier.isOverseas()

    // Runs on first composition and again only when the loading flag changes, so the category view
    // model always sees the current loading value.
    LaunchedEffect(uiState.loading) {
        categoryViewModel.isLoading(uiState.loading)
    }

    Box(modifier = Modifier.zIndex(0f)) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(MBUnit_x4),
        ) {
            // The select-all row appears only when selectAllData is non-null; inside apply,
            // consentValue, text and disabled are read from that object.
            uiState.selectAllData?.apply {
                val consent = Consent.Updatable(consentValue, label = text)
                SelectAllConsentView(
                    navController = navController,
                    consent = consent,
                    onChange = { checked, _ ->
                        legalEntityViewModel.selectAllConsent(checked, false) {
                            legalEntityViewModel.saveDocMSConsents {
                                updated.invoke()
                            }
                        }
                    },
                    defaultDisabled = disabled
                )
            }
            // Each group gets its own 4dp shadow box; clip is false so the shadow is not cut to
            // the rectangle.
            uiState.datachoiceGroups.forEach { group ->
                Box(
                    modifier = Modifier.shadow(
                        elevation = 4.dp,
                        shape = RectangleShape,
                        clip = false
                    )
                ) {
                    // The overseas path passes an explicit third argument of false to
                    // updateDocMSConsent, while the other path uses the two-argument call.
                    if (isOverseas) {
                        DatachoiceGroupOverseasView(
                            navController = navController,
                            datachoiceGroup = group,
                            onChange = { isSelected, consentType ->
                                legalEntityViewModel.updateDocMSConsent(
                                    consentType,
                                    isSelected,
                                    false
                                )
                            },
                            onLinkClick = { text -> switchFragment.invoke(text) },
                            categoryIdentifier = categoryViewModel.categoryData.identifier,
                            categoryType = CategoryType.DOCMS
                        )
                    } else {
                        DatachoiceGroupView(
                            navController = navController,
                            mainDataViewModel = mainDataViewModel,
                            categoryViewModel = categoryViewModel,
                            pdfLoaderViewModel = pdfLoaderViewModel,
                            datachoiceGroup = group,
                            ecoSystemId = color,
                            onChange = { isSelected, consentType ->
                                legalEntityViewModel.updateDocMSConsent(consentType, isSelected)
                            },
                            onLinkClick = { text -> switchFragment.invoke(text) }
                        )
                    }
                }
            }
            // The footer is shown only when the category data has one.
            categoryViewModel.categoryData.footer?.run {
                CategoryFooterView(navController,this)
            }
        }
        // Drawn after the Column inside the same Box, so it renders above the scrolled content.
        // Visibility: no error gives visible; an error whose messageId is general_error_msg gives
        // visible with that message; any other error hides it.
        SaveButtonView(
            message = uiState.error,
            buttonText = categoryViewModel.categoryData.commonData?.save ?: "",
            isEnabled = uiState.save,
            isVisible = (uiState.error == null || uiState.error?.messageId == R.string.general_error_msg),
            onSaveButtonClicked = {
                Logger.d("Save button clicked", LOG_CLASS_NAME)
                legalEntityViewModel.saveDocMSConsents { result ->
                    when(val datachoiceCategory: DatachoiceCategory? = result.getOrNull()) {
                        // A failed or empty result skips the eco summary update, but updated below
                        // still runs.
                        null -> {

                        }
                        else -> {
                            // On success, a non-null ecoSummary is passed to the main data view
                            // model.
                            datachoiceCategory.ecoSummary?.run {
                                mainDataViewModel.updateEcoSummary(this)
                            }
                        }
                    }
                    updated.invoke()
                }
            },
            onUrlClicked = { url ->
                if (LinksMatcher.isProfileLink(url)) {
                    // Only URLs that LinksMatcher treats as profile links are forwarded; any other
                    // URL is ignored here.
                    switchFragment.invoke(url)
                }
            }
        )
    }
}
