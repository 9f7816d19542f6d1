// Stand-in for the kaopu core library: an adapter that shows a new list.
package com.kaopu.core.basecontent.adapter;

import java.util.List;

public interface IAdapterHelp<T> {
    void notifyDataSetChanged(List<T> data);
}
