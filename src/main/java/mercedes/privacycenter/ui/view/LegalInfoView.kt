/*
 * Renders the legal information of one data choice as a single scrolling column of optional
 * sections, in a fixed order from the group title down to the legal entities. A section appears
 * only when its headline and content are present in the given FullLegalInformation or its nested
 * legalInfo. Most texts pass through toEmptyIfOnlyHTMLTag and then replaceHTMLTags before display.
 * Legal document titles that carry a documentId become annotated links: the link action can record
 * a tracking event through TrackingManager and then asks PdfLoaderViewModel to load the document.
 * DefaultPreview builds sample data to show the layout.
 */
package mercedes.privacycenter.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.MBSpacer
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.datachoices.FullLegalInformation
import mercedes.privacycenter.entities.datachoices.legal_info.DataController
import mercedes.privacycenter.entities.datachoices.legal_info.LegalDocument
import mercedes.privacycenter.entities.datachoices.legal_info.LegalInfo
import mercedes.privacycenter.ext.replaceHTMLTags
import mercedes.privacycenter.ext.toEmptyIfOnlyHTMLTag
import mercedes.privacycenter.framework.openapi.generated.models.ComplexProcessedData
import mercedes.privacycenter.managers.TrackingManager
import mercedes.privacycenter.ui.common.text.AutomaticAnnotatedEmailTextView
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.common.text.MBSubtitle1TextView
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString
import mercedes.privacycenter.viewmodels.MainDataViewModel
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel

/**
 * LegalInfoView displaying the legal information of a data choice.
 */

private const val LOG_CLASS_NAME = "LegalInfoView"

/**
 * Builds every section from legalInfo alone. categoryType and mainDataViewModel are used only to
 * record the legal-document tracking event, and pdfLoaderViewModel only to open a document.
 * Because all three default to null, the view can be shown without them, as DefaultPreview does;
 * document links then do nothing. The sections are emitted in source order, so moving a block also
 * moves that section on screen.
 */
