/*
 * Search entry screen with a search field and a two-column staggered grid of hot search terms,
 * reloaded from the records dao on each resume. A search submitted from the keyboard is saved as
 * an "ordinary" record before matching, while a tapped hot term is searched without saving. When
 * at least one wallpaper matches, SearchShowActivity opens with the key under "searchKey";
 * otherwise a toast is shown and the screen stays.
 */
package com.dorvobex.wallpaper.ui.mime.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.databinding.ActivitySearchBinding;
import com.dorvobex.wallpaper.entitys.SearchRecordsEntity;
import com.dorvobex.wallpaper.greendao.daoUtils.SearchRecordsDao;
import com.dorvobex.wallpaper.greendao.daoUtils.WallpaperDao;
import com.dorvobex.wallpaper.ui.adapter.SearchHotAdapter;
import com.dorvobex.wallpaper.utils.VTBStringUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, BasePresenter> {
    private WallpaperDao waDao;
    private SearchRecordsDao dao;
    private SearchHotAdapter adapter2;

    /**
     * Hot terms shown in the grid; adapter2 is built over this same list, so it is refilled in
     * place and then notified rather than replaced.
     */
    private List<SearchRecordsEntity> listOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_search);
    }

    @Override
    public void initView() {
        dao = new SearchRecordsDao(mContext);
        waDao = new WallpaperDao(mContext);
        if (null == listOne) {
            listOne = new ArrayList<>();
        }

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off the layout does not rebalance its columns by itself; the scroll
        // listener below calls invalidateSpanAssignments on every scroll so column positions are
        // worked out again as items come into view.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerSearchTwo.setLayoutManager(staggeredGridLayoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates need
        // not relayout the parent.
        binding.recyclerSearchTwo.setHasFixedSize(true);
        binding.recyclerSearchTwo.addItemDecoration(new ItemDecorationPading(2));
        adapter2 = new SearchHotAdapter(mContext, listOne,R.layout.item_hot_search);
        binding.recyclerSearchTwo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (binding.recyclerSearchTwo.getLayoutManager()
                        instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) binding.recyclerSearchTwo.getLayoutManager()).invalidateSpanAssignments();
                }
            }
        });
        binding.recyclerSearchTwo.setAdapter(adapter2);


        VTBEventMgr.getInstance().statEventActivity(this);
        VTBEventMgr.getInstance().statEventBanner(this, binding.container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        binding.tvSearchBack.setOnClickListener(this);
        binding.ivSearchClear.setOnClickListener(this);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_NULL) {
                    search(true);
                    VTBStringUtils.closeSoftKeyboard(mContext);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        adapter2.setOnItemClickLitener(
            new BaseRecylerAdapter.OnItemClickLitener<SearchRecordsEntity>() {
                @Override
                public void onItemClick(View view, int position,
                                        SearchRecordsEntity searchRecordsEntity) {
                    // search() reads the key from the field, so the tapped hot term must be written
                    // there first. It then runs with false, so tapping a hot term does not store
                    // it as an "ordinary" record.
                    binding.etSearch.setText(listOne.get(position).getVtbName());
                    VTBEventMgr.getInstance().statEventCommon(SearchActivity.this, new VTBEventMgr.EventCallback() {
                        @Override
                        public void eventFinish() {
                            search(false);
                        }
                    });
                }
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

    private void search(boolean updateDate) {
        String key = binding.etSearch.getText().toString().trim();
        // The key is trimmed first, so a field of only spaces counts as empty and nothing is saved
        // or searched.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShort("请先输入内容");
            return;
        }
        // True only for keyboard searches; the record is stored before the match check, so a term
        // is saved even when nothing matches.
        if (updateDate) {
            dao.insertOrUp("ordinary", key);
        }
        // This existence check passes an empty type; the results screen repeats the lookup once
        // per type with the same key.
        if (waDao.getWallpaperInLike("", key).size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("searchKey", key);
            skipAct(SearchShowActivity.class,bundle);
        } else {
            ToastUtils.showShort("未搜索到相关内容.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up any change to the stored hot records since the screen
        // was last shown.
        showListOne();
    }

    private void showListOne() {
        if (null != listOne) {
            listOne.clear();
        }

        // Only records of type "hot" are listed; the "ordinary" records saved by search() never
        // appear here.
        listOne.addAll(dao.getSearchRecordsAllInType("hot"));
        adapter2.notifyDataSetChanged();
    }

}
