package com.welnetro.vroot.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnetro.vroot.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.txt_point_w = Utils.findRequiredViewAsType(source, R.id.txt_point_w, "field 'txt_point_w'", TextView.class);
    target.btn_paytm = Utils.findRequiredViewAsType(source, R.id.btn_paytm, "field 'btn_paytm'", Button.class);
    target.btn_bank = Utils.findRequiredViewAsType(source, R.id.btn_bank, "field 'btn_bank'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_point_w = null;
    target.btn_paytm = null;
    target.btn_bank = null;
  }
}
