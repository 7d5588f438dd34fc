/*
 * Launch activity that hands itself to the engine's GlobalObject on creation and forwards every
 * activity result to PayManager, so the payment page's answer reaches the payment flow.
 */
package com.garbetra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cocos.lib.GlobalObject;

import plugin.pay.PayManager;

/**
 * 启动的活动, 游戏引擎在此运行
 */
public class AppActivity
        extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalObject.setActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PayManager.onActivityResult(requestCode, resultCode, data);
    }
}
