/*
 * Shows wallpapers of the type passed in the "type" extra as a horizontal row of class titles
 * above a two-column grid of the wallpapers in the selected class. initView builds both lists and
 * hands the type's entities to setList, which derives the title row and fills the grid with the
 * first class. bindEvent then makes title taps reload the grid and grid taps open the detail
 * screen.
 */
package com.dorvobex.wallpaper.ui.mime.more;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.databinding.ActivityClassificationDetailsBinding;
import com.dorvobex.wallpaper.entitys.WallpaperEntity;
import com.dorvobex.wallpaper.greendao.daoUtils.WallpaperDao;
import com.dorvobex.wallpaper.ui.adapter.MainWallpaperAdapter;
import com.dorvobex.wallpaper.ui.adapter.WallpaperTitleAdapter;
import com.dorvobex.wallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassificationDetailsActivity extends WrapperBaseActivity<ActivityClassificationDetailsBinding, BasePresenter> {
    private WallpaperDao dao;
    private WallpaperTitleAdapter adapterOne;
    private MainWallpaperAdapter adapterTwo;

    /**
     * Backing list of the title row, holding one entity per distinct class in first-seen order;
     * adapterOne is built over this same list.
     */
    private List<WallpaperEntity> listOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_classification_details);
    }

    @Override
    public void initView() {
        dao = new WallpaperDao(mContext);
        // A missing extra gives null, which matches neither named type below, so the grid uses the
        // second item layout and the title keeps its laid-out text.
        String type = getIntent().getStringExtra("type");
        listOne = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        binding.recycler.setLayoutManager(layoutManager);
        adapterOne = new WallpaperTitleAdapter(mContext, listOne,R.layout.item_main_wallpaper_title);
        binding.recycler.setAdapter(adapterOne);


        GridLayoutManager layoutManagerTwo = new GridLayoutManager(mContext, 2,
            RecyclerView.VERTICAL, false);
        binding.recyclerTwo.setLayoutManager(layoutManagerTwo);
        binding.recyclerTwo.addItemDecoration(new ItemDecorationPading(10));
        // Only "new_wallpaper_data" uses item_main_wallpaper; every other type, including null,
        // gets item_main_wallpaper_two.
        if ("new_wallpaper_data".equals(type)) {
            adapterTwo = new MainWallpaperAdapter(mContext, null,
                R.layout.item_main_wallpaper, false);
        } else {
            adapterTwo = new MainWallpaperAdapter(mContext, null,
                R.layout.item_main_wallpaper_two, false);
        }

        binding.recyclerTwo.setAdapter(adapterTwo);
        if ("touxiang_wallpaper_data".equals(type)) {
            binding.txtTitle.setText("头像分类");
        } else if ("new_wallpaper_data".equals(type)) {
            binding.txtTitle.setText("壁纸分类");
        }

        // Must come after both adapters are set, since setList pushes data into each of them.
        setList(dao.getWallpaperInType(type,false));


        VTBEventMgr.getInstance().statEventActivity(this);
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(this);

        adapterOne.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity wallpaperEntity) {
                // Marks the tapped title as selected and redraws the whole row so the earlier
                // highlight is cleared.
                adapterOne.setSelePosition(position);
                adapterOne.notifyDataSetChanged();
                // Fetches the wallpapers sharing the tapped title's type and class, and the next
                // line replaces the grid contents with them.
                List<WallpaperEntity> list = dao.getWallpaperInClass(
                    listOne.get(position).getVtbType(),
                    listOne.get(position).getClasses(),
                    false);
                adapterTwo.addAllAndClear(list);
            }
        });

        adapterTwo.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<WallpaperEntity>() {
            @Override
            public void onItemClick(View view, int position, WallpaperEntity wallpaperEntity) {
                // The detail screen opens only once the event manager calls eventFinish, not
                // directly on the tap.
                VTBEventMgr.getInstance().statEventCommon(ClassificationDetailsActivity.this, new VTBEventMgr.EventCallback() {
                    @Override
                    public void eventFinish() {
                        showWallpaperInfo(wallpaperEntity);
                    }
                });
            }
        });
    }


    private void showWallpaperInfo(WallpaperEntity wallpaperEntity) {
        Bundle bundle = new Bundle();
        // The whole entity goes into the bundle as a Serializable under "wallpaperDetails".
        bundle.putSerializable("wallpaperDetails", wallpaperEntity);
        skipAct(WallpaperDetailsActivity.class,bundle);
    }


    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Rebuilds the title row and loads the grid for the first entity's class. For input classes A,
     * A, B, C, B the row becomes the first A, the first B and the first C, and the grid shows
     * class A. A null or empty list only clears listOne, with no adapter call, so the grid keeps
     * what it held.
     */
    public void setList(List<WallpaperEntity> entities) {
        listOne.clear();
        if (entities != null && entities.size() > 0) {
            // keep only the first entry of each class for the title row
            Set<String> sets = new HashSet<>();
            for (int i = 0; i < entities.size(); i++) {
                if (!sets.contains(entities.get(i).getClasses())) {
                    listOne.add(entities.get(i));
                    sets.add(entities.get(i).getClasses());
                    adapterOne.addAllAndClear(listOne);
                }
            }

            // entities.get(0) is also the first entry of listOne, so the grid matches the first
            // title.
            List<WallpaperEntity> list = dao.getWallpaperInClass(
                    entities.get(0).getVtbType(),
                    entities.get(0).getClasses(), false);
            // A null result leaves the grid unchanged.
            if (null != list) {
                adapterTwo.addAllAndClear(list);
            }
        }
    }
}
