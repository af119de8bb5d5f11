package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * The text of a caption or checkbox of the terms of use, and the documents it names: each
 * document's display name in [text] stands for a link to it.
 */
data class AgreementContent(
    val text: String,
    val documents: List<Document> = emptyList()
) {
    data class Document(val documentId: String, val displayName: String)
}
