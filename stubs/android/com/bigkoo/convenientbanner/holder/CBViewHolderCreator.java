/* Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.holder.CBViewHolderCreator): written from the app's calls; not the library's code. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
