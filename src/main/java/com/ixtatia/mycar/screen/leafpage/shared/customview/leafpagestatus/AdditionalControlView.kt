/*
 * Renders one status row from an AdditionalControlConfig, or hides the row when the config is
 * null. Each setup call starts from resetUI, then sets the texts, colours and visibilities. It
 * then wires at most one action and, independently, a hint button. Info, SimpleInfo and Next
 * actions put their click on the whole row through setupButton, toggle actions listen on the
 * switch, and Info-style actions open a generic dialog through the context's fragment manager. Two
 * flags shared by setup and resetUI record which background and row click this view set itself, so
 * the same view can be set up again with a new config.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewAdditionalControlBinding
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager
import com.ixtatia.ris.enterprise.shared.ui.setImageColorFilter
import com.ixtatia.ris.enterprise.shared.ui.setColor

/**
 * Additional control view element - a clickable row with title, value and optional action controls.
 * In case the component is clicked it invokes the callback defined in the config[AdditionalControlConfig]
 */
//TODO Handling of disabled states should be potentially moved into CarComponent, not a responsibility of View
open class AdditionalControlView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent during construction, so every child view exists before
     * setup or setEnabled runs.
     */
    val binding: ViewAdditionalControlBinding = ViewAdditionalControlBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Captured at construction, before any setup can replace it, so resetUI can put the layout's
     * own background back after a transparent config.
     */
    private val defaultBackground = binding.viewBackground.background

    // What the last setup itself changed, so that resetUI undoes only that and keeps a background
    // or row click that the host set (IndividualConsumptionDialog highlights its rows and sets
    // their click itself).
    private var setupMadeBackgroundTransparent = false
    private var setupSetRowClick = false

    /**
     * With a null config only the visibility changes to GONE and all other state stays; a later
     * non-null config shows the row again through resetUI.
     */
    fun setup(config: AdditionalControlConfig?) {
        // hide view, if config arg is null
        if (config == null) {
            visibility = View.GONE
            return
        }

        // Must run first: the branches below set only the colours and visibilities they need and
        // rely on resetUI for the defaults. For example, a Next config after a Toggle config would
        // otherwise keep the switch visible.
        resetUI()

        // change background color to transparent, if config arg is needed
        if (config.transparentBackground) {
            // Recorded so that resetUI restores defaultBackground only when this view itself made
            // it transparent.
            setupMadeBackgroundTransparent = true
            binding.viewBackground.background = ResourcesCompat.getDrawable(
                resources,
                android.R.color.transparent,
                context.theme
            )
        }
        // set visibility of ripple ui, if config arg is needed
        binding.viewRippleEffect.visibility = if (config.showRippleEffect) View.VISIBLE else View.GONE
        // A null value shows as an empty right text; the text is not hidden.
        binding.doubleTextRow.setTexts(config.title, config.value ?: "")
        binding.descriptionTextRow.text = config.description?.toString()
        binding.descriptionTextRow.visibility = when {
            config.description.isNullOrEmpty() -> View.GONE
            else -> View.VISIBLE
        }

        // The colour states exclude one another and are checked in this order: isDisabled wins
        // over isWarning, which wins over isInactive and then isValueBlue. A row that is both
        // disabled and warning is therefore only greyed.
        if (config.isDisabled) {
            binding.doubleTextRow.setLeftColor(R.color.ris_text_disabled)
            binding.doubleTextRow.setRightColor(R.color.ris_text_disabled)
            binding.descriptionTextRow.setTextColor(ContextCompat.getColor(context, R.color.ris_text_disabled))
            binding.btnHint.setImageColorFilter(R.color.ris_text_disabled)
            binding.imgIndent.setImageColorFilter(R.color.ris_text_disabled)
            binding.btnArrowNext.setImageColorFilter(R.color.ris_text_disabled)
        } else if (config.isWarning) {
            binding.imgIndent.setImageColorFilter(R.color.text_primary)
            // Only the value turns red or warning-coloured; the title keeps the default colour set
            // by resetUI.
            binding.doubleTextRow.setRightColor(
                if (config.isSubtitleCriticalInfo) R.color.ris_text_status_error else R.color.additional_control_text_status_warning
            )
        } else if (config.isInactive) {
            binding.doubleTextRow.setLeftColor(R.color.ris_text_disabled)
            binding.doubleTextRow.setRightColor(R.color.ris_text_disabled)
        } else if (config.isValueBlue) {
            binding.imgIndent.setImageColorFilter(R.color.text_primary)
            binding.doubleTextRow.setRightColor(R.color.text_blue)
        } else {
            binding.btnArrowNext.setImageColorFilter(R.color.additional_control_btn_arrow_next)
            binding.imgIndent.setImageColorFilter(R.color.text_primary)
        }

        //set enabled/disabled switch
        binding.switchToggle.isEnabled = !config.isDisabled

        binding.imgIndent.visibility = if (config.isIndented) View.VISIBLE else View.GONE
        // While loading, the progress indicator replaces the value text; the toggle setups below
        // also hide the switch when loading.
        binding.progress.visibility = if (config.isLoading) View.VISIBLE else View.GONE
        binding.doubleTextRow.setRightVisible(!config.isLoading)

        binding.divider.visibility = if (config.hideDivider) View.GONE else View.VISIBLE

        // INVISIBLE keeps the arrow's layout space, unlike GONE, so the value lines up with rows
        // that show an arrow. hasDetailsArrow or a Next action turns the arrow VISIBLE afterwards.
        if(config.valueHasMargin)
            binding.btnArrowNext.visibility = View.INVISIBLE
        // The arrow and the info icon can be asked for without an action; an action below wires them.
        if (config.hasDetailsArrow) binding.btnArrowNext.visibility = View.VISIBLE
        if (config.showInfoIcon) binding.btnInfo.visibility = View.VISIBLE

        // Exactly one branch runs, so this setup sets at most one row click listener.
        when (config.action) {
            is AdditionalControlConfig.Action.Info -> binding.btnInfo.setupButton(config.isDisabled) {
                // Without a fragment manager the click does nothing, and the action callback is
                // not invoked either.
                ctx.supportFragmentManager?.let {
                    (config.action as AdditionalControlConfig.Action.Info).let { action ->
                        action.callback?.invoke()
                        MBDialogFragment.Builder().apply {
                            withTitle(action.title)
                            withMessage(action.content)

                            // With positive text, the dialog gets that button, which runs the
                            // optional listener, plus a close button. Without it, the close button
                            // is the only button and takes the positive slot.
                            action.positiveButtonText?.let {
                                withPositiveButton(
                                    it,
                                    onClick = {
                                        action.onPositiveButtonClickListener?.invoke()
                                    }
                                )

                                withNegativeButton(
                                    ctx.getString(R.string.mystar_popup_legal_info_close_button)
                                )
                                    ?: withPositiveButton(
                                        ctx.getString(R.string.mystar_popup_legal_info_close_button)
                                    )
                            } ?: withPositiveButton(
                                ctx.getString(R.string.mystar_popup_legal_info_close_button)
                            )

                        }.build().show(it, "tag.dialog.generic")
                    }
                }
            }
            is AdditionalControlConfig.Action.SimpleInfo -> binding.btnInfo.setupButton(config.isDisabled) {
                (config.action as AdditionalControlConfig.Action.SimpleInfo).let { action ->
                    action.callback?.invoke()
                }
            }
            is AdditionalControlConfig.Action.Next -> binding.btnArrowNext.setupButton(
                config.isDisabled,
                (config.action as AdditionalControlConfig.Action.Next).callback
            )
            is AdditionalControlConfig.Action.Toggle -> binding.switchToggle.setUpToggle(
                config.isLoading,
                (config.action as AdditionalControlConfig.Action.Toggle).isChecked,
                config.isDisabled,
                (config.action as AdditionalControlConfig.Action.Toggle).callback
            )
            is AdditionalControlConfig.Action.SimpleToggle -> binding.switchToggle.setUpSimpleToggle(
                config.isLoading,
                (config.action as AdditionalControlConfig.Action.SimpleToggle).isChecked,
                config.isDisabled,
                (config.action as AdditionalControlConfig.Action.SimpleToggle).callback
            )
            is AdditionalControlConfig.Action.SimpleToggleWithInfo -> {
                binding.switchToggle.setUpSimpleToggle(
                    config.isLoading,
                    (config.action as AdditionalControlConfig.Action.SimpleToggleWithInfo).isChecked,
                    config.isDisabled,
                    (config.action as AdditionalControlConfig.Action.SimpleToggleWithInfo).callback
                )
                // The info button is always passed as not disabled, so a row click opens the info
                // dialog even for a disabled config. The switch keeps its own disabled check.
                binding.btnToggleInfo.setupButton(false) {
                    ctx.supportFragmentManager?.let {
                        (config.action as AdditionalControlConfig.Action.SimpleToggleWithInfo).let { action ->
                            MBDialogFragment.Builder().apply {
                                withTitle(action.info.title)
                                withMessage(action.info.content)

                                action.info.positiveButtonText?.let {
                                    withPositiveButton(
                                        it,
                                        onClick = {
                                            action.info.onPositiveButtonClickListener?.invoke()
                                        }
                                    )

                                    withNegativeButton(
                                        ctx.getString(R.string.mystar_popup_legal_info_close_button)
                                    )
                                        ?: withPositiveButton(
                                            ctx.getString(R.string.mystar_popup_legal_info_close_button)
                                        )
                                } ?: withPositiveButton(
                                    ctx.getString(R.string.mystar_popup_legal_info_close_button)
                                )

                            }.build().show(it, "tag.dialog.generic")
                        }
                    }
                }
                // These two views are shown only for this action; resetUI hides them again on the
                // next setup.
                binding.btnToggleInfo.visibility = View.VISIBLE
                binding.dividerToggleInfo.visibility = View.VISIBLE
            }
            // A Hint action is wired below through hintAction; no action leaves every control hidden.
            else -> Unit
        }

        // The hint is independent of action and its click sits on the button only, so it can
        // coexist with a row click set above.
        if (config.hintAction is AdditionalControlConfig.Action.Hint) {
            binding.btnHint.visibility = View.VISIBLE
            binding.btnHint.setOnClickListener {
                (config.hintAction as AdditionalControlConfig.Action.Hint).callback.invoke()
            }
        }

        // Runs last, so a hintBtnResource shows the hint button with that image even without a
        // hint action; in that case this call sets no click on the button.
        setItemIcon(config)
    }

    private fun setItemIcon(config: AdditionalControlConfig) {
        config.hintBtnResource?.let { hintBtnRes ->
            binding.btnHint.setImageResource(hintBtnRes)
            binding.btnHint.visibility = View.VISIBLE
        }
    }

    /**
     * Affects only the switch. The next setup overwrites the switch's enabled state from
     * isDisabled, so call this after setup for it to take effect.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.switchToggle.isEnabled = enabled
    }

    /**
     * Restores the defaults that setup branches may change. Indent, progress, ripple, divider and
     * description visibility are absent here because setup assigns them on every call.
     */
    private fun resetUI() {
        visibility = View.VISIBLE
        if (setupMadeBackgroundTransparent) binding.viewBackground.background = defaultBackground
        // Removes only a row click that this view set, so a click listener set by the host
        // survives a new setup.
        if (setupSetRowClick) setOnClickListener(null)
        setupMadeBackgroundTransparent = false
        setupSetRowClick = false
        binding.descriptionTextRow.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
        binding.doubleTextRow.setLeftColor(R.color.additional_control_left_text_color)
        binding.doubleTextRow.setRightColor(R.color.additional_control_right_text_color)
        binding.doubleTextRow.setRightFont(R.font.mb_font_sans_demi)

        binding.btnArrowNext.setImageColorFilter(R.color.additional_control_btn_arrow_next)

        binding.imgIndent.setImageColorFilter(R.color.text_primary)

        //hide toggle switch
        binding.switchToggle.visibility = View.GONE
        binding.btnToggleInfo.visibility = View.GONE
        binding.dividerToggleInfo.visibility = View.GONE
        binding.btnInfo.visibility = View.GONE
        binding.btnArrowNext.visibility = View.GONE
        binding.btnHint.visibility = View.GONE
    }

    /**
     * Shows the receiver button but attaches the click to the whole row. A disabled config keeps
     * the listener but ignores the tap, so the row still consumes it.
     */
    private fun View.setupButton(isDisabled: Boolean, callback: () -> Unit) {
        visibility = View.VISIBLE
        setupSetRowClick = true
        // the click listener is set on the whole row, not only on the button
        this@AdditionalControlView.setOnClickListener {
            if (!isDisabled) callback()
        }
    }

    /**
     * Hides the switch while loading, otherwise shows it, and sets its state from the config
     * before the listener is attached.
     */
    private fun MBSwitch.setUpToggle(
        isLoading: Boolean,
        isChecked: Boolean,
        isDisabled: Boolean,
        callback: () -> Unit
    ) {
        visibility = if (isLoading) View.GONE else View.VISIBLE
        checked = isChecked
        // Reacts only to a user press, which ignores programmatic changes such as the checked
        // assignment in a later setup. It also requires the new state to differ from the
        // configured one. For example, configured false and switched on by the user, the callback
        // runs. The switch is not reverted here.
        setOnCheckedChangeListener { buttonView, checked ->
            if (buttonView.isPressed) {
                if (!isDisabled && isChecked != checked) {
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Follows the same rules as setUpToggle, but passes the new checked state to the callback.
     */
    private fun MBSwitch.setUpSimpleToggle(
        isLoading: Boolean,
        isChecked: Boolean,
        isDisabled: Boolean,
        callback: (Boolean) -> Unit
    ) {
        visibility = if (isLoading) View.GONE else View.VISIBLE
        checked = isChecked
        setOnCheckedChangeListener { buttonView, checked ->
            if (buttonView.isPressed) {
                if (!isDisabled && isChecked != checked) {
                    callback.invoke(checked)
                }
            }
        }
    }
}
