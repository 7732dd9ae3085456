/*
 * Checks three app pieces under Robolectric, each test on a fresh application whose preferences
 * start empty: the first-launch flag kept by PrefManager, Utility.checkInternetStatus against the
 * active network, and the manifest registration of ConnectionChangeReceiver.
 */
package com.pellaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pellaria.services.ConnectionChangeReceiver;
import com.pellaria.sharedpreference.PrefManager;
import com.pellaria.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchFlagIsKept() {
        // Holds only because the test starts with empty preferences.
        assertTrue(new PrefManager(context).isFirstTimeLaunch());
        // Separate PrefManager instances show that the flag lives in storage, not in the object.
        new PrefManager(context).setFirstTimeLaunch(false);
        assertFalse(new PrefManager(context).isFirstTimeLaunch());
    }

    @Test
    public void internetStatusFollowsTheActiveNetwork() {
        assertTrue(Utility.checkInternetStatus(context));
        // Robolectric's default active network is connected; clearing it makes the same call
        // report no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Utility.checkInternetStatus(context));
    }

    @Test
    public void connectionChangeReceiverIsRegistered() {
        // setPackage limits the query to this app's receivers, and get(0) throws if none matches.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(context.getPackageName());
        assertEquals(ConnectionChangeReceiver.class.getName(),
                context.getPackageManager().queryBroadcastReceivers(change, 0).get(0).activityInfo.name);
    }
}
