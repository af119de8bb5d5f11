package com.ixtatia.ris.enterprise.shared.utils.permissions

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.ris.enterprise.shared.R

open class PermissionPromptService(val context: Context) {

    /**
     * Show prompt for a given permission. If accepted, [positiveAction] is invoked.
     * If declined, [negativeAction] is invoked if given.
     * Nothing is shown if the state of the [FragmentManager] is already saved.
     */
    open fun show(
        fragmentManager: FragmentManager,
        permission: AppPermission,
        positiveAction: () -> Unit,
        negativeAction: (() -> Unit)? = null
    ) {
        // Showing a dialog after state is saved would throw. Here the prompt is dropped instead
        // and neither action runs, so a caller waiting for a response never hears back.
        if (!fragmentManager.isStateSaved) {
                 MBDialogFragment.Builder()
                    .withTitle(context.getString(permission.headlineRes))
                    .withMessage(context.getString(permission.descriptionRes))
                    .withNegativeButton(context.getString(R.string.mystar_android_permission_prompt_decline),DialogButtonStyle.PRIMARY) {
                        // With no negativeAction, declining only closes the dialog.
                        negativeAction?.invoke()
                    }
                    .withPositiveButton(context.getString(R.string.mystar_android_permission_prompt_accept)) {
                        positiveAction()
                    }
                    .build()
                    .show(fragmentManager, "tag.dialog.generic")
        }
    }
}
