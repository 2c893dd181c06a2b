/* Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.OnTabSelectListener): written from the app's calls; not the library's code. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