@Composable
fun LegalInfoView(
    categoryType: String? = null,
    mainDataViewModel: MainDataViewModel? = null,
    pdfLoaderViewModel: PdfLoaderViewModel? = null,
    legalInfo: FullLegalInformation
){

    // The Box carries the surface1 background and fills the whole space, so the background covers
    // the screen even when the content is shorter than it.
    Box(
        modifier = Modifier
            .background(MBThemeProvider.colorScheme.surface1)
            .fillMaxSize()
    ) {

        // verticalScroll comes before padding in the chain, so the MBUnit_x4 inset is part of the
        // scrolled content and moves with it. rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(MBUnit_x4)
                .fillMaxSize()
        ) {

            // The group title is shown as given, without the HTML helpers, and a null title also
            // drops the MBUnit_x5 gap below it.
            legalInfo.groupTitle?.let {
                MBSubtitle1TextView(text = it)
                MBSpacer(MBUnit_x5)
            }

            // The safe-call chain leaves a null headline as null. A headline that comes back empty
            // from the helpers then fails the isNullOrEmpty check below, just as a null one does.
            val dataControllerHeadline = legalInfo.dataControllerHeadline
                ?.toEmptyIfOnlyHTMLTag()
                ?.replaceHTMLTags()
            // Kept in a local because the data protection contact section further down reuses the
            // same list.
            val dataControllers = legalInfo.legalInfo.dataControllers
            // Needs a non-empty cleaned headline and a non-null list. An empty list still passes,
            // so only the headline is shown.
            if (
                !dataControllerHeadline
                    .isNullOrEmpty()
                && dataControllers != null
            ){

                MBSubtitle1TextView(text = dataControllerHeadline)
                // Each controller starts with an MBUnit_x2 gap and then up to three lines: name,
                // address and contact. For example, a controller with a name and an address but a
                // null contact produces two lines.
                for (dataController in dataControllers){

                    MBSpacer(MBUnit_x2)

                    // These details go to AutomaticAnnotatedEmailTextView as they are, without the
                    // HTML helpers used elsewhere.
                    val dataControllerDetails = listOf(
                        dataController.dataControllerName,
                        dataController.dataControllerAddress,
                        dataController.dataProtectionContact,
                    )

                    for (dataControllerDetail in dataControllerDetails){
                        // Null or empty details are skipped one by one, so a missing address does
                        // not hide the contact that follows it.
                        if (dataControllerDetail.isNullOrEmpty()) continue

                        AutomaticAnnotatedEmailTextView(
                            text = dataControllerDetail
                        )
                    }
                }
            }

            // The headline is checked only for null here. Its cleaning happens at display time, so
            // a headline that cleans to empty still opens the section.
            val dataProcessingPurposeHeadline = legalInfo.dataProcessingPurposeHeadline
            // text is iterated below as a list of paragraphs. A null purpose or a null text hides
            // the whole section.
            val dataProcessingPurpose = legalInfo.legalInfo.dataProcessingPurpose?.text
            if (
                dataProcessingPurposeHeadline != null
                && dataProcessingPurpose != null
            ){

                MBSpacer(MBUnit_x4)
                MBSubtitle1TextView(
                    text = dataProcessingPurposeHeadline
                        .toEmptyIfOnlyHTMLTag()
                        .replaceHTMLTags()
                )
                // Each paragraph is cleaned first and skipped if the result is empty. The
                // MBUnit_x2 gap is added only before paragraphs that are actually shown, so
                // skipped entries leave no stray spacing.
                for (dataProcessingPurposeText in dataProcessingPurpose){

                    val text = dataProcessingPurposeText
                        .toEmptyIfOnlyHTMLTag()
                        .replaceHTMLTags()
                    if (text.isEmpty()) continue

                    MBSpacer(MBUnit_x2)
                    AutomaticAnnotatedEmailTextView(
                        text = text
                    )
                }
            }

            // Both values come from FullLegalInformation itself, not from the nested legalInfo, so
            // filling only LegalInfo.processedData does not show this section.
            val processedDataHeadline = legalInfo.processedDataHeadline
            val processedData = legalInfo.processedData
            if (
                processedDataHeadline != null
                && processedData != null
            ){

                MBSpacer(MBUnit_x4)
                MBSubtitle1TextView(text = processedDataHeadline)
                MBSpacer(MBUnit_x2)
                // Each item becomes a row made of a bullet glyph, an MBUnit_x1 gap and the cleaned
                // text, followed by an MBUnit_x1 vertical gap.
                for (data in processedData){

                    Row {
                        MBBodyTextView(text = "\u2022")
                        MBSpacer(size = MBUnit_x1)
                        MBBodyTextView(
                            text = data
                                .toEmptyIfOnlyHTMLTag()
                                .replaceHTMLTags()
                        )
                    }
                    MBSpacer(MBUnit_x1)
                }
            }

            // This is also read from FullLegalInformation rather than from the nested legalInfo.
            // Each entry renders as its own titled bullet list.
            val complexProcessedData = legalInfo.complexProcessedData
            if (complexProcessedData != null){

                for (complexDataEntry in complexProcessedData){

                    val complexDataEntryTitle = complexDataEntry.title
                    // An entry without a title is dropped together with its text list. An entry
                    // with a title but a null text shows only the title.
                    if (complexDataEntryTitle != null){
                        MBSubtitle1TextView(text = complexDataEntryTitle)

                        val complexDataEntryText = complexDataEntry.text
                        if (complexDataEntryText != null){

                            for (complexDataEntryData in complexDataEntryText){

                                // Entries that are empty after toEmptyIfOnlyHTMLTag are skipped
                                // before any row or gap is emitted, so they leave no bullet
                                // behind.
                                val data = complexDataEntryData
                                    .toEmptyIfOnlyHTMLTag()
                                if (data.isEmpty()) continue

                                Row {
                                    MBBodyTextView(text = "\u2022")
                                    MBSpacer(size = MBUnit_x1)
                                    MBBodyTextView(
                                        text = data.toEmptyIfOnlyHTMLTag().replaceHTMLTags()
                                    )
                                }
                                MBSpacer(MBUnit_x1)
                            }
                        }
                    }
                }
            }

            val legalBasisHeadline = legalInfo.legalBasisHeadline
            val legalBasisIntro = legalInfo.legalBasisIntro
            val legalBasis = legalInfo.legalInfo.legalBasis
            // All three values must be non-null. Both the intro and the legal basis go through
            // AutomaticAnnotatedEmailTextView, each preceded by an MBUnit_x2 gap.
            if (
                legalBasisHeadline != null
                && legalBasisIntro != null
                && legalBasis != null
            ){

                MBSpacer(MBUnit_x4)
                MBSubtitle1TextView(text = legalBasisHeadline)
                MBSpacer(MBUnit_x2)
                AutomaticAnnotatedEmailTextView(
                    text = legalBasisIntro
                        .toEmptyIfOnlyHTMLTag()
                        .replaceHTMLTags()
                )
                MBSpacer(MBUnit_x2)
                AutomaticAnnotatedEmailTextView(
                    text = legalBasis
                        .toEmptyIfOnlyHTMLTag()
                        .replaceHTMLTags()
                )
            }

            // The headline and intro are cleaned before the emptiness test below, so texts that
            // come back empty from the helpers hide the section.
            val dataProtectionContactHeadline = legalInfo
                .dataProtectionContactHeadline
                ?.toEmptyIfOnlyHTMLTag()
                ?.replaceHTMLTags()
            val dataProtectionContactIntro = legalInfo
                .dataProtectionContactIntro
                ?.toEmptyIfOnlyHTMLTag()
                ?.replaceHTMLTags()
            // Besides the two texts, at least one data controller is required, because the
            // contacts listed here come from the same dataControllers list used in the controller
            // section.
            if (
                !dataProtectionContactHeadline
                    .isNullOrEmpty()
                && !dataProtectionContactIntro
                    .isNullOrEmpty()
                && dataControllers != null
                && dataControllers.isNotEmpty()
            ){

                MBSpacer(MBUnit_x4)
                MBSubtitle1TextView(text = dataProtectionContactHeadline)
                MBSpacer(MBUnit_x2)
                MBBodyTextView(
                    text = dataProtectionContactIntro
                        .toEmptyIfOnlyHTMLTag()
                        .replaceHTMLTags()
                )

                // Only the contact field of each controller is repeated here, this time cleaned.
                // Controllers with a null contact add neither a gap nor a line.
                for (dataController in dataControllers){

                    val dataProtectionContact = dataController.dataProtectionContact
                    if (dataProtectionContact != null){

                        MBSpacer(MBUnit_x2)
                        AutomaticAnnotatedEmailTextView(
                            text = dataProtectionContact
                                .toEmptyIfOnlyHTMLTag()
                                .replaceHTMLTags(),
                        )
                    }
                }
            }

            // Documents are listed only when the headline, the intro and the nested legalDocuments
            // list are all non-null.
            val furtherInformationHeadline = legalInfo
                .furtherInformationHeadline
            val furtherInformationIntro = legalInfo
                .furtherInformationIntro
            val legalDocuments = legalInfo.legalInfo.legalDocuments
            if (
                furtherInformationHeadline != null
                && furtherInformationIntro != null
                && legalDocuments != null
            ){

                MBSpacer(MBUnit_x4)
                MBSubtitle1TextView(text = furtherInformationHeadline)
                MBSpacer(MBUnit_x2)
                MBBodyTextView(
                    text = furtherInformationIntro
                        .toEmptyIfOnlyHTMLTag()
                        .replaceHTMLTags()
                )

                for (legalDocument in legalDocuments){

                    // The title passes only through toEmptyIfOnlyHTMLTag. replaceHTMLTags is not
                    // applied to it, and it is used both as the link label and as the subtitle.
                    val legalDocumentTitle = legalDocument
                        .title
                        ?.toEmptyIfOnlyHTMLTag()
                    // A document whose title is null or empty is skipped completely, including any
                    // text it carries.
                    if (
                        legalDocumentTitle
                            .isNullOrEmpty()
                    ) continue

                    MBSpacer(MBUnit_x2)

                    val legalDocumentId = legalDocument.documentId
                    // Without a documentId there is no link row, because the id is what gets
                    // passed to the PDF loader as the url.
                    if (legalDocumentId != null){

                        Row{
                            MBBodyTextView(text = "\u2022")
                            MBSpacer(
                                size = MBUnit_x1
                            )
                            // The title is placed twice in the "[[...|...]]" pattern handed to
                            // buildMBIndexAnnotatedString, and the trailing lambda is the action
                            // tied to that annotation.
                            MBBodyTextView(
                                text = buildMBIndexAnnotatedString(
                                    "[[$legalDocumentTitle|$legalDocumentTitle]]"
                                ) {

                                    // Tracking runs only when mainDataViewModel and categoryType
                                    // are both present and fromStringValue maps the string to a
                                    // CategoryType. Otherwise this step is skipped and the PDF is
                                    // still requested.
                                    if (
                                        mainDataViewModel != null
                                        && categoryType != null
                                    ) {

                                        val eventCategory =
                                            CategoryType.fromStringValue(
                                                stringValue = categoryType
                                            )

                                        eventCategory
                                            ?.let {

                                                // Any exception from tracking is caught and logged
                                                // as a warning with LOG_CLASS_NAME as the tag, so a
                                                // tracking failure never stops the PDF load below.
                                                try{

                                                    TrackingManager.dataChoiceLegalDocument.track(
                                                        category = it,
                                                        mainData = mainDataViewModel,
                                                        identifier = legalDocumentId
                                                    )
                                                } catch (exception: Exception){

                                                    Logger.w(
                                                        message = "Could not track with error "
                                                                + exception.localizedMessage,
                                                        tag = LOG_CLASS_NAME
                                                    )
                                                }
                                            }
                                    }

                                    // UrlWithText pairs the documentId, used as the url, with the
                                    // cleaned title. With no pdfLoaderViewModel the action ends
                                    // after tracking.
                                    pdfLoaderViewModel?.loadPdfFile(
                                        link = UrlWithText(
                                            url = legalDocumentId,
                                            text = legalDocumentTitle,
                                        )
                                    )
                                }
                            )
                        }
                    }

                    // The title is repeated as a subtitle only when the document has a non-empty
                    // text list, so a document that only has a link shows no heading.
                    legalDocument.text?.let{

                        if (it.isNotEmpty()){

                            MBSubtitle1TextView(
                                text = legalDocumentTitle
                            )
                        }
                    }

                    // Each text entry is cleaned with toEmptyIfOnlyHTMLTag first and skipped if
                    // empty. replaceHTMLTags runs only on the entries that are kept, which are
                    // shown as bullet rows with no vertical gap between them.
                    legalDocument.text?.let { legalDocumentText ->

                        for (legalDocumentTextEntry in legalDocumentText){

                            val legalDocumentTextEntryContent =
                                legalDocumentTextEntry
                                    .toEmptyIfOnlyHTMLTag()
                            if (legalDocumentTextEntryContent.isEmpty()) {

                                continue
                            }

                            Row {
                                MBBodyTextView(text = "\u2022")
                                MBSpacer(size = MBUnit_x1)
                                AutomaticAnnotatedEmailTextView(
                                    text = legalDocumentTextEntryContent
                                        .replaceHTMLTags(),
                                )
                            }
                        }
                    }
                }
                // One MBUnit_x2 gap closes the document list and is added once, not per document.
                MBSpacer(MBUnit_x2)
            }

            val legalEntities = legalInfo.legalInfo.legalEntities
            // A non-null title also proves that legalEntities is non-null. Without a title,
            // neither the entries nor the footer are shown.
            val legalEntitiesTitle = legalEntities?.title
            if (legalEntitiesTitle != null && legalEntities != null){

                MBSubtitle1TextView(text = legalEntitiesTitle)

                val legalEntitiesText = legalEntities.text
                if (legalEntitiesText != null){

                    // Each entity becomes a bullet row followed by an MBUnit_x2 gap. Unlike the
                    // document texts, these entries are not checked for emptiness.
                    for (legalEntity in legalEntitiesText){

                        Row {
                            MBBodyTextView(text = "\u2022")
                            MBSpacer(size = MBUnit_x1)
                            MBBodyTextView(
                                        text = legalEntity
                                            .toEmptyIfOnlyHTMLTag()
                                            .replaceHTMLTags()
                            )
                        }

                        MBSpacer(MBUnit_x2)
                    }
                }

                // The footer is independent of the text list, so it still shows when text is null.
                legalEntities.footer?.let {

                    MBBodyTextView(
                        text = it.toEmptyIfOnlyHTMLTag().replaceHTMLTags()
                    )
                }
            }
        }
    }
}

