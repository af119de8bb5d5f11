package com.ixtatia.mbmobilesdk.service.agreements.shared.remoteData

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import com.ixtatia.mbmobilesdk.utils.extensions.getOrNull

/** The content type a document has by the ending of its address. */
internal fun contentTypeOf(href: String?): UserAgreementContentType = when {
    href == null -> UserAgreementContentType.UNKNOWN
    href.endsWith(".pdf") -> UserAgreementContentType.PDF
    href.endsWith(".html") || href.endsWith(".htm") -> UserAgreementContentType.HTML
    else -> UserAgreementContentType.WEB
}

/** The acceptance state of a name the backend sends, which spells RISINGSTARS as one word. */
internal fun acceptanceStateOf(name: String?): AgreementAcceptanceState =
    AgreementAcceptanceState.entries.firstOrNull { it.name == name?.replace("RISINGSTARS", "RISING_STARS") } ?: AgreementAcceptanceState.UNKNOWN

/** The content of the document at [href], or null when it could not be loaded. */
internal suspend fun AgreementsPdfApi.loadContent(href: String?): ByteArray? =
    href?.takeIf { it.isNotBlank() }?.let { url -> runCatching { fetchPdfAgreementsContent(url).getOrNull()?.bytes() }.getOrNull() }
