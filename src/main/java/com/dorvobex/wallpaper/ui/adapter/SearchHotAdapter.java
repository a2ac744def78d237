/*
 * Lists stored search keys, one per row. The item layout's root must itself be a TextView, since
 * the whole item view is cast to one.
 */
package com.dorvobex.wallpaper.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvobex.wallpaper.entitys.SearchRecordsEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class SearchHotAdapter extends BaseRecylerAdapter<SearchRecordsEntity> {

    public SearchHotAdapter(Context context, List<SearchRecordsEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(View itemView, int position, SearchRecordsEntity item) {
        ((TextView) itemView).setText(item.getVtbName());
    }
}
