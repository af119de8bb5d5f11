/*
 * Shows a generic dialog with a list of bullet-point strings beneath its message. The Builder
 * collects the title, message, bullets and positive button, and build writes the bullets into the
 * fragment arguments under ARG_BULLET_POINTS. createViewModel later reads them back and passes
 * them, with title and msg, to the view model factory. onInflateBelowMessage inflates the bullet
 * layout bound to that view model, and onButtonClicked forwards clicks to each button's action.
 */
package com.ixtatia.mycar.shared.popup.bulletpoint

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.BR
import com.ixtatia.ris.enterprise.shared.databinding.ViewPartBulletPointsDialogBinding
import com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint.MBBulletPointDialogViewModel
import com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint.MBBulletPointDialogViewModelFactory
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBinding

/**
 * Dialog fragment that shows a list of bullet points below the message of a MBGenericDialogFragment
 */
class MBBulletPointDialogFragment : MBGenericDialogFragment<MBBulletPointDialogViewModel>() {

    private companion object {
        /**
         * This key is private to the fragment. Builder.build writes it and createViewModel reads
         * it, so both sides use the same key.
         */
        const val ARG_BULLET_POINTS = "arg.bulletpoint.dialog.bulletpoint.list"
    }


    override fun createViewModel(): MBBulletPointDialogViewModel {
        // This is null when the fragment has no arguments or the entry is absent. The null is
        // passed to the factory unchanged.
        val bulletPoints = arguments?.getStringArrayList(ARG_BULLET_POINTS)
        val dialogViewModelFactory = MBBulletPointDialogViewModelFactory(title, msg, bulletPoints)
        // ViewModelProvider returns the existing instance scoped to this fragment if there is one.
        // The factory and the arguments are consulted only on first creation, so after a rotation
        // the earlier view model comes back.
        return ViewModelProvider(this, dialogViewModelFactory)
            .get(MBBulletPointDialogViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentMbDialogBinding) {
        super.onBindingCreated(binding)

        // Extra line spacing for the message text
        val unit = resources.getDimensionPixelSize(R.dimen.mb_unit_x1).toFloat()
        // The added spacing is one unit in pixels, with a multiplier of 1. Each line gap therefore
        // grows by exactly that unit.
        binding.tvMessage.setLineSpacing(unit, 1F)
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)

        // attachToRoot is true, so the bullet layout is added straight into root beneath the
        // message.
        val binding: ViewPartBulletPointsDialogBinding = DataBindingUtil
            .inflate(layoutInflater, R.layout.view_part_bullet_points_dialog, root, true)

        // Setting the lifecycle owner lets LiveData in the bound view model refresh the views.
        // BR.model must match the variable name declared in the layout.
        binding.lifecycleOwner = this
        binding.setVariable(BR.model, viewModel)
    }

    /**
     * The base implementation is not called. POSITIVE invokes the action with true, NEGATIVE and
     * NEUTRAL invoke it with Unit, and any other purpose is ignored. All the casts to T are
     * unchecked.
     */
    override fun<T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> button.clickAction?.invoke(true as T)
            ClickablePurpose.NEGATIVE -> button.clickAction?.invoke(Unit as T)
            ClickablePurpose.NEUTRAL -> button.clickAction?.invoke(Unit as T)
            else -> Unit
        }
    }

    /**
     * Class used to build the bullet point dialog
     */
    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Boolean, Boolean>() {
        /**
         * The list starts empty, so a dialog built without withBulletPoints stores an empty list.
         */
        private var bulletPoints = arrayListOf<String>()

        fun withTitle(title: String): Builder {
            setTitle(title)
            return this
        }

        fun withMessage(message: String): Builder {
            setMessage(message)
            return this
        }

        fun withBulletPoints(bulletPoints: ArrayList<String>): Builder {
            // Bullet points are left aligned
            messageCentered = false
            this.bulletPoints = bulletPoints
            return this
        }

        fun withPositiveButton(
            title: String,
            id: Int? = null,
            clickAction: ((Boolean)-> Unit)? = null
        ): Builder {
            // The button is built with the PRIMARY style and the POSITIVE purpose. That purpose
            // later makes onButtonClicked pass true to clickAction.
            setPositiveButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    true,
                    clickAction,
                    id = id
                )
            )
            return this
        }

        fun build(): MBBulletPointDialogFragment {
            return MBBulletPointDialogFragment().apply {
                // The arguments are read only after applyBundleToFragment runs, and the bullets
                // are added to whatever bundle it left. If arguments is still null, the ?. call
                // skips the put and createViewModel later receives null.
                applyBundleToFragment(this)
                arguments?.putStringArrayList(ARG_BULLET_POINTS, bulletPoints)
                applyButtonsToFragment(this)
            }
        }

    }
}
