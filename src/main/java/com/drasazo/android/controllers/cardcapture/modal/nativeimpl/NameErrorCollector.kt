/*
 * Shows each non-null emission as the name field's error and hides the error on null. The fragment
 * must have inflated its binding before the first value arrives.
 */
package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import com.drasazo.android.utils.view.hideError
import com.drasazo.android.utils.view.showError
import kotlinx.coroutines.flow.FlowCollector

internal class NameErrorCollector(private val fragment: CardCaptureNativeFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) fragment.binding.nameEditText.showError(value)
        else fragment.binding.nameEditText.hideError()
    }
}
