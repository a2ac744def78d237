/*
 * Holds the results screen's views: back, clear and the key field, plus the pager and the tab row
 * that switch result types.
 */
package com.dorvobex.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class ActivitySearchShowBinding {
    public View tvSearchBack;
    public View ivSearchClear;
    public EditText etSearch;
    public ViewPager2 viewpager;
    public TabLayout tabLayout;
}
