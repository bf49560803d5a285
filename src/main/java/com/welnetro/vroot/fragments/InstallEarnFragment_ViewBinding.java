/*
 * Connects InstallEarnFragment's single RecyclerView field to its layout and clears it on unbind,
 * following the same once-only pattern as the other bindings.
 */
package com.welnetro.vroot.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnetro.vroot.R;

public class InstallEarnFragment_ViewBinding implements Unbinder {
  private InstallEarnFragment target;

  @UiThread
  public InstallEarnFragment_ViewBinding(InstallEarnFragment target, View source) {
    this.target = target;

    // Throws at bind time if rv_install_earn is absent or is not a RecyclerView.
    target.rv_install_earn = Utils.findRequiredViewAsType(source, R.id.rv_install_earn, "field 'rv_install_earn'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallEarnFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_install_earn = null;
  }
}
