// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

/**
 * Starts the screen that the service answers with (a PendingIntent under "Result") for a result
 * under the caller's request code. An error is only logged: the calls that use it report nothing.
 */
final class zzbu extends zzb {
    private final Activity zza;
    private final int zzb;

    zzbu(Activity activity, int requestCode) {
        this.zza = activity;
        this.zzb = requestCode;
    }

    @Override
    public void zzb(Bundle error) {
        Log.w("DigitalKeyFramework", "Request failed: " + error.getSerializable("Error"));
    }

    @Override
    public void zzc(Bundle result) {
        PendingIntent pendingIntent = result.getParcelable("Result");
        if (pendingIntent == null) {
            return;
        }
        try {
            zza.startIntentSenderForResult(pendingIntent.getIntentSender(), zzb, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.w("DigitalKeyFramework", "Could not start the digital key screen", e);
        }
    }
}
