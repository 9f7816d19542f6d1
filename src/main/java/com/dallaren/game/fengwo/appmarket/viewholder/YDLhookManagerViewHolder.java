/*
 * Binds one cloud-hook order (a CloudHookManageGameInfo) to a list row and wires its clicks.
 * swapData fills the text views and the icon, and derives a status label and colour from OrderType
 * plus Status. It also shows or hides the delete icon from the shared static flag
 * Constants.isShowDelete combined with that label. A long press sets that flag and reports the row
 * position through IGunDamCallBack. A tap opens the order's web view, and the delete icon opens a
 * confirm dialog only when the network is up.
 */
package com.dallaren.game.fengwo.appmarket.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyjh.util.NetworkUtils;
import com.cyjh.util.ToastUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.constants.Constants;
import com.dallaren.game.fengwo.bean.CloudHookManageGameInfo;
import com.dallaren.game.fengwo.ui.view.dialog.CloudHookManageDelDialog;
import com.dallaren.game.inf.IGunDamCallBack;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.IntentUtil;

public class YDLhookManagerViewHolder extends RecyclerView.ViewHolder {

    /**
     * View references are looked up once in the view constructor and reused on every rebind of
     * this recycled row.
     */
    TextView mName;
    TextView nNum;
    TextView mChanch;
    TextView mSmState;
    ImageView mActor;
    ImageView mDelete;
    TextView mTime;
    RelativeLayout allLayout;

    /**
     * Last item passed to swapData; the click listeners read this field when clicked, so after a
     * rebind they act on the new item, while position and size stay captured from that bind.
     */
    private CloudHookManageGameInfo info;

    public YDLhookManagerViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        this(inflater.inflate(R.layout.item_hook_manager, parent, false));
    }

    public YDLhookManagerViewHolder(View itemView) {
        super(itemView);
        mName = (TextView) itemView.findViewById(R.id.fw_manager_gamename);
        nNum = (TextView) itemView.findViewById(R.id.fw_ygj_game_m_item_num);
        mChanch = (TextView) itemView.findViewById(R.id.fw_ygj_game_m_item_way);
        mSmState = (TextView) itemView.findViewById(R.id.fw_ygj_game_m_item_facility_state);
        mActor = (ImageView) itemView.findViewById(R.id.fw_ygj_game_m_item_img);
        mDelete = (ImageView) itemView.findViewById(R.id.fw_ygl_delete_image);
        mTime = (TextView) itemView.findViewById(R.id.item_time);
        allLayout = (RelativeLayout) itemView.findViewById(R.id.all_layout);

    }

    /**
     * Call once per bind; size and position are only passed on to the delete dialog and the
     * long-press callback.
     */
    public void swapData(final CloudHookManageGameInfo infos, final int size, final int position, final IGunDamCallBack callBack) {
        info = infos;
        mTime.setText(info.LastOrderTime);
        mName.setText(info.GameName);
        nNum.setText(info.OrderID);
        mChanch.setText(info.UserGameInfo.ChannelName);
        // getStateTxt also sets the label colour on mSmState, so the text and its colour are
        // updated together here.
        mSmState.setText(getStateTxt(info.OrderType, info.Status, mSmState));
        // The delete button is only offered in delete mode and for orders that are not logging in or hooking
        if (Constants.isShowDelete && !(getStateTxt(info.OrderType, info.Status, mSmState).equals("登录中") || getStateTxt(info.OrderType, info.Status, mSmState).equals("挂机中") ||
                getStateTxt(info.OrderType, info.Status, mSmState).equals("暂停挂机") || getStateTxt(info.OrderType, info.Status, mSmState).equals("等待挂机"))) {
            mDelete.setVisibility(View.VISIBLE);
        } else {
            mDelete.setVisibility(View.GONE);
        }
        GlideManager.glide(itemView.getContext(), mActor, info.GameIcon, R.drawable.fw_new_game_default);
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OrderID must be a decimal number string, since Long.valueOf throws
                // NumberFormatException otherwise.
                IntentUtil.toCloudHookWebViewActivity(v.getContext(), Long.valueOf(info.OrderID), info.OrderType, 1);
            }
        });
        allLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Turns on the shared delete mode; the callback receives this row's position.
                Constants.isShowDelete = true;
                callBack.skipCollectItem(position);
                return true;
            }
        });
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked against the application context, not the clicked view's
                // context.
                if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInstance()))
                    ToastUtil.showToast(v.getContext(), "无网络连接,请连接网络后重试");
                else {
                    // GameID is turned into a string by concatenation, and getType sends 1 for XTH
                    // and 2 for any other type.
                    CloudHookManageDelDialog.showDialog(v.getContext(), position, info.OrderID, info.GameID + "", info.GameName, size, getType(info.OrderType));
                }
            }
        });
    }

    /**
     * Returns the label for the order type and colours mtv as a side effect; for any type other
     * than XTH and XBY it returns an empty string and leaves the colour unchanged.
     */
    private String getStateTxt(String OrderType, int status, TextView mtv) {
        if ("XTH".equals(OrderType)) {
            return getXTHStateTxt(status, mtv);
        } else if ("XBY".equals(OrderType)) {
            return getXBYStateTxt(status, mtv);
        }
        return "";
    }

    /**
     * Colour is reset to the default first, so statuses that set no colour (2 and unlisted ones)
     * never keep a colour from an earlier bind of the recycled view.
     */
    private String getXBYStateTxt(int status, TextView mtv) {

        mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.back));
        String s = "";
        switch (status) {
            case -2:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_red));
                s = "订单失效";
                break;
            case 0:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.ydl_cjdd));
                s = "订单创建";
                break;//订单创建
            case 1:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_blue));
                s = "登录中";
                break;
            case 2:
                s = "登录完成";
                break;
            case 3:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_blue));
                s = "等待挂机";
                break;
            case 4:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_green));
                s = "挂机中";
                break;
            case 5:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_red));
                s = "结束挂机";
                break;
            // Status 6 gets the same label and colour as status 1, so both also hide the delete
            // icon.
            case 6:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_blue));
                s = "登录中";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * XTH numbering differs from XBY: here status 1 is waiting and 2 is hooking, and there is no
     * logging-in label.
     */
    private String getXTHStateTxt(int status, TextView mtv) {
        mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.back));
        String s = "";
        switch (status) {
            // Status 0 keeps the default colour set above.
            case 0:
                s = "订单创建";
                break;//订单创建
            case -2:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_red));
                s = "订单失效";
                break;
            case 1:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_blue));
                s = "等待挂机";
                break;
            case 2:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_green));
                s = "挂机中";
                break;
            case 3:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_red));
                s = "结束挂机";
                break;
            case 4:
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_blue));
                s = "暂停挂机";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * Maps 1, 2 and 3 to their labels with green, red and blue; -1 and every other value give "--"
     * in the default colour.
     */
    private String getTYpeStateTxt(int status, TextView mtv) {
        mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.back));
        String s = "";
        switch (status) {
            case 1:
                s = "计时";
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_green));
                break;
            case 2:
                s = "套餐";
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_red));
                break;
            case 3:
                s = "试用";
                mtv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.fw_ygj_game_m_item_text_blue));
                break;
            case -1:
                s = "--";
                break;
            default:
                s = "--";
        }
        return s;
    }

    private int getType(String orderType) {
        // orderType must be non-null, because equals is called on it; every value other than XTH
        // maps to 2.
        return orderType.equals("XTH") ? 1 : 2;
    }
}
