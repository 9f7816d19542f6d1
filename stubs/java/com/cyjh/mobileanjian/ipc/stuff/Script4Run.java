// Stand-in for the script engine SDK: a compiled script and its files, handed to MqRunnerLite.
package com.cyjh.mobileanjian.ipc.stuff;

public class Script4Run {
    public byte[] compiledContent;
    public String lcPath;
    public String atcPath;
    public String uiCfgPath;
}
