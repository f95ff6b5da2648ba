/*
 * A horizontal bar of equally weighted tabs, each tied to a Fragment class, that swaps those
 * fragments inside one container of the hosting FragmentActivity. addTab inflates each tab view
 * and, when both icon resources are given, records a TabHolder keyed by the tab title.
 * onAttachedToWindow then checks the setup, takes the activity from the context, hides fragments
 * already registered under those tags and selects the pending or default tab. selectTab hides the
 * shown fragment, recolors the icons and text, and adds the fragment on first use or shows it
 * again, all in one transaction. A click only notifies the TabSelectListener, which must call
 * selectTab or setCurrentSelectedTab to actually switch.
 */
package com.jallavik.card.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallavik.card.R;
import com.jallavik.card.utils.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

public class NavigateTabBar extends LinearLayout implements View.OnClickListener{
    /**
     * Stays 0 unless the containerId attribute or setFrameLayoutId supplies it, and
     * onAttachedToWindow throws while it is 0.
     */
    private int frameLayoutId;//用于呈现fragment的容器ID
    private ColorStateList tabTextColor;//tab text未选中颜色
    private ColorStateList selectedTabTextColor;//tab text选中颜色
    private float tabTextSize;//tab text 字体大小
    /**
     * Null until the first selectTab, so the first selection finds no previous fragment to hide.
     */
    private String currentTag;//当前选中的tab fragment的tag
    /**
     * Read and cleared only in onAttachedToWindow, where a non-empty value wins over
     * defaultSelectedTab.
     */
    private String pendingTag;//挂起的tag  标识
    /**
     * Holds only tabs that were given both icon resources, so its positions can differ from the
     * child view positions.
     */
    private List<TabHolder> tabList;//TabHolder集合
    private int defaultSelectedTab = 0;//默认选中的tab，也就是第 defaultSelectedTab 个tab
    private int currentSelectedTab;//当前选中的tab
    /**
     * Set in onAttachedToWindow; selectTab and the fragment helpers dereference it, so they only
     * work once the bar is attached.
     */
    private FragmentActivity activity;//承载fragment的Activity

    /**
     * Gets every click on a registered tab; the bar does not switch tabs by itself on click.
     */
    private TabSelectListener tabSelectListener;

    public void setTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public NavigateTabBar(Context context) {
        this(context, null);
    }

