/*
 * Binds one ReservationInfo row of a game reservation list: logo, name, tag, custom text, intro
 * image and text, creation time and a ReserveGameDownloadBtn. swapData fills the views. When the
 * game has no download URL, it also makes the button call toReservationGame, which checks the
 * user's bound phone and user name and then sends the request through sendOrderRequest or shows
 * OrderTipDialog. A reply with code 1 posts VipEvent.RefreshEvent and shows OrderTipDialog in its
 * success form. Tapping the row runs the item's command through AdOnClick when the item has
 * arguments.
 */
package com.dallaren.game.fengwo.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyjh.util.RegexUtil;
import com.cyjh.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.dialog.OrderTipDialog;
import com.dallaren.game.fengwo.bean.ReservationInfo;
import com.dallaren.game.fengwo.bean.YDLChannelsInfo;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.ResultWrapper;
import com.dallaren.game.tools.ad.AdOnClick;
import com.dallaren.game.tools.ad.bean.AdBaseInfo;
import com.dallaren.game.tools.downloads.DownloadModel;
import com.dallaren.game.tools.downloads.ui.ReserveGameDownloadBtn;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.utils.MyValues;
import com.dallaren.game.utils.http.ActivityHttpHelper;
import com.dallaren.game.utils.http.HttpUtil;
import com.dallaren.game.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

public class RecyclerHolderTwo extends RecyclerView.ViewHolder
{
    private ReservationInfo data;
    /**
     * Context of the inflated item view, used for click actions and dialogs.
     */
    private Context mContext;

    public RecyclerHolderTwo(LayoutInflater inflater, ViewGroup parent)
    {
        this(inflater.inflate(R.layout.recycler_item_type_two, parent, false));
    }

    public RecyclerHolderTwo(View view)
    {
        super(view);
        this.mContext = view.getContext();
        itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
        itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
        itemTag = (TextView) itemView.findViewById(R.id.itemTag);
        itemDetail = (TextView) itemView.findViewById(R.id.itemDetail);
        itemOpenBtn = (ReserveGameDownloadBtn) itemView.findViewById(R.id.itemOpenBtn);
        itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
        itemDate = (TextView) itemView.findViewById(R.id.itemDate);
        itemFileSize = (TextView) itemView.findViewById(R.id.itemFileSize);
        itemContent = (TextView) itemView.findViewById(R.id.itemContent);
    }

    //游戏图标
    private ImageView itemIcon;
    //游戏名称
    private TextView itemTitle;
    //游戏标签
    private TextView itemTag;
    //自定义文字
    private TextView itemDetail;
    //下载按钮
    private ReserveGameDownloadBtn itemOpenBtn;
    //游戏介绍图片
    private ImageView itemImage;
    //创建时间
    private TextView itemDate;
    //游戏大小
    private TextView itemFileSize;
    //游戏介绍
    private TextView itemContent;

    public ReservationInfo getData()
    {
        return data;
    }

    public void refresh()
    {
        if(data != null)
        {
            itemView.setVisibility(View.VISIBLE);
        }
        else
        {
            itemView.setVisibility(View.GONE);
        }
    }

