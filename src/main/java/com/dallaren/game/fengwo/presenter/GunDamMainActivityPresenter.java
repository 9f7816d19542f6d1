/*
 * Fills the main screen's bottom tabs from preset data cached in shared preferences, after
 * starting the script service. The constructor keeps the view that receives the tabs and creates a
 * GunDamActivityModel. loadBottomTabsData does all of this work each time it is called.
 */
package com.dallaren.game.fengwo.presenter;

import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.fengwo.contract.GunDamActivityContract;
import com.dallaren.game.fengwo.model.GunDamActivityModel;
import com.dallaren.game.tools.preparadata.bean.PreparaLoadInfo;
import com.dallaren.game.utils.IntentUtil;
import com.dallaren.game.utils.SharepreferenceForObjectUtil;

public class GunDamMainActivityPresenter implements GunDamActivityContract.IPresenter {

    private GunDamActivityContract.IView                                                                                                                                                                                  iView;
    private GunDamActivityModel                                                                                                                                                                                           mGunDamActivityModel;

    public GunDamMainActivityPresenter(GunDamActivityContract.IView iView) {
        this.iView = iView;
        mGunDamActivityModel = new GunDamActivityModel();
    }

    @Override
    public void loadBottomTabsData() {
        // 开启剧本服务
        IntentUtil.toScriptService(BaseApplication.getInstance(),7);
        // Preset data is read back as JSON from the named preference file and node.
        // HomeShortcuts_2 is passed to the view only when the object, its rdata and that field are
        // all non-null, so a missing or partial cache leaves the tabs untouched.
        PreparaLoadInfo preparaLoadInfo = (PreparaLoadInfo) SharepreferenceForObjectUtil.jsonToClass(BaseApplication.getInstance(), "share_preset_dtat_file", "share_preset_dtat_node", PreparaLoadInfo.class);
        if(null != preparaLoadInfo && null != preparaLoadInfo.rdata && null != preparaLoadInfo.rdata.HomeShortcuts_2){
            iView.setBottomTabsData(preparaLoadInfo.rdata.HomeShortcuts_2);
        }
    }
}
