package com.welnetro.vroot;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.welnetro.vroot.fragments.HomeFragment;
import com.welnetro.vroot.fragments.NotificationFragment;
import com.welnetro.vroot.fragments.ProfileFragment;

// the main screen: Home, and from its menu Notifications and Profile
public class MainActivity extends AppCompatActivity {

    static final int MENU_NOTIFICATION = 1;
    static final int MENU_PROFILE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getApplicationContext());
        }
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_main, new HomeFragment(), "HomeFragment")
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_NOTIFICATION, Menu.NONE, "Notifications");
        menu.add(Menu.NONE, MENU_PROFILE, Menu.NONE, "Profile");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_NOTIFICATION:
                loadFragment(new NotificationFragment(), "NotificationFragment");
                return true;
            case MENU_PROFILE:
                loadFragment(new ProfileFragment(), "ProfileFragment");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_main, fragment, tag)
                .addToBackStack(null)
                .commit();
    }
}
