package mercedes.privacycenter.ui.datachoice

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.framework.openapi.generated.models.DisabledExplanation

// Preview content: a single unchecked consent whose label contains link markup
internal val selectAllConsentPreview: @Composable () -> Unit = {
    val navController = rememberNavController()
    SelectAllConsentView(navController, Consent.Updatable(
        consentType = DatachoiceConsentsInner.ConsentType.UPDATEABLE,
        consentId = "consentId",
        label = "Ich möchte die [[mbAG|Musterauto AG]] bei der [[dev|Entwicklung]] von [[vehicleFunctions|Fahrzeugfunktionen]] unterstützen und willige daher in die betreffende Datenverarbeitung ein. Ich möchte die Musterauto AG bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende [[dataProcessing|Datenverarbeitung]] ein. Ich möchte die Musterauto AG bei der Entwicklung von Fahrzeugfunktionen unterstützen und willige daher in die betreffende Datenverarbeitung ein.",
        consentValue = false,
        disabledExplanation = DisabledExplanation("Zur Aktivierung dieser Datenoption müssen Sie zuerst die |Musterauto me connect Nutzungsbedingungen| aktivieren.", "/passengercars/my-area/terms-of-use.html"),
    ), { _: Boolean, _: String ->

    })
}
