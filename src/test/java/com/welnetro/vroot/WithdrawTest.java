/*
 * Withdraws points from Home through the Paytm or bank form, each ending in a points field. A
 * submit that ApiServer accepts lowers the Home total. The expected totals show the amounts
 * rounded down: 1200 of 1700 leaves 700 and 600 of 700 leaves 200, so 1000 and 500 were taken.
 * Empty fields, too many digits or more points than the balance keep the form and leave the
 * server's balance untouched.
 */
package com.welnetro.vroot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.welnetro.vroot.server.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Withdrawing points by Paytm or bank
public class WithdrawTest extends AppTestBase {
    private static final int[] PAYTM = {R.id.edt_mobile, R.id.edt_name, R.id.edt_pytm_point};
    private static final int[] BANK = {R.id.edt_account_no, R.id.edt_ifsc_coad, R.id.edt_holder_name, R.id.edt_bank_point};

    private static void fill(FragmentActivity activity, int[] fields, String points) {
        for (int field : fields) {
            // Every field, points too, gets one text that fits any of them, so no empty check
            // trips; the points field is then overwritten.
            type(activity, field, "SBIN0001234");
        }
        type(activity, fields[fields.length - 1], points);
    }

    @Test
    public void paytmAndBankRedeemThePointsRoundedDown() throws Exception {
        signedIn(1700);
        FragmentActivity activity = start();
        click(activity, R.id.btn_withdraw);
        click(activity, R.id.btn_paytm);
        assertEquals("Paytm Transfer", text(activity, R.id.txt_heder));
        fill(activity, PAYTM, "1200");
        click(activity, R.id.btn_submt_paytm);
        waitFor(() -> text(activity, R.id.txt_point_h).equals("Total Point :- 700"));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.btn_withdraw);
        click(activity, R.id.btn_bank);
        assertEquals("Bank Transfer", text(activity, R.id.txt_heder));
        fill(activity, BANK, "600");
        click(activity, R.id.btn_submt_bank);
        waitFor(() -> text(activity, R.id.txt_point_h).equals("Total Point :- 200"));
    }

    @Test
    public void emptyFieldsTooManyPointsAndNoPointsKeepTheForm() throws Exception {
        ApiServer.User user = signedIn(400);
        FragmentActivity activity = start();
        click(activity, R.id.btn_withdraw);
        click(activity, R.id.btn_paytm);
        checkForm(activity, PAYTM, new String[] {"Enter Mobile No", "Enter Name", "Enter Points"}, R.id.btn_submt_paytm, "900");
        click(activity, R.id.img_back);
        click(activity, R.id.btn_bank);
        checkForm(activity, BANK, new String[] {"Enter Account No", "Enter IFSC code", "Enter Holder Name", "Enter Points"},
                R.id.btn_submt_bank, "499");
        // The server still holding 400 proves neither 900 nor 499 was taken.
        assertEquals(400, user.points);
    }

    /** Each empty field, in turn, gives its error; then too many digits, and a redeem refused here or by the server, leave the form as it is. */
    private void checkForm(FragmentActivity activity, int[] fields, String[] errors, int submit, String points) throws Exception {
        for (int i = 0; i < fields.length; i++) {
            // Fields before i were just given "1", so this submit must flag field i.
            click(activity, submit);
            assertEquals(errors[i], String.valueOf(((TextView) activity.findViewById(fields[i])).getError()));
            type(activity, fields[i], "1");
        }
        // Too many digits for points; the old error is cleared first so the assertion sees this
        // submit raise it again.
        fill(activity, fields, "99999999999");
        TextView point = activity.findViewById(fields[fields.length - 1]);
        point.setError(null);
        click(activity, submit);
        assertEquals("Enter Points", String.valueOf(point.getError()));
        fill(activity, fields, points);
        click(activity, submit);
        // Waits for the latest dialog to close before checking that the form and the typed points
        // are still there.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(fragment(activity, "MoneyTransferFragment"));
        assertEquals(points, text(activity, fields[fields.length - 1]));
    }
}
