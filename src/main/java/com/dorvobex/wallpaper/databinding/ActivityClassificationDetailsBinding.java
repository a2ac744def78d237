/*
 * Plain holder for one screen's views: two lists, a title text, a back view and a container, set
 * from outside.
 */
package com.dorvobex.wallpaper.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ActivityClassificationDetailsBinding {
    public RecyclerView recycler;
    public RecyclerView recyclerTwo;
    public TextView txtTitle;
    public View ivBack;
    public ViewGroup container;
}
