package com.welnetro.vroot.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnetro.vroot.R;

// a row of item_two_lines, which both lists show
class TwoLinesHolder extends RecyclerView.ViewHolder {
    TextView txt_title;
    TextView txt_detail;

    TwoLinesHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_lines, parent, false));
        txt_title = itemView.findViewById(R.id.txt_title);
        txt_detail = itemView.findViewById(R.id.txt_detail);
    }
}
