// Stand-in for the maker's ad service (not served): no ads, callbacks go straight on.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventExpress(Activity activity, ViewGroup container) {
    }

    public void statEventFirst(Activity activity) {
    }

    public boolean statWebStatus() {
        return false;
    }
}
