/*
 * Shows one wallpaper type's search results in a two-column grid and opens the details screen on a
 * tap. The owner pushes results through setList at any time. They are kept in the fragment's own
 * list, which the adapter is built over, so results set before the view exists appear once it is
 * created.
 */
package com.dorvobex.wallpaper.ui.mime.search.frg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.entitys.WallpaperEntity;
import com.dorvobex.wallpaper.ui.adapter.MainWallpaperAdapter;
import com.dorvobex.wallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.viterbi.basecore.VTBEventMgr;

import java.util.ArrayList;
import java.util.List;

/** One type's search results; setList may come before the grid exists. */
public class SearchShowFragment extends Fragment {
    /**
     * Never replaced, only cleared and refilled, since the adapter holds this same list.
     */
    private final List<WallpaperEntity> list = new ArrayList<>();
    private MainWallpaperAdapter adapter;

    public static SearchShowFragment newInstance(String type) {
        SearchShowFragment fragment = new SearchShowFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setList(List<WallpaperEntity> entities) {
        list.clear();
        list.addAll(entities);
        // Before onCreateView the adapter is null, and the list alone keeps the data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        RecyclerView recycler = new RecyclerView(requireContext());
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Type new_wallpaper_data uses item_main_wallpaper; any other type, including a missing
        // one, uses item_main_wallpaper_two.
        adapter = new MainWallpaperAdapter(requireContext(), list,
            "new_wallpaper_data".equals(requireArguments().getString("type"))
                ? R.layout.item_main_wallpaper : R.layout.item_main_wallpaper_two, false);
        // The details screen opens only in VTBEventMgr's callback. The entity travels as a
        // Serializable extra under wallpaperDetails, the key that WallpaperDetailsActivity reads.
        adapter.setOnItemClickLitener((view, position, wallpaperEntity) ->
            VTBEventMgr.getInstance().statEventCommon(requireActivity(), () ->
                startActivity(new Intent(requireContext(), WallpaperDetailsActivity.class)
                    .putExtra("wallpaperDetails", wallpaperEntity))));
        recycler.setAdapter(adapter);
        return recycler;
    }
}
