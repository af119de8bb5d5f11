package com.ixtatia.mycar.shared.helper.sundown

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.databinding.ActivityAmSundownBinding
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/**
 * The ambient mode's sundown: while its feature flag is on, a full screen over the activity tells that the ambient
 * mode ends, and its button opens the app's page in the store. The screen can't be dismissed; each resume shows it
 * again unless it is already showing, and not once the flag is off.
 */
class SundownHelper(private val launchDarklyRepository: LaunchDarklyRepository) {

    private var sundownScreen: Dialog? = null

    fun sundown(activity: Activity) {
        if (!launchDarklyRepository.isFeatureActive(LaunchDarklyKeys.LD_AM_SUNDOWN)) return
        if (sundownScreen?.takeIf { it.ownerActivity == activity }?.isShowing == true) return
        val binding = ActivityAmSundownBinding.inflate(activity.layoutInflater)
        binding.btnDownloadNow.setOnClickListener { openStorePage(activity) }
        val screen = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen).apply {
            setOwnerActivity(activity)
            setContentView(binding.root)
            setCancelable(false)
            show()
        }
        sundownScreen = screen
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                screen.dismiss()
                if (sundownScreen == screen) sundownScreen = null
            }
        })
    }

    private fun openStorePage(activity: Activity) {
        val page = Uri.parse("market://details?id=${activity.packageName}")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, page))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
            )
        }
    }
}
