/*
 * Shows one wallpaper's name and image and closes on the back view. It must be started with a
 * WallpaperEntity extra under wallpaperDetails, as SearchShowFragment sends.
 */
package com.dorvobex.wallpaper.ui.mime.wallpaperDetails;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.wallpaper.R;
import com.dorvobex.wallpaper.entitys.WallpaperEntity;
import com.dorvobex.wallpaper.ui.adapter.MainWallpaperAdapter;

public class WallpaperDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_details);
        WallpaperEntity wallpaper =
            (WallpaperEntity) getIntent().getSerializableExtra("wallpaperDetails");
        ((TextView) findViewById(R.id.tv_name)).setText(wallpaper.getVtbName());
        // Uses the grid's showImg, so the drawable is resolved by name the same way.
        MainWallpaperAdapter.showImg(findViewById(R.id.iv_pic), wallpaper.getImg());
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }
}
