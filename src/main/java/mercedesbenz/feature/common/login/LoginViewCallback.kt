package mercedesbenz.feature.common.login

import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity

/**
 * The parts of the sign-in host's screen that its steps set: the stage selector, the toolbar title
 * and the toolbar's start button.
 */
interface LoginViewCallback {
    fun setStageSelectorVisibility(isVisible: Boolean)
    fun setToolbarTitle(title: String)
    fun onSetToolbarButton(type: MBToolbarActivity.ButtonType?)
}
