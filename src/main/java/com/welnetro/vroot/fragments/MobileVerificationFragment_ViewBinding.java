/*
 * Connects MobileVerificationFragment's seven view fields to its inflated layout: both input
 * fields, the country picker, the button, the two panels and the progress bar. It clears them on
 * unbind, so the fragment holds no views afterwards. It is created for that fragment when
 * ButterKnife.bind runs in onCreateView.
 */
package com.welnetro.vroot.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.welnetro.vroot.R;

public class MobileVerificationFragment_ViewBinding implements Unbinder {
  private MobileVerificationFragment target;

  @UiThread
  public MobileVerificationFragment_ViewBinding(MobileVerificationFragment target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here, so the layout and the fields must stay in
    // step.
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
    target.mobile_verification = Utils.findRequiredViewAsType(source, R.id.mobile_verification, "field 'mobile_verification'", LinearLayout.class);
    target.verification_code = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileVerificationFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_code = null;
    target.edt_mobile = null;
    target.ccp = null;
    target.btn_ok = null;
    target.mobile_verification = null;
    target.verification_code = null;
    target.progressbar = null;
  }
}
