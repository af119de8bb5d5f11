/*
 * Declares the database operations the local data source uses on document groups, their document
 * rows, captions, checkboxes and the entries that link these to documents.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local

import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementCheckbox
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementEntry
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.CombinedUserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreements

/**
 * Stores the documents of the subsystems with their captions and checkboxes.
 */
abstract class UserAgreementsDao {
    abstract fun insertUserAgreements(
        userAgreements: UserAgreements,
        subsystemUserAgreements: List<UserAgreement>,
        agreementContent: List<AgreementCaption>,
        agreementCheckbox: List<AgreementCheckbox>,
        entries: List<AgreementEntry>
    )

    /**
     * Returns the stored groups for a locale and country; the local data source passes an empty
     * string when the country is missing.
     */
    abstract fun load(locale: String, countryCode: String): List<CombinedUserAgreements>

    /**
     * Sets the acceptance of the rows with this document id; the value is an
     * AgreementAcceptanceState name.
     */
    abstract fun updateAcceptedByUser(documentId: String, acceptedByUser: String)

    abstract fun deleteAll()
}
