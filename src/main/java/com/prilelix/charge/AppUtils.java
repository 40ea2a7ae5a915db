package com.prilelix.charge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class AppUtils {
    public static int lowChargeThreshold;

    static {
        lowChargeThreshold = 3000;
    }

    public static String getPref(Activity act, String name) {
        return getPref((Context) act, name);
    }

    public static String getPref(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences("internal_prefs", Context.MODE_PRIVATE);
        String preference = prefs.getString(name, "");
        if (preference.equals("")) {
            return preference;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return AesCipher.decrypt("main activity", preference);
            }
            return LegacyCipher.decryptFromHex("main activity", preference);
        } catch (Exception ex) {
            ex.printStackTrace();
            return preference;
        }
    }

    public static String postRequest(List<NameValuePair> paramsList) {
        String timestamp;
        String originalData = paramsList.get(0).getValue();
        try {
            paramsList.set(0, new BasicNameValuePair(paramsList.get(0).getName(), AesEncryptor.toHex(new AesEncryptor().encrypt(originalData))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(new Date());
        timestamp = new StringBuilder(String.valueOf(cl.getTimeInMillis())).toString();
        paramsList.add(new BasicNameValuePair("cc_check", new StringBuilder(String.valueOf(timestamp)).append("!!").append(originalData.length()).toString()));
        String reply = "";
        try {
            HttpClient httpclient = new DefaultHttpClient();
            String url = System.getProperty("charge.server", "http://www.charge-server.example") + "/handler.php?i=" + new Random().nextInt(50000) + "_" + new Random().nextInt(10000);
            HttpPost httppost = new HttpPost(url);
            httppost.setEntity(new UrlEncodedFormEntity(paramsList, "UTF-8"));
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                String decoded = URLDecoder.decode(EntityUtils.toString(entity, "UTF-8"));
                // the reply must start with the 13-digit timestamp sent in cc_check
                if (decoded.substring(0, 13).equals(timestamp)) {
                    reply = decoded.substring(13);
                }
            }
        } catch (HttpHostConnectException e2) {
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return reply;
    }

    public static void setPref(Activity act, String name, String value) {
        setPref((Context) act, name, value);
    }

    public static void setBoolPref(Activity act, String name, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(act).edit().putBoolean(name, value).commit();
    }

    protected static void showNoConnectionDialog(Context con) {
        new AlertDialog.Builder(con).setTitle(R.string.no_internet_connection).setMessage(R.string.no_connection_messsage).setPositiveButton(R.string.check_connection, new NoConnectionWifiSettingsListener(con)).setNegativeButton(R.string.cancel, new NoopDialogListener()).create().show();
    }

    public static void dialCode(Context context, String valueCode, Operator operatorType) {
        String dialCode = "";
        String hash = Uri.encode("#");
        if (operatorType == Operator.Irancell) {
            dialCode = "*141*" + valueCode + hash;
        } else if (operatorType == Operator.HamraheAval) {
            dialCode = "*140*" + hash + valueCode + hash;
        }
        Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + dialCode));
        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }

    public static void setPref(Context context, String name, String value) {
        if (value.equals("")) {
            context.getSharedPreferences("internal_prefs", Context.MODE_PRIVATE).edit().putString(name, value).commit();
            return;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("internal_prefs", Context.MODE_PRIVATE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                prefs.edit().putString(name, AesCipher.encrypt("main activity", value)).commit();
            } else {
                prefs.edit().putString(name, LegacyCipher.encryptToHex("main activity", value)).commit();
            }
        } catch (Exception ex) {
            context.getSharedPreferences("internal_prefs", Context.MODE_PRIVATE).edit().putString(name, value).commit();
            ex.printStackTrace();
        }
    }

    public static boolean getBoolPref(Context context, String name, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(name, defaultValue);
    }

    public static boolean isTestPhone(String Phone) {
        if (Phone.endsWith("30001110002220")) {
            return true;
        }
        if (Phone.endsWith("30001110") || Phone.endsWith("300044405") || Phone.endsWith("30004440") || Phone.endsWith("30004440555555")) {
            return true;
        }
        return false;
    }

    public static SmsCommand createInfo(String text) {
        return new SmsCommand(text);
    }
}
