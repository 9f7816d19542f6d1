package com.dallaren.game.fengwo.pxkj.tools.loadstate.helper;

/** The load-state helper of the virtual-space pages: their presenters load, this only shows the states. */
public class HttpHelper extends com.kaopu.core.basecontent.loadstate.helper.HttpHelper {

    public HttpHelper(PXKJLocalLoadHelper helper) {
        super(helper, null);
    }
}
