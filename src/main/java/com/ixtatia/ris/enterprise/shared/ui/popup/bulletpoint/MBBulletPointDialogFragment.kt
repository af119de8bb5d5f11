/*
 * A generic dialog that lists bullet points under its message. The Builder collects title,
 * message, buttons and a string list, and build writes the list into the fragment arguments under
 * ARG_BULLET_POINTS. createViewModel reads the list back and passes it, with the base title and
 * msg, through MBBulletPointDialogViewModelFactory. onInflateBelowMessage then inflates the bullet
 * layout and binds that view model as its model, where the bulletPoints adapter draws the rows.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBinding
import com.ixtatia.ris.enterprise.shared.BR
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.databinding.ViewPartBulletPointsDialogBinding

class MBBulletPointDialogFragment : MBGenericDialogFragment<MBBulletPointDialogViewModel>() {
    override fun createViewModel(): MBBulletPointDialogViewModel {
        // Null when the arguments hold no list under the key; the bulletPoints adapter then adds
        // no rows.
        val bulletPointList = arguments?.getStringArrayList(ARG_BULLET_POINTS)
        val vmf = MBBulletPointDialogViewModelFactory(title, msg, bulletPointList)
        // Scoped to this fragment, so the factory runs only when the fragment has no view model
        // yet, and not again after a configuration change.
        return ViewModelProvider(this, vmf)[MBBulletPointDialogViewModel::class.java]
    }

    override fun onBindingCreated(binding: FragmentMbDialogBinding) {
        super.onBindingCreated(binding)
        // Adds mb_unit_x1 pixels of extra spacing between message lines and keeps the multiplier
        // at 1.0.
        binding.tvMessage.setLineSpacing(resources.getDimensionPixelSize(R.dimen.mb_unit_x1).toFloat(), 1.0f)
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        // Attached to root at once, so nothing else needs to add the view.
        val vb = DataBindingUtil.inflate<ViewPartBulletPointsDialogBinding>(
            layoutInflater,
            R.layout.view_part_bullet_points_dialog,
            root,
            true,
        )
        with(vb) {
            // The lifecycle owner lets observable bindings in the layout update with this
            // fragment; BR.model must match the layout's variable name.
            lifecycleOwner = this@MBBulletPointDialogFragment
            setVariable(BR.model, viewModel)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // The click action, if set, is called with true for the positive button, false for the
        // negative one, else with Unit.
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> button.clickAction?.invoke(true as T)

            ClickablePurpose.NEGATIVE -> button.clickAction?.invoke(false as T)

            ClickablePurpose.NEUTRAL -> button.clickAction?.invoke(Unit as T)
        }
    }

    class Builder : BaseDialogBuilder<Boolean, Boolean>() {
        /**
         * Empty by default, so build always writes a list, possibly an empty one.
         */
        private var bulletPoints: ArrayList<String> = arrayListOf()

        fun withTitle(title: String): Builder {
            setTitle(title)
            return this
        }

        fun withMessage(message: String): Builder {
            setMessage(message)
            return this
        }

        fun withBulletPoints(bulletPoints: ArrayList<String>, isMessageCentered: Boolean = false): Builder {
            // Also sets the inherited messageCentered flag, which goes back to false when the
            // argument is left out.
            messageCentered = isMessageCentered
            this.bulletPoints = bulletPoints
            return this
        }

        /**
         * Its click action gets true from onButtonClicked.
         */
        fun withPositiveButton(
            title: String,
            id: Int? = null,
            clickAction: ((Boolean) -> Unit)? = null,
        ): Builder {
            setPositiveButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    true,
                    clickAction,
                    id = id,
                ),
            )
            return this
        }

        /**
         * Secondary style; its click action gets false.
         */
        fun withNegativeButton(
            title: String,
            id: Int? = null,
            clickAction: ((Boolean) -> Unit)? = null,
        ): Builder {
            setNegativeButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.NEGATIVE,
                    DialogButtonStyle.SECONDARY,
                    true,
                    clickAction,
                    id = id,
                ),
            )
            return this
        }

        fun withOrientation(
            orientation: DialogButtonOrientation,
        ): Builder {
            setOrientation(orientation)
            return this
        }

        fun build(): MBBulletPointDialogFragment {
            return MBBulletPointDialogFragment().apply {
                // The list is put in after applyBundleToFragment, and only if arguments exist by
                // then; with null arguments it is dropped.
                applyBundleToFragment(this)
                arguments?.putStringArrayList(ARG_BULLET_POINTS, bulletPoints)
                applyButtonsToFragment(this)
            }
        }
    }

    companion object {
        /**
         * Shared by build and createViewModel, which must use the same key.
         */
        @Deprecated("")
        const val ARG_BULLET_POINTS = "arg.bulletpoint.dialog.bulletpoint.list"
    }
}
