package com.welnetro.vroot.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnetro.vroot.MainActivity;
import com.welnetro.vroot.R;
import com.welnetro.vroot.helper.Constant;
import com.welnetro.vroot.helper.SecurePreferences;

// this class shows the user's points and the ways to withdraw them: Paytm or Bank
public class WalletFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.txt_point_w)
    TextView txt_point_w;
    @BindView(R.id.btn_paytm)
    Button btn_paytm;
    @BindView(R.id.btn_bank)
    Button btn_bank;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(this, v);
        txt_point_w.setText("Total Point :- " + SecurePreferences.getStringPreference(getActivity(), Constant.POINTS));
        btn_paytm.setOnClickListener(this);
        btn_bank.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", v == btn_paytm ? "PAYTM" : "BANK");
        MoneyTransferFragment fragment = new MoneyTransferFragment();
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).loadFragment(fragment, "MoneyTransferFragment");
    }
}
