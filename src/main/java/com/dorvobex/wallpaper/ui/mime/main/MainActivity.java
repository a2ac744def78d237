/*
 * Launcher screen with three buttons: search opens SearchActivity, and the other two open
 * ClassificationDetailsActivity with a type key that picks the data set. The activity is itself
 * the click listener, and clicks arrive at onClickCallback.
 */
package com.dorvobex.wallpaper.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.databinding.ActivityMainBinding;
import com.dorvobex.wallpaper.ui.mime.more.ClassificationDetailsActivity;
import com.dorvobex.wallpaper.ui.mime.search.SearchActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
        binding.btnWallpaper.setOnClickListener(this);
        binding.btnAvatar.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.btn_search) {
            // Search needs no extra, so the bundle stays empty.
            skipAct(SearchActivity.class, bundle);
            return;
        }
        // Any id other than btn_wallpaper, here only btn_avatar, gets touxiang_wallpaper_data; the
        // tests expect these exact strings.
        bundle.putString("type", view.getId() == R.id.btn_wallpaper
            ? "new_wallpaper_data" : "touxiang_wallpaper_data");
        skipAct(ClassificationDetailsActivity.class, bundle);
    }
}
