// Stand-in for ezy's LoadingLayout (ezy.ui.layout.LoadingLayout), written from this app's callers:
// a FrameLayout around its one content child that shows instead of it a loading spinner (showLoading()),
// the empty text (showEmpty(), set by setEmptyText), or the error text (showError(), set by setErrorText)
// with a retry button (listener setRetryListener); showContent() shows the content again.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private View content;
    private final ProgressBar loading;
    private final TextView empty;
    private final TextView errorText;
    private final LinearLayout error;
    private OnClickListener retryListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        empty = new TextView(context);
        empty.setText("暂无数据");
        errorText = new TextView(context);
        errorText.setText("加载失败");
        Button retry = new Button(context);
        retry.setText("重试");
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        error = new LinearLayout(context);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER_HORIZONTAL);
        error.addView(errorText);
        error.addView(retry);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        for (View view : new View[]{loading, empty, error}) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** Shows the loading spinner. */
    public void showLoading() {
        show(loading);
    }

    /** Shows the empty text. */
    public void showEmpty() {
        show(empty);
    }

    /** Shows the error text with the retry button. */
    public void showError() {
        show(error);
    }

    /** Shows the content. */
    public void showContent() {
        show(content);
    }

    /** The text shown when empty. */
    public void setEmptyText(String text) {
        empty.setText(text);
    }

    /** The text shown on error. */
    public void setErrorText(String text) {
        errorText.setText(text);
    }

    /** Called when the retry button is tapped. */
    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    private void show(View shown) {
        for (View view : new View[]{content, loading, empty, error}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
            }
        }
    }
}
