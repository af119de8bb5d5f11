/*
 * Exposes eGUI data as read-only state flows fed by fire-and-forget getEgui calls, with reset
 * returning them to their start values and saveSelected reporting its outcome as a deferred Either
 * whose left side means success.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.egui

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.egui.EguiResponse
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.checkout.egui.EguiOptionUiState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

internal interface EguiProvider {
    val eGuiResponseFlow: StateFlow<FetchState<EguiResponse>>

    val selectedOptionFlow: StateFlow<EguiOptionUiState?>

    fun getEgui(minimumDuration: Duration = Duration.ZERO)

    fun reset()

    fun saveSelected(selectedOption: EguiOptionUiState): Deferred<Either<Unit, EcomClientFailure>>
}
