package com.welnetro.vroot.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnetro.vroot.R;

public class EarnMoneyTaskFragment_ViewBinding implements Unbinder {
  private EarnMoneyTaskFragment target;

  @UiThread
  public EarnMoneyTaskFragment_ViewBinding(EarnMoneyTaskFragment target, View source) {
    this.target = target;

    target.btn_install_earn = Utils.findRequiredViewAsType(source, R.id.btn_install_earn, "field 'btn_install_earn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnMoneyTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_install_earn = null;
  }
}
