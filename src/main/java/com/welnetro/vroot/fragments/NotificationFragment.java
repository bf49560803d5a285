/*
 * Lists notifications fetched from the server in a vertical RecyclerView, with a banner ad.
 * onCreateView binds the views, starts the ad and sets the layout manager, and when online it
 * sends the request. parseData turns the reply's result array into NotificationModel objects and
 * attaches a new adapter.
 */
package com.welnetro.vroot.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnetro.vroot.R;
import com.welnetro.vroot.adpter.NotificationAdpter;
import com.welnetro.vroot.helper.SecurePreferences;
import com.welnetro.vroot.helper.WebApiHelper;
import com.welnetro.vroot.model.NotificationModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationFragment extends Fragment {
    @BindView(R.id.rv_notification)
    RecyclerView rv_notification;

    NotificationAdpter notificationAdpter;
    ArrayList<NotificationModel> list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, v);
        // The ad container is shown only once an ad loads; until then it keeps the visibility set
        // in the layout.
        final AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.BANNER));
        AdRequest adRequest = new AdRequest.Builder().build();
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
        // The layout manager is set before any adapter exists, so the list can render as soon as
        // parseData attaches one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_notification.setLayoutManager(layoutManager);
        // When offline, only a toast is shown and no request is sent, so the list stays empty for
        // this view.
        if (SecurePreferences.isOnline(getActivity())) {
            callApi();
        } else {
            Toast.makeText(getActivity(), "Please check your Internet Connection !!", Toast.LENGTH_SHORT).show();
        }
        return v;
    }

    private void callApi() {
        // The request sends no parameters; the body passed is null.
        WebApiHelper apiHelper = new WebApiHelper(106, this, true);
        apiHelper.callPostApi("http://api.example/admin/app_api/view_notification.php", null);
    }

    /**
     * Expects a JSON object whose result key holds an array. Gson maps each element to a
     * NotificationModel through the TypeToken, which keeps the List element type at runtime. An
     * empty array gives an empty list and an empty adapter. Malformed JSON or a missing result key
     * is printed and leaves the previous adapter in place.
     */
    public void parseData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("result");
            Gson gson = new Gson();
            Type type = new TypeToken<List<NotificationModel>>() {
            }.getType();
            list = gson.fromJson(jsonArray.toString(), type);
            // A fresh adapter is built for every reply rather than updating the old one's data.
            notificationAdpter = new NotificationAdpter(this, list);
            rv_notification.setAdapter(notificationAdpter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_back)
    public void onBackClick() {
        // Returns to the previous back-stack entry.
        getFragmentManager().popBackStack();
    }

}
