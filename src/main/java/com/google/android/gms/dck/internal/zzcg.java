// Stand-in: the digital key client of Play services. The real one reaches the Play services digital
// key service through Google's availability check and connection manager, which need a Google-signed
// Play services package that no Robolectric host has. This one binds the same service action itself:
// its calls run through the library's own RemoteCall classes, zza and zzh against whichever binder
// answers that action (on this machine the stand-in com.ixtatia.stubs.device.DigitalKeyServiceStandIn),
// and fail with the connection's error where none does.
package com.google.android.gms.dck.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.dck.DigitalKeyConnectionStatusCallback;
import com.google.android.gms.dck.DigitalKeyData;
import com.google.android.gms.dck.DigitalKeyEventCallback;
import com.google.android.gms.dck.DigitalKeyFramework;
import com.google.android.gms.dck.DigitalKeyFrameworkClient;
import com.google.android.gms.dck.DigitalKeyRkeCallback;
import com.google.android.gms.dck.DigitalKeySignatureResult;
import com.google.android.gms.dck.DigitalKeyVehicleOemMessagingCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Most calls wrap a RemoteCall in a TaskApiCall and pass it to doRead or doWrite. Both run it
 * through zzh, on a client this class builds and connects itself. Listener registration and
 * unregistration use GoogleApi's doRegisterEventListener and doUnregisterEventListener, which are
 * not overridden here.
 */
public final class zzcg extends GoogleApi<Api.ApiOptions.NoOptions> implements DigitalKeyFrameworkClient {
    public static final int zza = 0;
    private static final Api.ClientKey<zza> zzb = new Api.ClientKey<>();
    /**
     * The API is built from a zzbk builder and this client key; zzi builds its client with the
     * same builder type.
     */
    private static final Api<Api.ApiOptions.NoOptions> zzc = new Api<>("DigitalKeyFramework.API", new zzbk(), zzb);

    /**
     * Posts on GoogleApi's looper. zzh does each connection check and queue step inside a post to
     * this handler, so those steps run in call order.
     */
    private final Handler zzd;
    /**
     * Calls waiting for a connection. zzj empties it whether the connection succeeds or fails.
     */
    private final List<Runnable> zze = new ArrayList<>();
    /**
     * Null until the first call reaches zzh; each later zzi disconnects it and replaces it.
     */
    private zza zzf;
    /**
     * True while a connection is being made or is up, so calls arriving meanwhile only queue
     * instead of starting another. zzj resets it to the client's connected state, and a suspension
     * clears it.
     */
    private boolean zzg;

