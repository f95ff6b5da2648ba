/*
 * Assigns the back control, title text and web view found in source to the activity's fields on
 * construction. Unbind nulls them, then drops the activity reference, so it works only once.
 */
package com.jallavik.card.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jallavik.card.R;

public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  protected T target;

  public CodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field webview is filled from the id webView, so the lookup follows the id's spelling,
    // not the field name.
    target.webview = finder.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_back = null;
    target.tv_title = null;
    target.webview = null;

    this.target = null;
  }
}
