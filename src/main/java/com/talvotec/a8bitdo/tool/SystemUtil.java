/*
 * Provides two helpers: one returns the app's display label, the other the package name of the app
 * judged to be in the foreground. Below Lollipop the top package is the base activity of the first
 * running task. From Lollipop on, it is the first running process that has foreground importance,
 * reason code 0 and a processState field (read by reflection) equal to 2. Both return an empty
 * string when nothing is found.
 */
package com.talvotec.a8bitdo.tool;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

import java.lang.reflect.Field;
import java.util.List;

public class SystemUtil {

    public static String getAppName(Context context) {
        String mAppName = "";
        // Appending the label to a String turns the CharSequence from loadLabel into a String.
        mAppName += context.getApplicationInfo().loadLabel(context.getPackageManager());
        return mAppName;
    }


    @SuppressLint("NewApi")
    public static String getTopAppInfoPackageName(Context mContext) {
        String usedTopPackageName = "";
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager runningTaskInfo = (ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskinfoList = runningTaskInfo.getRunningTasks(1);
            if (taskinfoList != null && taskinfoList.size() > 0) {

                ActivityManager.RunningTaskInfo topRTInfo = runningTaskInfo.getRunningTasks(1).get(0); //获取最靠前的正在运行的Task
                usedTopPackageName = topRTInfo.baseActivity.getPackageName();
            }
        } else {
            try {
                // processState is not a public field, so reflection is used. If it is absent, the
                // catch below leaves the result empty.
                Field f = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
                ActivityManager iam = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> appInfoLst = iam.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo ai : appInfoLst) {
                    if (ai.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                            ai.importanceReasonCode == 0 && f.getInt(ai) == 2) {
                        // Only the first package listed for the matching process is returned, even
                        // when the process hosts several packages.
                        usedTopPackageName = ai.pkgList[0];
                        break;
                    }
                }
            } catch (Exception e) {

            }
        }
        return usedTopPackageName;
    }

}
