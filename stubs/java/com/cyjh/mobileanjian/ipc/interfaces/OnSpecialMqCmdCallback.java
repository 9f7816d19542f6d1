// Stand-in for the script engine SDK: script commands the engine hands to the app.
package com.cyjh.mobileanjian.ipc.interfaces;

public interface OnSpecialMqCmdCallback {
    void inputText(String text);

    void keyPress(int keyCode);

    void launchApp(String pkg);

    void killApp(String pkg);

    String getForegroundPackage();

    String getRunningPackages();
}
