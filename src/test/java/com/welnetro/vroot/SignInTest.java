/*
 * Drives phone sign-in against ApiServer and the Firebase stubs. verify types a number, presses
 * OK, reads the code the PhoneAuthProvider stub logged and submits it, so every test using it goes
 * through the real code screen. A known number ends in MainActivity with the user saved. An
 * unknown one must pass the profile form's checks before the server creates the user. Malformed
 * numbers and wrong codes leave nobody saved.
 */
package com.welnetro.vroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.server.ApiServer;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

// Signing in by phone, and creating the profile of a new number
public class SignInTest extends AppTestBase {

    /** The code that the sign-in stand-in "sent", from its log line "code NNNNNN sent to ...". */
    private static String sentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuth");
        // The last PhoneAuth entry is the latest send; "code " takes five characters, so 5 to 11
        // cuts the six zero-padded digits. With nothing logged, get(-1) throws.
        return logs.get(logs.size() - 1).msg.substring(5, 11);
    }

    private FragmentActivity verify(String mobile) throws Exception {
        FragmentActivity activity = start();
        type(activity, R.id.edt_mobile, mobile);
        click(activity, R.id.btn_ok);
        // Read only after the first OK, because the stub writes the code to the log when the app
        // asks for one.
        type(activity, R.id.edt_code, sentCode());
        click(activity, R.id.btn_ok);
        return activity;
    }

    private static String error(FragmentActivity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void knownNumberSignsIn() throws Exception {
        ApiServer.User user = server.addUser("Asha", "asha@example.com", "9876543210");
        FragmentActivity activity = verify("9876543210");
        waitFor(activity::isFinishing);
        assertTrue(next(activity) instanceof MainActivity);
        assertEquals(user.id, saved(Constant.USERID));
        assertEquals("Asha", saved(Constant.USERNAME));
        assertEquals("asha@example.com", saved(Constant.EMAIL));
        assertEquals("9876543210", saved(Constant.PHONE));
    }

    @Test
    public void newNumberCreatesItsProfile() throws Exception {
        FragmentActivity activity = verify("9123456780");
        waitFor(() -> fragment(activity, "CreateProfileFragment") != null);
        // Save is pressed with both fields empty, then with only a name, and each press flags the
        // next empty field, name before email.
        click(activity, R.id.btn_save);
        assertEquals("Please Enter Name", error(activity, R.id.edt_fname_ed));
        type(activity, R.id.edt_fname_ed, "Ravi");
        click(activity, R.id.btn_save);
        assertEquals("Please Enter Email", error(activity, R.id.edt_email_ed));
        type(activity, R.id.edt_email_ed, "ravi@example.com");
        click(activity, R.id.btn_save);
        waitFor(activity::isFinishing);
        assertTrue(next(activity) instanceof MainActivity);
        ApiServer.User user = server.user(saved(Constant.USERID));
        // ApiServer keeps the number as the app posted it, with a space after five digits, though
        // 9123456780 was typed.
        assertEquals("91234 56780", user.mobile);
        assertEquals("Ravi", user.name);
        assertEquals("ravi@example.com", user.email);
    }

    @Test
    public void badNumbersAndCodesSignNobodyIn() throws Exception {
        server.addUser("Asha", "asha@example.com", "9876543210");
        FragmentActivity activity = start();
        click(activity, R.id.btn_ok);
        assertEquals("Enter a valid mobile no", error(activity, R.id.edt_mobile));
        type(activity, R.id.edt_mobile, "98765");
        ((TextView) activity.findViewById(R.id.edt_mobile)).setError(null);
        click(activity, R.id.btn_ok);
        assertEquals("Enter a valid mobile no", error(activity, R.id.edt_mobile));
        assertTrue(activity.findViewById(R.id.edt_mobile).isShown());

        type(activity, R.id.edt_mobile, "9876543210");
        activity.findViewById(R.id.btn_ok).performClick();
        type(activity, R.id.edt_code, "123456"); // typed before the code is sent
        click(activity, R.id.btn_ok);
        assertEquals("Enter valid code", error(activity, R.id.edt_code));
        ((TextView) activity.findViewById(R.id.edt_code)).setError(null);
        type(activity, R.id.edt_code, "12345");
        click(activity, R.id.btn_ok);
        assertEquals("Enter valid code", error(activity, R.id.edt_code));
        // Picks a code sure to differ from the one sent: 000000, or 111111 when 000000 was sent,
        // so FirebaseAuth's check fails.
        type(activity, R.id.edt_code, sentCode().equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_ok);
        // Gives the failed sign-in's callbacks time to run, so a wrong code that still signed in
        // would show in the checks below.
        Thread.sleep(300);
        waitFor(() -> true);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", saved(Constant.USERID));
    }
}
