/*
 * Turns each connectivity broadcast into one yes-or-no call on DashBoard: the device counts as
 * online only when an active network exists and reports itself connected.
 */
package com.example.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.app.QoureActivity.DashBoard;

/**
 * Registered by DashBoard for connectivity changes; tells it whether the device is online.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        // A null active network, as when every network is down, is reported as offline instead of
        // failing on the isConnected call.
        DashBoard.onConnectionChanged(activeNetwork != null && activeNetwork.isConnected());
    }
}
