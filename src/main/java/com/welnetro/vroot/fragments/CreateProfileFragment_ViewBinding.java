package com.welnetro.vroot.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnetro.vroot.R;

public class CreateProfileFragment_ViewBinding implements Unbinder {
  private CreateProfileFragment target;

  @UiThread
  public CreateProfileFragment_ViewBinding(CreateProfileFragment target, View source) {
    this.target = target;

    target.edt_fname_ed = Utils.findRequiredViewAsType(source, R.id.edt_fname_ed, "field 'edt_fname_ed'", EditText.class);
    target.edt_email_ed = Utils.findRequiredViewAsType(source, R.id.edt_email_ed, "field 'edt_email_ed'", EditText.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_fname_ed = null;
    target.edt_email_ed = null;
    target.btn_save = null;
  }
}
