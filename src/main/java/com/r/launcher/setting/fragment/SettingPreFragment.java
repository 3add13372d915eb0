/*
 * Base class for the settings fragments. onCreate records whether the user is premium, stores the
 * application context in mContext and picks a DeviceProfile2, and both view hooks remove list
 * dividers. Subclasses call super.onCreate before reading isCharge or mContext.
 */
package com.r.launcher.setting.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import unnamed.BasePreferenceFragment;
import unnamed.DeviceProfile2;
import unnamed.LauncherAppState;
import unnamed.ActivityUtil;

public class SettingPreFragment extends BasePreferenceFragment {
    /**
     * Premium flag from ActivityUtil.isPremium. It is set in onCreate and is false before then.
     */
    protected boolean isCharge = false;
    /**
     * The launcher's current profile when one exists; otherwise one built from this display in
     * onCreate.
     */
    protected DeviceProfile2 mProfile = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCharge = ActivityUtil.isPremium(getActivity());
        LauncherAppState app = LauncherAppState.getInstance(getActivity());
        LauncherAppState.ProfileHolder profileHolder = app.profileHolder;
        mContext = getActivity().getApplicationContext();
        // Reuses the launcher's shared profile when the holder has one. The cast requires it to be
        // a DeviceProfile2.
        if (profileHolder != null && profileHolder.profile != null) {
            mProfile = (DeviceProfile2) profileHolder.profile;
        } else {
            // The fallback bounds are fixed rather than measured: the min calls pass 1 as the
            // smallest size and 1000 as the largest. Only the real size and the metrics come from
            // the default display.
            Point smallestSize = new Point();
            Point largestSize = new Point();
            Point realSize = new Point();
            smallestSize.x = 1;
            smallestSize.y = 1;
            largestSize.x = 1000;
            largestSize.y = 1000;
            WindowManager wm =
                    getActivity().getWindowManager();
            Display display = wm.getDefaultDisplay();
            display.getRealSize(realSize);
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            mProfile = DeviceProfile2.createProfile(mContext, Math.min(smallestSize.x,
                            smallestSize.y), Math.min(largestSize.x,
                            largestSize.y), realSize.x, realSize.y,
                    dm.widthPixels, dm.heightPixels);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // Divider height is zeroed here and again in onResume, which reapplies it to the existing
        // view each time the fragment resumes.
        if (result != null) {
            final ListView list = (ListView) result.findViewById(android.R.id.list);
            if (list != null) {
                list.setDividerHeight(0);
            }
        }
        return result;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        View result = getView();
        if (result != null) {
            final ListView list = (ListView) result.findViewById(android.R.id.list);
            if (list != null) {
                list.setDividerHeight(0);
            }
        }
    }

}