    public void swapData(final ReservationInfo data)
    {
        this.data = data;

        GlideManager.glide(BaseApplication.getInstance(), itemIcon, data.GameLogo,R.drawable.fw_new_game_default);
        itemTitle.setText(data.GameName);
        itemTag.setText(data.Tag);
        // An empty or null tag hides the tag view; the intro image follows the same rule on the
        // next lines.
        itemTag.setVisibility(TextUtils.isEmpty(data.Tag)?View.GONE:View.VISIBLE);
        itemDetail.setText(data.CustomText);
        itemImage.setVisibility(TextUtils.isEmpty(data.GameIntroduceImg)?View.GONE:View.VISIBLE);
        GlideManager.glide(BaseApplication.getInstance(), itemImage, data.GameIntroduceImg,R.drawable.game_image_default_9);
        itemDate.setText(data.CreateTime);
        // The button gets download info built from the URL, name, package, logo and the game ID as
        // text, plus the item itself.
        itemOpenBtn.setInfo(DownloadModel.createReserveGameDownloadInfo(data.DownUrl,data.GameName,data.GamePackageName,data.GameLogo,""+data.GameID),data);
        // A game with no APK yet is booked by the button.
        if(TextUtils.isEmpty(data.DownUrl))
        {
            itemOpenBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    toReservationGame(mContext,data);
                }
            });
        }
        itemContent.setText(data.GameIntroduce);

        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Rows without ExecArgs ignore taps; otherwise the command and arguments go to
                // AdOnClick, labelled as coming from the home page reservations.
                if(!TextUtils.isEmpty(data.ExecArgs))
                {
                    AdBaseInfo baseInfo = new AdBaseInfo();
                    baseInfo.Command = data.ExecCommand;
                    baseInfo.Title = data.GameName;
                    baseInfo.CommandArgs = data.ExecArgs;
                    baseInfo.From = "首页-预约游戏";
                    new AdOnClick().adonClick(mContext,baseInfo,3);
                }
            }
        });

        refresh();
    }

    /**
     * The success callback uses the item that was bound to this holder when the request was sent.
     */
    private void sendOrderRequest(final Context context ){
        final ReservationInfo order = data;
        ActivityHttpHelper helper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                // getData below parses the reply into a ResultWrapper. Code 1 is success; for any
                // other code the server message is shown as a toast if it is not empty.
                ResultWrapper<?> wrapper = (ResultWrapper<?>)o;
                if(wrapper != null){
                    if(wrapper.getCode().intValue() == 1){
                        //刷新VIP到期时间
                        EventBus.getDefault().post(new VipEvent.RefreshEvent());
                        OrderTipDialog orderTipDialog = new OrderTipDialog(context,order.GameID,true);
                        orderTipDialog.show();
                    }else if(!TextUtils.isEmpty(wrapper.getMsg())){
                        ToastUtil.showToast(BaseApplication.getInstance(),wrapper.getMsg());
                    }
                }
            }

            @Override
            public void uiDataError(VolleyError e) {
                // Network errors are only printed, and the user sees nothing.
                e.printStackTrace();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json,new TypeToken<ResultWrapper<?>>(){});
            }
        });

        // The request carries the user ID, the game ID and the user name read as a phone number,
        // turned into query parameters by toPrames.
        YDLChannelsInfo.OrderGameRequestInfo requestInfo = new YDLChannelsInfo.OrderGameRequestInfo();
        requestInfo.UserId = LoginManager.getInstance().getUid();
        requestInfo.GameId = data.GameID;
        // Long.valueOf throws NumberFormatException unless the user name is all digits, for
        // example "010-12345678". This line sits inside the try below, so that exception is only
        // printed.
        try {
            requestInfo.UserPhone = Long.valueOf(LoginManager.getInstance().getUserName());

            // A GET with the shared timeout from MyValues. It is only reached if the user name
            // parsed, since the parse comes first in the try.
            helper.sendGetRequest(BaseApplication.getInstance(), "https://api.reservation.example/api/ReserveGame?" + requestInfo.toPrames(), MyValues.getInstance().TIME_OUT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The request is sent only if the bound phone is nonzero and the user name matches the
     * pattern; otherwise OrderTipDialog is shown in its false form. The pattern accepts a landline
     * (0 plus 2-3 digits and a dash or space, or 0 plus 2-4 digits in brackets, then 6-8 digits),
     * a 6-8 digit number not starting with 0, or 11 digits starting 1-9. For example "12345678901"
     * passes and parses as a long, while "010-12345678" passes but then fails to parse.
     */
    private void toReservationGame(final Context context, ReservationInfo info){
        //有手机号
        if(LoginManager.getInstance().getBindPhone() != 0){
            //手机号为合法手机号
            if(RegexUtil.match("^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$", LoginManager.getInstance().getUserName())){
                //直接预约
                sendOrderRequest(context);
            }else{
                //不是合法手机号，弹框提示
                OrderTipDialog dialog = new OrderTipDialog(context,info.GameID,false);
                dialog.show();
            }
        }else{
            //没手机号，弹框提示
            OrderTipDialog dialog = new OrderTipDialog(context,info.GameID,false);
            dialog.show();
        }
    }
}
