/*
 * Binds a list of crop ratio entries to item views, coloring the selected entry's icon and label
 * and forwarding taps to an optional listener. Selection lives in each entry's isSelected flag:
 * selectItem rewrites those flags and triggers a full rebind, and bind reads them back. The
 * adapter keeps the caller's list reference, so outside changes to that list show up on the next
 * bind.
 */
package com.yalantis.ucrop.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.R;

import java.util.List;

public class CropRatioAdapter extends RecyclerView.Adapter<CropRatioAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(CropRatioItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView icon;
        FrameLayout background;
        TextView label;
        /**
         * The background and icon size as inflated are captured once so that a recycled holder can
         * be reset to them.
         */
        private final Drawable defaultBackground;
        private final int iconWidth;
        private final int iconHeight;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.background = (FrameLayout) itemView.findViewById(R.id.imageBg);
            this.icon = (ImageView) itemView.findViewById(R.id.imageRatio);
            this.label = (TextView) itemView.findViewById(R.id.textRatio);
            this.defaultBackground = background.getBackground();
            this.iconWidth = icon.getLayoutParams().width;
            this.iconHeight = icon.getLayoutParams().height;
        }

        public void bind(CropRatioItem item, boolean isSelected, OnItemClickListener listener) {
            icon.setImageResource(isSelected ? item.selectedIconRes : item.iconRes);
            label.setText(item.label);
            label.setTextColor(Color.parseColor(isSelected ? "#FF4470" : "#727586"));
            itemView.setSelected(isSelected);
            // Both branches reset the background and icon size because holders are reused; without
            // the reset, a row that last showed the index-0 entry would keep its 24dp icon, or a
            // row that last showed another entry would keep that entry's background.
            if (item.index != 0) {
                background.setBackgroundResource(item.backgroundRes);
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                params.width = iconWidth;
                params.height = iconHeight;
                icon.setLayoutParams(params);
            } else {
                background.setBackground(defaultBackground);
                ViewGroup.LayoutParams params = icon.getLayoutParams();
                // The free-ratio item keeps no background; its icon is sized to 24dp instead.
                float scale = icon.getResources().getDisplayMetrics().density;
                // Converts dp to pixels and truncates; at density 2.625, 24 * 2.625 gives 63 px.
                params.width = params.height = (int) (24 * scale);
                icon.setLayoutParams(params);
            }
            // The listener is captured at bind time, so a listener set later reaches already-bound
            // rows only after they are bound again.
            itemView.setOnClickListener(v -> notifyItemClick(listener, item, v));
        }

        private static void notifyItemClick(OnItemClickListener listener, CropRatioItem item, View v) {
            // With a null listener, taps do nothing.
            if (listener != null) listener.onItemClick(item);
        }
    }

    private List<CropRatioItem> items;
    private OnItemClickListener listener;

    public CropRatioAdapter(List<CropRatioItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CropRatioAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.ucrop_item_crop_ratio;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new CropRatioAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CropRatioAdapter.ViewHolder holder, int position) {
        CropRatioItem item = items.get(position);
        holder.bind(item, item.isSelected, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Marks only the item with the given index as selected and refreshes the list.
    public void selectItem(int index) {
        // The entry's index field is compared, not its position: if no entry has the given index
        // none ends up selected, and if several share it they are all selected.
        for (CropRatioItem item : items) {
            boolean selected = (item.index == index);
            item.isSelected = selected;
        }
        // A full refresh is needed because both the previously selected row and the newly selected
        // row change appearance.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
