/*
 * Lays out thumbnail images in a grid of at most three rows and three columns, reusing child image
 * views between calls. setImagesData does all the work: it picks the grid shape from the image
 * count, adds or removes children so their number matches the list, sets the view's height and
 * positions each child directly. onLayout is empty, so those positions are the only layout the
 * children get. Each child opens a preview for its own index when clicked.
 */
package com.obvadex.android.ui.widgets.gridpic;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.init.AppUtil;
import app.model.ImageInfo;
import app.ui.preview.PreviewClickListener;

import java.util.List;

public class NineGridlayout extends ViewGroup
{
    public List<ImageInfo> imagesData; // 图片数据
    public int columns; // 列数
    public int rows; // 行数
    /**
     * Converted from 5dp to pixels once, when the view is constructed.
     */
    public int gap = AppUtil.dpToPx(5f); // 每个图片直接的间距
    public int gridWidth;

    public void setImagesData(List<ImageInfo> imagesData)
    {
        // A null or empty list leaves the children, grid shape and stored data from the previous
        // call unchanged.
        if (imagesData == null || imagesData.isEmpty()) return;

        int imageCount = imagesData.size();

        // Shape by count: 2 images give 1x2, 4 give 2x2, 5 give 2x3, and 8 give 3x3.
        if (imageCount <= 3)
        {
            rows = 1;
            columns = imageCount;

        } else if (imageCount <= 6)
        {
            rows = 2;
            columns = 3;

            if (imageCount == 4) columns = 2;
        } else
        {
            rows = 3;
            columns = 3;
        }

        int oldImageCount = 0;
        // On the first call there are no children yet, so one is created for each image.
        if (this.imagesData == null)
        {
            // 第一次设置图片
            for (int i = 0; i < imagesData.size(); i++)
            {
                addView(createChildView(i), generateDefaultLayoutParams());
            }
        } else
        {
            oldImageCount = this.imagesData.size();
            if (oldImageCount > imagesData.size())
            {//移除多余图片
                // Drops the trailing children. For example, going from 5 images to 2 removes 3
                // views starting at index 2; the remaining children keep their click indices,
                // which stay valid.
                removeViews(imagesData.size(), oldImageCount - imagesData.size());
            } else if (oldImageCount < imagesData.size())
            { // 添加新图片
                for (int i = 0; i < (imagesData.size() - oldImageCount); i++)
                {
                    // New children get click indices that continue after the existing ones, so
                    // each index still matches its image.
                    addView(createChildView(oldImageCount + i), generateDefaultLayoutParams());
                }
            }
        }

        this.imagesData = imagesData;
        gridWidth = AppUtil.getScreenSize()[0] - AppUtil.dpToPx(81);
        int itemCount = this.imagesData.size(); //item 数目
        // The width is always split into three cells, even when only one or two columns are used.
        // For example, gridWidth 990 and gap 15 give (990 - 30) / 3 = 320.
        int itemWidth = (gridWidth - 2 * gap) / 3; // item 的宽度
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // With 320-pixel cells and 2 rows this gives 320 * 2 + 15 = 655. The view must already
        // have layout params, as it does once inflated into a parent.
        layoutParams.height = itemWidth * rows + (rows - 1) * gap;
        setLayoutParams(layoutParams);

        for (int i = 0; i < itemCount; i++)
        {
            CustomImageView childrenView = (CustomImageView) getChildAt(i);

            childrenView.setImageUrl(imagesData.get(i).thumbUrl);
            int[] position = new int[2];
            // The loop finds row i / columns and column i % columns. For example, i = 3 with 2
            // columns gives row 1, column 1.
            for (int j = 0; j < rows; j++)
            {
                for (int k = 0; k < columns; k++)
                {
                    if (j * columns + k == i)
                    {
                        position[0] = j;
                        position[1] = k;
                    }
                }
            }

            // For column 1 with 320-pixel cells and a gap of 15, left is 335.
            int left = position[1] * (itemWidth + gap);
            int top = position[0] * (itemWidth + gap);
            int right = left + itemWidth;
            int bottom = top + itemWidth;
            // Children are placed here rather than in onLayout, so a normal layout pass does not
            // move them.
            childrenView.layout(left, top, right, bottom);
        }

    }

    public NineGridlayout(Context context)
    {
        super(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public static List getImagesData(NineGridlayout gridlayout)
    {
        return gridlayout.imagesData;
    }

    public final CustomImageView createChildView(int position)
    {
        CustomImageView cImageView = new CustomImageView(this.getContext());
        cImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener gets this grid and the child's index, so it can read the matching image
        // from getImagesData.
        cImageView.setOnClickListener(new PreviewClickListener(this, position));
        cImageView.setBackgroundColor(Color.parseColor("#f5f5f5"));

        return cImageView;
    }

    /**
     * Left empty on purpose to keep the positions set in setImagesData.
     */
    @Override public void onLayout(boolean changed, int l, int t, int r, int b)
    {

    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getGap()
    {
        return gap;
    }

    /**
     * 设置图片间隔
     *
     * @param gap 间隔
     */
    public void setGap(int gap)
    {
        // The new gap takes effect only on the next setImagesData call.
        this.gap = gap;
    }
}
