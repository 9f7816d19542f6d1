/*
 * Binds one TopicInfo row of the exclusive-assist list: icon, name, tags, a VIP or free badge, a
 * cloud-hook entry, a start-script button and a hide button. swapData fills the views, replaces
 * all four click listeners on every bind, and then calls refresh, which shows the row only while
 * it holds data. Before starting the script, the start button may show a CrackGamesAdView, chosen
 * by the ad's UserType and the user's VIP type, and a "CRACKGAME" SharedPreferences flag stops it
 * from showing again. Results leave the holder as EventBus posts of IndexListViewEvent types for
 * the list to handle.
 */
package com.dallaren.game.fengwo.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.dallaren.game.R;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.dialog.CrackGamesAdView;
import com.dallaren.game.fengwo.bean.SearchTopInfo;
import com.dallaren.game.fengwo.event.IndexListViewEvent;
import com.dallaren.game.fengwo.presenter.StartScriptPresenter;
import com.dallaren.game.manager.ADManager;
import com.dallaren.game.manager.LoginManager;
import com.dallaren.game.model.TopicInfo;
import com.dallaren.game.tools.cloudhook.CloudHookJumpManager;
import com.dallaren.game.tools.collectdata.CollectDataManager;
import com.dallaren.game.tools.glide.GlideManager;
import com.dallaren.game.tools.umeng.UMManager;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceUtils;

import de.greenrobot.event.EventBus;

public class CrackGamesHolder extends RecyclerView.ViewHolder
{
    /**
     * Item from the last swapData; null until the first bind.
     */
    private TopicInfo data;

    /**
     * Crack-games ad, read again from ADManager on each start click; null means no ad dialog.
     */
    private SearchTopInfo mAdInfo = null;

    /**
     * 50 dp converted to pixels for the current density, for example 150 px at density 3.0.
     */
    private int hideTvWidth = 0;

    public CrackGamesHolder(LayoutInflater inflater, ViewGroup parent)
    {
        this(inflater.inflate(R.layout.item_home_exclusive_assist_layout, parent, false));
    }

    public CrackGamesHolder(View view)
    {
        super(view);
        hideTvWidth = ScreenUtil.dip2px(BaseApplication.getInstance(),50f);
        itemImg = (ImageView) itemView.findViewById(R.id.item_img);
        itemTitle = (TextView) itemView.findViewById(R.id.item_title);
        itemIconVip = (TextView) itemView.findViewById(R.id.item_icon_vip);
        itemIconFree = (TextView) itemView.findViewById(R.id.item_icon_free);
        itemInfo = (TextView) itemView.findViewById(R.id.item_info);

        itemYdlContainer = itemView.findViewById(R.id.item_ydl_container);
        itemYdlButton = (TextView)itemView.findViewById(R.id.item_ydl);
        itemYgj = (TextView)itemView.findViewById(R.id.item_ygj);
        itemHide = (TextView)itemView.findViewById(R.id.item_hide);
    }

    public TopicInfo getData()
    {
        return data;
    }

    /**
     * A holder without data is set GONE so the empty slot takes no space.
     */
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

    //游戏名称
    private TextView itemTitle;
    //游戏图标
    private ImageView itemImg;
    //vip图标
    private TextView itemIconVip;
    //免费图标
    private TextView itemIconFree;
    //游戏标签
    private TextView itemInfo;

    //云挂机入口容器
    private View itemYdlContainer;
    //云挂机入口按钮
    private TextView itemYdlButton;
    //启动辅助
    private TextView itemYgj;
    //隐藏
    public TextView itemHide;

    private float downX;
    private int scrollX;

