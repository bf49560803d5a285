package com.welnetro.vroot.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welnetro.vroot.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.edt_fname_ed = Utils.findRequiredViewAsType(source, R.id.edt_fname_ed, "field 'edt_fname_ed'", EditText.class);
    target.edt_email_ed = Utils.findRequiredViewAsType(source, R.id.edt_email_ed, "field 'edt_email_ed'", EditText.class);
    target.txt_mobileNo = Utils.findRequiredViewAsType(source, R.id.txt_mobileNo, "field 'txt_mobileNo'", TextView.class);
    target.img_changepic = Utils.findRequiredViewAsType(source, R.id.img_changepic, "field 'img_changepic'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.img_profilePic = Utils.findRequiredViewAsType(source, R.id.img_profilePic, "field 'img_profilePic'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_fname_ed = null;
    target.edt_email_ed = null;
    target.txt_mobileNo = null;
    target.img_changepic = null;
    target.btn_save = null;
    target.img_profilePic = null;
  }
}
