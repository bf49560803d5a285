package com.welnetro.vroot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welnetro.vroot.fragments.MobileVerificationFragment;
import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.helper.SecurePreferences;

// the app's start: a signed-in user goes to the main screen, anyone else verifies a mobile number
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SecurePreferences.getBooleanPreference(this, Constant.LOGINSTATUS)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_login, new MobileVerificationFragment(), "MobileVerificationFragment")
                    .commit();
        }
    }
}
