/*
 * Connects MoneyTransferFragment's annotated fields to the views of its inflated layout and sends
 * clicks on the back image to onBackClick. The constructor must run with the inflated root before
 * any field is used. unbind reverses every assignment, clearing the fields and the stored click
 * listener.
 */
package com.welnetro.vroot.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnetro.vroot.R;

public class MoneyTransferFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the binding as used up.
   */
  private MoneyTransferFragment target;

  /**
   * Holds the img_back view so unbind can detach the listener set on it.
   */
  private View view2131230932;

  @UiThread
  public MoneyTransferFragment_ViewBinding(final MoneyTransferFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup uses findRequiredViewAsType, which throws an exception naming the field when the
    // id is missing from the layout or the view has another type.
    target.txt_heder = Utils.findRequiredViewAsType(source, R.id.txt_heder, "field 'txt_heder'", TextView.class);
    target.linear_pytm = Utils.findRequiredViewAsType(source, R.id.linear_pytm, "field 'linear_pytm'", LinearLayout.class);
    target.linear_bank = Utils.findRequiredViewAsType(source, R.id.linear_bank, "field 'linear_bank'", LinearLayout.class);
    target.edt_mobile_p = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile_p'", EditText.class);
    target.edt_name_p = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name_p'", EditText.class);
    target.edt_pytm_point = Utils.findRequiredViewAsType(source, R.id.edt_pytm_point, "field 'edt_pytm_point'", EditText.class);
    target.edt_account_no = Utils.findRequiredViewAsType(source, R.id.edt_account_no, "field 'edt_account_no'", EditText.class);
    target.edt_ifsc_coad = Utils.findRequiredViewAsType(source, R.id.edt_ifsc_coad, "field 'edt_ifsc_coad'", EditText.class);
    target.edt_holder_name = Utils.findRequiredViewAsType(source, R.id.edt_holder_name, "field 'edt_holder_name'", EditText.class);
    target.edt_bank_point = Utils.findRequiredViewAsType(source, R.id.edt_bank_point, "field 'edt_bank_point'", EditText.class);
    target.btn_submt_bank = Utils.findRequiredViewAsType(source, R.id.btn_submt_bank, "field 'btn_submt_bank'", Button.class);
    target.btn_submt_paytm = Utils.findRequiredViewAsType(source, R.id.btn_submt_paytm, "field 'btn_submt_paytm'", Button.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBackClick'");
    view2131230932 = view;
    // The debouncing listener ignores a second click delivered before the first has been handled,
    // so a fast double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyTransferFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_heder = null;
    target.linear_pytm = null;
    target.linear_bank = null;
    target.edt_mobile_p = null;
    target.edt_name_p = null;
    target.edt_pytm_point = null;
    target.edt_account_no = null;
    target.edt_ifsc_coad = null;
    target.edt_holder_name = null;
    target.edt_bank_point = null;
    target.btn_submt_bank = null;
    target.btn_submt_paytm = null;

    // Removes the listener before dropping the reference, so the back view no longer calls into
    // the fragment.
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
  }
}