    /**
     * The handler needs the looper that GoogleApi sets up, so it is made after the super call.
     */
    public zzcg(Context context) {
        super(context, zzc, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        zzd = new Handler(getLooper());
    }

    public zzcg(Activity activity) {
        super(activity, zzc, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        zzd = new Handler(getLooper());
    }

    /**
     * Each call returns a new DigitalKeyFramework built around this client.
     */
    public DigitalKeyFramework zza() {
        return new zzbz(this);
    }

    /**
     * Reads and writes are not told apart: both go through zzh and share one queue.
     */
    @Override
    public <TResult, A extends Api.AnyClient> Task<TResult> doRead(TaskApiCall<A, TResult> call) {
        return zzh(call);
    }

    @Override
    public <TResult, A extends Api.AnyClient> Task<TResult> doWrite(TaskApiCall<A, TResult> call) {
        return zzh(call);
    }

    // Runs the call on the connected client; calls made before the connection wait for it
    private <TResult, A extends Api.AnyClient> Task<TResult> zzh(TaskApiCall<A, TResult> call) {
        // The task is returned at once. It is completed later, by the executed call or with an
        // exception.
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        Runnable run = () -> {
            // Checks again at run time, because queued runs also execute after a failed
            // connection. In that case each task fails with SERVICE_MISSING.
            if (zzf == null || !zzf.isConnected()) {
                source.trySetException(new ApiException(new Status(ConnectionResult.SERVICE_MISSING)));
                return;
            }
            try {
                // doExecute is not public on TaskApiCall, so it is looked up and opened by
                // reflection. It is then called with the connected client and this source, for the
                // call to complete.
                Method doExecute = TaskApiCall.class.getDeclaredMethod("doExecute", Api.AnyClient.class, TaskCompletionSource.class);
                doExecute.setAccessible(true);
                doExecute.invoke(call, zzf, source);
            } catch (InvocationTargetException e) {
                // Example: a RemoteException thrown inside the call fails the task with that
                // RemoteException. An Error as the cause fails it with the wrapping
                // InvocationTargetException instead.
                source.trySetException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            } catch (ReflectiveOperationException e) {
                // Lookup or access failures, such as a missing doExecute, fail the task rather
                // than escaping the handler.
                source.trySetException(e);
            }
        };
        // Example: two calls arrive before any connection. The first finds no client, queues, sets
        // zzg and calls zzi. The second sees zzg set and only queues. On connection, zzj runs both
        // in order.
        zzd.post(() -> {
            if (zzf != null && zzf.isConnected()) {
                run.run();
                return;
            }
            zze.add(run);
            if (!zzg) {
                zzg = true;
                zzi();
            }
        });
        return source.getTask();
    }

    private void zzi() {
        ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                zzj();
            }

            @Override
            public void onConnectionSuspended(int cause) {
                // Clearing the flag lets the next call that finds no live connection start a fresh
                // one through zzi.
                zzg = false;
            }
        };
        // A failed connection also drains the queue, so waiting tasks fail with SERVICE_MISSING
        // instead of never completing.
        OnConnectionFailedListener failedListener = result -> zzj();
        // A client left over from a suspended or failed connection is disconnected before it is
        // replaced.
        if (zzf != null) {
            zzf.disconnect();
        }
        // Built with the application context, the GoogleApi looper and the callbacks above, which
        // route every outcome into zzj.
        zzf = new zzbk().buildClient(getApplicationContext(), getLooper(), createClientSettingsBuilder().build(),
                Api.ApiOptions.NO_OPTIONS, connectionCallbacks, failedListener);
        // On a successful binding the remote service is requested; a failed binding drains the
        // queue at once.
        zzf.connect(new BaseGmsClient.ConnectionProgressReportCallbacks() {
            @Override
            public void onReportServiceBinding(ConnectionResult result) {
                if (result.isSuccess()) {
                    zzf.getRemoteService(null, Collections.emptySet());
                } else {
                    zzj();
                }
            }
        });
    }

    // Runs the waiting calls once the connection has settled, either way
    private void zzj() {
        // The queue is copied and cleared before any run. So when zzj is reached twice for one
        // failure, once from the binding report and once from the failed listener, the second pass
        // finds nothing left.
        List<Runnable> waiting = new ArrayList<>(zze);
        zze.clear();
        // After a failure this is false, so the next call builds a new client instead of waiting
        // on the dead one.
        zzg = zzf.isConnected();
        for (Runnable run : waiting) {
            run.run();
        }
    }

    /**
     * Attaches the feature to the call and sends it through doRead, and so through zzh. T is
     * whatever the RemoteCall completes the task with.
     */
    private <T> Task<T> zzk(com.google.android.gms.common.Feature feature, RemoteCall call) {
        return doRead(TaskApiCall.builder().setFeatures(feature).run(call).build());
    }

    @Override
    public Task<Void> changeRkeStatusSubscription(String digitalKeyId, int[] socIds, int[] statusTypes, boolean subscribe, long params) {
        return zzk(com.google.android.gms.dck.zzj.zzc, new zzas(digitalKeyId, socIds, statusTypes, subscribe, params));
    }

    @Override
    public Task<Void> continueRkeAction(String digitalKeyId, int socId, int actionId, byte[] data) {
        return zzk(com.google.android.gms.dck.zzj.zzc, new zzaf(digitalKeyId, socId, actionId, data));
    }

