/*
 * Shows each entity's class name as a title row, with the selected row in colorPinkFEA and the
 * rest in black.
 */
package com.dorvobex.wallpaper.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class WallpaperTitleAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    /**
     * Starts at 0, so the first title shows as selected before any click.
     */
    private int selePosition;

    public WallpaperTitleAdapter(Context context, List<WallpaperEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Only stores the index; the caller must refresh the adapter for the colours to change.
     */
    public void setSelePosition(int selePosition) {
        this.selePosition = selePosition;
    }

    @Override
    protected void onBind(View itemView, int position, WallpaperEntity item) {
        TextView title = (TextView) itemView;
        title.setText(item.getClasses());
        title.setTextColor(itemView.getContext().getColor(
            position == selePosition ? R.color.colorPinkFEA : R.color.black));
    }
}
