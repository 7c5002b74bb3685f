package com.tutk.P2PCam264.DELUX;

import android.app.Activity;

// The screen that a login opens.
public class MultiViewActivity extends Activity {
}
