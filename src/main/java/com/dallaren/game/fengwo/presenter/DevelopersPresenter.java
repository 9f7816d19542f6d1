/*
 * Drives the developer screen's two tabs and its login gate through the IDevelopersActivity view.
 * Selecting a tab always checks that tab and unchecks the other one. judgeIsDeveloper shows the
 * no-login layout unless the user is logged in and isAuthor() returns a non-zero value.
 */
package com.dallaren.game.fengwo.presenter;

import com.dallaren.game.fengwo.ui.inf.IDevelopersActivity;
import com.dallaren.game.manager.LoginManager;

public class DevelopersPresenter extends DevBasePresenter {

    private IDevelopersActivity iDevelopersActivity;

    public DevelopersPresenter(IDevelopersActivity iDevelopersActivity) {
        this.iDevelopersActivity = iDevelopersActivity;
    }

    public void checkDataStatisticsTab(){
        iDevelopersActivity.checkDataStatisticsTab();
        iDevelopersActivity.unCheckMyPublicTab();
    }


    public void checkMyPublicTab(){
        iDevelopersActivity.checkMyPublicTab();
        iDevelopersActivity.unCheckDataStaticsTab();
    }

    /**
     * Index 0 selects the data-statistics tab and index 1 the my-public tab; any other index
     * leaves both tabs as they are.
     */
    public void checkForIndex(int index){
        if(index == 0){
            checkDataStatisticsTab();
        }else if(index == 1){
            checkMyPublicTab();
        }
    }

    public void judgeIsDeveloper(){
        if (LoginManager.getInstance().isLogin()) {
            if (LoginManager.getInstance().isAuthor() == 0) {
                iDevelopersActivity.showNoLoginLayout();
            } else {
                iDevelopersActivity.hideNoLoginLayout();
            }
        }else{
            iDevelopersActivity.showNoLoginLayout();
        }
    }
}
