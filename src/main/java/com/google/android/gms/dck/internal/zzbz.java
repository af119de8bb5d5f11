/*
 * Implements the public DigitalKeyFramework calls on top of the zzcg connector. Most methods build
 * a TaskApiCall that declares a required feature from zzj and wraps a request object. They run it
 * with doRead or doWrite and hand the resulting Task to zza, which forwards success or failure to
 * the caller's DigitalKeyCallback. Three listener kinds (connection status, RKE and vehicle OEM
 * messaging) are registered through a ListenerHolder plus RegistrationMethods. They are removed by
 * rebuilding a ListenerKey from the same callback object and the same type string.
 */
package com.google.android.gms.dck.internal;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.dck.DigitalKeyCallback;
import com.google.android.gms.dck.DigitalKeyConnectionStatusCallback;
import com.google.android.gms.dck.DigitalKeyData;
import com.google.android.gms.dck.DigitalKeyEventCallback;
import com.google.android.gms.dck.DigitalKeyFramework;
import com.google.android.gms.dck.DigitalKeyRkeCallback;
import com.google.android.gms.dck.DigitalKeySignatureResult;
import com.google.android.gms.dck.DigitalKeyVehicleOemMessagingCallback;
import com.google.android.gms.dck.zzj;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

final class zzbz extends DigitalKeyFramework {
  private final zzcg zza;

  zzbz(zzcg clientConnector) {
    zza = clientConnector;
  }

  // Forwards the task outcome to the callback, on the executor when one is given
  private static void zza(
      Task task, DigitalKeyCallback userCallback, Executor executor
  ) {
    // Without an executor, the Tasks library runs these listeners on the main thread. With one,
    // both success and failure are delivered on that executor. The success listener receives the
    // task result, for example the List from getAllDigitalKeys, and the failure listener receives
    // the exception.
    if (executor == null) {
      task.addOnSuccessListener(userCallback::onResult)
          .addOnFailureListener(userCallback::onError);
    } else {
      task.addOnSuccessListener(executor, userCallback::onResult)
          .addOnFailureListener(executor, userCallback::onError);
    }
  }

  @Override
  public void createDigitalKey(
      String accountId,
      String cloudToken,
      Set<Integer> accessMode,
      String collectionToken,
      Activity activity,
      int requestCode) {
    // The Task returned by doRead is not kept and no DigitalKeyCallback is attached. The activity
    // and requestCode go into the zzak request along with the account and token values.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(new zzak(accountId, cloudToken, accessMode, collectionToken, activity, requestCode)).build();
    zza.doRead(call);
  }

