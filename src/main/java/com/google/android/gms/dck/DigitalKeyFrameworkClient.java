/*
 * Declares the client operations for digital keys: querying keys and device support, creating or
 * showing a key from an Activity, signing data, exchanging vehicle OEM messages, and remote
 * keyless entry (RKE) actions and status. Most calls are asynchronous and return a Task holding
 * the result. Callbacks and PendingIntents are attached with a register method and detached with a
 * matching unregister method.
 */
package com.google.android.gms.dck;

import android.app.Activity;
import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Set;

public interface DigitalKeyFrameworkClient extends HasApiKey<Api.ApiOptions.NoOptions> {
	/**
	 * subscribe picks between starting and ending the subscription for the given socIds and
	 * statusTypes.
	 */
	public Task<Void> changeRkeStatusSubscription(String digitalKeyId, int[] socIds, int[] statusTypes, boolean subscribe, long params);

	public Task<Void> continueRkeAction(String digitalKeyId, int socId, int actionId, byte[] data);

	/**
	 * Returns nothing; the Activity and requestCode are the only link back to the caller, so no
	 * Task reports the outcome.
	 */
	public void createDigitalKey(String accountId, String vehicleId, Set<Integer> wirelessCapabilities, String accessToken, Activity activity, int requestCode);

	public Task<List<DigitalKeyData>> getAllDigitalKeys();

	public Task<DigitalKeyData> getDigitalKey(String digitalKeyId);

	public Task<DigitalKeySignatureResult> getSignature(String vehicleId, byte[] data);

	public Task<Integer> getVehicleOemMessageDataLength(String vehicleId);

	public Task<byte[]> getVehicleProprietaryData(String vehicleId);

	public Task<List<Integer>> getWirelessCapabilities();

	public Task<Integer> isCreateDigitalKeyPossible();

	public Task<Boolean> isSupportedByDevice();

	public Task<Boolean> isVehicleOemSupported(String vehicleId);

	public Task<List<String>> listDigitalKeyIds();

	/**
	 * Paired with unregisterConnectionStatusCallback, which takes the same callback object and
	 * reports its outcome as a Boolean.
	 */
	public Task<Void> registerConnectionStatusCallback(List<String> digitalKeyIds, boolean enabled, DigitalKeyConnectionStatusCallback callback);

	/**
	 * Unlike the other registrations this returns void, and its unregister counterpart identifies
	 * the callback by digitalKeyId alone.
	 */
	public void registerDigitalKeyEventCallback(String digitalKeyId, DigitalKeyEventCallback callback);

	public Task<Void> registerRkeCallback(List<String> digitalKeyIds, DigitalKeyRkeCallback callback);

	/**
	 * Two overloads let OEM messages go either to a PendingIntent or to a callback. Each needs the
	 * matching unregisterVehicleOemMessaging overload with the same object.
	 */
	public Task<Void> registerVehicleOemMessaging(PendingIntent pendingIntent);

	public Task<Void> registerVehicleOemMessaging(DigitalKeyVehicleOemMessagingCallback callback);

	/**
	 * requestRkeAction, continueRkeAction and stopRkeAction all address an action by digitalKeyId,
	 * socId and actionId.
	 */
	public Task<Void> requestRkeAction(String digitalKeyId, int socId, int actionId, long params);

	public Task<Void> requestRkeStatus(String digitalKeyId, int[] socIds, long params);

	public Task<Void> sendVehicleOemMessage(String vehicleId, byte[] message);

	public Task<Void> showDigitalKeyInNativeApp(String digitalKeyId, Activity activity, int requestCode);

	public Task<Void> stopRkeAction(String digitalKeyId, int socId, int actionId);

	public Task<Boolean> unregisterConnectionStatusCallback(DigitalKeyConnectionStatusCallback callback);

	public void unregisterDigitalKeyEventCallback(String digitalKeyId);

	public Task<Boolean> unregisterRkeCallback(DigitalKeyRkeCallback callback);

	public Task<Boolean> unregisterVehicleOemMessaging(PendingIntent pendingIntent);

	public Task<Boolean> unregisterVehicleOemMessaging(DigitalKeyVehicleOemMessagingCallback callback);
}
