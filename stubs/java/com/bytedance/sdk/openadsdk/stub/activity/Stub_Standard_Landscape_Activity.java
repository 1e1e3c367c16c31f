// Stand-in for the Pangle (CSJ) ads SDK's host activity Stub_Standard_Landscape_Activity: empty.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Landscape_Activity extends Activity {
}