/**
 * The preview renders the view with sample data only and no view models or category, so document
 * links are inert.
 */
@Preview
@Composable
private fun DefaultPreview(){

    // mapOf keeps insertion order, so the sample documents appear in the order written here.
    val legalDocumentTextMap = mapOf(
        Pair(
            first = "Retention Period",
            second = listOf("Your personal data will be retained by each controller for no longer than necessary to achieve the purposes described above, and for a maximum of five years after the date of the last interaction with the relevant data controller, or for any further duration required by virtue of applicable retention obligations applicable to the relevant data controller.")
        ),
        Pair(
            first = "Other Recipients",
            second = listOf("Your consent declaration will be transferred to Example Motors Group along with your contact details necessary to match it to you. The companies that are entitled to contact you based on this consent declaration, can consult this consent declaration to make sure that you are only contacted according to your preferences. In addition, each controller may deploy third party processors such as IT service providers or marketing agencies.")
        ),
        Pair(
            first = "Your Rights",
            second = listOf(
                "If you have declared your consent for any personal data processing activities, you can withdraw this consent at any time with future effect. Such a withdrawal will not affect the lawfulness of the processing prior to the consent withdrawal.",
                "Pursuant to applicable data protection law you may have the right to: request access to your personal data, request rectification of your personal data, request erasure of your personal data, request restriction of processing of your personal data, request data portability, and object to the processing of your personal data. Please note that these aforementioned rights might be limited under the applicable national data protection law. You also have the right to lodge a complaint with a data protection supervisory authority.",
                "To exercise your rights, you can at any time use for example the Example account portal if you have set up an account there or contact us:"
            )
        ),
        Pair(
            first = "Your Right to Object",
            second = listOf(
                "Under certain circumstances, you may have the right to object, on grounds relating to your particular situation, at any time to the processing of your personal data by us and we can be required to no longer process your personal data. You also have the right to object to the processing of your personal data for direct marketing purposes, respectively to the processing, including profiling, to the extent that same is related to such direct marketing."
            )
        )
    )

    // Each map entry becomes a LegalDocument with a title and text but no documentId. In the
    // preview, each document therefore shows its title as a subtitle with bullet paragraphs, not
    // as a link.
    val legalDocuments = ArrayList<LegalDocument>()
    for (entry in legalDocumentTextMap){

        legalDocuments.add(
            LegalDocument(
            title = entry.key,
            text = entry.value
            )
        )
    }

    // The same list is passed to both LegalInfo and FullLegalInformation below, and the processed
    // data section reads the latter.
    val processedData = listOf(
        "My names and contact details (e.g. salutation, address, email address, telephone number(s), instant messenger IDs, social network addresses, Example account ID, language preferences)",
        "Personal details I share (e.g. birthdate, hobbies, interests, number of people in my household)",
        "Data about my vehicles (e.g. vehicle identification numbers, vehicle configurations, mileage, data in the digital service book, duration of linkage to the Example account ID, diagnosis data and codes)",
        "Data about products purchased and services used (e.g. purchase and lease agreements, prices, order dates, delivery dates and termination dates, values and currencies, Example online services booked, vehicle configurations stored, error codes, repair data, mileage, information on the processing of guarantee and goodwill cases, repair location, costs and payment methods, distribution  channel, respective contract status)",
        "Device IDs (e.g. mobile advertising IDs) and cookie IDs",
    )
    // This list is handed only to the nested LegalInfo, while the view reads complexProcessedData
    // from FullLegalInformation.
    val complexProcessedData = listOf(
        ComplexProcessedData(
            "complexProcessedData title",
            listOf(
                "My names and contact details (e.g. salutation, address, email address, telephone number(s), instant messenger IDs, social network addresses, Example account ID, language preferences)",
                "Personal details I share (e.g. birthdate, hobbies, interests, number of people in my household)",
                "Data about my vehicles (e.g. vehicle identification numbers, vehicle configurations, mileage, data in the digital service book, duration of linkage to the Example account ID, diagnosis data and codes)",
                "Data about products purchased and services used (e.g. purchase and lease agreements, prices, order dates, delivery dates and termination dates, values and currencies, Example online services booked, vehicle configurations stored, error codes, repair data, mileage, information on the processing of guarantee and goodwill cases, repair location, costs and payment methods, distribution  channel, respective contract status)",
                "Device IDs (e.g. mobile advertising IDs) and cookie IDs",
            )
        )
    )

    // One controller with all three fields filled, so the controller section shows three lines and
    // the contact section repeats the contact once.
    val dataControllers = listOf(
        DataController(
            dataControllerName = "Example Motors Regional Company",
            dataControllerAddress = "1 Example Street, 00000 Example City",
            dataProtectionContact = "You can contact the Data Protection Officer (\"DPO\"), or, where no DPO has been appointed, the contact person for data protection matters, as follows: For (0) Example Motors Regional Company*; für (1) Example Motors Group*; für (2) Example Motors Finance Company*; für (3) Example Motors Regional Company*; für (4) Example Mobility Group*."

            )
    )

    // No dataProcessingPurpose or legalEntities are passed here.
    val legalInfo = LegalInfo(
        dataControllers = dataControllers,
        processedData = processedData,
        complexProcessedData = complexProcessedData,
        legalBasis = "The processing of your personal data for the purposes specified above is based on your consent(s) pursuant to Art. 6 (1) (a) of the EU General Data Protection Regulation (\"GDPR\"). The processing for ensuring that you are only contacted according to your preferences is, however, based on the balance of interest test and thus a legitimate interest pursuant to Art. 6 (1) (f) GDPR. More information about the balance of interest test is available upon request." + "Further to the above, your personal data may also be processed based on other legal bases. Where this is the case, you will be informed about this processing accordingly.",
        legalDocuments = legalDocuments
    )

    // Every headline and intro is given, so the shown sections depend only on which content values
    // are present in the sample data.
    LegalInfoView(
        legalInfo = FullLegalInformation(
            legalInfo = legalInfo,
            groupTitle = "I would like to receive individual information and tailored advice",
            dataControllerHeadline = "Data Controller Headline",
            dataProcessingPurposeHeadline = "Data Processing Purpose Headline",
            processedDataHeadline = "Processed Data Headline",
            processedData = processedData,
            legalBasisHeadline = "Legal Basis Headline",
            legalBasisIntro = "Legal Basis Intro",
            dataProtectionContactHeadline = "Data Protection Contact Headline",
            dataProtectionContactIntro = "Data Protection Contact Intro",
            furtherInformationHeadline = "Further Information Headline",
            furtherInformationIntro = "Further Information Intro",
        )
    )
}
