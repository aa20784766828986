/*
 * RecyclerView adapter for saved results: it keeps a private copy of the list, inflates the layout
 * id it was given for each row, and on bind sets the name and date text and loads the image at
 * path with Glide. addAllAndClear swaps in a new list and redraws all rows.
 */
package com.syderia.removal2.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syderia.removal2.R;
import com.syderia.removal2.entitys.MineData;

import java.util.ArrayList;
import java.util.List;

public class MineDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * A copy, so later changes to the caller's list show only after addAllAndClear.
     */
    private final List<MineData> data = new ArrayList<>();
    private final int layoutId;

    public MineDataAdapter(Context context, List<MineData> data, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /**
     * Clears first, so the rows become exactly the given list; notifyDataSetChanged redraws them
     * all.
     */
    public void addAllAndClear(List<MineData> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the row's views are
        // looked up by id on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MineData item = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.name);
        ((TextView) holder.itemView.findViewById(R.id.tv_date)).setText(item.date);
        Glide.with(context).load(item.path).into((ImageView) holder.itemView.findViewById(R.id.iv_image));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
