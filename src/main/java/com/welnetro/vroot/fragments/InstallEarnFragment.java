/*
 * Lists apps the user can install for points and reports an install back to the server.
 * onCreateView binds the list view, attaches a banner ad and, when online, requests the app list
 * with request code 109. parseData routes replies by code. Code 109 turns the JSON result array
 * into InstallModel objects and installs a fresh adapter. Code 110 reports whether a point award
 * succeeded and, on success, reloads the list. callApiForPoint starts that award request, and the
 * adapter is given this fragment when it is built.
 */
package com.welnetro.vroot.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.welnetro.vroot.R;
import com.welnetro.vroot.adpter.InstallEarnAdpter;
import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.helper.SecurePreferences;
import com.welnetro.vroot.helper.WebApiHelper;
import com.welnetro.vroot.model.InstallModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InstallEarnFragment extends Fragment {

    @BindView(R.id.rv_install_earn)
    RecyclerView rv_install_earn;
    /**
     * Rebuilt, together with list, on every 109 reply rather than updated in place.
     */
    InstallEarnAdpter installEarnAdpter;
    ArrayList<InstallModel> list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_install_earn, container, false);
        ButterKnife.bind(this, v);

        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.BANNER));
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        final LinearLayout layout = v.findViewById(R.id.linear_add);
        layout.addView(mAdView);
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }
        });
        if (SecurePreferences.isOnline(getActivity())) {
            callApi();
        } else {
            Toast.makeText(getActivity(), "Please check your Internet Connection !!", Toast.LENGTH_SHORT).show();
        }

        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity());
        rv_install_earn.setLayoutManager(lLayout);
        rv_install_earn.setItemAnimator(new DefaultItemAnimator());

        return v;
    }

    private void callApi() {
        WebApiHelper webApiHelper = new WebApiHelper(109, this, true);
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", SecurePreferences.getStringPreference(getActivity(), Constant.USERID));
        webApiHelper.callPostApi("http://app-host.example/admin/app_api/view_apps.php", requestParams);
    }

    /**
     * code selects the reply type: 109 for the app list, 110 for a point award. Any other code
     * matches no case and is ignored.
     */
    public void parseData(String result, int code) {
        switch (code) {
            case 109:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing result array throws here and the catch only logs it, so the
                    // previous list and adapter stay on screen.
                    JSONArray array = jsonObject.getJSONArray("result");
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List<InstallModel> type,
                    // so Gson builds typed elements instead of maps.
                    Type type = new TypeToken<List<InstallModel>>() {}.getType();
                    list = gson.fromJson(array.toString(), type);
                    installEarnAdpter = new InstallEarnAdpter(this, list);
                    rv_install_earn.setAdapter(installEarnAdpter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 110:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing status key throws and is only logged, so the user sees neither
                    // toast.
                    Boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        Toast.makeText(getActivity(), "success", Toast.LENGTH_SHORT).show();
                        // Success re-runs the list request, so the next 109 reply replaces the
                        // adapter with the server's updated list.
                        callApi();
                    } else {
                        Toast.makeText(getActivity(), "Try Again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.d("DATA", "" + e.getMessage());
                }
                break;

        }
    }

    /**
     * Sends plan_id as app_id and plan_point as point for the stored user, and the reply comes
     * back under code 110. Neither value is checked here.
     */
    public void callApiForPoint(String plan_id, String plan_point) {
        WebApiHelper webApiHelper = new WebApiHelper(110, this, true);
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", SecurePreferences.getStringPreference(getActivity(), Constant.USERID));
        requestParams.put("point", plan_point);
        requestParams.put("app_id", plan_id);
        webApiHelper.callPostApi("http://app-host.example/admin/app_api/add_point_app.php", requestParams);
    }
}
