/*
 * Opens Tips from the home screen's showTips button and checks that the started intent names
 * TipsActivity. It then builds that activity and checks its title. Next it checks the adapter's
 * eight cards: each position is bound to a fresh holder and compared with its title and
 * description strings, and it must have an icon. Finally it waits for Glide to load the first
 * shown card's picture, then checks that the toolbar's home item finishes the screen.
 */
package com.ixvolix.unseenbasic.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.home.HomeActivity;
import com.ixvolix.unseenbasic.start.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipsScreenTest {

    @Test
    public void homeOpensTipsWithEveryCardAndCloseFinishesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = (HomeActivity) Launcher.launch().get();
        home.findViewById(R.id.showTips).performClick();
        // Runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TipsActivity.class.getName(), started.getComponent().getClassName());

        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.tips), tips.getTitle().toString());
        RecyclerView list = tips.findViewById(R.id.tips_recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // SDK 35 with the bottom bar: all eight cards, the bottom-bar and quick-settings ones included
        int[][] cards = {
                {R.string.tips_seen_mark, R.string.tips_seen_mark_description},
                {R.string.intro_stories_title, R.string.intro_stories_desc},
                {R.string.tips_download, R.string.tips_download_description},
                {R.string.choose_secondary_browser, R.string.tips_secondary_browser},
                {R.string.per_app_settings, R.string.per_app_settings_explanation},
                {R.string.bottom_bar, R.string.tips_bottom_bar},
                {R.string.article_mode, R.string.tips_article_mode},
                {R.string.quick_settings, R.string.quick_settings_tip}};
        // The adapter must hold exactly as many cards as the table, here 8.
        assertEquals(cards.length, adapter.getItemCount());
        for (int i = 0; i < cards.length; i++) {
            // A new holder of view type 0 is bound for each position, so every card is checked
            // even if it is not laid out on screen. The table's order must match the adapter's
            // order.
            TipsActivity.TipsItemHolder holder = (TipsActivity.TipsItemHolder) adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(app.getString(cards[i][0]), holder.title.getText().toString());
            assertEquals(app.getString(cards[i][1]), holder.subtitle.getText().toString());
            assertNotNull(holder.iconView.getDrawable());
        }
        // the picture of a shown card arrives through Glide
        TipsActivity.TipsItemHolder first = (TipsActivity.TipsItemHolder) list.findViewHolderForAdapterPosition(0);
        // 250 rounds of 20 ms give Glide about 5 s, plus the time each idle takes.
        for (int i = 0; i < 250 && first.image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(first.image.getDrawable());

        // android.R.id.home is the action bar's up arrow.
        shadowOf(tips).clickMenuItem(android.R.id.home);
        assertTrue(tips.isFinishing());
    }
}