    @Override
    public void createDigitalKey(String accountId, String vehicleId, Set<Integer> wirelessCapabilities, String accessToken, Activity activity, int requestCode) {
        // The task is dropped, so this method gives its caller no completion or error.
        zzk(com.google.android.gms.dck.zzj.zzb, new zzak(accountId, vehicleId, wirelessCapabilities, accessToken, activity, requestCode));
    }

    @Override
    public Task<List<DigitalKeyData>> getAllDigitalKeys() {
        return zzk(com.google.android.gms.dck.zzj.zzb, zzal.zza);
    }

    @Override
    public Task<DigitalKeyData> getDigitalKey(String digitalKeyId) {
        return zzk(com.google.android.gms.dck.zzj.zzb, new zzr(digitalKeyId));
    }

    @Override
    public Task<DigitalKeySignatureResult> getSignature(String vehicleId, byte[] data) {
        return zzk(com.google.android.gms.dck.zzj.zzb, new zzaj(vehicleId, data));
    }

    @Override
    public Task<Integer> getVehicleOemMessageDataLength(String vehicleId) {
        return zzk(com.google.android.gms.dck.zzj.zzg, new zzq(vehicleId));
    }

    @Override
    public Task<byte[]> getVehicleProprietaryData(String vehicleId) {
        return zzk(com.google.android.gms.dck.zzj.zzb, new zzbd(vehicleId));
    }

    @Override
    public Task<List<Integer>> getWirelessCapabilities() {
        return zzk(com.google.android.gms.dck.zzj.zzb, zzam.zza);
    }

    @Override
    public Task<Integer> isCreateDigitalKeyPossible() {
        return zzk(com.google.android.gms.dck.zzj.zzb, zzaq.zza);
    }

    @Override
    public Task<Boolean> isSupportedByDevice() {
        return zzk(com.google.android.gms.dck.zzj.zzb, zzaw.zza);
    }

    @Override
    public Task<Boolean> isVehicleOemSupported(String vehicleId) {
        return zzk(com.google.android.gms.dck.zzj.zzi, new zzax(vehicleId));
    }

    @Override
    public Task<List<String>> listDigitalKeyIds() {
        return zzk(com.google.android.gms.dck.zzj.zzb, zzac.zza);
    }

    @Override
    public Task<Void> registerConnectionStatusCallback(List<String> digitalKeyIds, boolean enabled, DigitalKeyConnectionStatusCallback callback) {
        // The holder is keyed by the callback and this type string.
        // unregisterConnectionStatusCallback must pass the same string to find it.
        ListenerHolder listenerHolder = registerListener(callback, "CONNECTION_STATUS_LISTENER_TYPE");
        // The same dispatcher goes to the register and the unregister call, so unregistering
        // refers to the object that was registered.
        zzbj dispatcher = new zzbj(this, listenerHolder);
        return doRegisterEventListener(RegistrationMethods.builder().withHolder(listenerHolder)
                .setFeatures(com.google.android.gms.dck.zzj.zzg)
                .register(new zzag(digitalKeyIds, enabled, dispatcher)).unregister(new zzah(dispatcher)).build());
    }

    @Override
    public void registerDigitalKeyEventCallback(String digitalKeyId, DigitalKeyEventCallback callback) {
        // The task is dropped; this client and the app's callback are handed to the call.
        doWrite(TaskApiCall.builder().setFeatures(com.google.android.gms.dck.zzj.zzb).run(new zzar(this, callback, digitalKeyId)).build());
    }

    @Override
    public Task<Void> registerRkeCallback(List<String> digitalKeyIds, DigitalKeyRkeCallback callback) {
        // Keyed as above, with the string that unregisterRkeCallback must repeat.
        ListenerHolder listenerHolder = registerListener(callback, "RKE_STATUS_LISTENER_TYPE");
        zzbt dispatcher = new zzbt(this, listenerHolder);
        return doRegisterEventListener(RegistrationMethods.builder().withHolder(listenerHolder)
                .setFeatures(com.google.android.gms.dck.zzj.zzc)
                .register(new zzay(digitalKeyIds, dispatcher)).unregister(new zzaz(dispatcher)).build());
    }

