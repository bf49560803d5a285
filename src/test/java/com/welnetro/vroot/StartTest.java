package com.welnetro.vroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.welnetro.vroot.fragments.MobileVerificationFragment;
import com.welnetro.vroot.fragments.NotificationFragment;
import com.welnetro.vroot.fragments.ProfileFragment;

import org.junit.Test;

// J1: the start, and the main screen's menu
public class StartTest extends AppTestBase {

    @Test
    public void signedOutStartShowsMobileVerification() throws Exception {
        FragmentActivity activity = start();
        assertTrue(activity instanceof LoginActivity);
        assertTrue(fragment(activity, "MobileVerificationFragment") instanceof MobileVerificationFragment);
        assertTrue(activity.findViewById(R.id.edt_mobile).isShown());
    }

    @Test
    public void signedInStartShowsHomeAndTheMenuOpensNotificationsAndProfile() throws Exception {
        signedIn(300);
        FragmentActivity activity = start();
        assertTrue(activity instanceof MainActivity);
        TextView points = activity.findViewById(R.id.txt_point_h);
        waitFor(() -> points.length() > 0);
        assertEquals("Total Point :- 300", points.getText().toString());

        shadowOf(activity).clickMenuItem(MainActivity.MENU_NOTIFICATION);
        waitFor(() -> fragment(activity, "NotificationFragment") instanceof NotificationFragment);
        activity.onBackPressed();
        shadowOf(activity).clickMenuItem(MainActivity.MENU_PROFILE);
        waitFor(() -> fragment(activity, "ProfileFragment") instanceof ProfileFragment);
        assertNotNull(fragment(activity, "HomeFragment"));
    }
}
