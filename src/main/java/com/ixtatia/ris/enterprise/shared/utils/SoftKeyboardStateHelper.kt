package com.ixtatia.ris.enterprise.shared.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import java.util.LinkedList

import kotlin.math.abs

/**
 * Listener to detect changes in the keyboard state.
 * The [View] that is passed to the listener should be a root view, in addition the root view should work with windowSoftInputMode="adjustResize"
 *
 *
 * Calculates whether soft keyboard is opened or closed depending on activity's root view height.
 *
 * @param activityRootView root layout view of the activity.
 * (e.g. for getActivity(), this should be ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0))
 * @param isSoftKeyboardOpened boolean value to indicate whether keyboard is currently open. defaults to false.
 */
class SoftKeyboardStateHelper(
		private val activityRootView: View,
		private var isSoftKeyboardOpened: Boolean = false
) : ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Interface to listen for changes in the soft keyboard state.
	 */
	interface SoftKeyboardStateListener {
		fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
		fun onSoftKeyboardClosed()
	}

	/**
	 * Listeners are notified in insertion order. Adding the same listener twice notifies it twice.
	 */
	private val listeners = LinkedList<SoftKeyboardStateListener>()
	/**
	 * The keyboard counts as open when the hidden part exceeds a fifth of the root height. For
	 * example, root 2000 px gives a threshold of 400. A visible bottom of 1200 gives a diff of
	 * 800, so it counts as open.
	 */
	private val ratio = 5

	init {
		// Tracking starts at construction.
		activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
	}

	override fun onGlobalLayout() {
		val r = Rect()
		activityRootView.getWindowVisibleDisplayFrame(r)

		val heightDiff = activityRootView.rootView.height - r.bottom
		val rootViewHeight = activityRootView.rootView.height

		// Only state changes notify, so repeated layouts in the same state stay silent. A diff
		// exactly equal to the threshold changes nothing.
		if (!isSoftKeyboardOpened && abs(heightDiff) > rootViewHeight / ratio) {
			isSoftKeyboardOpened = true
			notifyOnSoftKeyboardOpened(heightDiff)
		} else if (isSoftKeyboardOpened && abs(heightDiff) < rootViewHeight / ratio) {
			isSoftKeyboardOpened = false
			notifyOnSoftKeyboardClosed()
		}
	}

	/**
	 * Add a new listener that will receive keyboard state change updates.
	 *
	 * @param listener - listener to be called on state changes
	 */
	fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
		listeners.add(listener)
	}

	private fun notifyOnSoftKeyboardOpened(keyboardHeightInPx: Int) {
		listeners.forEach { it.onSoftKeyboardOpened(keyboardHeightInPx) }
	}

	private fun notifyOnSoftKeyboardClosed() {
		listeners.forEach { it.onSoftKeyboardClosed() }
	}
}
