/*
 * Stand-in for the ATSDK class of the AnyThink (TopOn) ad SDK, which no registry serves. It keeps
 * the filters the app sets and decides, for the other stand-ins, whether the one ad this stand-in
 * serves for a placement passes them. Loads and shows are answered at once on the main thread.
 */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATSDK {
    private static final Map<String, IATAdFilter> adFilters = new HashMap<>();
    private static final Map<String, List<String>> firmIdFilters = new HashMap<>();
    private static final Map<String, List<String>> adSourceFilters = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void setATAdFilter(String[] placementIds, IATAdFilter filter) {
        for (String placementId : placementIds) {
            adFilters.put(placementId, filter);
        }
    }

    public static void setFilterNetworkFirmIdList(String placementId, List<String> firmIds) {
        firmIdFilters.put(placementId, new ArrayList<>(firmIds));
    }

    public static void setFilterAdSourceIdList(String placementId, List<String> adSourceIds) {
        adSourceFilters.put(placementId, new ArrayList<>(adSourceIds));
    }

    /** The ad this stand-in serves for the placement, or null when a filter of the app refuses it. */
    public static ATAdInfo offer(String placementId) {
        ATAdInfo info = new ATAdInfo(placementId);
        List<String> firmIds = firmIdFilters.get(placementId);
        List<String> sourceIds = adSourceFilters.get(placementId);
        IATAdFilter filter = adFilters.get(placementId);
        // A placement has just this one ad here, so any matching filter leaves none, unlike the
        // real SDK, where other sources may still fill.
        if ((firmIds != null && firmIds.contains(String.valueOf(info.getNetworkFirmId())))
                || (sourceIds != null && sourceIds.contains(info.getAdsourceId()))
                || (filter != null && filter.isAdFilter(info, null))) {
            return null;
        }
        return info;
    }

    /** The error a load reports when the placement's only ad is filtered out. */
    public static AdError filteredError() {
        return new AdError("4001", "no ad left after the app's filters");
    }

    /** Runs an SDK callback on the main thread, as the SDK delivers them. */
    public static void post(Runnable callback) {
        mainHandler.post(callback);
    }

    /** The plain view that stands in for an ad's creative. */
    public static View placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.rgb(0x22, 0x22, 0x22));
        view.setBackgroundColor(Color.rgb(0xCF, 0xE3, 0xF5));
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
