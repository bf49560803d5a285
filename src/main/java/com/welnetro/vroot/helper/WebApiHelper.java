package com.welnetro.vroot.helper;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.welnetro.vroot.fragments.InstallEarnFragment;

import cz.msebera.android.httpclient.Header;

// this class posts to the server and hands the answer to the calling fragment's parseData
public class WebApiHelper {

    private final int code;
    private final Fragment fragment;
    private ProgressDialog progressDialog;

    public WebApiHelper(int code, Fragment fragment, boolean showProgress) {
        this.code = code;
        this.fragment = fragment;
        if (showProgress) {
            progressDialog = new ProgressDialog(fragment.getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
    }

    public void callPostApi(String url, RequestParams params) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        new AsyncHttpClient().post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                hideProgress();
                String result = new String(responseBody);
                try {
                    if (fragment instanceof InstallEarnFragment) {
                        ((InstallEarnFragment) fragment).parseData(result, code);
                    } else {
                        fragment.getClass().getMethod("parseData", String.class).invoke(fragment, result);
                    }
                } catch (ReflectiveOperationException e) {
                    Log.e("WebApiHelper", "parseData failed", e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                hideProgress();
                Log.e("WebApiHelper", "call " + code + " failed: " + statusCode, error);
            }
        });
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
