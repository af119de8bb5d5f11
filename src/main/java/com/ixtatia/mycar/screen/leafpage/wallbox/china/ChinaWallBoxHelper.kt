/*
 * Holds stateless helpers for the China wall box screens. They build request parameters after a
 * token refresh, set up a call center button, and turn a JSON error body into display text. They
 * also keep the default wall box id and a guide flag in app-private shared preferences. Both
 * preference pairs use one file, named from the package name plus a fixed suffix, so each getter
 * reads what its setter wrote.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson

object ChinaWallBoxHelper {
    private const val PREFERENCE_NAME = ".china"
    private const val WALLBOX_ID = "wallbox_id"
    private const val WALLBOX_GUIDE_SHOWN = "multi_wallbox_guide_shown"

    // The token is only refreshed here; its value is not used, only a failure is passed on.
    suspend fun fetchParams(): MBResult<Map<String, String>> {
        // A failed refresh is returned unchanged. Only on success is a map built, and it holds the
        // single key "appIdentifier".
        return when (val distributionResult = IngressRepository.getRefreshedToken()) {
            is MBResult.Error -> {
                distributionResult
            }
            is MBResult.Success -> {
                val params = HashMap<String, String>()
                params["appIdentifier"] = AppFamilyRepo.appIdentifier()
                MBResult.Success(params)
            }
        }
    }

    fun showCallCenter(leafPage: Fragment, imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_wallbox_call_center)
        imageView.visibility = View.VISIBLE
        imageView.setOnClickListener {
            leafPage.startActivity(
                Intent("android.intent.action.DIAL", Uri.parse("tel: 400-555-0100"))
            )
        }
    }

    fun getWallBoxResponseError(
        responseError: String?,
        defaultError: String
    ): String {
        // A null body, a parse failure or a null message all yield defaultError. For example, JSON
        // with no "message" key leaves that field null despite its Kotlin type, so the elvis falls
        // back to the default.
        return responseError?.let {
            try {
                val errorMessage = Gson().fromJson(
                    responseError,
                    ChinaWallBoxDataError::class.java
                )
                MyStarLogger.e("ChinaWallBox ChinaWallBoxDataError: ${errorMessage.details}")
                errorMessage.message ?: defaultError
            } catch (e: Exception) {
                MyStarLogger.e("ChinaWallBox ChinaWallBoxDataError json parser error: ${e.message}")
                defaultError
            }
        } ?: defaultError
    }

    fun getDefaultWallBoxId(context: Context) = getPreferences(context).getString(WALLBOX_ID, null)

    /**
     * apply() writes to disk in the background but updates the in-memory copy at once, so an
     * immediate getDefaultWallBoxId call sees the new id.
     */
    fun setDefaultWallBoxId(context: Context, wallBoxId: String) = getPreferences(context).edit()
        .putString(WALLBOX_ID, wallBoxId).apply()

    fun isDefaultWallBox(context: Context, wallBoxId: String?): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null id counts as the default when no
        // id has been saved.
        return TextUtils.equals(wallBoxId, getDefaultWallBoxId(context))
    }

    /**
     * Reads false until setMultiWallBoxGuide has stored a value.
     */
    fun getMultiWallBoxGuide(context: Context) = getPreferences(context).getBoolean(WALLBOX_GUIDE_SHOWN, false)

    fun setMultiWallBoxGuide(context: Context, shown: Boolean) = getPreferences(context).edit()
        .putBoolean(WALLBOX_GUIDE_SHOWN, shown).apply()

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("${context.packageName}$PREFERENCE_NAME", Context.MODE_PRIVATE)
    }
}
