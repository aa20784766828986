// Stand-in for the maker's framework (not served).
package com.viterbi.common.utils;

import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class XXPermissionManager {
    public interface PermissionListener {
        void requestResult(boolean allPermissionsGranted);
    }

    public static void requestPersmissionsWithoutRepeat(Fragment fragment, boolean showTip, boolean goSetting, PermissionListener listener, String... permissions) {
        requestPersmissionsWithoutRepeat(fragment.requireActivity(), showTip, goSetting, listener, permissions);
    }

    public static void requestPersmissionsWithoutRepeat(FragmentActivity activity, boolean showTip, boolean goSetting, PermissionListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.requestResult(true);
            return;
        }
        activity.getActivityResultRegistry().register("permissions", new ActivityResultContracts.RequestMultiplePermissions(),
                result -> listener.requestResult(!result.containsValue(false))).launch(permissions);
    }
}
