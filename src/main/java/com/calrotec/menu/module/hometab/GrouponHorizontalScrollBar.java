/*
 * Draws a horizontal scroll indicator: a rounded track with a rounded thumb inside it, with size,
 * radius and colors read from XML attributes. fillData sets how wide the thumb is and how far the
 * content can scroll. setScrollX then accumulates scroll offsets and moves the thumb to match.
 * Call fillData first: while the range is 0, every offset is clamped to position 0.
 */
package com.calrotec.menu.module.hometab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calrotec.menu.R;
import com.mia.commons.utils.UIUtils;

public class GrouponHorizontalScrollBar extends View {

  private int mWidth;
  private int mHeight;
  private int mThumbColor;
  private int mBgColor;
  private int mRoundRadius;


  private RectF mBgRect;
  private RectF mThumbRect;
  private Paint mBgPaint;
  private Paint mThumbPaint;

  /**
   * Accumulated scroll position in pixels, kept between 0 and mTotalScrollRange.
   */
  private float mScrollX;
  private float mThumbWidth;
  private int mTotalScrollRange;

  public GrouponHorizontalScrollBar(Context context) {
    this(context, null);
  }

  public GrouponHorizontalScrollBar(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public GrouponHorizontalScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Only attributes set in the XML are visited by the loop below.
    TypedArray typedArray = getContext()
        .obtainStyledAttributes(attrs, R.styleable.GrouponHorizontalScrollBar);
    int indexCount = typedArray.getIndexCount();
    for (int i = 0; i < indexCount; i++) {
      int index = typedArray.getIndex(i);
      switch (index) {
        case R.styleable.GrouponHorizontalScrollBar_barWidth:
          mWidth = typedArray
              .getDimensionPixelOffset(index, UIUtils.dp2px(15));
          break;
        case R.styleable.GrouponHorizontalScrollBar_barHeight:
          mHeight = typedArray.getDimensionPixelOffset(index,
              UIUtils.dp2px(2));
          break;
        case R.styleable.GrouponHorizontalScrollBar_barRadius:
          mRoundRadius = typedArray.getDimensionPixelOffset(index, 1);
          break;
        case R.styleable.GrouponHorizontalScrollBar_barTrackColor:
          mBgColor = typedArray.getColor(index, 0xffe0e0e0);
          break;
        case R.styleable.GrouponHorizontalScrollBar_barThumbColor:
          mThumbColor = typedArray.getColor(index, 0xffff4a4a);
          break;
      }
    }
    typedArray.recycle();
    initView();
  }

  private void initView() {
    mBgPaint = new Paint();
    mBgPaint.setColor(mBgColor);
    mBgPaint.setStyle(Paint.Style.FILL);

    mThumbPaint = new Paint();
    mThumbPaint.setColor(mThumbColor);
    mThumbPaint.setStyle(Paint.Style.FILL);

    // The track rectangle is fixed at the configured size. The thumb starts empty until fillData
    // gives it a width.
    mBgRect = new RectF(0, 0, mWidth, mHeight);
    mThumbRect = new RectF(0, 0, 0, 0);
  }

  // Adds the given offset to the current position, clamped to the scroll range
  @Override
  public void setScrollX(int scrollX) {
    mScrollX += scrollX;
    if (mScrollX < 0) {
      mScrollX = 0;
    } else if (mScrollX > mTotalScrollRange) {
      mScrollX = mTotalScrollRange;
    }
    computeScrollPosition();
    invalidate();
  }

  private void computeScrollPosition() {
    // The fraction of the range scrolled is scaled onto the free track space. Example: width 60,
    // thumb 24, position 810 of 1620 gives 0.5 × 36 = 18, so the thumb spans 18 to 42.
    float offsetWidth = mTotalScrollRange == 0 ? 0 : (mScrollX / mTotalScrollRange) * (mWidth - mThumbWidth);
    mThumbRect.set(offsetWidth, 0, offsetWidth + mThumbWidth, mHeight);
  }

  public void fillData(int pageItems, int totalItems) {
    // The thumb takes the visible share of the track. Example: 4 of 10 items on a 60 px track
    // gives a 24 px thumb.
    mThumbWidth = mWidth * (pageItems / (totalItems + 0.0f));
    // Assumes each visible item is screen width divided by pageItems, using integer division. With
    // a 1080 px screen, 4 visible and 10 total items, the range is 6 × 270 = 1620. pageItems must
    // not be 0, or the integer division throws.
    mTotalScrollRange = (totalItems - pageItems)*(UIUtils.getScreenWidth()/pageItems);
    // An offset of 0 re-clamps the existing position to the new range and recomputes the thumb.
    setScrollX(0);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawRoundRect(mBgRect, mRoundRadius, mRoundRadius, mBgPaint);
    canvas.drawRoundRect(mThumbRect, mRoundRadius, mRoundRadius,  mThumbPaint);
  }
}
