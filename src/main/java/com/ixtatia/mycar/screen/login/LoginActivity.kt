/*
 * Login screen built on a shared login activity. On creation it makes the window background
 * transparent, passes any launch URI to the deep-link resolver, checks for app updates and ties
 * shortcut handling to the screen's lifecycle. When a login starts it clears three stores. Once
 * the user is authenticated it loads the user and replaces itself with the main activity. All
 * dependencies come from Koin and are resolved lazily on first use.
 */
package com.ixtatia.mycar.screen.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.ixtatia.mbappfamily.login.MBLoginActivity
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsPreferenceStorage
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutHandler
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.main.MainNavigator
import com.ixtatia.mycar.shared.AppliveryService
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProductsPreferenceStorage
import org.koin.android.ext.android.inject

internal class LoginActivity : MBLoginActivity() {
  private val mHelper: MHelper by inject()
  private val shortcutCreateHelper: QuickActionShortcutHandler by inject()
  private val launchDarklyRepository: LaunchDarklyRepository by inject()
  private val userLoadingService: UserLoadingService by inject()
  private val deepLinkResolver: DeepLinkRawResolver by inject()
  private val storage: WashStationProductsPreferenceStorage by inject()
  private val highlightsStorage: FeatureHighlightsPreferenceStorage by inject()
  private val appliveryService: AppliveryService by inject()
  private val mainNavigator: MainNavigator by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
    // intent.data is null when the activity was launched without a URI, and it is passed through
    // as is.
    deepLinkResolver.resolveDeepLinkIfPossible(intent.data)
    appliveryService.checkForUpdates()
    shortcutCreateHelper.bindLifecycle(provideLifecycleOwner().lifecycle)
  }

  // Lets the helper act on this activity whenever its check passes after resume
  override fun onPostResume() {
    super.onPostResume()
    if (mHelper.ch()) {
      mHelper.iml(this)
    }
  }

  override fun onLoginStarted() {
    super.onLoginStarted()
    // Wipes cached per-user data before a new login, so nothing from an earlier session carries
    // over.
    storage.clear()
    highlightsStorage.clear()
    launchDarklyRepository.clear()
  }

  override fun onUserAuthenticated() {
    this.userLoadingService.loadUser()
    startActivity(Intent(this, mainNavigator.getMainActivity()))
    // Finishing removes login from the back stack, so pressing Back in the main screen does not
    // return here.
    finish()
  }
}
