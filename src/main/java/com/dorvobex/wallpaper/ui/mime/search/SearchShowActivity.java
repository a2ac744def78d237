/*
 * Search results screen with two tabs in a ViewPager2, one SearchShowFragment for
 * "new_wallpaper_data" and one for "touxiang_wallpaper_data". initView builds the tabs, then fills
 * both fragments with the key from the "searchKey" extra. Later searches typed into the field
 * refill the same two fragments in place. setList reads both fragment fields, so initTabs must
 * have run first.
 */
package com.dorvobex.wallpaper.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.databinding.ActivitySearchShowBinding;
import com.dorvobex.wallpaper.greendao.daoUtils.SearchRecordsDao;
import com.dorvobex.wallpaper.greendao.daoUtils.WallpaperDao;
import com.dorvobex.wallpaper.ui.adapter.Viewpager2Adapter;
import com.dorvobex.wallpaper.ui.mime.search.frg.SearchShowFragment;
import com.dorvobex.wallpaper.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShowActivity extends BaseActivity<ActivitySearchShowBinding, BasePresenter> {
    private WallpaperDao waDao;
    private Viewpager2Adapter v2Adapter;
    /**
     * Recreated by each initTabs call; setList always writes to the latest pair.
     */
    private SearchShowFragment wallpaperFragment;
    private SearchShowFragment avatarFragment;

    private TabLayoutMediator mMediator;
    private SearchRecordsDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search_show);
    }

    @Override
    public void initView() {
        waDao = new WallpaperDao(mContext);
        dao = new SearchRecordsDao(mContext);
        initTabs();
        setList(getIntent().getStringExtra("searchKey"));
    }


    @Override
    public void bindEvent() {
        binding.tvSearchBack.setOnClickListener(this);
        binding.ivSearchClear.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                search();
                VTBStringUtils.closeSoftKeyboard(mContext);
            }
            return false;
        });
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back: {
                finish();
            }
            break;
            case R.id.iv_search_clear: {
                binding.etSearch.setText("");
            }
            break;
        }
    }

    private void initTabs() {
        // Adapter creation, listener registration and setAdapter happen only on the first call, so
        // calling initTabs again does not stack tab listeners.
        if (null == v2Adapter) {
            v2Adapter = new Viewpager2Adapter(this);
            // With only two pages, a limit of 3 keeps both fragments alive while the other tab is
            // shown.
            binding.viewpager.setOffscreenPageLimit(3);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on each tab's custom view being the TextView set in
                    // onConfigureTab; a selected tab turns pink and an unselected one goes back to
                    // black.
                    TextView tabSelect = (TextView) tab.getCustomView();
                    tabSelect.setTextColor(getResources().getColor(R.color.colorPinkFEA,null));
                    tabSelect.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    TextView tabUnselect = (TextView) tab.getCustomView();
                    tabUnselect.setTextColor(getResources().getColor(R.color.black,null));
                    tabUnselect.setGravity(Gravity.CENTER);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            binding.viewpager.setAdapter(v2Adapter);
        }
        // Old fragments are cleared before the new pair is added, so the pager holds exactly two
        // pages in title order.
        v2Adapter.clearAllFragment();
        final List<String> titles = new ArrayList<>();
        titles.add("壁纸");
        titles.add("头像");
        wallpaperFragment = SearchShowFragment.newInstance("new_wallpaper_data");
        avatarFragment = SearchShowFragment.newInstance("touxiang_wallpaper_data");
        v2Adapter.addFragment(wallpaperFragment);
        v2Adapter.addFragment(avatarFragment);
        // The previous mediator is detached so only one mediator links the tab layout to the
        // pager.
        if (null != mMediator) {
            mMediator.detach();
        }
        mMediator = new TabLayoutMediator(binding.tabLayout,
            binding.viewpager,
            new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    TextView tabView = new TextView(mContext);
                    // Tab position follows the order of the addFragment calls: position 0 is
                    // wallpaperFragment and position 1 is avatarFragment.
                    tabView.setText(titles.get(position));
                    tabView.setTextColor(getResources().getColor(R.color.black,null));
                    tabView.setGravity(Gravity.CENTER);
                    tab.setCustomView(tabView);
                }
            });
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    private void search() {
        String key = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        // Unlike the entry screen, every search here is saved as an "ordinary" record, and before
        // the match check, so unmatched keys are stored too.
        dao.insertOrUp("ordinary", key);
        // With no match for the empty type, the tabs keep their previous results and only a toast
        // is shown.
        if (waDao.getWallpaperInLike("", key).size() > 0) {
            setList(key);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
    }

    /**
     * Each tab gets only the matches of its own type, so one tab may end up empty while the other
     * has results.
     */
    private void setList(String key) {
        wallpaperFragment.setList(waDao.getWallpaperInLike("new_wallpaper_data", key));
        avatarFragment.setList(waDao.getWallpaperInLike("touxiang_wallpaper_data", key));
    }

}
