/*
 * Immutable row of the wallpaper table: name, type, class and drawable name. It is Serializable so
 * SearchShowFragment can pass it as an intent extra to WallpaperDetailsActivity, which reads the
 * name and image back.
 */
package com.dorvobex.wallpaper.entitys;

import java.io.Serializable;

public class WallpaperEntity implements Serializable {
    private final String vtbName;
    private final String vtbType;
    private final String classes;
    private final String img;

    public WallpaperEntity(String vtbName, String vtbType, String classes, String img) {
        this.vtbName = vtbName;
        this.vtbType = vtbType;
        this.classes = classes;
        this.img = img;
    }

    public String getVtbName() {
        return vtbName;
    }

    public String getVtbType() {
        return vtbType;
    }

    public String getClasses() {
        return classes;
    }

    public String getImg() {
        return img;
    }
}
