/*
 * Picks the inbox API key by stage: PROD gets the production secret, and every other stage falls
 * back to the test secret.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitStage
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets

fun MBZalriDexKitStage.getApiKey(): String {
    return when(this){
        MBZalriDexKitStage.PROD-> MyStarSecrets.sdkInboxProd
        else-> MyStarSecrets.sdkInboxTest
    }
}
