// Replacement of FragmentNavigator's FragmentNavigatorAdapter (not served): the fragment and the tag
// of each position.
package com.aspsine.fragmentnavigator;

import android.support.v4.app.Fragment;

public interface FragmentNavigatorAdapter {

    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
