package mercedes.privacycenter.ui.datachoice

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceGroup
import mercedes.privacycenter.entities.datachoices.legal_info.LegalInfo
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.framework.openapi.generated.models.DisabledExplanation
import mercedes.privacycenter.viewmodels.CategoryViewModel
import mercedes.privacycenter.viewmodels.MainDataViewModel
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel

// Preview content: a group with one marketing datachoice and two disabled consents, backed by mock view models
internal val individualConsentGroupPreview: @Composable () -> Unit = {
    val navController = rememberNavController()
    val datachoiceGroup = DatachoiceGroup(arrayListOf(Datachoice(
        title = "Möchten Sie Marketinginformationen von der Musterauto AG erhalten?",
        description = "Wenn Sie einwilligen, darf die Musterauto AG Ihre personenbezogenen Daten verarbeiten, um Ihnen Marketinginformationen zuzusenden.",
        explainerLink = UrlWithText(url = "https://www.carmaker.example/passengercars/brand-cars/brand-cars.html", text = "Die benötigten Kontaktinformationen basieren auf Ihrem |Musterauto Me Profil|"),
        legalInfo = LegalInfo(
            dataPoints = listOf("Name", "E-Mail-Adresse", "Telefonnummer"),
            legalBasis = "Art. 6 Abs. 1 lit. a DSGVO",
        ),
        consents = listOf(
            Consent.Updatable(
                label = "Ja, per Telefon (persönliche Anrufe)",
                consentValue = false,
                disabled = true,
                disabledExplanation = DisabledExplanation("Zur Aktivierung dieser Datenoption müssen Sie zuerst die |Musterauto me connect Nutzungsbedingungen| aktivieren.", "/passengercars/my-area/terms-of-use.html"),
            ),
            Consent.Updatable(
                label = "Ja, per elektrischer Post (insb. E-Mail, SMS, Messenger",
                consentValue = true,
                disabled = true,
                disabledExplanation = DisabledExplanation("Zur Aktivierung dieser Datenoption müssen Sie zuerst die |Musterauto me connect Nutzungsbedingungen| aktivieren.", "/passengercars/my-area/terms-of-use.html"),
            ),
        ),
    )), "Individuelle Einwilligung")
    DatachoiceGroupView(navController, MainDataViewModel.mainDataViewModelMock, CategoryViewModel.categoryViewModelMock, PdfLoaderViewModel.pdfLoaderViewModelMock, datachoiceGroup, 0, { _: Boolean, _: String ->

    }) { }
}

// Preview content: a third-party services group with an updatable and a removable consent, backed by mock view models
internal val thirdPartyServicesGroupPreview: @Composable () -> Unit = {
    val navController = rememberNavController()
    val datachoiceGroup = DatachoiceGroup(
        groupTitle = "Services von Drittanbietern",
        datachoices = arrayListOf(
            Datachoice(
                title = "Services von Drittanbietern",
                description = "Der Dienst \"Schnittstelle Drittanbieter\" bietet Ihnen die Möglichkeit, Drittanbieter auf ausgewählte Daten und Funktionen von Digital Extras zugreifen zu lassen.",
                legalInfo = LegalInfo(
                    dataPoints = listOf("Name", "E-Mail-Adresse", "Telefonnummer"),
                    legalBasis = "Art. 6 Abs. 1 lit. a DSGVO"
                ),
                consents = listOf(Consent.Updatable(consentType = DatachoiceConsentsInner.ConsentType.UPDATEABLE, label = "Aktivierung des Musterauto me connect Dienstes"))
            ),
            Datachoice(
                description = "Der Drittanbieter erhält die Freigabe auf die nachfolgenden Datenpunkte zuzugreifen zu dürfen, um Ihnen den gewünschte Service zur ermöglichen",
                explainerLink = UrlWithText(text = "Detaillierte Information zum |Verwendungszweck| Ihrer Daten werden Ihnen vom Anbieter bereitgestellt"),
                legalInfo = LegalInfo(
                    dataPoints = listOf("Name", "E-Mail-Adresse", "Telefonnummer"),
                    legalBasis = "Art. 6 Abs. 1 lit. a DSGVO"
                ),
                consents = listOf(Consent.Remove(consentType = DatachoiceConsentsInner.ConsentType.REMOVE, label = "Google Assistant"))
            )
        )
    )
    DatachoiceGroupView(navController, MainDataViewModel.mainDataViewModelMock, CategoryViewModel.categoryViewModelMock, PdfLoaderViewModel.pdfLoaderViewModelMock, datachoiceGroup, 0, { _: Boolean, _: String ->

    }) { }
}
