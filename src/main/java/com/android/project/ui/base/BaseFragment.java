/*
 * Sets up every fragment's view in a fixed order. onAttach keeps the context. onCreateView
 * inflates the layout, creates a main-looper handler and binds the views. Only then does
 * onViewCreated call initViewsAndEvents, so subclasses can use mContext, mHandler and the bound
 * views there. onDestroyView clears the handler's queue and unbinds.
 */
package com.android.project.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.project.pro.eventbus.EventCenter;

/**
 * Base of every fragment: inflates getContentViewLayoutID, binds the views, then runs
 * initViewsAndEvents.
 */
public abstract class BaseFragment extends Fragment {

    /** Main-thread handler; its messages go to handleMessage. */
    public Handler mHandler;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before any view is made and never cleared, so it is still held after detach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        // A new handler is made each time the view is made, so mHandler is null until the first
        // onCreateView.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseFragment.this.handleMessage(msg);
            }
        };
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued messages and runnables. A runnable posted after this still runs, which is
        // why posters such as PictureFragment check getView() first.
        mHandler.removeCallbacksAndMessages(null);
        // Unbinding in onDestroyView, after the handler is cleared, leaves no queued work that
        // touches unbound views.
        unbinder.unbind();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /** No event bus is wired in yet; a fragment that returns true receives nothing. */
    protected abstract boolean isBindEventBusHere();

    protected abstract void subBusComming(EventCenter eventCenter);

    public abstract void handleMessage(Message msg);

    public String getStrId(int resId) {
        return getResources().getString(resId);
    }
}
