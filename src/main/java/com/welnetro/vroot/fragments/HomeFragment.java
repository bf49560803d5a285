/*
 * Shows the signed-in user's point total, a circular profile picture and a banner ad, and opens
 * the earn or wallet screens on top of itself. onCreateView binds the views, reads the installed
 * versionName and attaches the ad. When online it starts the point request with code 108, then
 * wires the buttons and the image in initView. parseData takes the JSON reply, shows and stores
 * the total, and compares the server's version_code with the stored versionName to decide whether
 * to block the screen with an update dialog. The version field is filled in onCreateView and read
 * in parseData.
 */
package com.welnetro.vroot.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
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

// this class use for Home and it has Home is Main screen To Earn Money user can moving Earn Money or Move to Wallet
// Internet connection is required for the Home screen
public class HomeFragment extends Fragment implements View.OnClickListener {

    // initlization of business logic variables
    @BindView(R.id.img_goodLuck)
    SimpleDraweeView img_goodLuck;
    @BindView(R.id.btn_earnPoint)
    Button btn_earnPoint;
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;
    @BindView(R.id.txt_point_h)
    TextView txt_point_h;
    /**
     * Installed versionName, read once in onCreateView. It stays null if the package lookup fails,
     * and then Float.parseFloat in parseData throws and the catch skips the update check.
     */
    String version;
    // this method is create View of this screen
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first, because initView below uses the bound buttons and image, which
        // are null until this runs.
        ButterKnife.bind(this, v);

        try {
            // versionName of this app's own package, for example "1.2". It is the local side of
            // the update comparison in parseData.
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //this code is use for ADMOB
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getResources().getString(R.string.BANNER));
        final AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The banner goes into this container, which is made visible only when onAdLoaded fires,
        // so a failed load never changes its visibility.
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
        //this code is use for checking Internet Connection
        if (SecurePreferences.isOnline(getActivity())) {
            callApi();
        } else {
            Toast.makeText(getActivity(), "Please check your Internet Connection !!", Toast.LENGTH_SHORT).show();
        }

        //with Calling this method is use for initlization of button and Image(profile Image)
        initView();
    return v;
    }
    // this Method is use for Server Calling
    private void callApi() {
        // 108 is the request code for the point lookup, and this fragment is handed over as the
        // receiver.
        WebApiHelper webApiHelper = new WebApiHelper(108, this, true);
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", SecurePreferences.getStringPreference(getActivity(), Constant.USERID));
        webApiHelper.callPostApi("http://app-host.example/admin/app_api/view_point.php", requestParams);
    }

    // this Method is use for loading View
    private void initView() {
        btn_earnPoint.setOnClickListener(this);
        btn_withdraw.setOnClickListener(this);
        // If Image is not here user will see The Default Image
        if (!SecurePreferences.getStringPreference(getActivity(), Constant.IMGPROFILE).equalsIgnoreCase("")) {
            Uri uri = Uri.parse("http://app-host.example/admin/" + SecurePreferences.getStringPreference(getActivity(), Constant.IMGPROFILE));
            img_goodLuck.setImageURI(uri);
            RoundingParams roundingParams = RoundingParams.asCircle();
            img_goodLuck.getHierarchy().setRoundingParams(roundingParams);

        } else {
            img_goodLuck.setActualImageResource(R.drawable.img10);
            RoundingParams roundingParams = RoundingParams.asCircle();
            img_goodLuck.getHierarchy().setRoundingParams(roundingParams);
        }
    }
    /**
     * Adds rather than replaces, so this fragment stays in frame_main under the new one. The
     * transaction is recorded on the back stack, so Back pops the new screen and shows this one
     * again.
     */
    private void loadFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.frame_main, fragment, tag);
        ft.addToBackStack(null);
        ft.commit();
    }
    // using this method user can see what action we have to do On Click Specfic button here we wrote EARN Points buton and Withdraw Buttons
    @Override
    public void onClick(View v) {
        // Compares by identity with the bound buttons. Only these two views are registered in
        // initView, so nothing else reaches this method.
        if (v == btn_earnPoint) {
            loadFragment(new EarnMoneyTaskFragment(), "EarnMoneyTaskFragment");
        }
        if (v == btn_withdraw) {
            loadFragment(new WalletFragment(), "WalletFragment");
        }
    }
    // with using this method we can see response of web calling
    public void parseData(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String point = object.optString("total");
            txt_point_h.setText("Total Point :- " + point);
            SecurePreferences.savePreferences(getActivity(), Constant.POINTS, point);
            float version_code = Float.parseFloat(object.optString("version_code"));
            float app_version = Float.parseFloat(version);
            // Example: version_code "1.3" against versionName "1.2" gives 1.3 > 1.2, so the dialog
            // appears; an equal or lower server value shows nothing.
            if (version_code > app_version) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Update");
                builder.setMessage("Please Download Updated Version !!!");
                builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Opens the store listing for this app's own package name through an
                        // ACTION_VIEW intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining finishes the host activity, so the user cannot dismiss the
                        // prompt and carry on.
                        getActivity().finish();
                    }
                });
                // Back and taps outside cannot close the dialog, so the two buttons are the only
                // way out.
                builder.setCancelable(false);
                builder.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
