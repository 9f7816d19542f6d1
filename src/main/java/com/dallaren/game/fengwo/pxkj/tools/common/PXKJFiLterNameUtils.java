package com.dallaren.game.fengwo.pxkj.tools.common;

import java.util.Collections;
import java.util.List;

/**
 * Apps of the virtual space whose screens are followed one by one (the script service is told on each
 * resume) instead of once per screen start: the live-quiz video app.
 */
public class PXKJFiLterNameUtils {
    public static final List<String> filterString = Collections.singletonList("com.ss.android.article.video");
}
