/*
 * Signs a user in by phone number in two stages on one button, then asks the server whether that
 * number already has an account. The first press checks the number and asks Firebase to send an
 * SMS code. The second press turns the typed code into a credential, using the verification id
 * stored by onCodeSent, though automatic verification in mCallbacks can skip the typing. After
 * Firebase sign-in succeeds, callApi sends the number with request code 111. parseData then either
 * stores the existing profile and opens MainActivity, or shows CreateProfileFragment for a new
 * user.
 */
package com.welnetro.vroot.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.loopj.android.http.RequestParams;
import com.welnetro.vroot.MainActivity;
import com.welnetro.vroot.R;
import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.helper.SecurePreferences;
import com.welnetro.vroot.helper.WebApiHelper;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MobileVerificationFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.mobile_verification)
    LinearLayout mobile_verification;
    @BindView(R.id.verification_code)
    LinearLayout verification_code;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    /**
     * Trimmed local number from the first stage, without the country code; it is saved as the
     * phone preference when the server reports no account.
     */
    private String mobile;
    /**
     * true while asking for the number and false while asking for the code. It is set false after
     * a valid number and never set back to true here, so every later press takes the code branch.
     */
    Boolean is_clicked = true;
    /**
     * Set by onCodeSent; the code branch of onClick refuses to verify while it is still null.
     */
    private String mVerificationId;
    private FirebaseAuth mAuth;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmnet_mobile_verification, container, false);
        ButterKnife.bind(this, v);
        mAuth = FirebaseAuth.getInstance();
        initView();
        ccp.registerCarrierNumberEditText(edt_mobile);
        return v;
    }

    private void initView() {
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (is_clicked) {
            if (edt_mobile.getText().toString().isEmpty()) {
                edt_mobile.setError("Enter a valid mobile no");
                edt_mobile.requestFocus();
            } else if (edt_mobile.getText().toString().length() < 10) {
                edt_mobile.setError("Enter a valid mobile no");
                edt_mobile.requestFocus();
            } else {
                mobile = edt_mobile.getText().toString().trim();
                // The panels and the flag switch before sending, so the next press reads the code
                // field even if sending fails; onVerificationFailed only shows a toast and hides
                // the progress bar.
                mobile_verification.setVisibility(View.GONE);
                verification_code.setVisibility(View.VISIBLE);
                btn_ok.setText("Next");
                is_clicked = false;
                sendVerificationCode(mobile);
                progressbar.setVisibility(View.VISIBLE);
            }
        } else {
            String code = edt_code.getText().toString().trim();
            // Rejects codes shorter than 6 characters, and any press that comes before onCodeSent
            // has supplied a verification id.
            if (code.isEmpty() || code.length() < 6 || mVerificationId == null) {
                edt_code.setError("Enter valid code");
                edt_code.requestFocus();
            } else {
                verifyVerificationCode(code);
                progressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void callApi() {
        WebApiHelper webApiHelper = new WebApiHelper(111, this, true);
        RequestParams requestParams = new RequestParams();
        // Sends the field's current text, not the trimmed mobile value, and without the country
        // code.
        requestParams.put("user_mobile", edt_mobile.getText().toString());
        webApiHelper.callPostApi("http://app-host.example/admin/app_api/check_mobile.php", requestParams);
    }

    private void sendVerificationCode(String number) {
        // The full number is the picker's code with plus followed by the local number, for example
        // "+1" and "5551234567" give "+15551234567". The request times out after 60 seconds, and
        // the callbacks run on the main thread.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(ccp.getSelectedCountryCodeWithPlus() + number, 60, TimeUnit.SECONDS, TaskExecutors.MAIN_THREAD, mCallbacks);
    }

    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // The SMS code is present when it was read automatically and null when the number was
            // verified without one; in the null case the credential is used directly.
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                // The code is copied into the field so the user sees it. Both branches below
                // verify it and differ only in hiding the progress bar.
                edt_code.setText(code);
                if (edt_code.getText().toString().isEmpty()) {
                    progressbar.setVisibility(View.GONE);
                    verifyVerificationCode(code);
                } else {
                    verifyVerificationCode(code);
                }
            } else {
                progressbar.setVisibility(View.GONE);
                signInWithPhoneAuthCredential(phoneAuthCredential);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
            progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // Keeps the id that verifyVerificationCode needs to build a credential from the typed
            // code.
            mVerificationId = s;
            progressbar.setVisibility(View.GONE);
        }
    };

    private void verifyVerificationCode(String code) {
        // Pairs the stored verification id with the code, so both must come from the same
        // sendVerificationCode run.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
        signInWithPhoneAuthCredential(credential);
    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Firebase sign-in alone does not finish the flow, because the
                            // server's account check decides where the user goes next. When
                            // offline the flow stops here with a toast.
                            if (SecurePreferences.isOnline(getActivity())) {
                                callApi();
                            } else {
                                Toast.makeText(getActivity(), "Please check your Internet Connection !!", Toast.LENGTH_SHORT).show();
                            }
                            progressbar.setVisibility(View.GONE);
                        } else {
                            // Only an invalid-credential failure marks the code field; other
                            // failures just hide the progress bar with no message.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                edt_code.setError("Enter valid code");
                            }
                            progressbar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Adds into frame_login without a back-stack entry, so Back does not pop the new fragment back
     * to this one.
     */
    public void loadFragment(Fragment fragment, String key) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.frame_login, fragment, key);
        ft.commit();
    }

    /**
     * Handles the account-check reply, where status true means an account exists. Each getString
     * throws on a missing key, which stops the saves part way with earlier values already stored,
     * and the error is only logged.
     */
    public void parseData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            Boolean status = jsonObject.getBoolean("status");
            if (status) {
                String user_id = jsonObject.getString("user_id");
                SecurePreferences.savePreferences(getActivity(), Constant.USERID, user_id); // save data
                SecurePreferences.savePreferences(getActivity(), Constant.EMAIL, jsonObject.getString("user_email")); // save data
                SecurePreferences.savePreferences(getActivity(), Constant.USERNAME, jsonObject.getString("user_name")); // save data
                SecurePreferences.savePreferences(getActivity(), Constant.PHONE, jsonObject.getString("user_mobile")); // save data
                SecurePreferences.savePreferences(getActivity(), Constant.IMGPROFILE, jsonObject.getString("user_profile")); // save data
                // Login status is saved only after every profile field, right before MainActivity
                // starts and the host activity finishes.
                SecurePreferences.savePreferences(getActivity(), Constant.LOGINSTATUS, true); // save data
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            } else {
                loadFragment(new CreateProfileFragment(), "CreateProfileFragment");
                // For a new account only the phone number is stored before profile creation.
                SecurePreferences.savePreferences(getActivity(), Constant.PHONE, mobile); // save data
            }
        } catch (Exception e) {
            Log.d("DATA", "" + e.getMessage());
        }
    }
}
