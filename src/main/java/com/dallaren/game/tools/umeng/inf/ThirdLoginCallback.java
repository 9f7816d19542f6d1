package com.dallaren.game.tools.umeng.inf;

/** Steps of a QQ / WeChat sign-in: authorised, then the profile read (or not). */
public interface ThirdLoginCallback<T> {
    void authSuccess();

    void getInfoSuccess(T info);

    void getInfoFail();
}
