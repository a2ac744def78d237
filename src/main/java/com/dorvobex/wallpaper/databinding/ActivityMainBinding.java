/*
 * Holds the three launcher buttons that MainActivity listens to.
 */
package com.dorvobex.wallpaper.databinding;

import android.view.View;

public class ActivityMainBinding {
    public View btnWallpaper;
    public View btnAvatar;
    public View btnSearch;
}
