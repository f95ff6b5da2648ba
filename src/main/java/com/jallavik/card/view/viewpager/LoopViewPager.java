/*
 * Extends ViewPager so its pages loop: setAdapter wraps the given adapter in
 * LoopPagerAdapterWrapper, and the public item accessors translate between real positions and the
 * wrapper's padded virtual ones. An internal page listener, registered on the superclass at
 * construction, watches for the pager resting on either extra end page and jumps without animation
 * to the matching real page. It then forwards scroll and selection events to the caller's listener
 * in real positions. setBoundaryCaching may be called before or after setAdapter, since the flag
 * is kept and also pushed to any current wrapper.
 */
package com.jallavik.card.view.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LoopViewPager extends ViewPager {

    private boolean boundaryCaching = false;

    private LoopPagerAdapterWrapper adapterWrapper;
    ViewPager.OnPageChangeListener pageChangeListener;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerInternalListener();
    }

    private void registerInternalListener() {
        // Uses super so this listener is the one the pager calls; the overridden setter below only
        // stores the caller's listener.
        super.setOnPageChangeListener(internalPageListener);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Real item 0 becomes virtual page 1, skipping the leading extra page.
        int real = adapterWrapper.toVirtualPosition(item);
        super.setCurrentItem(real, smoothScroll);
    }

    @Override
    public PagerAdapter getAdapter() {
        if (adapterWrapper != null) {
            return adapterWrapper.getRealAdapter();
        }
        return adapterWrapper;
    }

    @Override
    public int getCurrentItem() {
        if (adapterWrapper != null) {
            return adapterWrapper.toRealPosition(super.getCurrentItem());
        }
        return 0;

    }

    @Override
    public void setAdapter(PagerAdapter adapter) {

        adapterWrapper = new LoopPagerAdapterWrapper(adapter);
        adapterWrapper.setBoundaryCaching(boundaryCaching);
        super.setAdapter(adapterWrapper);
        // Starts on the first real item, virtual page 1, rather than on the extra page 0.
        setCurrentItem(0, false);
    }

    public void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
        if (adapterWrapper != null) {
            adapterWrapper.setBoundaryCaching(flag);
        }

    }

    @Override
    public void setCurrentItem(int item) {
        // Compares real positions and smooth-scrolls only when the target differs from the current
        // page.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);

        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    private ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {
        private float lastPositionOffset = -1;
        private float lastSelectedPosition = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (adapterWrapper != null) {
                int position = LoopViewPager.super.getCurrentItem();
                int real = adapterWrapper.toRealPosition(position);
                // Once scrolling stops on an extra end page, jumps to the equivalent real page.
                // With 3 real items, resting on virtual 0 maps to real 2 and lands on virtual 3;
                // resting on virtual 4 maps to real 0 and lands on virtual 1.
                if (state == SCROLL_STATE_IDLE && (position == 0 || position == adapterWrapper.getCount() - 1)) {
                    setCurrentItem(real, false);
                }

            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int real = position;
            if (adapterWrapper != null) {
                real = adapterWrapper.toRealPosition(position);

                // The same jump can also happen from scroll callbacks, but only after two
                // consecutive ones report a zero offset on an end page.
                if (positionOffset == 0 && lastPositionOffset == 0 && (position == 0 || position == adapterWrapper.getCount() - 1)) {
                    setCurrentItem(real, false);
                }
            }
            lastPositionOffset = positionOffset;

            if (pageChangeListener != null) {
                if (real != adapterWrapper.getRealCount() - 1) {
                    pageChangeListener.onPageScrolled(real, positionOffset, positionOffsetPixels);
                } else {
                    // While dragging from the last real item toward the wrapped first, the caller
                    // sees position 0 once past halfway and the last item before that, always with
                    // zero offset.
                    if (positionOffset > .5) {
                        pageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        pageChangeListener.onPageScrolled(real, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            int real = adapterWrapper.toRealPosition(position);

            // The wrap jump reselects the same real page; this check stops that selection being
            // reported twice.
            if (lastSelectedPosition != real) {
                lastSelectedPosition = real;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(real);
                }
            }
        }
    };

}
