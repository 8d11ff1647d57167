package com.dranolor.travel.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dranolor.travel.App;

import java.util.Random;

/**
 * Device facts sent with every request: IMEI, Android id, SIM presence and the network operator.
 */
public class DeviceUtils {

    private static TelephonyManager getTelephonyManager() {
        // Uses the application context, so callers need no Context.
        return (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * The phone's IMEI, or "" when it can't be read (no READ_PHONE_STATE, or the system keeps it
     * from apps, as from Android 10 on).
     */
    public static String getIMEI() {
        try {
            // getDeviceId can return null, e.g. on devices without telephony; without permission
            // it throws SecurityException.
            String imei = getTelephonyManager().getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean hasSIMCard() {
        int state = getTelephonyManager().getSimState();
        // An unknown state counts as no SIM. Other states, such as PIN required, count as present.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static String getNetworkOperatorName() {
        // Can be empty when the phone is not registered on a network.
        return getTelephonyManager().getNetworkOperatorName();
    }

    /**
     * Random codes of digits and letters.
     */
    public static class RandomValidateCode {

        private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        private static final Random RANDOM = new Random();

        /** A random code of 4 characters. */
        public static String getRandomCode() {
            StringBuilder sb = new StringBuilder();
            // 62 characters in 4 places give 62^4 = 14,776,336 possible codes.
            for (int i = 0; i < 4; i++) {
                sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
            }
            return sb.toString();
        }
    }
}
