package com.dallaren.game.view.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallaren.game.R;
import com.dallaren.game.activity.GunDamMainActivity;
import com.dallaren.game.fengwo.bean.VoucherListInfo;
import com.dallaren.game.fengwo.event.GameVoucherEvent;
import com.dallaren.game.fengwo.ui.activity.GameVoucherDetailActivity;
import com.dallaren.game.fengwo.ui.activity.GameVoucherListActivity;
import com.dallaren.game.fengwo.ui.view.dialog.GameVoucherReceiveDialog;
import com.dallaren.game.fengwo.ui.view.gamevoucher.GameVoucherListView;
import com.dallaren.game.tools.downloads.bean.ApkDownloadInfo;
import com.dallaren.game.tools.downloads.ui.GameVoucherDownBtn;
import com.kaopu.download.BaseDownloadStateFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.VipApi;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game vouchers: the list, the detail, the claim gates (login, VIP, game downloaded, once). */
public class VoucherJobsTest extends VipTestBase {

    /** The server took the download notice. */
    public static class ServerTold {
        boolean done;

        public void onEvent(GameVoucherEvent.GameDownloadedEvent e) {
            done |= e.isDownloaded == 1;
        }
    }

    private ActivityController<GunDamMainActivity> mMain;
    private ActivityController<GameVoucherListActivity> mListScreen;

    @After
    public void closeDialog() {
        GameVoucherReceiveDialog.dismissDialog();
        if (mMain != null) mMain.pause().stop().destroy();
        if (mListScreen != null) mListScreen.pause().stop().destroy();
    }

    /** The voucher list, opened from the main screen's left menu; returned once it shows its games. */
    private RecyclerView openList() throws Exception {
        mMain = Robolectric.buildActivity(GunDamMainActivity.class).setup();
        GunDamMainActivity main = mMain.get();
        main.findViewById(R.id.home_title_root_layout).performClick();
        ViewGroup menu = (ViewGroup) ((ViewGroup) main.findViewById(R.id.leftmenu_frameLayout)).getChildAt(0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (texts(menu.getChildAt(i)).equals("游戏代金券|")) menu.getChildAt(i).performClick();
        }
        mListScreen = Robolectric.buildActivity(GameVoucherListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        GameVoucherListActivity host = mListScreen.get();
        GameVoucherListView list = (GameVoucherListView) ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> list.getChildAt(0) instanceof RecyclerView
                && ((RecyclerView) list.getChildAt(0)).findViewHolderForAdapterPosition(1) != null, 10000);
        return (RecyclerView) list.getChildAt(0);
    }

    /** The list's first game opened by a tap. */
    private GameVoucherDetailActivity openDetail() throws Exception {
        RecyclerView rv = openList();
        Activity host = (Activity) rv.getContext();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals("梦幻西游", ((VoucherListInfo) i.getSerializableExtra(VoucherListInfo.class.getName())).GameName);
        return Robolectric.buildActivity(GameVoucherDetailActivity.class, i).setup().get();
    }

    /** The texts of a dialog's views. */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static View receive(Activity a, int id) throws Exception {
        return receive(a.findViewById(id));
    }

    private static View receive(View button) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return ShadowDialog.getLatestDialog().findViewById(R.id.gameVoucherReceiveConfirm).getRootView();
    }

    @Test
    public void listClaimNeedsLoginThenVip() throws Exception {
        RecyclerView rv = openList();
        Activity host = (Activity) rv.getContext();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_voucher_receive).performClick();
        assertEquals("com.dallaren.game.activity.login.LoginPhoneActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        signIn(false, false);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_voucher_receive).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gameVoucherReceiveOpenVip));
    }

    @Test
    public void listClaimsOnlyOnce() throws Exception {
        Backend.User u = signIn(true, false);
        backend.<String>list(VipApi.VOUCHER_DOWN).add(u.UserID + ":7");
        View claim = openList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_voucher_receive);
        assertEquals(11, ((TextView) receive(claim).findViewById(R.id.gameVoucherReceiveCode)).getText().length());
        ShadowDialog.getLatestDialog().findViewById(R.id.gameVoucherReceiveConfirm).performClick();
        // A second claim: already received, told at once without asking the server.
        claim.performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(R.id.gameVoucherReceiveConfirm).getRootView()).contains("您已领取过"));
    }

    @Test
    public void vipClaimsAfterTheDownloadOnlyOnce() throws Exception {
        Backend.User u = signIn(true, false);
        GameVoucherDetailActivity d = openDetail();
        // Not downloaded yet: the download dialog.
        assertTrue(texts(receive(d, R.id.voucher_detail_receive)).contains("请先下载游戏"));
        ShadowDialog.getLatestDialog().findViewById(R.id.gameVoucherReceiveConfirm).performClick();
        // The game's download finishes: the server is told, then the claim gives a code to copy.
        ServerTold told = new ServerTold();
        EventBus.getDefault().register(told);
        GameVoucherDownBtn down = (GameVoucherDownBtn) d.findViewById(R.id.voucher_detail_down);
        ApkDownloadInfo game = down.getDownloadInfo();
        game.setState(BaseDownloadStateFactory.getDownloadedState());
        down.setDownloadInfo(game);
        await(() -> told.done, 10000);
        assertTrue(backend.list(VipApi.VOUCHER_DOWN).contains(u.UserID + ":7"));
        TextView code = (TextView) receive(d, R.id.voucher_detail_receive).findViewById(R.id.gameVoucherReceiveCode);
        assertEquals(11, code.getText().length());
        ShadowDialog.getLatestDialog().findViewById(R.id.gameVoucherReceiveCopy).performClick();
        ClipboardManager cm = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("兑换码：" + code.getText(), ((TextView) d.findViewById(R.id.voucher_detail_code)).getText().toString());
        // A second claim: already received.
        assertTrue(texts(receive(d, R.id.voucher_detail_receive)).contains("您已领取过"));
        EventBus.getDefault().unregister(told);
        assertEquals(1, backend.list(VipApi.VOUCHER_CLAIM).stream().filter(k -> k.equals(u.UserID + ":7")).count());
    }

    @Test
    public void refusedClaimShowsTheServersMessage() throws Exception {
        Backend.User u = signIn(true, false);
        backend.<String>list(VipApi.VOUCHER_DOWN).add(u.UserID + ":7");
        GameVoucherDetailActivity d = openDetail();
        u.IsVip = 0;
        assertTrue(texts(receive(d, R.id.voucher_detail_receive)).contains("代金券为VIP专享"));
        assertEquals("代金券为VIP专享", ((TextView) d.findViewById(R.id.voucher_detail_code)).getText().toString());
    }
}
