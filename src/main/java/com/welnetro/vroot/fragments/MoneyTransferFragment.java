/*
 * Shows one of two redeem forms, chosen by the TYPE argument, and posts the entered details with a
 * points amount to the redeem endpoint. onCreateView picks the form and gives only that form's
 * submit button to onClick. onClick runs the matching validation, checks connectivity and then
 * calls callApi. Validation stores the rounded points in pt_points, which callApi sends, so
 * validation must run before every request. parseData reads the server's reply and, on success,
 * leaves this screen for HomeFragment.
 */
package com.welnetro.vroot.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.RequestParams;
import com.welnetro.vroot.R;
import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.helper.SecurePreferences;
import com.welnetro.vroot.helper.WebApiHelper;

import org.json.JSONObject;

public class MoneyTransferFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.txt_heder)
    TextView txt_heder;

    @BindView(R.id.linear_pytm)
    LinearLayout linear_pytm;

    @BindView(R.id.linear_bank)
    LinearLayout linear_bank;

    //paytm
    @BindView(R.id.edt_mobile)
    EditText edt_mobile_p;
    @BindView(R.id.edt_name)
    EditText edt_name_p;
    @BindView(R.id.edt_pytm_point)
    EditText edt_pytm_point;

    //bank
    @BindView(R.id.edt_account_no)
    EditText edt_account_no;
    @BindView(R.id.edt_ifsc_coad)
    EditText edt_ifsc_coad;

    @BindView(R.id.edt_holder_name)
    EditText edt_holder_name;

    @BindView(R.id.edt_bank_point)
    EditText edt_bank_point;

    @BindView(R.id.btn_submt_bank)
    Button btn_submt_bank;

    @BindView(R.id.btn_submt_paytm)
    Button btn_submt_paytm;

    /**
     * Set once in onCreateView from the arguments. callApi reads it again to decide which form's
     * fields and which money_type to send.
     */
    String type;
    /**
     * Points to redeem. After a successful validation it always holds a positive multiple of 500.
     * validationP or validationB writes it and callApi reads it. It starts at 0 and keeps the last
     * parsed value between submits.
     */
    int pt_points = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_money_transfer, container, false);
        ButterKnife.bind(this, view);
        // Needs an argument bundle holding a TYPE string. PAYTM, in any letter case, selects the
        // mobile form; any other value selects the bank form.
        type = getArguments().getString("TYPE");
        if (type.equalsIgnoreCase("PAYTM")) {
            linear_pytm.setVisibility(View.VISIBLE);
            linear_bank.setVisibility(View.GONE);
            txt_heder.setText("Paytm Transfer");
            // Only the visible form's button gets a listener, so onClick never receives a press
            // from the hidden form.
            btn_submt_paytm.setOnClickListener(this);
            loadBannerAd(view);
        } else {
            linear_bank.setVisibility(View.VISIBLE);
            linear_pytm.setVisibility(View.GONE);
            txt_heder.setText("Bank Transfer");
            btn_submt_bank.setOnClickListener(this);
            loadBannerAd(view);
        }

        return view;
    }

    /**
     * Adds a smart banner to the linear_add container and sends one ad request. The container is
     * made visible only when onAdLoaded fires, so a failed load leaves it as the layout set it.
     */
    private void loadBannerAd(View view) {
        final AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.BANNER));
        AdRequest adRequest = new AdRequest.Builder().build();
        final LinearLayout layout = view.findViewById(R.id.linear_add);
        layout.addView(mAdView);
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onBackClick() {
        // Returns to whichever screen sits under this one on the back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onClick(View v) {
        // Each branch validates its own form first. The network check runs only after validation
        // passes, so a bad field shows its error even while offline.
        if (v == btn_submt_paytm) {
            if (validationP()) {
                if (SecurePreferences.isOnline(getActivity())) {
                    callApi();
                } else {
                    Toast.makeText(getActivity(), "Please check your Internet Connection !!", Toast.LENGTH_SHORT).show();
                }
            }

        }
        if (v == btn_submt_bank) {
            if (validationB()) {
                if (SecurePreferences.isOnline(getActivity())) {
                    callApi();
                } else {
                    Toast.makeText(getActivity(), "Please check your Internet Connection !!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Checks the bank fields in order and stops at the first empty one, focusing it and setting
     * its error, so only one error shows at a time. It returns true only when the points text
     * parses to at least 500, and pt_points then holds the rounded value.
     */
    private boolean validationB() {
        if (edt_account_no.getText().toString().isEmpty()) {
            edt_account_no.requestFocus();
            edt_account_no.setError("Enter Account No");
        } else if (edt_ifsc_coad.getText().toString().isEmpty()) {
            edt_ifsc_coad.requestFocus();
            edt_ifsc_coad.setError("Enter IFSC code");
        } else if (edt_holder_name.getText().toString().isEmpty()) {
            edt_holder_name.requestFocus();
            edt_holder_name.setError("Enter Holder Name");
        } else if (!edt_bank_point.getText().toString().isEmpty()) {
            // round down to a multiple of 500; too many digits, or under 500, give no points
            try {
                // For example, 1234 gives 1234 / 500 = 2, then 2 * 500 = 1000. 499 gives 0 and is
                // rejected. -600 gives -500, which also fails the > 0 test.
                pt_points = Integer.parseInt(edt_bank_point.getText().toString()) / 500 * 500;
            } catch (NumberFormatException e) {
                pt_points = 0;
            }
            if (pt_points > 0) {
                return true;
            }
            // Reached when the parsed points are 0 or negative; unlike the empty-field branches,
            // this one requests no focus.
            edt_bank_point.setError("Enter Points");
        } else {
            edt_bank_point.setError("Enter Points");
        }
        return false;
    }

    private void callApi() {
        WebApiHelper apiHelper = new WebApiHelper(112, this, true);
        // The request carries user_id from preferences plus the fields of the form that type
        // selected. money_type is 0 for the PAYTM form and 1 for the bank form.
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", SecurePreferences.getStringPreference(getContext(), Constant.USERID));
        if (type.equalsIgnoreCase("PAYTM")) {
            requestParams.put("money_type", "0");
            requestParams.put("ac_no", edt_mobile_p.getText().toString());
            requestParams.put("holder_name", edt_name_p.getText().toString());
            // The mobile form has no IFSC field, so an empty string is sent and both forms post
            // the same set of keys.
            requestParams.put("ifsc_code", "");
            // pt_points must already hold the value validationP stored; callApi reads no points
            // field itself.
            requestParams.put("point", pt_points);
        } else {
            requestParams.put("money_type", "1");
            requestParams.put("ac_no", edt_account_no.getText().toString());
            requestParams.put("holder_name", edt_holder_name.getText().toString());
            requestParams.put("ifsc_code", edt_ifsc_coad.getText().toString());
            requestParams.put("point", pt_points);
        }
        apiHelper.callPostApi("http://api.example/admin/app_api/redeem_point.php", requestParams);
    }

    /**
     * Follows the same pattern as validationB for the mobile form: the first empty field gets the
     * error, and the points text must parse to at least 500.
     */
    public boolean validationP() {
        if (edt_mobile_p.getText().toString().isEmpty()) {
            edt_mobile_p.requestFocus();
            edt_mobile_p.setError("Enter Mobile No");
        } else if (edt_name_p.getText().toString().isEmpty()) {
            edt_name_p.requestFocus();
            edt_name_p.setError("Enter Name");
        } else if (!edt_pytm_point.getText().toString().isEmpty()) {
            // round down to a multiple of 500; too many digits, or under 500, give no points
            try {
                pt_points = Integer.parseInt(edt_pytm_point.getText().toString()) / 500 * 500;
            } catch (NumberFormatException e) {
                pt_points = 0;
            }
            if (pt_points > 0) {
                return true;
            }
            edt_pytm_point.setError("Enter Points");
        } else {
            edt_pytm_point.setError("Enter Points");
        }
        return false;
    }

    /**
     * Parses the reply as JSON and acts only when the boolean status is true. A false status does
     * nothing. A missing key or malformed JSON lands in the catch and is only logged under tag
     * DATA.
     */
    public void parseData(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            Boolean status = jsonObject.getBoolean("status");
            if (status) {
                Toast.makeText(getActivity(), "Success", Toast.LENGTH_SHORT).show();
                // Pops this screen first and then replaces the frame_main container with a new
                // HomeFragment, so the user lands on home rather than on the screen below.
                getFragmentManager().popBackStack();
                loadFragment(new HomeFragment(), "HomeFragment");
            }
        } catch (Exception e) {
            Log.d("DATA", "" + e.getMessage());
        }
    }

    /**
     * Replaces whatever fragment is in frame_main and tags the new one with the given name. The
     * transaction is not added to the back stack, so Back cannot return to the replaced fragment.
     */
    public void loadFragment(Fragment fragment, String type) {
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_main, fragment, type);
        transaction.commit();
    }
}
