/*
 * Builds the tracking event sent when an entry in the legal navigation menu is chosen. It sends
 * the option's link name and a fixed screen value as parameters, under the legal-navigation screen
 * name, with the flag true. The companion maps an agreement type to a menu option so that
 * agreement screens can be tracked the same way.
 */
package mercedesbenz.feature.legal.legal.tracking

import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

class LegalMenuTrackingEvent(val option: Option) : TrackingEvent(
    mapOf(
        Pair("link_name", option.linkName),
        Pair("screen", TAG_LEGAL_MENU_OPTION)
    ),
    SCREEN_LEGAL_NAVIGATION,
    true
) {

    /**
     * Each linkName is sent as the "link_name" value, so changing one changes what tracking
     * records.
     */
    enum class Option(val linkName: String) {
        APP_DESCRIPTION("app_description"),
        TERMS_OF_USE("terms_of_use"),
        MERCEDES_ME_CONNECT_TERMS_OF_USE("mercedes_me_connect_terms_of_use"),
        DATA_PROTECTION("data_protection"),
        FREE_AND_OPEN_SOURCE_SOFTWARE("free_and_open_source_software"),
        THIRD_PARTY_CONTENT("third_party_content"),
        LEGAL_NOTICES("legal_notices"),
        APP_SUPPORT("app_support")
    }

    companion object {
        /**
         * This holds the same string as the screen name below, so the "screen" parameter always
         * matches the event's screen.
         */
        private const val TAG_LEGAL_MENU_OPTION = "legal_navigation"
        private const val SCREEN_LEGAL_NAVIGATION = "legal_navigation"

        /**
         * A null type, or any type not listed here, gives null. MERCEDES_ME_CONNECT_TERMS_OF_USE
         * and APP_SUPPORT are never returned, so those two options are only reached by building
         * the event directly.
         */
        fun getOptionForLdssoUserAgreementType(ldssoUserAgreementType: LdssoUserAgreement.Type?): Option? {
            return when (ldssoUserAgreementType) {
                LdssoUserAgreement.Type.APP_DESCRIPTION -> {
                    Option.APP_DESCRIPTION
                }
                LdssoUserAgreement.Type.DATA_PROTECTION -> {
                    Option.DATA_PROTECTION
                }
                LdssoUserAgreement.Type.TERMS_OF_USE -> {
                    Option.TERMS_OF_USE
                }
                LdssoUserAgreement.Type.FOSS -> {
                    Option.FREE_AND_OPEN_SOURCE_SOFTWARE
                }
                LdssoUserAgreement.Type.THIRD_PARTY_CONTENT -> {
                    Option.THIRD_PARTY_CONTENT
                }
                LdssoUserAgreement.Type.LEGAL_NOTICE -> {
                    Option.LEGAL_NOTICES
                }
                else -> null
            }
        }
    }
}
