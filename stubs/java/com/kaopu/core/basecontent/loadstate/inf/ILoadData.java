// Stand-in for the kaopu core library: loads one page.
package com.kaopu.core.basecontent.loadstate.inf;

public interface ILoadData {
    void loadData(int page);
}
