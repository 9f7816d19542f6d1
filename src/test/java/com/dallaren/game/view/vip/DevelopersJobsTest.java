package com.dallaren.game.view.vip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.dallaren.game.fengwo.ui.activity.DevelopersActivity;
import com.dallaren.game.fengwo.ui.activity.ScriptStatisticsAllDataActivity;
import com.dallaren.game.fengwo.ui.activity.ScriptStatisticsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The developer centre behind its gate: statistics, all data by channel, a day's detail, my published scripts. */
public class DevelopersJobsTest extends VipTestBase {

    @Test
    public void notADeveloperSeesNoData() throws Exception {
        signIn(true, false);
        DevelopersActivity a = start(DevelopersActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.dev_no_login).getVisibility());
        assertEquals("", ((TextView) a.findViewById(R.id.dev_total_dau)).getText().toString());
        // The server keeps its own gate.
        ScriptStatisticsAllDataActivity all = start(ScriptStatisticsAllDataActivity.class);
        await(() -> all.findViewById(R.id.go_feedback_tv) != null, 10000);
    }

    @Test
    public void developerStatisticsAllDataAndDetail() throws Exception {
        signIn(false, true);
        DevelopersActivity a = start(DevelopersActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.dev_no_login).getVisibility());
        await(() -> a.findViewById(R.id.dev_total_dau) != null, 10000);
        assertEquals("昨日脚本使用人数：150", ((TextView) a.findViewById(R.id.dev_total_dau)).getText().toString());
        a.findViewById(R.id.dev_tab_public).performClick();
        RecyclerView published = (RecyclerView) a.findViewById(R.id.dev_public_list);
        await(() -> published.getAdapter().getItemCount() == 2, 10000);

        a.findViewById(R.id.dev_all_data).performClick();
        ScriptStatisticsAllDataActivity all = next(a, ScriptStatisticsAllDataActivity.class);
        // The list shows once the first page is in.
        await(() -> all.findViewById(R.id.recycler_view_list) != null, 10000);
        RecyclerView days = (RecyclerView) all.findViewById(R.id.recycler_view_list);
        assertEquals(3, days.getAdapter().getItemCount());
        all.findViewById(R.id.iosTab).performClick();
        await(() -> days.getAdapter().getItemCount() == 3 && days.findViewHolderForAdapterPosition(0) != null
                && ((TextView) days.findViewHolderForAdapterPosition(0).itemView).getText().toString().equals("2024-05-03    30人"), 10000);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent i = shadowOf(all).getNextStartedActivity();
        ScriptDAUDetailListRequestInfo r = (ScriptDAUDetailListRequestInfo) i.getSerializableExtra("scriptDAUDetailListRequestInfo");
        assertEquals(2, r.DAUChannel);
        ScriptStatisticsDetailActivity d = Robolectric.buildActivity(ScriptStatisticsDetailActivity.class, i).setup().get();
        assertEquals(d.getString(R.string.fw_tab_ios), ((TextView) d.findViewById(R.id.texttitle)).getText().toString());
        LinearLayout rows = (LinearLayout) ((LinearLayout) d.findViewById(R.id.scriptStatisticsDetailListView)).getChildAt(0);
        await(() -> rows.getChildCount() == 3, 10000);
        assertTrue(((TextView) rows.getChildAt(1)).getText().toString().matches("(自动挂机    20|日常任务    10)"));
    }
}
