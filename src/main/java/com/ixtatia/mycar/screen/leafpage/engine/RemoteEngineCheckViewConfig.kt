/*
 * Carries a check row's label, its WarnAbleConfig warning flag and an optional error code.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.WarnAbleConfig

data class RemoteEngineCheckViewConfig(
    var label: String?,
    override var isWarning: Boolean = false,
    var errorCode: String? = null
) : WarnAbleConfig
