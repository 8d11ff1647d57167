/*
 * Shows up to five adapter items as overlapping layers. Each item view is wrapped in a
 * FrameLayout, shrunk about its bottom centre, and inserted behind the layers already present, so
 * the earliest item stays on top. setAdapter clears everything through resetAllData, then
 * fillViewStack pulls views from the adapter and advances nextPosition until five layers exist or
 * the items run out. onMeasure and onLayout give every layer the same box: this view's size less
 * the side and top/bottom margins. Those margins come from XML attributes read in initAttribute,
 * before init derives the layer offset from them. A static direction helper sorts a move between
 * two points into one of four quadrants.
 */
package com.dranolor.travel.widgtes;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.dranolor.travel.R;
import com.lzy.widget.UnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 给定特定样式，给定内容view的stackViewLayout
 *
 *此控件的self 指的是此最外层父容器。
 */
public class StackViewList extends AdapterView {



    /**
     * Quadrant codes returned by direction; each pair of words names where the end point lies
     * relative to the start point.
     */
    static final int DIRECTION_TOP_LEFT=0;
    static final int DIRECTION_TOP_RIGHT=1;
    static final int DIRECTION_BOTTOM_LEFT=2;
    static final int DIRECTION_BOTTOM_RIGHT=3;

    //由顶部指到底部的每一层view间的垂直距离
    private static  float wOffset=15;

    //这个值是，底部的image作为背景图片时，它与父布局的左右间距，主要用于stackView的层叠算法.用户可设置，否则取100.
    private float  mSelfContentMarginLeftAndRight=100;
    //这个值是，底部的image作为背景图片时，它与父布局的上下间距,主要用于stackView的层叠算法.用户可设置，否则取100
    private float mSelfContentMarginTopAndBottom=100;
    //底部缩小后的width距离自己右边的值,主要用于stackView的层叠算法.用户可设置，否则取50
    private float mSelfRealMarginRight=50;



    /**
     * Cap on how many layers fillViewStack keeps at once.
     */
    private static final int LayerSize = 5;
    /**
     * Per-layer shrink factor; a new layer starts at its square, 0.95 * 0.95 = 0.9025.
     */
    private static final float scale = 0.95f;
    private List<LayerItem> layerViews = new ArrayList<>();        //存放布局view的集合
    private List<LayerItem> shownLayers = new ArrayList<>();       //存放显示的view的集合
    private Adapter adapter;
    /**
     * Adapter index of the next item to wrap as a layer; resetAllData sets it back to 0.
     */
    private int nextPosition = 0;
    private boolean isTransparentTouch=false;    //为true时不处理触摸事件，默认为false。

    private TopViewChangeListener topViewChangeListener;


    public StackViewList(Context context) {
        super(context);
        init(context);
    }

