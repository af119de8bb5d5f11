/*
 * Configures the Bluetooth library for the host app through static state: the application context,
 * app name, auto-connect and vehicle-data-update flags, and the authentication listener and
 * notification customizer that other classes read. initBluetoothConnectionLib is the setup call;
 * it clears DataStore's connected flag, hands the context to this class and DataStore, then
 * records the market. These values keep their last setting for the life of the process.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.Context;

import com.ixtatia.companion.bluetooth.authentication.AuthenticationListener;
import com.ixtatia.companion.bluetooth.authentication.AuthenticationListenerImpl;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.notification.NotificationCustomizer;
import com.jakewharton.threetenabp.AndroidThreeTen;

public class LibFramework {

    private static Context appContext;
    private static String appName;
    private static boolean autoConnectEnabled;
    private static volatile boolean vehicleDataUpdateEnabled;

    /**
     * Starts with a default implementation, so a listener is in place before the host registers
     * one.
     */
    private static volatile AuthenticationListener authenticationListener = createDefaultAuthenticationListener();

    private static AuthenticationListenerImpl createDefaultAuthenticationListener() {
        return new AuthenticationListenerImpl();
    }
    private static volatile NotificationCustomizer notificationCustomizer;

    static NotificationCustomizer getNotificationCustomizer() {
        return notificationCustomizer;
    }

    static boolean isVehicleDataUpdateEnabled() {
        return vehicleDataUpdateEnabled;
    }

    public static void disableAutoConnect() {
        autoConnectEnabled = false;
    }

    public static void disableVehicleDataUpdate() {
        vehicleDataUpdateEnabled = false;
    }

    public static void enableAutoConnect() {
        autoConnectEnabled = true;
    }

    public static void enableVehicleDataUpdate() {
        vehicleDataUpdateEnabled = true;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAppName() {
        return appName;
    }

    public static AuthenticationListener getAuthenticationListener() {
        return authenticationListener;
    }

    /**
     * Clearing the connected flag first makes isAuthenticationSucceeded report false until a new
     * connection is made.
     */
    public static void initBluetoothConnectionLib(Context context, MbEnums.SupportedMarket supportedMarket) {
        DataStore.getInstance().setDeviceConnectedToHeadUnit(false);
        setAppContext(context);
        DataStore.getInstance().setSupportedMarket(supportedMarket);
    }

    public static boolean isAutoConnectEnabled() {
        return autoConnectEnabled;
    }

    public static void registerNotificationCustomizer(NotificationCustomizer notificationCustomizer) {
        LibFramework.notificationCustomizer = notificationCustomizer;
    }

    /**
     * Passes the context to AndroidThreeTen.init and to DataStore's static context, so calling
     * this alone is enough before any DataStore preference method runs.
     */
    public static void setAppContext(Context context) {
        appContext = context;
        AndroidThreeTen.init(context);
        DataStore.getInstance().setAppContext(context);
    }

    public static void setAppName(String name) {
        appName = name;
    }

    /**
     * A null argument restores the default listener, so getAuthenticationListener never returns
     * null.
     */
    public static void setAuthenticationListener(AuthenticationListener authenticationListener) {
        LibFramework.authenticationListener = authenticationListener == null ? createDefaultAuthenticationListener() : authenticationListener;
    }
}
