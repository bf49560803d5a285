package com.welnetro.vroot.adpter;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welnetro.vroot.R;
import com.welnetro.vroot.fragments.InstallEarnFragment;
import com.welnetro.vroot.model.InstallModel;

import java.util.ArrayList;

// the apps to install: a tap opens the app's link and claims its points
public class InstallEarnAdpter extends RecyclerView.Adapter<TwoLinesHolder> {

    private final InstallEarnFragment fragment;
    private final ArrayList<InstallModel> list;

    public InstallEarnAdpter(InstallEarnFragment fragment, ArrayList<InstallModel> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @NonNull
    @Override
    public TwoLinesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLinesHolder holder, int position) {
        final InstallModel model = list.get(position);
        holder.txt_title.setText(model.app_name);
        holder.txt_detail.setText(model.app_point + " Points");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.app_link)));
                fragment.callApiForPoint(model.app_id, model.app_point);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
