/*
 * Keeps a first-launch flag in a private SharedPreferences file: the constructor opens the file
 * and one editor, setFirstTimeLaunch writes synchronously via commit, and isFirstTimeLaunch reads
 * back.
 */
package com.pellaria.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    Context context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private static final String PREF_NAME = "ALLINONE_APP";

    public PrefManager(Context context)
    {
        this.context=context;
        pref =context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        this.editor = pref.edit();
    }


    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true while the key is unwritten, so a fresh install reports a first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
