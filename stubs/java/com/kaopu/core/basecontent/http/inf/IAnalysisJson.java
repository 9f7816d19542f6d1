// Stand-in for the kaopu core library: turns a response body into the object handed to IUIDataListener.
package com.kaopu.core.basecontent.http.inf;

public interface IAnalysisJson {
    Object getData(String json);
}
