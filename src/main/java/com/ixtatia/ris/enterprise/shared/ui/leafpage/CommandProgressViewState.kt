/*
 * ShowProgress carries a text resource and an optional config, while IgnoreProgressUpdate uses
 * text 0 and no config.
 */
package com.ixtatia.ris.enterprise.shared.ui.leafpage

sealed class CommandProgressViewState(val text: Int, val progressConfig: CommandProgressConfig? = null) {
    class ShowProgress(text: Int, progressConfig: CommandProgressConfig?) : CommandProgressViewState(text, progressConfig)
    data object IgnoreProgressUpdate : CommandProgressViewState(0)
}
