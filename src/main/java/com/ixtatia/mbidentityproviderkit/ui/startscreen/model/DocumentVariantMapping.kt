/*
 * Maps the two document variants, PAPER and PLASTIC, between the Jumio SDK and the app enum in
 * both directions. Both directions are exhaustive one-to-one mappings exposed to Java as
 * DocumentVariantKt.
 */
@file:JvmName("DocumentVariantKt")

package com.ixtatia.mbidentityproviderkit.ui.startscreen.model

import com.jumio.sdk.document.JumioDocumentVariant

fun JumioDocumentVariant.toEntity(): DocumentVariant {
    return when (this) {
        JumioDocumentVariant.PAPER -> DocumentVariant.PAPER
        JumioDocumentVariant.PLASTIC -> DocumentVariant.PLASTIC
    }
}

fun DocumentVariant.mapToSDK(): JumioDocumentVariant {
    return when (this) {
        DocumentVariant.PAPER -> JumioDocumentVariant.PAPER
        DocumentVariant.PLASTIC -> JumioDocumentVariant.PLASTIC
    }
}
