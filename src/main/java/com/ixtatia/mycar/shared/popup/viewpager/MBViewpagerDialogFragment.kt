/*
 * Shows a dialog with pages: a ViewPager2 of page models sits above the message of a generic
 * dialog, and its primary and secondary button labels change to match the selected page. The
 * positive and negative buttons move through the pages. Only on the last page and the first page,
 * respectively, do they dismiss the dialog and run their click action. The Builder collects the
 * pages, the start index, a close-button flag and the buttons, then copies them into a new
 * fragment in build(). The close flag travels through the arguments bundle and is read back in
 * createViewModel. Pages and the start index are plain fields, read when the pager is inflated.
 */
package com.ixtatia.mycar.shared.popup.viewpager

import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.contract.BR
import com.ixtatia.mycar.core.ui.contract.databinding.ViewPartViewpagerDialogBinding
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogAdapter
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogViewModel
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogViewModelFactory

class MBViewpagerDialogFragment : MBGenericDialogFragment<MBViewpagerDialogViewModel>() {

	/**
	 * Assigned in onInflateAboveMessage; onButtonClicked reads it, so a click before inflation
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var viewPagerBinding : ViewPartViewpagerDialogBinding

	@JvmField
	internal var pages = listOf<MBViewpagerDialogPageModel>()

	@JvmField
	internal var pagesStartIndex = 0

	override fun createViewModel(): MBViewpagerDialogViewModel =
		MBViewpagerDialogViewModelFactory(title, msg, arguments?.getBoolean(ARG_HAS_CLOSE_BUTTON, false) ?: false, false).run {
			ViewModelProvider(this@MBViewpagerDialogFragment, this).get(MBViewpagerDialogViewModel::class.java)
		}

	override fun onInflateAboveMessage(root: ViewGroup) {
		super.onInflateAboveMessage(root)

		(root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0

		// attachToRoot is true, so the pager layout is added into root directly.
		viewPagerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_part_viewpager_dialog, root, true)
		viewPagerBinding.lifecycleOwner = this
		viewPagerBinding.setVariable(BR.model, viewModel)

		viewPagerBinding.viewPager.run {
			// Keep the dialog buttons' texts in sync with the selected page
			registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
				override fun onPageSelected(position: Int) {
					// getOrNull turns an out-of-range position into a null label instead of an
					// exception; with 3 pages, position 2 shows the third page's texts.
					binding.viewButtons.children.filterIsInstance(MBSecondaryTextButton::class.java).firstOrNull()?.text =
						pages.getOrNull(position)?.negativeButtonText
					binding.viewButtons.children.filterIsInstance(MBPrimaryTextButton::class.java).firstOrNull()?.text =
						pages.getOrNull(position)?.positiveButtonText
				}
			})
			// Keeps every page attached at once. With no pages the default limit is used,
			// because ViewPager2 rejects a limit of 0.
			offscreenPageLimit = if (pages.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else pages.size
			val dialogAdapter = MBViewpagerDialogAdapter()
			// Runs after this method returns, once the adapter below is attached, so the start
			// index is applied to a populated list.
			post {
				dialogAdapter.submitList(pages)
				setCurrentItem(pagesStartIndex, false)
			}
			adapter = dialogAdapter
		}

		// Closes without invoking any button's click action.
		viewPagerBinding.btnCloseIcon.setOnClickListener { dismiss() }
	}

	// Positive and negative buttons page forward and back; they only close the dialog on the last and first page.
	override fun <T> onButtonClicked(button: DialogClickable<T>) {
		// With 3 pages: POSITIVE at index 0 or 1 animates forward, and at index 2 dismisses and
		// then runs the action. NEGATIVE at index 0 dismisses; at any later index it resets the
		// primary label and animates back.
		when (button.purpose) {
			ClickablePurpose.POSITIVE -> {
				if (viewPagerBinding.viewPager.currentItem == pages.size - 1) {
					dismiss()
					button.clickAction?.invoke(Unit as T)
				} else {
					viewPagerBinding.viewPager.setCurrentItem(viewPagerBinding.viewPager.currentItem + 1, true)
				}
			}
			ClickablePurpose.NEGATIVE -> {
				if (viewPagerBinding.viewPager.currentItem == 0) {
					dismiss()
					button.clickAction?.invoke(Unit as T)
				} else {
					(binding.viewButtons.children
						.filterIsInstance(MBPrimaryTextButton::class.java)
						.firstOrNull() as MBPrimaryTextButton)
						.text = getString(R.string.mystar_geofencing_tutorial_button_next)
					viewPagerBinding.viewPager.setCurrentItem(viewPagerBinding.viewPager.currentItem - 1, true)
				}
			}
			ClickablePurpose.NEUTRAL -> {
				// Neutral buttons neither page nor close the dialog here; they only run their
				// action.
				button.clickAction?.invoke(Unit as T)
			}
			else -> {
			}
		}
	}

	class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {
		private var hasCloseButton = false
		private var pages: List<MBViewpagerDialogPageModel> = emptyList()
		private var pagesStartIndex = 0

		fun withCloseButton(hasCloseButton: Boolean) {
			this.hasCloseButton = hasCloseButton
		}

		/**
		 * The start index is not range-checked here.
		 */
		fun withPages(pages: List<MBViewpagerDialogPageModel>, pagesStartIndex: Int = 0): Builder = this.apply {
			this.pages = pages
			this.pagesStartIndex = pagesStartIndex
		}

		/**
		 * Each call appends another neutral button; by default it is secondary style and dismisses
		 * on click.
		 */
		fun addNeutralButton(
			title: String,
			style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
			dismissOnClick: Boolean = true,
			id: Int? = null,
			clickAction: ((Unit) -> Unit)? = null
		) = apply {
			neutralButtons.add(
				TypedDialogButton(
					title = title,
					purpose = ClickablePurpose.NEUTRAL,
					buttonStyle = style,
					clickAction = clickAction,
					autoDismissDialog = dismissOnClick,
					id = id
				)
			)
		}

		fun withPositiveButton(title: String, id: Int? = null, clickAction: ((Unit) -> Unit)? = null) = apply {
			setPositiveButton(TypedDialogButton(
				title = title,
				purpose = ClickablePurpose.POSITIVE,
				buttonStyle = DialogButtonStyle.PRIMARY,
				autoDismissDialog = false,
				clickAction = clickAction,
				id = id
			))
		}

		fun withNegativeButton(title: String, id: Int? = null, clickAction: ((Unit) -> Unit)? = null) = apply {
			setNegativeButton(TypedDialogButton(
				title = title,
				purpose = ClickablePurpose.NEGATIVE,
				buttonStyle = DialogButtonStyle.SECONDARY,
				autoDismissDialog = false,
				clickAction = clickAction,
				id = id
			))
		}

		fun build(): MBViewpagerDialogFragment = MBViewpagerDialogFragment().apply {
			// Must come first: the flag below is written with a safe call on arguments, so it is
			// dropped if no bundle exists yet.
			applyBundleToFragment(this)
			arguments?.putBoolean(ARG_HAS_CLOSE_BUTTON, hasCloseButton)
			applyButtonsToFragment(this)
			pages = this@Builder.pages
			pagesStartIndex = this@Builder.pagesStartIndex
		}
	}

	private companion object {
		/**
		 * Key shared by build(), which writes the flag, and createViewModel(), which reads it.
		 */
		const val ARG_HAS_CLOSE_BUTTON = "arg.dialog.has.close.button"
	}

}
