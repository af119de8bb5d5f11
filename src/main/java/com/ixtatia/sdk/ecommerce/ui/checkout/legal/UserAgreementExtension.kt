/*
 * Checks the links inside each user agreement's HTML phrase. A Success is turned into an Error if
 * any agreement fails; Loading, Error and valid Success states pass through unchanged.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.legal

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.cart.UserAgreement
import com.ixtatia.sdk.ecommerce.models.legal.LegalDocumentType

//to use this methode on FetchState<List<UserAgreement>>
fun FetchState<List<UserAgreement>>.validOrError(): FetchState<List<UserAgreement>> =
    if (this is FetchState.Success && !data.all { it.isValid }) {
        // For example, a Success holding two agreements where only one is valid becomes this
        // Error, and its data is dropped.
        FetchState.Error("Invalid legal document name")
    } else {
        this
    }

val UserAgreement.isValid: Boolean
    get() {
        // Only Url link annotations across the whole text are checked; other annotation kinds are
        // filtered out.
        val annotatedString = AnnotatedString.fromHtml(phrase)
        val list = annotatedString
            .getLinkAnnotations(0, annotatedString.length)
            .map { it.item }
            .filterIsInstance<LinkAnnotation.Url>()
        // A phrase with no Url links counts as valid.
        if (list.isEmpty()) {
            return true
        }
        return list.all { urlAnnotation ->
            LegalDocumentType.fromUrl(urlAnnotation.url) != null ||
                    urlAnnotation.url.startsWith("https://")
        }
    }
