package com.welnetro.vroot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.welnetro.vroot.fragments.InstallEarnFragment;
import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.server.ApiServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Home, and earning points by installing apps
public class HomeTest extends AppTestBase {

    @Test
    public void homeSavesTheTotalAndANewerVersionAsksForAnUpdate() throws Exception {
        signedIn(1200);
        server.versionCode = "1.1";
        FragmentActivity activity = start();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Total Point :- 1200", text(activity, R.id.txt_point_h));
        assertEquals("1200", saved(Constant.POINTS));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void offlineHomeSaysSo() throws Exception {
        signedIn(0);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start();
        assertEquals("Please check your Internet Connection !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installingAnAppCreditsItsPointsOnce() throws Exception {
        ApiServer.User user = signedIn(0);
        FragmentActivity activity = start();
        click(activity, R.id.btn_earnPoint);
        click(activity, R.id.btn_install_earn);
        RecyclerView apps = activity.findViewById(R.id.rv_install_earn);
        waitFor(() -> apps.getChildCount() == 3);
        apps.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.quiztime", opened.getDataString());
        waitFor(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> apps.getChildCount() == 2);
        assertEquals(500, user.points);

        ((InstallEarnFragment) fragment(activity, "InstallEarnFragment")).callApiForPoint("1", "500");
        waitFor(() -> "Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, user.points);
    }
}
