package com.welnetro.vroot.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.welnetro.vroot.MainActivity;
import com.welnetro.vroot.R;
import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.helper.SecurePreferences;
import com.welnetro.vroot.helper.WebApiHelper;

import org.json.JSONObject;

// this class creates the profile of a mobile number that the server doesn't know yet
public class CreateProfileFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.edt_fname_ed)
    EditText edt_fname_ed;
    @BindView(R.id.edt_email_ed)
    EditText edt_email_ed;
    @BindView(R.id.btn_save)
    Button btn_save;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_create_profile, container, false);
        ButterKnife.bind(this, v);
        btn_save.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        if (edt_fname_ed.getText().toString().isEmpty()) {
            edt_fname_ed.setError("Please Enter Name");
        } else if (edt_email_ed.getText().toString().isEmpty()) {
            edt_email_ed.setError("Please Enter Email");
        } else if (SecurePreferences.isOnline(getActivity())) {
            callApi();
        } else {
            Toast.makeText(getActivity(), "Please check your Internet Connection !!", Toast.LENGTH_SHORT).show();
        }
    }

    // a call without user_id makes the server create the user
    private void callApi() {
        WebApiHelper apiHelper = new WebApiHelper(101, this, true);
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_name", edt_fname_ed.getText().toString());
        requestParams.put("user_password", "");
        requestParams.put("user_email", edt_email_ed.getText().toString());
        requestParams.put("user_mobile", SecurePreferences.getStringPreference(getActivity(), Constant.PHONE));
        apiHelper.callPostApi("http://api.example/admin/app_api/user_profile.php", requestParams);
    }

    public void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("status")) {
                SecurePreferences.savePreferences(getActivity(), Constant.USERID, jsonObject.getString("user_id"));
                SecurePreferences.savePreferences(getActivity(), Constant.EMAIL, jsonObject.getString("user_email"));
                SecurePreferences.savePreferences(getActivity(), Constant.USERNAME, jsonObject.getString("user_name"));
                SecurePreferences.savePreferences(getActivity(), Constant.PHONE, jsonObject.getString("user_mobile"));
                SecurePreferences.savePreferences(getActivity(), Constant.IMGPROFILE, jsonObject.getString("user_profile"));
                SecurePreferences.savePreferences(getActivity(), Constant.LOGINSTATUS, true);
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            }
        } catch (Exception e) {
            Log.d("DATA", "" + e.getMessage());
        }
    }
}
