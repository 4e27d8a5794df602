package app.config.holder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sun.shu.bean.StringJson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers shared by the network, config and screen code.
 */
public class RiskUtils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so byte 0x0a gives "0a" and the result is always 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The integer in value, or defaultValue when it is null or not a whole number.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Trimming lets " 12 " parse as 12; "1.5" or a number beyond the int range gives the
            // default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Zero for null, empty or non-numeric text.
     */
    public static int toInt(String value) {
        return parseIntOrDefault(value, 0);
    }

    /**
     * The texts of the remote config.
     */
    public static StringJson getConfig() {
        return ConfigManager.getInstance().getConfig();
    }

    /**
     * The activity behind context, or null when it wraps none.
     */
    public static Activity getActivity(Context context) {
        // Unwraps wrappers until it finds an Activity. An application context ends the loop, so
        // the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Opens the QQ group whose key is given, through the config's group_intent address; false when
     * there is no activity, key or address, or nothing opens it.
     */
    public static boolean openGroupChat(Activity activity, String key) {
        String intentUri = getConfig().getGroup_intent();
        if (activity == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(intentUri)) {
            return false;
        }
        // The key is appended directly to the address, with nothing added between them.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentUri + key));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