  @Override
  public void getAllDigitalKeys(DigitalKeyCallback<List<DigitalKeyData>> callback, Executor executor) {
    // Requests with no arguments use a shared zzal instance instead of creating one per call.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(zzal.zza).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void getDigitalKey(String keyId, DigitalKeyCallback<DigitalKeyData> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(new zzr(keyId)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void getSignature(String keyId, byte[] bytes, DigitalKeyCallback<DigitalKeySignatureResult> callback, Executor executor) {
    final TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(new zzaj(keyId, bytes)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void getVehicleOemMessageDataLength(String keyId, DigitalKeyCallback<Integer> callback, Executor executor) {
    // This call declares zzj.zzg, as the other vehicle OEM messaging calls do, instead of the
    // zzj.zzb feature used by the key queries.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzg)
        .run(new zzq(keyId)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void getVehicleProprietaryData(String keyId, DigitalKeyCallback<byte[]> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(new zzbd(keyId)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void getWirelessCapabilities(DigitalKeyCallback<List<Integer>> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(zzam.zza).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void isCreateDigitalKeyPossible(DigitalKeyCallback<Integer> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(zzaq.zza).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void isSupportedByDevice(DigitalKeyCallback<Boolean> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(zzaw.zza).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void isVehicleOemSupported(String keyId, DigitalKeyCallback<Boolean> callback, Executor executor) {
    // This is the only call that declares zzj.zzi as its feature.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzi)
        .run(new zzax(keyId)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void listDigitalKeyIds(DigitalKeyCallback<List<String>> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(zzac.zza).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void registerDigitalKeyEventCallback(
      String eventName, DigitalKeyEventCallback eventCallback) {
    // The connector itself is handed to zzar together with the callback and the event name. The
    // call is issued with doWrite and its Task is not forwarded, so the caller gets no success or
    // failure signal.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(new zzar(zza, eventCallback, eventName)).build();
    zza.doWrite(call);
  }

  @Override
  public void changeRkeStatusSubscription(
      String keyId, int[] functions, int[] types, boolean status, long instant,
      DigitalKeyCallback<Void> callback, Executor executor) {
    // The RKE subscription and action calls all declare zzj.zzc and go through doRead.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzc)
        .run(new zzas(keyId, functions, types, status, instant)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void continueRkeAction(
      String keyId, int functionId, int messageType, byte[] message,
      DigitalKeyCallback<Void> callback, Executor executor
  ) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzc)
        .run(new zzaf(keyId, functionId, messageType, message)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void registerConnectionStatusCallback(
      List<String> keyIds, boolean status, DigitalKeyConnectionStatusCallback statusCallback,
      DigitalKeyCallback<Void> callback, Executor executor
  ) {
    zzcg clientConnector = zza;
    // The type string ties this holder to the ListenerKey built in
    // unregisterConnectionStatusCallback, so both places must use the same value.
    ListenerHolder listenerHolder = clientConnector.registerListener(statusCallback, "CONNECTION_STATUS_LISTENER_TYPE");
    zzbj connectionStatusDispatcher = new zzbj(clientConnector, listenerHolder);
    // The register and unregister calls share one dispatcher instance, so unregistration refers to
    // the same object that registration handed over.
    zzag registerCall = new zzag(keyIds, status, connectionStatusDispatcher);
    zzah unregisterCall = new zzah(connectionStatusDispatcher);
    RegistrationMethods registrationMethods = RegistrationMethods.builder().withHolder(listenerHolder)
        .setFeatures(zzj.zzg).register(registerCall).unregister(unregisterCall).build();
    // The returned Task tracks the registration itself. Status updates later arrive through zzbj
    // and the holder, not through this callback.
    Task task = this.zza.doRegisterEventListener(registrationMethods);
    zza(task, callback, executor);
  }

  @Override
  public void registerRkeCallback(
      List<String> keyIds, DigitalKeyRkeCallback rkeCallback,
      DigitalKeyCallback<Void> callback, Executor executor) {
    zzcg clientConnector = zza;
    // The registration follows the same pattern as the connection status one. It uses its own type
    // string and the zzj.zzc feature, and zzbt fans the RKE events out to the callback.
    ListenerHolder listenerHolder = clientConnector.registerListener(rkeCallback, "RKE_STATUS_LISTENER_TYPE");
    zzbt rkeStatusDispatcher = new zzbt(clientConnector, listenerHolder);
    zzay registerCall = new zzay(keyIds, rkeStatusDispatcher);
    zzaz unregisterCall = new zzaz(rkeStatusDispatcher);
    RegistrationMethods registrationMethods = RegistrationMethods.builder().withHolder(listenerHolder)
        .setFeatures(zzj.zzc).register(registerCall)
        .unregister(unregisterCall).build();
    Task task = this.zza.doRegisterEventListener(registrationMethods);
    zza(task, callback, executor);
  }

  @Override
  public void registerVehicleOemMessaging(PendingIntent pendingIntent, DigitalKeyCallback<Void> callback, Executor executor) {
    // This overload registers a PendingIntent instead of a callback object, and
    // unregisterVehicleOemMessaging with a PendingIntent issues the matching removal.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzg)
        .run(new zzbe(pendingIntent)).build();
    Task task = zza.doWrite(call);
    zza(task, callback, executor);
  }

  @Override
  public void requestRkeAction(
      String keyId, int idx, int action, long instant, DigitalKeyCallback<Void> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzc)
        .run(new zzan(keyId, idx, action, instant)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void requestRkeStatus(String keyId, int[] ids, long session, DigitalKeyCallback<Void> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzc)
        .run(new zzbc(keyId, ids, session)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void sendVehicleOemMessage(String keyId, byte[] message, DigitalKeyCallback<Void> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzg)
        .run(new zzba(keyId, message)).build();
    Task task = zza.doWrite(call);
    zza(task, callback, executor);
  }

  @Override
  public void showDigitalKeyInNativeApp(String keyId, Activity activity, int requestCode) {
    // Like createDigitalKey, this call passes an activity and request code and does not forward
    // its Task to the caller.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(new zzbh(keyId, activity, requestCode)).build();
    zza.doRead(call);
  }

  @Override
  public void stopRkeAction(
      String keyId, int functionId, int timestamp, DigitalKeyCallback<Void> callback, Executor executor) {
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzc)
        .run(new zzap(keyId, functionId, timestamp)).build();
    Task task = zza.doRead(call);
    zza(task, callback, executor);
  }

  @Override
  public void unregisterDigitalKeyEventCallback(String keyId) {
    // The key id is the only input, and the call is issued with doWrite without forwarding its
    // Task.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzb)
        .run(new zzav(keyId)).build();
    zza.doWrite(call);
  }

  @Override
  public void unregisterConnectionStatusCallback(DigitalKeyConnectionStatusCallback statusCallback, DigitalKeyCallback<Boolean> callback, Executor executor) {
    // Removal rebuilds the key from the same callback object and type string that registration
    // used. If a different callback instance or string is passed, the key will not match the
    // registered holder.
    ListenerHolder.ListenerKey listenerKey = ListenerHolders.createListenerKey(statusCallback, "CONNECTION_STATUS_LISTENER_TYPE");
    Task task = zza.doUnregisterEventListener(listenerKey);
    zza(task, callback, executor);
  }

  @Override
  public void unregisterRkeCallback(DigitalKeyRkeCallback rkeCallback, DigitalKeyCallback<Boolean> callback, Executor executor) {
    // The key must use "RKE_STATUS_LISTENER_TYPE", the string registerRkeCallback used, to find
    // the stored registration.
    ListenerHolder.ListenerKey listenerKey = ListenerHolders.createListenerKey(rkeCallback, "RKE_STATUS_LISTENER_TYPE");
    Task task = zza.doUnregisterEventListener(listenerKey);
    zza(task, callback, executor);
  }

  @Override
  public void unregisterVehicleOemMessaging(PendingIntent pendingIntent, DigitalKeyCallback<Boolean> callback, Executor executor) {
    // The PendingIntent is wrapped in zzy and sent with doWrite. The Boolean result is handed to
    // the caller through zza.
    TaskApiCall call = TaskApiCall.builder().setFeatures(zzj.zzg)
        .run(new zzy(pendingIntent)).build();
    Task task = zza.doWrite(call);
    zza(task, callback, executor);
  }

  @Override
  public void registerVehicleOemMessaging(DigitalKeyVehicleOemMessagingCallback messagingCallback, DigitalKeyCallback<Void> callback, Executor executor) {
    zzcg clientConnector = zza;
    // The holder is registered under its own type string, while events reach the user through zzci
    // inside the receiver.
    ListenerHolder listenerHolder = clientConnector.registerListener(messagingCallback, "VEHICLE_OEM_MESSAGE_CALLBACK_TYPE");
    // One receiver instance is shared by the register and unregister calls, so removal targets the
    // same receiver.
    VehicleOemMessagingReceiver vehicleOemMessagingReceiver = new VehicleOemMessagingReceiver(1, null, new zzci(messagingCallback));
    zzt registerCall = new zzt(vehicleOemMessagingReceiver);
    zzu unregisterCall = new zzu(vehicleOemMessagingReceiver);
    RegistrationMethods registrationMethods = RegistrationMethods.builder().withHolder(listenerHolder)
        .setFeatures(zzj.zzg).register(registerCall).unregister(unregisterCall).build();
    Task task = zza.doRegisterEventListener(registrationMethods);
    zza(task, callback, executor);
  }

  @Override
  public void unregisterVehicleOemMessaging(DigitalKeyVehicleOemMessagingCallback messagingCallback, DigitalKeyCallback<Boolean> callback, Executor executor) {
    // The key matches the callback registration only when the same callback object and
    // "VEHICLE_OEM_MESSAGE_CALLBACK_TYPE" are given.
    ListenerHolder.ListenerKey listenerKey = ListenerHolders.createListenerKey(messagingCallback, "VEHICLE_OEM_MESSAGE_CALLBACK_TYPE");
    Task task = zza.doUnregisterEventListener(listenerKey);
    zza(task, callback, executor);
  }
}
