/* Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base.entity): an item that names its row type; written from the app's calls; not the library's code. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
