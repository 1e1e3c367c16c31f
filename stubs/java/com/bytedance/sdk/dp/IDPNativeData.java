// Stand-in for the ByteDance content SDK's news item data: its favour and like states.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
    boolean isFavor();

    boolean isLike();
}
