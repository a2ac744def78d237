/*
 * Holds the search screen's views: a list of stored keys, a container, back and clear views, and
 * the key field.
 */
package com.dorvobex.wallpaper.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public class ActivitySearchBinding {
    public RecyclerView recyclerSearchTwo;
    public ViewGroup container;
    public View tvSearchBack;
    public View ivSearchClear;
    public EditText etSearch;
}
