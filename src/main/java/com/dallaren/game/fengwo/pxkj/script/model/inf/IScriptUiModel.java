package com.dallaren.game.fengwo.pxkj.script.model.inf;

import android.widget.LinearLayout;

import org.json.JSONException;

/**
 * 绘制脚本需要的ui的数据
 * <p>
 * 1.这里需要返回一个存储Ui数据的集合
 * 2.需要实现json格式的转换
 */
public interface IScriptUiModel {
    /**
     * 读取xxx信息，得到对象
     *
     * @return LinearLayout
     * @throws Exception
     */
    LinearLayout read() throws Exception;

    /**
     * 解析配置文件
     *
     * @throws JSONException
     */
    void parseUIConfigFile() throws JSONException;

    /**
     * 生成Ui配置文件
     *
     * @return String
     * @throws Exception
     */
    String generateUIConfigFile() throws Exception;
}
