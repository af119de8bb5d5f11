/*
 * Reflects each month error string on the month spinner: an empty string deactivates it and hides
 * the supporting text, while any other string activates it and shows the text. The update is
 * posted to the spinner's queue instead of being applied inside emit.
 */
package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class MonthSpinnerTextCollector(private val fragment: CardCaptureNativeFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(fragment.binding.monthSpinner) {
            post {
                with(fragment.binding.monthSpinner) {
                    isActivated = value.isNotEmpty()
                }
                with(fragment.binding.monthSpinnerSupportingText) {
                    visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
                    text = value
                }
            }
        }
    }
}
