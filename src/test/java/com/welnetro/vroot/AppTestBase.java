package com.welnetro.vroot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.helper.SecurePreferences;
import com.welnetro.vroot.server.ApiServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as Android would, from its launcher activity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The manifest's launcher activity, then the activity it hands on to, if any. */
    protected FragmentActivity start() throws Exception {
        // a device gives the app a folder for its native libraries, where Fresco's SoLoader looks
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login.isFinishing() ? next(login) : login;
    }

    /** The activity that the given one started, created as Android would. */
    @SuppressWarnings("unchecked")
    protected static FragmentActivity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A user that the server knows, saved as signed in. */
    protected ApiServer.User signedIn(int points) throws Exception {
        ApiServer.User user = server.addUser("Asha", "asha@example.com", "9876543210");
        user.points = points;
        Context context = RuntimeEnvironment.getApplication();
        SecurePreferences.savePreferences(context, Constant.USERID, user.id);
        SecurePreferences.savePreferences(context, Constant.USERNAME, user.name);
        SecurePreferences.savePreferences(context, Constant.EMAIL, user.email);
        SecurePreferences.savePreferences(context, Constant.PHONE, user.mobile);
        SecurePreferences.savePreferences(context, Constant.LOGINSTATUS, true);
        return user;
    }

    /** Runs the main looper until the condition holds: the server answers on loopj's threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    protected static String saved(String key) {
        return SecurePreferences.getStringPreference(RuntimeEnvironment.getApplication(), key);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void menu(Activity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
