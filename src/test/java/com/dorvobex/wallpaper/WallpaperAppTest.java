/*
 * Robolectric tests that drive the app's screens through their views. Each test starts an activity
 * with one string extra, clicks views or fires the search action on et_search, and checks list
 * texts, toasts, text colours and the intents started. Lists are read from the RecyclerViews'
 * child views after the main looper idles, and started intents from the shadow activity.
 */
package com.dorvobex.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorvobex.wallpaper.greendao.daoUtils.SearchRecordsDao;
import com.dorvobex.wallpaper.ui.mime.main.MainActivity;
import com.dorvobex.wallpaper.ui.mime.more.ClassificationDetailsActivity;
import com.dorvobex.wallpaper.ui.mime.search.SearchActivity;
import com.dorvobex.wallpaper.ui.mime.search.SearchShowActivity;
import com.dorvobex.wallpaper.ui.mime.wallpaperDetails.WallpaperDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    private static <T extends Activity> T start(Class<T> screen, String extra, String value) {
        // setup runs create, start and resume, so the views are ready to click.
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, value)).setup().get();
    }

    /** The text of each item in a list: the item itself, or its tv_name. */
    private static List<String> texts(View list) {
        // Idling runs posted work first, so the RecyclerView has laid out its items; only attached
        // children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View item = ((ViewGroup) list).getChildAt(i);
            // Title rows and key rows are TextViews themselves; grid cells hold their name in
            // tv_name.
            texts.add(text(item instanceof TextView ? item : item.findViewById(R.id.tv_name)));
        }
        return texts;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The intent that a click on view starts. */
    private static Intent click(View view) {
        view.performClick();
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    private static void search(Activity screen, String key) {
        TextView field = screen.findViewById(R.id.et_search);
        field.setText(key);
        // Firing the IME search action runs the field's editor-action listener, as the keyboard's
        // search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void launcherOpensEachScreen() {
        Activity main = start(MainActivity.class, "", "");
        assertEquals("new_wallpaper_data", click(main.findViewById(R.id.btn_wallpaper)).getStringExtra("type"));
        assertEquals("touxiang_wallpaper_data", click(main.findViewById(R.id.btn_avatar)).getStringExtra("type"));
        assertEquals(SearchActivity.class.getName(),
            click(main.findViewById(R.id.btn_search)).getComponent().getClassName());
    }

    @Test
    public void classesFilterTheGridAndOpenAWallpaper() {
        Activity screen = start(ClassificationDetailsActivity.class, "type", "new_wallpaper_data");
        ViewGroup titles = screen.findViewById(R.id.recycler);
        ViewGroup grid = screen.findViewById(R.id.recycler_two);
        // The wallpaper type shows three classes, and before any click the grid shows two
        // wallpapers.
        assertEquals("壁纸分类", text(screen.findViewById(R.id.txt_title)));
        assertEquals(List.of("风景", "动物", "植物"), texts(titles));
        assertEquals(List.of("星空", "海边"), texts(grid));

        // Tapping the second class refilters the grid to that class and moves the highlight colour
        // to its title.
        titles.getChildAt(1).performClick();
        assertEquals(List.of("猫咪"), texts(grid));
        assertEquals(0xFFE0457B, ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        assertEquals(0xFF000000, ((TextView) titles.getChildAt(0)).getCurrentTextColor());

        // The grid click's intent is replayed into a real details activity to check that the
        // entity arrives intact.
        Activity details = Robolectric.buildActivity(WallpaperDetailsActivity.class,
            click(grid.getChildAt(0))).setup().get();
        assertEquals("猫咪", text(details.findViewById(R.id.tv_name)));
        details.findViewById(R.id.iv_back).performClick();
        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(details.isFinishing() && screen.isFinishing());
    }

    @Test
    public void otherTypesGetTheirTitleAndItemLayout() {
        Activity screen = start(ClassificationDetailsActivity.class, "type", "touxiang_wallpaper_data");
        assertEquals("头像分类", text(screen.findViewById(R.id.txt_title)));
        // The avatar type's cells use the other item layout, told apart here by an image height of
        // 100 pixels.
        assertEquals(100, screen.findViewById(R.id.iv_pic).getLayoutParams().height);
        // Started without a type extra, the screen falls back to a general title.
        screen = start(ClassificationDetailsActivity.class, "", "");
        assertEquals("分类", text(screen.findViewById(R.id.txt_title)));
    }

    @Test
    public void searchStoresTypedKeysOnly() {
        Activity screen = start(SearchActivity.class, "", "");
        ViewGroup hot = screen.findViewById(R.id.recycler_search_two);
        assertEquals(List.of("猫咪", "星空", "花"), texts(hot));
        // A key of only spaces is rejected with a toast instead of a search.
        search(screen, " ");
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        // Typed searches are recorded under type ordinary, a repeated key replacing its earlier
        // record, and open the results screen with the key as searchKey.
        search(screen, "小狗");
        search(screen, "小狗");
        assertEquals("小狗", shadowOf(screen).getNextStartedActivity().getStringExtra("searchKey"));
        search(screen, "xyz");
        assertEquals("未搜索到相关内容.", ShadowToast.getTextOfLatestToast());
        assertEquals("花", click(hot.getChildAt(2)).getStringExtra("searchKey"));
        // The click on a stored key opened results but recorded nothing, so only the typed keys
        // count here.
        assertEquals(2, new SearchRecordsDao(screen).getSearchRecordsAllInType("ordinary").size());

        screen.findViewById(R.id.iv_search_clear).performClick();
        assertEquals("", text(screen.findViewById(R.id.et_search)));
        screen.findViewById(R.id.tv_search_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resultsShowEachTypeInItsTab() {
        SearchShowActivity screen = start(SearchShowActivity.class, "searchKey", "花");
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        assertEquals(0xFFE0457B, ((TextView) tabs.getTabAt(1).getCustomView()).getCurrentTextColor());
        // FragmentStateAdapter tags each page's fragment with f plus its item id, here its
        // position, so f0 and f1 are the two result tabs.
        View wallpapers = screen.getSupportFragmentManager().findFragmentByTag("f0").getView();
        ViewGroup avatars = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag("f1").getView();
        assertEquals(List.of("花朵"), texts(wallpapers));
        assertEquals(List.of(), texts(avatars));

        // A new search refills both tabs in place, and a later search with no match leaves the
        // previous results shown.
        search(screen, "猫咪");
        search(screen, "xyz");
        assertEquals(List.of("猫咪"), texts(wallpapers));
        assertEquals(List.of("猫咪头像"), texts(avatars));
        // Tapping a result in the avatar tab opens the details screen as well.
        assertEquals(WallpaperDetailsActivity.class.getName(),
            click(avatars.getChildAt(0)).getComponent().getClassName());
    }
}