    public StackViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttribute runs before init, so the offset derived in init already uses any margins
        // set in XML.
        initAttribute(context, attrs);
        init(context);
    }

    public StackViewList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StackViewList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttribute(context, attrs);
        init(context);
    }

    /**
     * With the default margins the offset is (100 - 50) / 3 ≈ 16.7; a negative result keeps the
     * previous value. wOffset is static, so the instance built last sets it for every instance.
     * removeRange becomes 80dp in pixels, replacing its 200 default.
     */
    private void init(Context mContext) {
        removeRange= UnitUtils.dip2px(mContext,80);
        float x=(mSelfContentMarginLeftAndRight-mSelfRealMarginRight)/3;
        if(x>=0){
            wOffset=x;
        }

    }

    /**
     * Attributes are picked by their styleable index, so any subset of them may be set. A value of
     * 0 keeps the default.
     */
    private void initAttribute(Context context, AttributeSet attrs) {
        if(null!=attrs){
            // The array is recycled after the loop, once every attribute has been read.
            TypedArray mTypedArray=context.obtainStyledAttributes(attrs, R.styleable.StackViewList);
                for (int i = 0; i < mTypedArray.getIndexCount(); i++) {
                    int attr = mTypedArray.getIndex(i);
                    if (attr == R.styleable.StackViewList_svl_1_marginTopAndBottom) {
                        float MarginTopAndBottom = mTypedArray.getDimension(attr, 0);
                        if(MarginTopAndBottom!=0){
                            mSelfContentMarginTopAndBottom=MarginTopAndBottom;
                        }
                    }
                     if (attr == R.styleable.StackViewList_svl_2_marginLeftAndRight) {
                        float MarginLeftAndRight = mTypedArray.getDimension(attr, 0);
                        if(MarginLeftAndRight!=0){
                            mSelfContentMarginLeftAndRight=MarginLeftAndRight;
                        }
                    }
                     if (attr == R.styleable.StackViewList_svl_3_realMarginRight) {
                        float realMarginRight = mTypedArray.getDimension(attr, 0);
                        if(realMarginRight!=0){
                            mSelfRealMarginRight=realMarginRight;
                        }
                    }
                }
            mTypedArray.recycle();
        }
    }


    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Old layers are removed and nextPosition goes back to 0 before the new adapter fills the
     * stack. Layers built before this view is measured get their real size at the next onMeasure.
     */
    @Override
    public void setAdapter(Adapter adapter) {

        resetAllData();

        if (adapter != null) {
            this.adapter = adapter;
            resetView();

        }



    }


    @Override
    public void setSelection(int position) {

    }






    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When isTransparentTouch is true, the event is reported as not handled, so it goes back
        // up to the parent.
        return isTransparentTouch ?false:super.onTouchEvent(event);
    }

    public void resetView() {
        fillViewStack();
    }

    private class LayerItem {
        public int position;
        public FrameLayout layerView;
    }

    /**
     * 填充布局view
     */
    public void fillViewStack() {
        if (adapter == null || adapter.isEmpty()) {
            return;
        }

        // The loop stops once five layers exist or every item is wrapped. For example, an adapter
        // with 3 items gives 3 layers and leaves nextPosition at 3, so later calls add nothing
        // until resetAllData.
        while (layerViews.size() < LayerSize && nextPosition < adapter.getCount()) {
            View itemView = adapter.getView(nextPosition, null, null);
            if (itemView != null) {

                // The content size is this view's measured size minus both margins. With the
                // defaults on a 1080px width that is 1080 - 200 = 880px. Before the first measure
                // the size is 0, taken as 0 here; onMeasure then sizes the layer and its pivot.
                int parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, (int) (getMeasuredWidth()-mSelfContentMarginLeftAndRight*2)), MeasureSpec.EXACTLY);
                int parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, (int) (getMeasuredHeight()-mSelfContentMarginTopAndBottom*2)), MeasureSpec.EXACTLY);

                //这里新建一个LayerItem，存入层的集合。
                LayerItem layerItem = new LayerItem();
                layerItem.position = nextPosition;
                //frameLayout为嵌套的布局，将你的itemView 嵌套进去。
                FrameLayout  frameLayout=new FrameLayout(getContext());
                layerItem.layerView=frameLayout;
                //嵌套内容。
                layerItem.layerView.addView(itemView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                //关键的内嵌的frameLayout可以测量了
                layerItem.layerView.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
                //这里是设置其基准点，作用于计算缩放时，基于什么点进行缩放。
                //X轴基准点取值 View的水平中心点，Y轴基准点取View的底部边线。
                layerItem.layerView.setPivotX(frameLayout.getMeasuredWidth()/2.0f);
                layerItem.layerView.setPivotY(frameLayout.getMeasuredHeight());
                //初始时按scale的平方进行缩放
                layerItem.layerView.setScaleX((float) Math.pow(scale, 2));
                layerItem.layerView.setScaleY((float) Math.pow(scale, 2));

                // Each layer is added behind the earlier ones, so the first item is drawn on top.
                layerViews.add(layerItem);
                addViewInLayout(frameLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

                nextPosition++;
            }
            }
        // addViewInLayout does not request a layout by itself, so one layout is requested after
        // all the layers are added.
        requestLayout();

    }



    /**
     * setTopViewChangeListener stores a single listener here; each call replaces the previous one.
     */
    public interface TopViewChangeListener{
        /**
         * 新顶随之替换，通知刷新view.
         */
        void newTopView();
        /**
         *移出了顶部的内容
         */

        void removedTopView();
    }
    public void setTopViewChangeListener(TopViewChangeListener topViewChangeListener) {
        this.topViewChangeListener = topViewChangeListener;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count=getChildCount();
        for(int i=0;i<count;i++){
            View child=getChildAt(i);
            // Every layer gets the same box offset by the margins, so the layers overlap exactly.
            // With the defaults on a 1080px width, an 880px child spans 100 to 980.
            child.layout((int) mSelfContentMarginLeftAndRight, (int) mSelfContentMarginTopAndBottom,
                    (int) mSelfContentMarginLeftAndRight + child.getMeasuredWidth(), (int) mSelfContentMarginTopAndBottom + child.getMeasuredHeight());
        }
    }









    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Layers are measured again to this view's final size less the margins. The pivots are
        // then recomputed so scaling still anchors at the bottom centre of the new size.
        int parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredWidth()-mSelfContentMarginLeftAndRight*2), MeasureSpec.EXACTLY);
        int parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getMeasuredHeight()-mSelfContentMarginTopAndBottom*2), MeasureSpec.EXACTLY);
          int count=getChildCount();
        for(int i=0;i<count;i++){
            View child = getChildAt(i);
            child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
            child.setPivotX(child.getMeasuredWidth()/2.0f);
            child.setPivotY(child.getMeasuredHeight());
        }

    }

    private void resetAllData(){
        // Removes the layer views without requesting a layout. Clearing both lists and
        // nextPosition makes the next fillViewStack start again from the first item.
        removeAllViewsInLayout();
        shownLayers.clear();
        layerViews.clear();
        nextPosition=0;

    }


    public void resetCreatedItemBg(String mSelf_End_direction){
    }




    /**
     * The comparisons are strict, so equal coordinates count as left or top. From (10,10) to
     * (20,5) gives DIRECTION_TOP_RIGHT, and from (10,10) to (10,10) gives DIRECTION_TOP_LEFT.
     */
    public static int direction(float olgX, float olgY, float newX, float newY){
        if(newX>olgX){
                if(newY>olgY){
                    return DIRECTION_BOTTOM_RIGHT;
                }else{
                    return DIRECTION_TOP_RIGHT;
                }
        }else{
            if(newY>olgY){
                return DIRECTION_BOTTOM_LEFT;
            }else{
                return DIRECTION_TOP_LEFT;
            }
        }

    }



    /**
     * Default distance, replaced in init by 80dp converted to pixels.
     */
    private int removeRange=200;




    private void removeTopLayer(float mDownx, float mDowny, float mMovex, float mMovey) {
    }


}
