/*
 * Converts document types between the Jumio SDK enum and the app's own enum, in both directions.
 * The JvmName makes Java callers see these functions on DocumentTypeKt. The when expressions have
 * no else, so a new constant on either side fails compilation until it is mapped.
 */
@file:JvmName("DocumentTypeKt")

package com.ixtatia.mbidentityproviderkit.ui.startscreen.model

import com.jumio.sdk.document.JumioDocumentType

fun JumioDocumentType.toEntity(): DocumentType {
    return when (this) {
        JumioDocumentType.PASSPORT -> DocumentType.PASSPORT
        JumioDocumentType.ID_CARD -> DocumentType.ID_CARD
        // The names differ here (DRIVING_LICENSE versus DRIVER_LICENSE), so converting by constant
        // name would fail; the mapping is explicit.
        JumioDocumentType.DRIVING_LICENSE -> DocumentType.DRIVER_LICENSE
        JumioDocumentType.VISA -> DocumentType.VISA
    }
}

/**
 * Inverse of toEntity, so doc.mapToSDK().toEntity() returns doc for every constant.
 */
fun DocumentType.mapToSDK(): JumioDocumentType {
    return when (this) {
        DocumentType.PASSPORT -> JumioDocumentType.PASSPORT
        DocumentType.ID_CARD -> JumioDocumentType.ID_CARD
        DocumentType.DRIVER_LICENSE -> JumioDocumentType.DRIVING_LICENSE
        DocumentType.VISA -> JumioDocumentType.VISA
    }
}
