package com.welnetro.vroot.adpter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnetro.vroot.R;
import com.welnetro.vroot.fragments.NotificationFragment;
import com.welnetro.vroot.model.NotificationModel;

import java.util.ArrayList;

// the notifications, each with its title and message
public class NotificationAdpter extends RecyclerView.Adapter<TwoLinesHolder> {

    private final ArrayList<NotificationModel> list;

    public NotificationAdpter(NotificationFragment fragment, ArrayList<NotificationModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public TwoLinesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLinesHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLinesHolder holder, int position) {
        NotificationModel model = list.get(position);
        holder.txt_title.setText(model.title);
        holder.txt_detail.setText(model.message);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
