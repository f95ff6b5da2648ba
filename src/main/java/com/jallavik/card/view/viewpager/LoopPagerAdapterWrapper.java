/*
 * Wraps a PagerAdapter so a ViewPager can loop: it reports two more pages than the wrapped adapter
 * holds, with virtual page 0 showing the last real item and the final virtual page showing the
 * first, and it maps each virtual position back to a real one before delegating. instantiateItem
 * and destroyItem translate positions. When boundary caching is on, destroyItem keeps the items at
 * the first and last real positions in a SparseArray instead of destroying them, and
 * instantiateItem hands them back the next time that position is requested. notifyDataSetChanged
 * drops that cache so stale items are not reused.
 */
package com.jallavik.card.view.viewpager;

import android.os.Parcelable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class LoopPagerAdapterWrapper extends PagerAdapter {

    private PagerAdapter wrappedAdapter;
    /**
     * Items held back by destroyItem, keyed by virtual position; replaced by an empty array in
     * notifyDataSetChanged.
     */
    private SparseArray<ItemInfo> itemInfos = new SparseArray<ItemInfo>();

    private boolean boundaryCaching;

    LoopPagerAdapterWrapper(PagerAdapter adapter) {

        wrappedAdapter = adapter;
    }

    private int getFirstPosition() {

        // Virtual index of the first real item; index 0 is the extra copy of the last item.
        return 1;
    }

    private int getLastPosition() {

        // With 3 real items this is 1 + 3 - 1 = 3, the virtual index of the last real item.
        return getFirstPosition() + getRealCount() - 1;
    }

    int toRealPosition(int position) {

        int realCount = getRealCount();
        // An empty wrapped adapter maps every position to 0, which also avoids a modulo by zero
        // below.
        if (realCount == 0)
            return 0;

        // Shifts by one and wraps. With 3 real items, virtual 0 gives -1 % 3 = -1, corrected to 2,
        // and virtual 4 gives 3 % 3 = 0, so both extra pages map onto the opposite real ends.
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0)
            realPosition += realCount;

        return realPosition;

    }

    public int toVirtualPosition(int position) {

        return position + 1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        int firstPosition = getFirstPosition();
        int lastPosition = getLastPosition();

        int real = position;
        // Fragment-based adapters receive the virtual position unchanged; any other adapter gets
        // the real one.
        if (!(wrappedAdapter instanceof FragmentPagerAdapter) && !(wrappedAdapter instanceof FragmentStatePagerAdapter))
            real = toRealPosition(position);

        // Only virtual indexes 1 and getLastPosition() are cached, so that item can be returned as
        // is when the pager re-creates the page after a wrap jump.
        if (boundaryCaching && (position == firstPosition || position == lastPosition)) {
            ItemInfo itemInfo = new ItemInfo(container, real, object);
            itemInfos.put(position, itemInfo);

        } else {
            wrappedAdapter.destroyItem(container, real, object);
        }

    }

    void setBoundaryCaching(boolean flag) {

        boundaryCaching = flag;
    }

    @Override
    public void finishUpdate(ViewGroup container) {

        wrappedAdapter.finishUpdate(container);

    }

    @Override
    public int getCount() {

        // One extra page at each end holds the wrapped copies.
        return wrappedAdapter.getCount() + 2;
    }

    @Override
    public Parcelable saveState() {

        return wrappedAdapter.saveState();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int real = position;
        if (!(wrappedAdapter instanceof FragmentPagerAdapter) && !(wrappedAdapter instanceof FragmentStatePagerAdapter))
            real = toRealPosition(position);


        if (boundaryCaching) {
            // A cached item is removed as it is handed back, so each stored entry is returned once
            // and later requests go to the wrapped adapter.
            ItemInfo itemInfo = itemInfos.get(position);
            if (itemInfo != null) {
                itemInfos.remove(position);
                return itemInfo.item;
            }
        }

        return wrappedAdapter.instantiateItem(container, real);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return wrappedAdapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {

        wrappedAdapter.restoreState(bundle, classLoader);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        wrappedAdapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {

        wrappedAdapter.startUpdate(container);
    }

    @Override
    public void notifyDataSetChanged() {

        itemInfos = new SparseArray<ItemInfo>();
        super.notifyDataSetChanged();
    }

    public int getRealCount() {

        return wrappedAdapter.getCount();
    }

    public PagerAdapter getRealAdapter() {

        return wrappedAdapter;
    }

    static class ItemInfo {

        ViewGroup container;
        int position;
        Object item;

        public ItemInfo(ViewGroup container, int position, Object item) {

            this.container = container;
            this.position = position;
            this.item = item;
        }
    }
}
