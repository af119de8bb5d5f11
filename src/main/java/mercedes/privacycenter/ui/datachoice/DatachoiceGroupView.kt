/*
 * Renders one group of data choices as a Compose column and routes what the user does with them to
 * navigation, tracking, caller callbacks, PDF loading or an external app. For each datachoice it
 * may show a header, then one row per consent by consent kind, a divider when consents is null,
 * the description and the explainer link. A remembered datachoice id drives a revocation
 * confirmation dialog: Remove rows set it, and confirming or dismissing clears it. The caller owns
 * the real state changes through onChange, onLinkClick and onRemoveConfirm, and this view forwards
 * to them after tracking.
 */
package mercedes.privacycenter.ui.datachoice

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceGroup
import mercedes.privacycenter.entities.datachoices.legal_info.LegalInfo
import mercedes.privacycenter.ext.isDocument
import mercedes.privacycenter.ext.isWebUrl
import mercedes.privacycenter.ext.parseDocumentId
import mercedes.privacycenter.managers.TrackingManager
import mercedes.privacycenter.ui.common.MBHorizontalDivider
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.consents.ConsentLinkView
import mercedes.privacycenter.ui.consents.ConsentRemoveView
import mercedes.privacycenter.ui.consents.ConsentUpdatableView
import mercedes.privacycenter.ui.dialog.DeleteDialog
import mercedes.privacycenter.ui.helper.LinksMatcher
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString
import mercedes.privacycenter.viewmodels.CategoryViewModel
import mercedes.privacycenter.viewmodels.ICategoryViewModel
import mercedes.privacycenter.viewmodels.IMainDataViewModel
import mercedes.privacycenter.viewmodels.IPdfLoaderViewModel
import mercedes.privacycenter.viewmodels.LegalEntityViewModel
import mercedes.privacycenter.viewmodels.MainDataViewModel
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel

/**
 * Tag passed to Logger.d when a web explainer link is opened.
 */
private const val LOG_CLASS_NAME = "DatachoiceGroupView"

/**
 * Draws every datachoice of datachoiceGroup in list order inside one padded surface1 column, with
 * the removal dialog composed ahead of it when a removal is pending. ecoSystemId is used only in
 * the route built for eco summary links.
 */
