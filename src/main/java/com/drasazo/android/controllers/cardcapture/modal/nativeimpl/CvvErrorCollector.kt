/*
 * Mirrors emissions onto the CVV field: a non-null string is shown as its error, and null hides
 * the error. The fragment's binding must exist when values arrive.
 */
package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import com.drasazo.android.utils.view.hideError
import com.drasazo.android.utils.view.showError
import kotlinx.coroutines.flow.FlowCollector

internal class CvvErrorCollector(private val fragment: CardCaptureNativeFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) fragment.binding.cvvEditText.showError(value)
        else fragment.binding.cvvEditText.hideError()
    }
}
