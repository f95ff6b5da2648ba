package com.jallavik.card.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds a WebViewActivity's views into its fields and clears them on unbind. One instance covers
 * one bind/unbind cycle.
 */
public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // a null field. The webview field comes from mViewParent and loadingLayout from view.
    target.webview = finder.findRequiredViewAsType(source, R.id.mViewParent, "field 'webview'", WebView.class);
    target.loadingLayout = finder.findRequiredViewAsType(source, R.id.view, "field 'loadingLayout'", LoadingLayout.class);
    target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_title = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;
    target.loadingLayout = null;
    target.ll_back = null;
    target.tv_title = null;
    target.rl_title = null;

    this.target = null;
  }
}
