package com.android.project.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.view.HeaderView;

/**
 * Base of every screen. getLayoutId is asked for before the content view is set, so subclasses
 * may call setFullScreen inside it; the views are bound, then initViewsAndEvents runs.
 */
public abstract class BaseActivity extends FragmentActivity {

    /** Main-thread handler; its messages go to handleMessage. */
    protected Handler handler;
    /** The title bar of layouts that include view_header; null on screens without one. */
    protected HeaderView headerView;
    protected ProgressDialog progressDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the main looper, so handleMessage runs on the main thread from whatever thread
        // posts.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseActivity.this.handleMessage(msg);
            }
        };
        // getLayoutId runs first, so a setFullScreen call inside it comes before the content is
        // set.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        headerView = findViewById(R.id.view_header);
        // Back and outside taps do not close it; the screen must dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and posts, so none runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initViewsAndEvents();

    /** No event bus is wired in yet; a screen that returns true receives nothing. */
    protected abstract boolean isBindEventBusHere();

    protected abstract void subBusComming(EventCenter eventCenter);

    public abstract void handleMessage(Message msg);

    /** Hides the title and status bars; must run before the content view is set. */
    protected void setFullScreen() {
        // The window refuses feature requests once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Dark status bar icons over the light screens. */
    protected void setStatusBarStyle() {
        // Sets the whole flag set, so flags set earlier are cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public String getStrId(int resId) {
        return getResources().getString(resId);
    }
}