    public NavigateTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigateTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NavigateTabBar,
                0, 0);
        ColorStateList tabColorTemp = typedArray.getColorStateList(R.styleable.NavigateTabBar_navigateTabTextColor);
        ColorStateList selectColorTemp = typedArray.getColorStateList(R.styleable.NavigateTabBar_navigateTabSelectedTextColor);
        // A size of 0 means the size from the tab layout is kept (see addTab).
        this.tabTextSize = typedArray.getDimensionPixelSize(R.styleable.NavigateTabBar_navigateTabTextSize, 0);
        this.frameLayoutId = typedArray.getResourceId(R.styleable.NavigateTabBar_containerId, 0);
        typedArray.recycle();

        // Falls back to the tab_text_normal color resource when the layout gives no unselected
        // color.
        this.tabTextColor = tabColorTemp != null ? tabColorTemp : context.getResources().
                getColorStateList(R.color.tab_text_normal);

        if (selectColorTemp != null) {
            this.selectedTabTextColor = selectColorTemp;
        } else {
            // Without an explicit selected color, the theme's colorPrimary attribute is resolved
            // and its resource id is loaded as the selected color.
            ThemeHelper.applyTheme(context);
            TypedValue mColorPrimary = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorPrimary, mColorPrimary, true);
            this.selectedTabTextColor = context.getResources().getColorStateList(mColorPrimary.resourceId);
        }

        this.tabList = new ArrayList<>();
    }

    /**
     * 添加一个tab
     * fragmentClass  实例化fragmentClass
     */
    public LinearLayout addTab(Class fragmentClass, TabParams params) {
        // A title from the params wins; titleRes is read only when the title is empty, and the
        // resulting title also becomes the fragment tag, so tabs need distinct titles to get
        // distinct fragments.
        if (TextUtils.isEmpty(params.title)) {
            params.title = getContext().getString(params.titleRes);
        }
        //初始化tab
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.comui_tab_view, null);
        tabView.setFocusable(true);
        TabHolder holder = new TabHolder();
        // The index is the tab's position in tabList, which is what setCurrentSelectedTab and
        // setDefaultSelectedTab expect.
        holder.index = tabList.size();
        holder.fragmentClass = fragmentClass;
        holder.tag = params.title;
        holder.params = params;
        holder.icon = tabView.findViewById(R.id.tab_icon);
        holder.titleView = tabView.findViewById(R.id.tab_title);
        holder.container = tabView.findViewById(R.id.ll_tab);

        if (TextUtils.isEmpty(params.title)) holder.titleView.setVisibility(View.INVISIBLE);
        else holder.titleView.setText(params.title);
        // Size is applied in pixels because the attribute was read with getDimensionPixelSize.
        if (tabTextSize != 0) holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        // Every new tab starts in the unselected color; the selected color is only applied by
        // setCurrSelectedTabByTag.
        if (tabTextColor != null) holder.titleView.setTextColor(tabTextColor);
        if (params.backgroundRes > 0) tabView.setBackgroundResource(params.backgroundRes);
        if (params.iconRes > 0) {
            holder.icon.setImageResource(params.iconRes);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }

        //两个图标资源都存在时才注册点击并加入tab列表
        if (params.iconRes > 0 && params.iconSelectedRes > 0) {
            tabView.setTag(holder);//tabView 与holder绑定
            tabView.setOnClickListener(this);//点击注册监听
            tabList.add(holder);
        }
        // Weight 1 for every tab splits the bar width equally, e.g. four tabs each get a quarter.
        addView(tabView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
        // The returned container lets the caller adjust the tab view after it has been added.
        return holder.container;
    }

    /**
     * 创建一个要呈现的fragment
     */
    private Fragment createFragment(String tag) {
        // Instantiates the class of the first tab whose tag matches, through its no-arg
        // constructor; if no tag matches or instantiation throws, the stack trace is printed and
        // null is returned.
        for (TabHolder holder : this.tabList) {
            if (TextUtils.equals(tag, holder.tag)) {
                try {
                    return (Fragment) Class.forName(holder.fragmentClass.getName()).newInstance();
                } catch (InstantiationException e1) {
                    e1.printStackTrace();
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                } catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }
                break;
            }
        }
        return null;
    }

    /**
     * 隐藏其余fragment   hideTransaction
     */
    private void hideAllFragments() {
        // Hides, in one transaction, any fragment already in the manager under a tab tag, such as
        // ones restored with the activity, so only the selected fragment ends up visible.
        if (this.tabList == null || this.tabList.size() == 0)
            return;

        FragmentTransaction hideTransaction = activity.getSupportFragmentManager().beginTransaction();

        for (TabHolder holder : this.tabList) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(holder.tag);
            if (fragment != null && !fragment.isHidden()) {
                hideTransaction.hide(fragment);
            }
        }

        // commitAllowingStateLoss lets the commit go through even after the activity saved its
        // state, at the cost of the change possibly being lost on restore.
        hideTransaction.commitAllowingStateLoss();
    }

    /**
     * 如果将要显示的fragment的tag和当前已显示的相同，返回true
     * 否则隐藏当前显示的fragment并返回false
     */
    private boolean detachPreviousFragment(FragmentTransaction fragmentTransaction, String tag) {
        // Adds the hide to the caller's transaction instead of committing it, so hiding the old
        // fragment and showing the new one land in one commit.
        if (TextUtils.equals(tag, currentTag)) {
            return true;//已是当前显示的fragment
        } else if (TextUtils.isEmpty(currentTag)) {
            return false;//currentTag 为空
        } else {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(currentTag);
            if (fragment != null && !fragment.isHidden())
                fragmentTransaction.hide(fragment);//隐藏已注册的fragment
        }
        return false;
    }

    /**
     * 更新tab的图标和文本颜色
     */
    private void setCurrSelectedTabByTag(String currentTag) {
        // Repaints only the old and the new tab: the one matching the stored currentTag goes back
        // to iconRes and the normal color, the one matching the argument gets iconSelectedRes and
        // the selected color, and the argument is then stored.
        if (TextUtils.equals(this.currentTag, currentTag)) return;

        for (TabHolder holder : tabList) {
            if (TextUtils.equals(this.currentTag, holder.tag)) {
                holder.icon.setImageResource(holder.params.iconRes);
                holder.titleView.setTextColor(this.tabTextColor);//更改为未选中颜色
            } else if (TextUtils.equals(currentTag, holder.tag)) {
                holder.icon.setImageResource(holder.params.iconSelectedRes);
                holder.titleView.setTextColor(this.selectedTabTextColor);//更改为选中颜色
            }
        }
        this.currentTag = currentTag;
    }

    /**
     * 选中holder对应的tab
     */
    public void selectTab(TabHolder holder) {
        // detachPreviousFragment must run before setCurrSelectedTabByTag, because it relies on
        // currentTag still naming the old tab to find the fragment to hide.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (detachPreviousFragment(fragmentTransaction, holder.tag)) return;//已是当前tab

        //更新tab的图标和文本颜色
        setCurrSelectedTabByTag(holder.tag);

        //是否已经创建过fragment
        Fragment fragmentTemp = activity.getSupportFragmentManager().findFragmentByTag(holder.tag);
        // The fragment is created and added only the first time its tag is missing from the
        // manager; later selections reuse the same instance with show.
        if (fragmentTemp == null) {
            fragmentTemp = createFragment(holder.tag);//创建一个要呈现的fragment
            fragmentTransaction.add(frameLayoutId, fragmentTemp, holder.tag);
        } else {
            fragmentTransaction.show(fragmentTemp);
        }
        fragmentTransaction.commitAllowingStateLoss();//做更改事务更新

        // Recorded only after a real switch; reselecting the current tab returns early and leaves
        // it unchanged.
        currentSelectedTab = holder.index;
    }

    /**
     * 获取当前选中的tab
     *
     * @return 选中tab的position
     */
    public int getCurrentSelectedTab() {
        // Returns 0 before any tab has been selected, since the field keeps its default value
        // until then.
        return currentSelectedTab;
    }

    /**
     * Fails fast when no container id was set, no selectable tab was added, or the context is not
     * a FragmentActivity, so addTab calls and setFrameLayoutId must come before the bar is
     * attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //frameLayoutId为0时抛出异常
        if (this.frameLayoutId == 0)
            throw new RuntimeException("mFrameLayoutId Cannot be 0");
        if (this.tabList.size() == 0)
            throw new RuntimeException("mViewHolderList.size Cannot be 0, Please call addTab()");
        if (!(getContext() instanceof FragmentActivity))
            throw new RuntimeException("parent activity must is extends FragmentActivity");

        //呈现fragment的容器
        this.activity = (FragmentActivity) getContext();

        //隐藏其余fragment
        hideAllFragments();

        TabHolder tempHolder = null;
        if (!TextUtils.isEmpty(pendingTag)) {
            for (TabHolder holder : this.tabList) {
                if (TextUtils.equals(pendingTag, holder.tag)) {
                    tempHolder = holder;
                    this.pendingTag = null;
                    break;
                }
            }
        } else {
            tempHolder = this.tabList.get(defaultSelectedTab);
        }

        //选中位置pos的tab
        selectTab(tempHolder);
    }

    /**
     * Ignores views whose tag is not a TabHolder; only registered tabs carry one.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null && tag instanceof TabHolder) {
            TabHolder holder = (TabHolder) v.getTag();
            //通知监听器选中了该tab
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelected(holder);
            }
        }
    }

    /**
     * @param position 要选中的tab位置，也就是第position个tab
     */
    public void setCurrentSelectedTab(int position) {
        // Positions outside tabList are ignored silently, e.g. position 3 with three selectable
        // tabs does nothing.
        if (position >= 0 && position < tabList.size())
            selectTab(this.tabList.get(position));
    }

    /** 设置默认选中的tab
     *
     * @param index 默认选中的tab位置，也就是第index个tab
     */
    public void setDefaultSelectedTab(int index) {
        // Bounded by the current tabList size, so calling it before the matching addTab is ignored
        // and the first tab stays the default.
        if (index >= 0 && index < tabList.size())
            this.defaultSelectedTab = index;
    }

    /** 设置要切换的容器
     *
     * @param id 实际要切换的容器id
     */
    public void setFrameLayoutId(int id) {
        // Must be called before the bar is attached; selectTab adds new fragments to whatever id
        // is stored at that moment.
        this.frameLayoutId = id;
    }

    /** 设置tab文字选中颜色
     *
     * @param color 颜色值
     */
    public void setSelectedTabTextColor(int color) {
        // The color setters only change stored fields; a tab picks up a new color when it is next
        // added or repainted by a selection change.
        this.selectedTabTextColor = ColorStateList.valueOf(color);
    }

    /** 设置tab文字选中颜色
     *
     * @param colorStateList  颜色资源
     */
    public void setSelectedTabTextColor(ColorStateList colorStateList) {
        this.selectedTabTextColor = colorStateList;
    }

    public void setTabTextColor(int color) {
        this.tabTextColor = ColorStateList.valueOf(color);
    }

    /** 设置tab文字显示颜色
     *
     * @param colorStateList  颜色资源
     */
    public void setTabTextColor(ColorStateList colorStateList) {
        this.tabTextColor = colorStateList;
    }

    /**
     * tab item参数信息
     */
    public static class TabParams {
        /**
         * addTab registers a tab only when both iconRes and iconSelectedRes are greater than 0;
         * the background is set only when backgroundRes is greater than 0, and it defaults to
         * white.
         */
        public int iconRes;//非选中状态图标
        public int iconSelectedRes;//选中状态图标
        public int titleRes;
        public int backgroundRes = android.R.color.white;
        public String title;

        public TabParams(int iconRes, int iconSelectedRes, String title) {
            this.iconRes = iconRes;
            this.iconSelectedRes = iconSelectedRes;
            this.title = title;
        }
    }

    public static class TabHolder {
        public Class fragmentClass;
        /**
         * Position in tabList, not in the bar's child views.
         */
        public int index;
        public String tag;
        public TabParams params;
        public ImageView icon;
        public TextView titleView;
        public LinearLayout container;
    }

    public interface TabSelectListener {
        void onTabSelected(TabHolder holder);
    }
}
