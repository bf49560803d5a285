/*
 * Starts the app with and without a signed-in user and checks the screen it lands on. That is
 * LoginActivity with the verification fragment and its number field, or MainActivity's
 * HomeFragment showing the points ApiServer holds for that user.
 */
package com.welnetro.vroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.welnetro.vroot.fragments.HomeFragment;
import com.welnetro.vroot.fragments.MobileVerificationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

// The start opens the verification screen, or Home for a signed-in user
public class StartTest extends AppTestBase {

    @Test
    public void signedOutStartShowsMobileVerification() throws Exception {
        FragmentActivity activity = start();
        assertTrue(activity instanceof LoginActivity);
        assertTrue(fragment(activity, "MobileVerificationFragment") instanceof MobileVerificationFragment);
        assertTrue(activity.findViewById(R.id.edt_mobile).isShown());
    }

    @Test
    public void signedInStartShowsHomeWithTheServersPoints() throws Exception {
        signedIn(300);
        FragmentActivity activity = start();
        assertTrue(activity instanceof MainActivity);
        assertTrue(fragment(activity, "HomeFragment") instanceof HomeFragment);
        // The total comes from the server after start, so the label is polled until it reads 300.
        waitFor(() -> text(activity, R.id.txt_point_h).equals("Total Point :- 300"));
        // No update dialog, since view_point.php answers with the default version code.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
