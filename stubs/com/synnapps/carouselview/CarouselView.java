// Stand-in for CarouselView (com.synnapps.carouselview, not served here): a pager of the views its
// ViewListener makes, one per page, that reports a click on a page to its ImageClickListener.
package com.synnapps.carouselview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * This stub has no page indicator and no automatic sliding, unlike CarouselView, which can show
 * indicators and move between pages on its own.
 */
public class CarouselView extends FrameLayout {
    public interface ImageClickListener {
        void onClick(int position);
    }

    public interface ViewListener {
        View setViewForPosition(int position);
    }

    private final ViewPager mPager;
    private ImageClickListener mImageClickListener;
    private ViewListener mViewListener;
    private int mPageCount;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    public void setViewListener(ViewListener viewListener) {
        mViewListener = viewListener;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPageCount;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = mViewListener.setViewForPosition(position);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mImageClickListener != null) mImageClickListener.onClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }
}
