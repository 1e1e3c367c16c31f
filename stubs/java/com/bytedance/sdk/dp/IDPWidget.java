// Stand-in for the ByteDance content SDK's widget: the fragment that shows a feed.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