@Composable
fun DatachoiceGroupView(
    navController: NavController,
    mainDataViewModel: IMainDataViewModel,
    categoryViewModel: ICategoryViewModel,
    pdfLoaderViewModel: IPdfLoaderViewModel,
    datachoiceGroup: DatachoiceGroup,
    ecoSystemId: Int? = null,
    onChange: (status: Boolean, datachoiceId: String) -> Unit,
    onLinkClick: (url: String) -> Unit = {},
    onRemoveConfirm: (datachoiceId: String) -> Unit = {}
) {
    val context = LocalContext.current
    // categoryName supplies name, title and docVariant to the navigation routes, and its name is
    // also used for change and document tracking.
    val categoryName = categoryViewModel.categoryData.identifier
    // Used only for the infobook tracking event fired from the header click.
    val analyticsName = categoryViewModel.categoryData.analyticsName

    // Id of the datachoice whose removal awaits confirmation, with null meaning no dialog.
    // remember keeps it across recompositions only, not across recreation of the composition.
    var showDialogWithDatachoiceId by remember { mutableStateOf<String?>(null) }

    // The dialog needs the category's revocation description. If that is null, the pending id is
    // cleared during composition, so no dialog appears and onRemoveConfirm is never reached for
    // that removal.
    showDialogWithDatachoiceId?.let { datachoiceId ->
        categoryViewModel.categoryData.commonData?.consentRevokationDescription?.let {
            // OK forwards the pending id to onRemoveConfirm and then closes the dialog. Dismiss
            // only closes it, without any callback.
            DeleteDialog(
                revocationDescription = it,
                onOkClicked = {
                    onRemoveConfirm(datachoiceId)
                    showDialogWithDatachoiceId = null
                },
                onDismiss = { showDialogWithDatachoiceId = null }
            )
        } ?: run { showDialogWithDatachoiceId = null }
    }
    Column {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.surface1)
                .padding(MBUnit_x4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            datachoiceGroup.datachoices.forEach { datachoice ->
                if (!LegalEntityViewModel.hasRemovableConsent(datachoice)) {
                    // A header click tracks first and then navigates. For example, name "A",
                    // datachoiceId "7" and group title "G" give the route "INFO_PAGE/A/7/G".
                    DatachoiceHeaderView(
                        headerTitle = datachoiceGroup.groupTitle,
                        title = datachoice.title,
                        showAdditionalInfoIcon = datachoice.legalInfo != null,
                        onClick = {
                            TrackingManager.dataOptionsInfobook.track(
                                analyticsName,
                                datachoice.analyticsLabel
                            )

                            navController.navigate("INFO_PAGE/${categoryName.name}/${datachoice.datachoiceId}/${datachoiceGroup.groupTitle}") {
                                // Pops the back stack down to the CATEGORY entry before pushing,
                                // so repeated info page visits do not pile up and back returns to
                                // the category.
                                popUpTo("CATEGORY")
                            }
                        }
                    )
                }

                // A null consents list renders no rows here and gets the divider below. An empty
                // list renders no rows and no divider.
                datachoice.consents?.forEach {
                    // A null disabled flag counts as enabled. Link consents carry no flag and are
                    // never disabled.
                    val disabled = when (it) {
                        is Consent.Updatable -> it.disabled ?: false
                        is Consent.Remove -> it.disabled ?: false
                        else -> false
                    }
                    // Only these three Consent kinds get a row, and any other subtype renders
                    // nothing.
                    when (it) {
                        is Consent.Updatable -> {
                            // Change tracking prefers the consent's own analyticsLabel and falls
                            // back to the datachoice's label. The datachoiceId handed to onChange
                            // comes from ConsentUpdatableView, not from the datachoice.
                            ConsentUpdatableView(
                                navController = navController,
                                consent = it,
                                onChange = { newValue, datachoiceId ->
                                    TrackingManager.dataChoiceChange.track(
                                        categoryName.name,
                                        it.analyticsLabel ?: datachoice.analyticsLabel,
                                        status = newValue
                                    )
                                    onChange(newValue, datachoiceId)
                                },
                                disabled = disabled
                            )
                        }
                        is Consent.Link -> {
                            // Inside this lambda, it is the argument ConsentLinkView passes on
                            // click, not the consent, and it is forwarded unchanged to
                            // onLinkClick.
                            ConsentLinkView(
                                navController = navController,
                                consent = it,
                                onLinkClick = { onLinkClick(it) }
                            )
                        }
                        is Consent.Remove -> {
                            // Remove does not delete anything directly. It stores the id, which
                            // opens the dialog at the top on the next composition.
                            ConsentRemoveView(
                                navController = navController,
                                consent = it,
                                datachoice = datachoice,
                                analyticsName = categoryName.name,
                                disabled = disabled,
                                onRemove = { showDialogWithDatachoiceId = it }
                            )
                        }
                    }
                }

                // Datachoices without consents are closed off by a divider
                if (datachoice.consents == null) {
                    MBHorizontalDivider(
                        modifier = Modifier
                            .padding(bottom = MBUnit_x1)
                    )
                }

                // The description is drawn in textSecondary, after the consent rows and divider.
                datachoice.description?.let { text ->
                    MBBodyTextView(
                        text = text,
                        color = MBThemeProvider.colorScheme.textSecondary
                    )
                }

                // The explainer text becomes an annotated string whose clicks pass through the
                // when below. Its branch order matters: profile and garage links go to the caller,
                // eco summary links navigate, and only then is the datachoice's own explainerLink
                // tested as a document or a web URL. A click that matches none does nothing.
                datachoice.explainerLink?.let {
                    val annotatedString = it.buildMBIndexAnnotatedString { linkUrl: String ->
                        when {
                            LinksMatcher.isProfileLink(linkUrl) || LinksMatcher.isGarageLink(linkUrl) ->
                                onLinkClick(linkUrl)
                            // With title "T", name "N", docVariant "D" and ecoSystemId 3, the
                            // route is "ECOSYSTEM/T/N/D/3", popping back to CATEGORY first.
                            LinksMatcher.isEcoSummaryLink(linkUrl) -> navController.navigate(
                                route = "ECOSYSTEM/${categoryName.title}/${categoryName.name}/${categoryName.docVariant}/${ecoSystemId}"
                            ) {
                                popUpTo("CATEGORY")
                            }
                            datachoice.explainerLink.isDocument() -> {
                                // If the category name maps to no CategoryType, tracking is
                                // skipped, but the PDF still loads.
                                val identifier = CategoryType.fromStringValue(categoryName.name)
                                identifier?.let { identifier ->
                                    TrackingManager.dataChoiceLegalDocument.track(
                                        identifier,
                                        mainDataViewModel,
                                        datachoice.explainerLink.parseDocumentId()
                                    )
                                }
                                // The loaded PDF is presented by whoever observes
                                // pdfLoaderViewModel, not by this view.
                                pdfLoaderViewModel.loadPdfFile(datachoice.explainerLink)
                            }
                            datachoice.explainerLink.isWebUrl() -> {
                                Logger.d("Open web url: ${datachoice.explainerLink.url}", LOG_CLASS_NAME)
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context
                                // that is not an Activity. startActivity throws if no app can
                                // handle the URL, and nothing here catches it.
                                Intent(Intent.ACTION_VIEW, Uri.parse(datachoice.explainerLink.url)).run {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    context.startActivity(this)
                                }
                            }
                        }
                    }

                    // When buildMBIndexAnnotatedString yields null, return@let leaves the let
                    // block, so no padded empty text is drawn.
                    MBBodyTextView(
                        modifier = Modifier
                            .padding(top = MBUnit_x4),
                        text = annotatedString ?: return@let
                    )
                }
            }
        }
    }
}

