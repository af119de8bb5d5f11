package com.branovex.mbuidesignkit.interoperability.components.activities

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.BR
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.ActivityMbToolbarV2Binding
import com.branovex.mbuidesignkit.interoperability.widgets.toolbar.MBToolbar

/**
 * An activity with the kit's toolbar above its content: the layout [getContentLayoutRes] bound to
 * the view model under [getContentModelId]. The toolbar shows [getToolbarTitle], a start button of
 * [getInitialStartButtonType] (which goes back unless [onStartButtonClicked] says otherwise) and an
 * end button with [getInitialEndButtonIconRes] that calls [onEndButtonClicked].
 */
abstract class MBToolbarActivity<ContentBinding : ViewDataBinding, Model : ViewModel> :
    MBBaseViewModelActivity<ActivityMbToolbarV2Binding, Model>() {

    enum class ButtonType {
        NONE,
        BACK,
        CLOSE
    }

    lateinit var contentBinding: ContentBinding
        private set

    var startButtonType: ButtonType = ButtonType.NONE
        private set

    abstract fun getToolbarTitle(): String

    abstract fun getContentLayoutRes(): Int

    abstract fun getContentModelId(): Int

    open fun getInitialStartButtonType(): ButtonType? = ButtonType.NONE

    @DrawableRes
    open fun getInitialEndButtonIconRes(): Int? = null

    open fun onStartButtonClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    open fun onEndButtonClicked() {
    }

    open fun onContentBindingCreated(binding: ContentBinding) {
    }

    final override fun getLayoutRes(): Int = R.layout.activity_mb_toolbar_v2

    final override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: ActivityMbToolbarV2Binding) {
        super.onBindingCreated(binding)
        binding.toolbarV2.setStartButtonListener(object : MBToolbar.OnButtonClickedListener {
            override fun onButtonClicked() = onStartButtonClicked()
        })
        binding.toolbarV2.setEndButtonListener(object : MBToolbar.OnButtonClickedListener {
            override fun onButtonClicked() = onEndButtonClicked()
        })
        setToolbarTitle(getToolbarTitle())
        setStartButtonType(getInitialStartButtonType() ?: ButtonType.NONE)
        setEndButtonIconRes(getInitialEndButtonIconRes())

        contentBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), getContentLayoutRes(), binding.contentContainerV2, true
        )
        contentBinding.setVariable(getContentModelId(), viewModel)
        contentBinding.lifecycleOwner = provideLifecycleOwner()
        onContentBindingCreated(contentBinding)
    }

    open fun setToolbarTitle(title: String) {
        binding.toolbarV2.setToolbarTitle(title)
    }

    /**
     * Shows [title] in the toolbar in place of the one it had. It sets the toolbar itself, so a subclass's
     * [setToolbarTitle] can call it without calling itself.
     */
    fun adjustToolbarTitle(title: String) {
        binding.toolbarV2.setToolbarTitle(title)
    }

    fun setStartButtonType(type: ButtonType) {
        startButtonType = type
        binding.toolbarV2.setStartButton(
            when (type) {
                ButtonType.NONE -> MBToolbar.BUTTON_NONE
                ButtonType.BACK -> MBToolbar.BUTTON_BACK
                ButtonType.CLOSE -> MBToolbar.BUTTON_CLOSE
            }
        )
    }

    fun setEndButtonIconRes(@DrawableRes iconRes: Int?) {
        binding.toolbarV2.setEndButton(iconRes)
    }

    fun setContentDescriptionForStartButton(@StringRes stringResId: Int) {
        binding.toolbarV2.setStartButtonContentDescription(stringResId)
    }

    fun setContentDescriptionForEndButton(@StringRes stringResId: Int) {
        binding.toolbarV2.setEndButtonContentDescription(stringResId)
    }

    /**
     * Shows [contentView] in the toolbar in place of its title.
     */
    fun setToolbarContentContainer(contentView: View) {
        binding.toolbarV2.setToolbarContentContainer(contentView)
    }
}
