/*
 * Sets up process-wide state at start: a static application context, the preferences helper and
 * the OkGo HTTP client, which can be pointed at another server. It also tracks open activities so
 * they can be finished one at a time or all at once.
 */
package com.welnebex.guagua;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.welnebex.guagua.utils.PrefsUtils;

import java.util.LinkedList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class CartoonApplication extends Application {

    /**
     * Set in onCreate, so code that reads it earlier, such as AppSettings.getInstance, gets null.
     */
    public static Context gContext;

    private final List<Activity> activityList = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        gContext = this;
        PrefsUtils.getInstance(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With the system property guagua.api set (e.g. http://127.0.0.1:8080) every request goes to that
        // scheme, host and port, its path kept.
        final HttpUrl api = HttpUrl.parse(System.getProperty("guagua.api", ""));
        // parse gives null for text that is not a valid http or https URL, and then requests keep
        // their own address.
        if (api != null) {
            // api.port() is the scheme's default when the property names no port, so an http
            // property without a port sends requests to port 80.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(api.scheme()).host(api.host()).port(api.port()).build()).build()));
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activityList.remove(activity)) {
            activity.finish();
        }
    }

    public void removeAllActivities() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