/**
 * Preview of a datachoice with two updatable consents, legal info and a web explainer link, using
 * mock view models.
 */
@Preview(showBackground = true)
@Composable
private fun DatachoiceUpdatablePreview() {
    val navController = rememberNavController()

    // The first consent starts off and the second starts on, so both switch states show.
    val consents: List<Consent.Updatable> = listOf(
        Consent.Updatable(
            consentValue = false,
            title = "Ja, per Telefon (persönliche Anrufe)"
        ),
        Consent.Updatable(
            consentValue = true,
            title = "Ja, per elektrischer Post (insb. E-Mail, SMS, Messenger"
        ),
    )

    val consentsText = listOf(
        "Name",
        "E-Mail-Adresse",
        "Telefonnummer"
    )

    // legalInfo is non-null here, so the header shows its info icon.
    val datachoices = arrayListOf(
        Datachoice(
            legalInfo = LegalInfo(legalBasis = "Art. 6 Abs. 1 lit. a DSGVO",
                consents = consentsText),
            explainerLink = UrlWithText(
                url = "https://www.carmaker.example/passengercars/cars.html",
                text = "Die benötigten Kontaktinformationen basieren auf Ihrem |Exempla Profil|"
            ),
            description = "Wenn Sie einwilligen, darf die Exempla AG Ihre personenbezogenen Daten verarbeiten, um Ihnen Marketinginformationen zuzusenden.",
            title = "Möchten Sie Marketinginformationen von der Exempla AG erhalten?",
            consents = consents)
    )

    val datachoiceGroup = DatachoiceGroup(datachoices = datachoices, groupTitle = "Individuelle Einwilligung")

    DatachoiceGroupView(
        navController = navController,
        mainDataViewModel = MainDataViewModel.mainDataViewModelMock,
        categoryViewModel = CategoryViewModel.categoryViewModelMock,
        pdfLoaderViewModel =PdfLoaderViewModel.pdfLoaderViewModelMock ,
        datachoiceGroup = datachoiceGroup,
        ecoSystemId = 0,
        onChange = { _, _ -> },
        onRemoveConfirm = {}

    )
}

/**
 * Renders only an empty MBUiDesignTheme.
 */
@Preview(showBackground = true)
@Composable
private fun DatachoiceDisabledPreview() {
    MBUiDesignTheme {

    }
}

/**
 * Renders only an empty MBUiDesignTheme.
 */
@Preview(showBackground = true)
@Composable
private fun DatachoiceRenovePreview() {
    MBUiDesignTheme {

    }
}

/**
 * Preview of a datachoice whose only consent is a Link with a relative URL, showing the header and
 * link row with no description or explainer.
 */
@Preview(showBackground = true)
@Composable
private fun DatachoiceLinkPreview() {
    val navController = rememberNavController()

    val consents = listOf(
        Consent.Link(
            link = UrlWithText(
                url = "/passengercars/my-area/my-dashboard",
                text = "|Exempla Online Dienste verwalten|"
            ),
            description = "Die digitalen Dienste von Exempla Online bieten unterschiedlichste Lösungen für Ihre privaten und beruflichen Fahrten. Hier erhalten Sie einen Überblick welche Dienste Sie aktuell nutzen."
        )
    )

    val consentsText = listOf(
        "Name",
        "E-Mail-Adresse",
        "Telefonnummer"
    )

    // There is no explainerLink or description here, so only the header and the link row are
    // drawn.
    val datachoices = arrayListOf(
        Datachoice(
            legalInfo = LegalInfo(legalBasis = "Art. 6 Abs. 1 lit. a DSGVO",
                consents = consentsText),
            title = "Exempla Online Dienste",
            consents = consents)
    )

    val datachoiceGroup = DatachoiceGroup(datachoices = datachoices, groupTitle = "Exempla Services")

    DatachoiceGroupView(
        navController = navController,
        mainDataViewModel = MainDataViewModel.mainDataViewModelMock,
        categoryViewModel = CategoryViewModel.categoryViewModelMock,
        pdfLoaderViewModel =PdfLoaderViewModel.pdfLoaderViewModelMock ,
        datachoiceGroup = datachoiceGroup,
        ecoSystemId = 0,
        onChange = { _, _ -> },
        onRemoveConfirm = {}
    )
}
