/*
 * Connects HomeFragment's four view fields to views in its inflated layout and clears them again
 * on unbind. ButterKnife.bind creates it for that fragment.
 */
package com.welnetro.vroot.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welnetro.vroot.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated type,
    // so a layout mismatch fails at bind time rather than later.
    target.btn_earnPoint = Utils.findRequiredViewAsType(source, R.id.btn_earnPoint, "field 'btn_earnPoint'", Button.class);
    target.btn_withdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
    target.txt_point_h = Utils.findRequiredViewAsType(source, R.id.txt_point_h, "field 'txt_point_h'", TextView.class);
    target.img_goodLuck = Utils.findRequiredViewAsType(source, R.id.img_goodLuck, "field 'img_goodLuck'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // unbind works once, because target is nulled before the fields are cleared and a second call
    // then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_earnPoint = null;
    target.btn_withdraw = null;
    target.txt_point_h = null;
    target.img_goodLuck = null;
  }
}
