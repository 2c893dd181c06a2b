/*
 * Fragment-side view contract that adds nothing to the activity's search result view contract.
 */
package com.misaza.dailydazhou.ui.fragment.search.viewcontrol;

import com.misaza.dailydazhou.ui.activity.search.viewcontrol.ISearchResaultView;

public interface ISearchResaultFView extends ISearchResaultView {
}
