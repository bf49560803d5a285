package com.welnetro.vroot.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnetro.vroot.MainActivity;
import com.welnetro.vroot.R;

// this class lists the tasks that earn points: Install & Earn
public class EarnMoneyTaskFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.btn_install_earn)
    Button btn_install_earn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_earn_money_task, container, false);
        ButterKnife.bind(this, v);
        btn_install_earn.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) getActivity()).loadFragment(new InstallEarnFragment(), "InstallEarnFragment");
    }
}
