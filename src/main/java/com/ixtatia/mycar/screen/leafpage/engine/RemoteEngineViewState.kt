/*
 * Holds what the remote engine leaf page renders; the first three fields are var and can change in
 * place, while the others change only through copy.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class RemoteEngineViewState(
    var isRemoteEngineActive: Boolean = false,
    var additionalVisibility: Boolean = false,
    var remoteEngineChecksConfig: RemoteEngineChecksViewState? = null,
    val temperatureControlConfig: AdditionalControlConfig? = null,
    val showWarningIndicator: Boolean = false,
    val engineStopTimeLabel: String? = null
)
