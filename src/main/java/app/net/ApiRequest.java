/*
 * Builds the query string that request classes send: buildCommonParams gathers device, app,
 * channel and session fields into an insertion-ordered map, and buildQueryString folds the
 * subclass's requestParams into a JSON array under "params", adds a sign and joins all pairs as
 * "?k=v&k=v". getContentType puts the base url in front, and the base url defaults to getUrl. Each
 * buildQueryString call rebuilds the common map, so device and session values are read fresh every
 * time.
 */
package app.net;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.session.UserSession;

import com.obvadex.android.ThisApplication;
import com.obvadex.framework.base.BaseApplication;

import app.init.AppUtil;
import app.net2.RequestConfig;
import app.pay.channel2.FileUtils;
import app.util.HexUtil;
import app.share.ByteXorCodec;

import app.util.TextBuilder;
import app.log.Logger;

import okhttp3.RequestBody;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 统一的API请求实现
 *
 */
public abstract class ApiRequest implements RequestConfig {

    /**
     * Each entry becomes one JSON object, in list order, and Hashtable rejects null keys and
     * values. A key in any entry removes the same key from the top-level common parameters.
     */
    public ArrayList<Hashtable<String,Object>> requestParams;

    /**
     * Returns a fresh map on each call, so buildQueryString can remove and add keys freely.
     * LinkedHashMap keeps the put order below as the query order.
     */
    public static LinkedHashMap<String, Object> buildCommonParams() {

        Context context = BaseApplication.context;

        LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        params.put("platform", 1);

        //appId
        ThisApplication.getPlatformId();
        params.put("appid", 99L);

        //imei
        String imei = AppUtil.getDeviceUniqueId();
        params.put("imei", FileUtils.encodeParam(imei));
        //imei2
        String imei2 = AppUtil.getImei();
        params.put("imei2", FileUtils.encodeParam(imei2));

        //imei3
        String imei3 = "";
        // Reads a device id for slot index 1 by reflection: getImei(int) below API 23 and
        // getDeviceId(int) from 23 on. Any failure, including a null TelephonyManager, leaves
        // imei3 empty.
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            int android_version = Build.VERSION.SDK_INT;
            if (android_version < Build.VERSION_CODES.M) {
                try {
                    Class<?> classTelephonyManager = tm.getClass();
                    Method m = classTelephonyManager.getMethod("getImei", int.class);
                    Object o = m.invoke(tm, 1);
                    imei3 = (String) o;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Class<?> classTelephonyManager = tm.getClass();
                    Method m = classTelephonyManager.getMethod("getDeviceId", int.class);
                    Object o = m.invoke(tm, 1);
                    imei3 = (String)o;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result, or the text "null" in any case, becomes "" so imei3 is always sent.
        if(imei3==null||"null".equalsIgnoreCase(imei3)){
            imei3 = "";
        }
        params.put("imei3", FileUtils.encodeParam(imei3));

        //手机型号
        String model = AppUtil.getDeviceModel();
        params.put("model", model);

        //网络类型
        String nettype = FileUtils.getNetworkType();
        params.put("nettype", nettype);

        //SDK版本
        String sdkVersionCode = "104";
        String sdkVersionName = "1.0.4";
        params.put("sdkversioncode", sdkVersionCode);
        params.put("sdkversionname", sdkVersionName);

        //App版本
        String appVersionCode = String.valueOf(AppUtil.getVersionCode());
        String appVersionName = AppUtil.getVersionName();
        params.put("appversioncode", appVersionCode);
        params.put("appversionname", appVersionName);

        //渠道
        String channelId = AppUtil.getChannelId();
        params.put("channelid", channelId);

        //SDK类型
        params.put("sdktype", 0);
        params.put("sdkid", 10000);
        params.put("mid", AppUtil.getDeviceFingerprint());


        //登陆状态
        String userId = UserSession.getUserId();
        String username = UserSession.getUsername();
        String token = UserSession.getToken();
        String userchannel = UserSession.isLoggedIn() ? UserSession.userInfo.userChannelId : "";
        // Each session field is added only when non-empty, so a missing value leaves its key out
        // rather than sending an empty one.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        }
        if (!TextUtils.isEmpty(username)) {
            params.put("username", username);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token",FileUtils.encodeParam(ByteXorCodec.encode(token)));
        }
        if(!TextUtils.isEmpty(userchannel)){
            params.put("userchannelid", UserSession.isLoggedIn() ? UserSession.userInfo.userChannelId : "");
        }

        return params;
    }

    public String buildQueryString() {
        LinkedHashMap<String, Object> commonParams = buildCommonParams();
        String params = "";
        if (this.requestParams != null && this.requestParams.size()>=0) {
            int size = this.requestParams.size();

            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < size; i++) {
                    Hashtable<String,Object> infoHashTable = this.requestParams.get(i);
                    JSONObject jsonObject = new JSONObject();
                    for (String key : infoHashTable.keySet()) {
                        // This lets a request value replace a common one: with requestParams
                        // [{"channelid":"x"}] the top-level channelid is removed, and "x" travels
                        // only inside the params JSON.
                        if (commonParams.containsKey(key)){
                            commonParams.remove(key);
                        }
                        jsonObject.put(key,infoHashTable.get(key));
                    }
                    jsonArray.put(jsonObject);
                }
                params = jsonArray.toString();
            } catch (Exception e) {
                // If a put fails, params keeps "" because the assignment after the loop is
                // skipped, and that empty value is still encoded and sent.
                e.printStackTrace();
            }
            commonParams.put("params", FileUtils.encodeParam(params));

        }

        //sign
        String key = ThisApplication.getAppKey();
        ThisApplication.getPlatformId();
        String channelId = AppUtil.getChannelId();
        // The hash covers the app key, the same literal 99 sent as appid, the channel id and the
        // JSON text before encoding. For example, key "k", channel "c" and params "[{"a":1}]" hash
        // "k99c[{"a":1}]", and with no requestParams the input is just "k99c".
        String sign = key  + "99" + channelId + params;
        sign = HexUtil.md5(sign);
        commonParams.put("sign", FileUtils.encodeParam(sign));

        String queryString = "";
        if (commonParams.size() > 0) {
            // Joins pairs in map order (common fields first, then params when present, then sign),
            // and deleteCharAt drops the last '&'. For example, {a=1, b=2} yields "?a=1&b=2".
            StringBuilder buf = TextBuilder.newBuilder("?");
            Set<String> sets = commonParams.keySet();
            for (String str : sets) {
                buf.append(TextBuilder.concat(str, "=")
                        .append(commonParams.get(str))
                        .append("&")
                        .toString());
            }
            buf.deleteCharAt(buf.length() - 1);
            queryString = buf.toString();
        }

        // the query carries the token and device ids, so only the base url is logged
        Logger.log("request",getBaseUrl());
        return queryString;
    }


    @Override
    public int getConnectTimeout() {
        return 10;
    }

    @Override
    public int getReadTimeout() {
        return 20;
    }

    @Override
    public int getRetryCount() {
        return 1;
    }

    @Override
    public String getContentType() {
        return this.getBaseUrl() + this.buildQueryString();
    }

    @Override
    public RequestBody getBody() {
        // There is no body by default. buildBody returns this value, so a subclass provides a POST
        // body by overriding getBody.
        return null;
    }

    /** Endpoint url of the request classes that name it getUrl(); getBaseUrl() falls back to it. */
    public String getUrl() {
        return null;
    }

    @Override
    public String getBaseUrl() {
        return getUrl();
    }

    /** 1 = GET (default), 2 = POST with buildBody(). */
    public int getMethod() {
        return 1;
    }

    public RequestBody buildBody() {
        return getBody();
    }
}