    /**
     * data must not be null, because it is read before refresh runs. The click handlers post the
     * row's current position (a drag moves rows without binding them again).
     */
    public void swapData(TopicInfo data , final int position)
    {
        this.data = data;
        GlideManager.glide(itemView.getContext(),itemImg,data.getImgPath(),R.drawable.top_mr);
        itemTitle.setText(data.getTopicName());
        itemInfo.setText(data.getFnTags());
        // isVip 1 shows only the VIP badge and any other value shows only the free badge, so
        // exactly one badge is visible.
        itemIconVip.setVisibility(data.isVip == 1?View.VISIBLE: View.GONE);
        itemIconFree.setVisibility(data.isVip == 1?View.GONE:View.VISIBLE);

        // The cloud-hook entry is shown when SportXBY or SportYGJ is set. INVISIBLE rather than
        // GONE keeps its space, so the row layout does not shift.
        boolean showRush = data.SportXBY || data.SportYGJ;
        itemYdlContainer.setVisibility(showRush?View.VISIBLE:View.INVISIBLE);
        itemYdlButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Context mContext = v.getContext();

                CollectDataManager.getInstance().onEvent(mContext,"云挂机专属辅助入口" , ""+data.getTopicID(),"1096");
                //登录状态的结果未被使用，始终按已登录处理
                LoginManager.getInstance().isLoginV70();
                if(true)
                {
                    EventBus.getDefault().post(new IndexListViewEvent.OpenAppEvent(getAdapterPosition()));
                    // The two sport flags, the game ID, image and name are copied into the jump
                    // request, which jumpCloudHook gets with mode 2 and the entry tag
                    // YGJ_EVENT_ENTRY_TOPIC.
                    CloudHookJumpManager.CloudJumpClass cloudJumpClass = new CloudHookJumpManager.CloudJumpClass();
                    cloudJumpClass.SportXBY = data.SportXBY;
                    cloudJumpClass.SportYGJ = data.SportYGJ;
                    cloudJumpClass.GameID = data.getTopicID();
                    cloudJumpClass.ImgPath = data.getImgPath();
                    cloudJumpClass.TopicName = data.getTopicName();
                    CloudHookJumpManager.getInstance(mContext).jumpCloudHook(2,cloudJumpClass,"YGJ_EVENT_ENTRY_TOPIC");
                }else{
                    IntentUtil.toLoginChangeActivity(mContext);
                }
            }
        });
        itemYgj.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Context mContext = v.getContext();

                //登录状态的结果未被使用，始终按已登录处理
                LoginManager.getInstance().isLoginV70();
                if(false){
                    IntentUtil.toLoginChangeActivity(mContext);
                }else{
                    // The ad is re-read on every click, so a newer ad from ADManager takes effect
                    // without binding again.
                    mAdInfo = ADManager.getInstance().getCrackGamesAd();
                    // CRACKGAME true means the dialog was already shown, and the click goes
                    // straight to starting the script.
                    boolean floing = SharepreferenceUtils.getSharedPreferencesToBoolean("CRACKGAME",false);
                    if(!floing && mAdInfo != null){
                        UMManager.getInstance().onEvent(v.getContext(), "SY015");
                        int type = LoginManager.getInstance().getVIPType();
                        // UserType 1 shows the dialog to any user, 2 only to VIP types 1 or 2, and
                        // 3 only to type 0. For example, UserType 2 with VIP type 0 shows nothing
                        // and falls through to the start path. When the dialog shows, the flag is
                        // stored and the click returns without starting the script.
                        if(mAdInfo.UserType == 1){
                            CrackGamesAdView dialog = new CrackGamesAdView(mContext);
                            dialog.show();
                            SharepreferenceUtils.setSharePreferencesToBoolean("CRACKGAME",true);
                            return;

                        }else if(mAdInfo.UserType == 2){
                            if(type == 1 || type == 2){
                                CrackGamesAdView dialog = new CrackGamesAdView(mContext);
                                dialog.show();
                                SharepreferenceUtils.setSharePreferencesToBoolean("CRACKGAME",true);
                                return;
                            }

                        }else if(mAdInfo.UserType == 3){
                            if(type == 0){
                                CrackGamesAdView dialog = new CrackGamesAdView(mContext);
                                dialog.show();
                                SharepreferenceUtils.setSharePreferencesToBoolean("CRACKGAME",true);
                                return;
                            }
                        }
                    }

                    // Start path, reached when no dialog was shown: logs the topic, sends SY016,
                    // posts OpenAppEvent with the current position and hands the item to
                    // StartScriptPresenter with code 1001.
                    CollectDataManager.getInstance().onEvent(mContext,data.getTopicName(),""+data.getTopicID(),"1082");
                    UMManager.getInstance().onEvent(v.getContext(), "SY016");
                    LoginManager.getInstance().isLoginV70();
                    if(true){

                        EventBus.getDefault().post(new IndexListViewEvent.OpenAppEvent(getAdapterPosition()));
                        new StartScriptPresenter().onClick(mContext,data,null,1001);
                    }else{
                        IntentUtil.toLoginChangeActivity(mContext);
                    }
                }

            }
        });

        itemHide.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //如果首次使用，弹提示
                boolean isFirst = SharepreferenceUtils.getSharedPreferencesToBoolean("YOURS_HELP_TOAST_FIRST_SHOW",true);
                if(isFirst){
                    SharepreferenceUtils.setSharePreferencesToBoolean("YOURS_HELP_TOAST_FIRST_SHOW",false);
                    EventBus.getDefault().post(new IndexListViewEvent.ShowYoursHelpToast());
                }
                //隐藏项目
                data.isHidden = 0;
                EventBus.getDefault().post(new IndexListViewEvent.HideGame(data));
            }
        });

        // An empty listener makes the row clickable, so taps are consumed here and do nothing.
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            }
        });

        refresh();
    }

    /**
     * Returns the layout width of the item view's second child, used as how far a row may slide.
     * MATCH_PARENT or WRAP_CONTENT come back as -1 or -2. It fails with an exception if the item
     * view is not a ViewGroup with at least two children.
     */
    public int getSlideLimitation(RecyclerView.ViewHolder viewHolder)
    {
        return ((ViewGroup)viewHolder.itemView).getChildAt(1).getLayoutParams().width;
    }

}
