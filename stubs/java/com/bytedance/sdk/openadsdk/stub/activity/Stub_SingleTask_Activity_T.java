// Stand-in for the Pangle (CSJ) ads SDK's host activity Stub_SingleTask_Activity_T: empty.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity_T extends Activity {
}
