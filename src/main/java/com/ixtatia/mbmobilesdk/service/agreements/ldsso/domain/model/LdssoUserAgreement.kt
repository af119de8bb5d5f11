/*
 * Holds one Ldsso document with its acceptance state, content and sort position. Defaults let a
 * mapper set only the fields it knows, and agreementType derives the kind of document from
 * documentId alone.
 */
package com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementsSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType

/**
 * A document of the login system.
 */
data class LdssoUserAgreement(
    override val documentId: String = "",
    override val originalUrl: String = "",
    override val documentVersion: String? = null,
    override val displayName: String? = null,
    override val documentLocale: String = "",
    override val countryCode: String? = "",
    override var filePath: String? = null,
    override val acceptedByUser: AgreementAcceptanceState = AgreementAcceptanceState.UNKNOWN,
    val implicitConsent: Boolean = false,
    override var fileContent: ByteArray? = null,
    val position: Int = -1,
    override val contentType: UserAgreementContentType = UserAgreementContentType.UNKNOWN,
    override val subsystem: AgreementsSubsystem = AgreementsSubsystem.LDSSO
) : UserAgreement() {

    /** The kind of document, named by its document id (e.g. "...DATA_PROTECTION..."). */
    enum class Type { APP_DESCRIPTION, TERMS_OF_USE, DATA_PROTECTION, FOSS, THIRD_PARTY_CONTENT, LEGAL_NOTICE, UNKNOWN }

    /**
     * Takes the first Type in declaration order, skipping UNKNOWN, whose name occurs anywhere in
     * documentId ignoring case. For example, "app_terms_of_use_v2" gives TERMS_OF_USE, and an id
     * naming no type gives UNKNOWN. If an id contains two names, the constant declared first wins.
     */
    fun agreementType(): Type =
        Type.entries.firstOrNull { it != Type.UNKNOWN && documentId.contains(it.name, ignoreCase = true) } ?: Type.UNKNOWN
}
