// Stand-in for the Sensors Data analytics SDK (SensorsDataAPI): it keeps every tracked event in memory
// (event name, distinct id, time, super properties merged with the event's own) and sends nothing.
// Auto-tracking of app start/end and screen views runs on the Application's activity callbacks;
// clicks and fragment screens come from the aop.*Aspectj classes that the woven code calls.
package com.sensorsdata.analytics.android.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public class SensorsDataAPI {

    /**
     * Only DEBUG_OFF exists in this stub, while the Sensors Data SDK's DebugMode also offers
     * DEBUG_ONLY and DEBUG_AND_TRACK, so callers here cannot ask for a debug mode.
     */
    public enum DebugMode {
        DEBUG_OFF
    }

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN
    }

    private static final String PREFS = "sensorsdata_standin";
    private static SensorsDataAPI instance;

    private final Context context;
    private final List<JSONObject> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final Set<AutoTrackEventType> autoTrackTypes = new HashSet<>();
    private final Set<Class<?>> ignoredViewTypes = new HashSet<>();
    private final Set<Class<?>> ignoredActivities = new HashSet<>();
    private final Set<View> ignoredViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private String loginId;
    private int startedActivities;

    private SensorsDataAPI(Context context) {
        this.context = context;
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new AutoTrackCallbacks());
        }
    }

    /** The server and configure URLs are kept by nobody: this stand-in sends nothing. */
    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl, String configureUrl, DebugMode debugMode) {
        return sharedInstance(context);
    }

    /** One instance per application (a new application, as in each Robolectric test, gets a new one). */
    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new SensorsDataAPI(app);
        }
        return instance;
    }

    /**
     * This only stores the id for later events' distinct_id. In the Sensors Data SDK, login also
     * records a $SignUp event that links the new login id to the anonymous id; this stub records
     * no such event.
     */
    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    /** A random id made once per install and kept in the preferences. */
    public synchronized String getAnonymousId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("anonymous_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("anonymous_id", id).apply();
        }
        return id;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    /** Tracked once per install, like an installation should be. */
    public synchronized void trackInstallation(String eventName, JSONObject properties) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.getBoolean("installation_tracked", false)) {
            prefs.edit().putBoolean("installation_tracked", true).apply();
            track(eventName, properties);
        }
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        copy(superProperties, all);
        copy(properties, all);
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", loginId != null ? loginId : getAnonymousId());
            event.put("time", System.currentTimeMillis());
            event.put("properties", all);
        } catch (JSONException e) {
            return;
        }
        events.add(event);
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        autoTrackTypes.addAll(eventTypes);
    }

    public synchronized void ignoreView(View view) {
        ignoredViews.add(view);
    }

    public synchronized void ignoreViewType(Class<?> viewType) {
        ignoredViewTypes.add(viewType);
    }

    public synchronized void ignoreAutoTrackActivity(Class<?> activity) {
        ignoredActivities.add(activity);
    }

    /** The page's own JavaScript events are not bridged by this stand-in. */
    public void showUpWebView(WebView webView, boolean isSupportJellyBean) {
    }

    /** Called by the click aspects: one $AppClick for the view, with its type, id name and text. */
    public void trackClick(View view, JSONObject properties) {
        try {
            properties.put("$element_type", view.getClass().getSimpleName());
            if (view.getId() != View.NO_ID) {
                properties.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
            }
            if (view instanceof TextView) {
                properties.put("$element_content", String.valueOf(((TextView) view).getText()));
            }
        } catch (JSONException | Resources.NotFoundException ignored) {
        }
        autoTrack(AutoTrackEventType.APP_CLICK, "$AppClick", activityOf(view.getContext()), view, properties);
    }

    /** Called by FragmentAspectj when a fragment resumes: one $AppViewScreen naming the fragment. */
    public void trackFragmentScreen(Fragment fragment) {
        Activity activity = fragment.getActivity();
        JSONObject properties = new JSONObject();
        try {
            properties.put("$fragment_name", fragment.getClass().getName());
        } catch (JSONException ignored) {
        }
        autoTrack(AutoTrackEventType.APP_VIEW_SCREEN, "$AppViewScreen", activity, null, properties);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Auto-tracks one event of the given type unless that type is off or its activity or view is ignored. */
    private synchronized void autoTrack(AutoTrackEventType type, String eventName, Activity activity, View view, JSONObject properties) {
        if (!autoTrackTypes.contains(type)
                || (activity != null && ignoredActivities.contains(activity.getClass()))
                || (view != null && (ignoredViews.contains(view) || isIgnoredType(view)))) {
            return;
        }
        try {
            if (activity != null) {
                properties.put("$screen_name", activity.getClass().getName());
            }
        } catch (JSONException e) {
            return;
        }
        track(eventName, properties);
    }

    private boolean isIgnoredType(View view) {
        for (Class<?> type : ignoredViewTypes) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    private class AutoTrackCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                autoTrack(AutoTrackEventType.APP_START, "$AppStart", activity, null, new JSONObject());
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            autoTrack(AutoTrackEventType.APP_VIEW_SCREEN, "$AppViewScreen", activity, null, new JSONObject());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                autoTrack(AutoTrackEventType.APP_END, "$AppEnd", activity, null, new JSONObject());
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
