package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

/**
 * A row's config that can mark the row as a warning.
 */
interface WarnAbleConfig {
    val isWarning: Boolean
}
