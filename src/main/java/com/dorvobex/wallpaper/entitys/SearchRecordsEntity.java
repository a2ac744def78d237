/*
 * Immutable holder for one stored search key, read from search_records by SearchRecordsDao.
 */
package com.dorvobex.wallpaper.entitys;

public class SearchRecordsEntity {
    private final String vtbName;

    public SearchRecordsEntity(String vtbName) {
        this.vtbName = vtbName;
    }

    public String getVtbName() {
        return vtbName;
    }
}
