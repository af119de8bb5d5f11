/*
 * Picks at most one error message from commonData, based on the missing field names and on the
 * consent values held in datachoiceGroups. build hands the constructor values to getErrorMessage.
 * That method checks in a fixed order: a phone, email or post consent that is on while its contact
 * field is missing, and then an ecosystem or individualisation consent that is on while no channel
 * consent is. Channel consents are read from the INDIVIDUAL_CONSENT datachoice, or from DOC_TIER1
 * when none is found there. Only Consent.Updatable consents are ever read, because every lookup
 * drops other consent types through a safe cast.
 */
package mercedes.privacycenter.entities.errors

import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.DatachoiceGroup
import mercedes.privacycenter.entities.datachoices.allDatachoices

const val DOC_TIER1_DATACHOICE_ID = "DOC_TIER1"
const val DOC_TIER2_DATACHOICE_ID = "DOC_TIER2"
const val DOC_TIER3_DATACHOICE_ID = "DOC_TIER3"
const val ECO_SYSTEM_CONSENT_ID = "ECO_SYSTEM"
const val ECO_SYSTEM_DATACHOICE_ID = "ECOSYSTEM"
const val EMAIL_CONSENT_ID = "EPOST"
const val FURTHER_INDIVIDUALISATION_DATACHOICE_ID = "FURTHER_INDIVIDUALISATION"
const val INDIVIDUAL_CONSENT_DATACHOICE_ID = "INDIVIDUAL_CONSENT"
const val PHONE_CONSENT_ID = "PHONE"
const val POST_CONSENT_ID = "POST"

class ErrorMessageBuilder(private val datachoiceGroups: List<DatachoiceGroup>, private val commonData: CommonData?, private val missingFields: List<String>?) {
    fun build(): UrlWithText? {
        return getErrorMessage(commonData, missingFields)
    }

    private fun getErrorMessage(
            commonData: CommonData?,
            missingFields: List<String>?): UrlWithText? {
        // A null list returns no message, even when the consents would call for one. An empty list
        // can still reach the at-least-one-channel check further down.
        if (missingFields == null) {
            return null
        }
        // The order of checks sets the priority. If the phone and email consents are both on and
        // both fields are missing, only the phone message is returned.
        if (isAbsentPhoneEnabled(missingFields)) {
            return commonData?.missingPhoneNumber
        }
        if (isAbsentEmailEnabled(missingFields)) {
            return commonData?.missingEmailAddress
        }
        if (isAbsentPostEnabled(missingFields)) {
            return commonData?.missingPostalAddress
        }
        // A null commonData gives null here and in the branches above, so a match still produces
        // no message.
        if (isEcosystemEnabledWithoutContactInfo() ||
                isFurtherIndividualizationEnabledWithoutContactInfo()) {
            return commonData?.atLeastOneChannel
        }
        return null
    }

    private fun isAbsentPhoneEnabled(missingFields: List<String?>): Boolean {
        val individualConsent = getIndividualConsent(PHONE_CONSENT_ID)
        return individualConsent?.consentValue == true &&
                missingFields.isMissingMandatoryField("phone")
    }

    private fun isAbsentEmailEnabled(missingFields: List<String?>): Boolean {
        val individualConsent = getIndividualConsent(EMAIL_CONSENT_ID)
        return individualConsent?.consentValue == true &&
                missingFields.isMissingMandatoryField("email")
    }

    private fun isAbsentPostEnabled(missingFields: List<String?>): Boolean {
        val individualConsent = getIndividualConsent(POST_CONSENT_ID)
        // Any one address part is enough to count post as missing. For example, a list holding
        // only "houseNo" triggers the postal message.
        return individualConsent?.consentValue == true &&
                missingFields.isMissingMandatoryField("city", "zipCode", "street", "houseNo")
    }

    private fun noContactInfoEnabled(): Boolean {
        // This is also true when none of the three channel consents exists, because listOfNotNull
        // drops the absent ones. A null consentValue counts as off.
        return getIndividualConsents().none { it.consentValue == true }
    }

    private fun getIndividualConsents(): List<Consent.Updatable> {
        return listOfNotNull(getIndividualConsent(PHONE_CONSENT_ID),
                getIndividualConsent(EMAIL_CONSENT_ID),
                getIndividualConsent(POST_CONSENT_ID))
    }

    private fun isEcosystemEnabledWithoutContactInfo(): Boolean {
        return noContactInfoEnabled() &&
                getUpdatedConsent(ECO_SYSTEM_DATACHOICE_ID, ECO_SYSTEM_CONSENT_ID)?.consentValue == true
    }

    private fun isFurtherIndividualizationEnabledWithoutContactInfo(): Boolean {
        // One datachoice is enough: its id must be in individualDatachoiceIds and at least one of
        // its Updatable consents must be true.
        return noContactInfoEnabled() && datachoiceGroups.allDatachoices().any { datachoice ->
            individualDatachoiceIds.contains(datachoice.datachoiceId) &&
                    datachoice.consents?.any { (it as? Consent.Updatable)?.consentValue == true } == true
        }
    }

    internal fun getIndividualConsent(id: String): Consent.Updatable? {
        // Both datachoices are looked up and the first hit wins. If INDIVIDUAL_CONSENT holds the
        // consent with value false, a true value under DOC_TIER1 is ignored.
        return channelDatachoiceIds.mapNotNull {
            getUpdatedConsent(it, id)
        }.firstOrNull()
    }

    /**
     * Only the first datachoice with a matching id is searched. A consent with the right id that
     * is not Consent.Updatable yields null.
     */
    private fun getUpdatedConsent(
        datachoiceId: String, consentId: String
    ): Consent.Updatable? = datachoiceGroups.allDatachoices().find { it.datachoiceId == datachoiceId }
        ?.consents?.find { it.consentId == consentId } as? Consent.Updatable

    /**
     * A null receiver counts as nothing missing, and so does an empty vararg. Otherwise a single
     * listed field is enough.
     */
    private fun List<String?>?.isMissingMandatoryField(vararg fields: String): Boolean {
        if (fields.isEmpty()) return false
        return fields.any { this?.contains(it) == true }
    }

    /**
     * Lookup order for channel consents in getIndividualConsent.
     */
    private val channelDatachoiceIds = listOf(INDIVIDUAL_CONSENT_DATACHOICE_ID, DOC_TIER1_DATACHOICE_ID)
    private val individualDatachoiceIds =
        listOf(FURTHER_INDIVIDUALISATION_DATACHOICE_ID, DOC_TIER2_DATACHOICE_ID, DOC_TIER3_DATACHOICE_ID)
}
