/*
 * Binds WallpaperEntity items to a grid cell that shows the name in tv_name and the drawable named
 * by img in iv_pic. showImg is shared with the details screen, so both resolve the image the same
 * way.
 */
package com.dorvobex.wallpaper.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/** Every caller passes false for flag. */
public class MainWallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    public MainWallpaperAdapter(Context context, List<WallpaperEntity> list, int layoutId,
                                boolean flag) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(View itemView, int position, WallpaperEntity item) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getVtbName());
        showImg(itemView.findViewById(R.id.iv_pic), item.getImg());
    }

    /** Shows the drawable that the data names. */
    public static void showImg(ImageView view, String img) {
        // The drawable is looked up by name in this app's package at run time; getIdentifier
        // returns 0 for a name that no drawable has.
        view.setImageResource(view.getResources().getIdentifier(img, "drawable",
            view.getContext().getPackageName()));
    }
}
