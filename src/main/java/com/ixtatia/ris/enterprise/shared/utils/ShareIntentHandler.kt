/*
 * Opens the Android share chooser for plain text, one JPEG image or several JPEG images. For text,
 * it looks up the activities that accept a text/plain ACTION_SEND and finds the one belonging to
 * this app. It then shows the chooser with that component excluded; if this app has no such
 * activity, no chooser opens. Image paths become Uris through getUriForFile and are attached as
 * EXTRA_STREAM. Every chooser is started with FLAG_ACTIVITY_NEW_TASK, so a non-Activity context
 * can launch it.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build

import java.io.File

object ShareIntentHandler {
    private const val INTENT_TYPE_TEXT = "text/plain"
    private const val INTENT_TYPE_IMAGE = "image/jpeg"

    fun shareAsText(context: Context, text: String) {

        // The package name match ignores case; if no entry matches, let is skipped and nothing
        // happens.
        getResolveInfoList(context, text)
                .find{it.activityInfo.packageName.equals(context.packageName, ignoreCase = true)}
                ?.let {
                    openChooserExclude(createShareTextIntent(text), context, it)
                }

    }

    private fun getResolveInfoList(context: Context, text:String): List<ResolveInfo>{
        // API 33 and higher need the ResolveInfoFlags overload; the older branch passes 0 as its
        // flags.
        return  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            context.packageManager.queryIntentActivities(createShareTextIntent(text),
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        }else{
            context.packageManager.queryIntentActivities(createShareTextIntent(text), 0)
        }
    }

    fun shareAsImage(context: Context, imagePath: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND

        val uri = getImageUri(context, imagePath)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = INTENT_TYPE_IMAGE
        openChooser(shareIntent, context)
    }

    fun shareAsMultipleImages(context: Context, imagePaths: List<String>) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            // putParcelableArrayListExtra needs an ArrayList, and the Uris keep the order of
            // imagePaths.
            val uris = ArrayList<Uri>(imagePaths.map { imagePath ->
                getImageUri(context, imagePath)
            })
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            type = INTENT_TYPE_IMAGE
        }
        openChooser(shareIntent, context)
    }

    /**
     * When activityInfo is given, both the package and the class are set, so the intent addresses
     * that single activity instead of offering a choice.
     */
    private fun createShareTextIntent(address: String, activityInfo: ActivityInfo? = null) = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, address)
        type = INTENT_TYPE_TEXT
        activityInfo?.let {
            setPackage(activityInfo.packageName)
            setClassName(activityInfo.packageName, activityInfo.name)
        }
    }

    private fun getImageUri(context: Context, path: String): Uri {
        val file = File(path)
        return getUriForFile(context, file)
    }

    /**
     * Any targetedShareIntents are added as EXTRA_INITIAL_INTENTS, which the chooser lists in
     * addition to the resolved targets; the chooser title is null.
     */
    private fun openChooser(intent: Intent, context: Context, targetedShareIntents: ArrayList<Intent>? = null) =
        Intent.createChooser(intent, null)?.let {
            // Assigning flags replaces any flags the chooser intent already had.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (targetedShareIntents !== null) {
                it.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray())
            }
            context.startActivity(it)
        }


    private fun openChooserExclude(intent: Intent, context: Context, exclude: ResolveInfo) =
        Intent.createChooser(intent, null)?.let{
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // EXTRA_EXCLUDE_COMPONENTS hides this component from the chooser list.
            it.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(ComponentName(exclude.activityInfo.packageName, exclude.activityInfo.name)))
            context.startActivity(it)
        }
}