    @Override
    public Task<Void> registerVehicleOemMessaging(PendingIntent pendingIntent) {
        // This overload runs through doWrite and zzh, not the listener registration path. Only the
        // PendingIntent overload of unregisterVehicleOemMessaging undoes it.
        return doWrite(TaskApiCall.builder().setFeatures(com.google.android.gms.dck.zzj.zzg).run(new zzbe(pendingIntent)).build());
    }

    @Override
    public Task<Void> registerVehicleOemMessaging(DigitalKeyVehicleOemMessagingCallback callback) {
        ListenerHolder listenerHolder = registerListener(callback, "VEHICLE_OEM_MESSAGE_CALLBACK_TYPE");
        // Version code 1, no PendingIntent, and a binder that passes messages to the callback.
        // zzcj reads these fields back as ids 1, 2 and 3.
        VehicleOemMessagingReceiver receiver = new VehicleOemMessagingReceiver(1, null, new zzci(callback));
        return doRegisterEventListener(RegistrationMethods.builder().withHolder(listenerHolder)
                .setFeatures(com.google.android.gms.dck.zzj.zzg)
                .register(new zzt(receiver)).unregister(new zzu(receiver)).build());
    }

    @Override
    public Task<Void> requestRkeAction(String digitalKeyId, int socId, int actionId, long params) {
        return zzk(com.google.android.gms.dck.zzj.zzc, new zzan(digitalKeyId, socId, actionId, params));
    }

    @Override
    public Task<Void> requestRkeStatus(String digitalKeyId, int[] socIds, long params) {
        return zzk(com.google.android.gms.dck.zzj.zzc, new zzbc(digitalKeyId, socIds, params));
    }

    @Override
    public Task<Void> sendVehicleOemMessage(String vehicleId, byte[] message) {
        return doWrite(TaskApiCall.builder().setFeatures(com.google.android.gms.dck.zzj.zzg).run(new zzba(vehicleId, message)).build());
    }

    @Override
    public Task<Void> showDigitalKeyInNativeApp(String digitalKeyId, Activity activity, int requestCode) {
        return zzk(com.google.android.gms.dck.zzj.zzb, new zzbh(digitalKeyId, activity, requestCode));
    }

    @Override
    public Task<Void> stopRkeAction(String digitalKeyId, int socId, int actionId) {
        return zzk(com.google.android.gms.dck.zzj.zzc, new zzap(digitalKeyId, socId, actionId));
    }

    @Override
    public Task<Boolean> unregisterConnectionStatusCallback(DigitalKeyConnectionStatusCallback callback) {
        // The key is rebuilt from the callback and the registration's type string; both must match
        // what was registered.
        return doUnregisterEventListener(ListenerHolders.createListenerKey(callback, "CONNECTION_STATUS_LISTENER_TYPE"));
    }

    @Override
    public void unregisterDigitalKeyEventCallback(String digitalKeyId) {
        // The task is dropped, as in registerDigitalKeyEventCallback.
        doWrite(TaskApiCall.builder().setFeatures(com.google.android.gms.dck.zzj.zzb).run(new zzav(digitalKeyId)).build());
    }

    @Override
    public Task<Boolean> unregisterRkeCallback(DigitalKeyRkeCallback callback) {
        return doUnregisterEventListener(ListenerHolders.createListenerKey(callback, "RKE_STATUS_LISTENER_TYPE"));
    }

    @Override
    public Task<Boolean> unregisterVehicleOemMessaging(PendingIntent pendingIntent) {
        // Runs through doWrite and zzh, like the PendingIntent registration it undoes.
        return doWrite(TaskApiCall.builder().setFeatures(com.google.android.gms.dck.zzj.zzg).run(new zzy(pendingIntent)).build());
    }

    @Override
    public Task<Boolean> unregisterVehicleOemMessaging(DigitalKeyVehicleOemMessagingCallback callback) {
        return doUnregisterEventListener(ListenerHolders.createListenerKey(callback, "VEHICLE_OEM_MESSAGE_CALLBACK_TYPE"));
    }
}
