/*
 * Draws a picker with several side-by-side text columns and lets the user scroll each column
 * vertically, settling so one entry sits in the second of five rows. Each column keeps a short
 * window of TextItem objects positioned from the first item's top; touch moves shift that window
 * and add or drop items at the edges. On release, one Handler loop ticks every 30 ms, slowing each
 * running column and snapping it to a row boundary. When a column stops, its chosen index goes
 * into choices and the scroll-end listener. onDraw paints all text in grey, then repaints the
 * selection row darker through an offscreen bitmap.
 */
package cn.torroria.cityfreight.view.slide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.torroria.cityfreight.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多级联动控件（用于多个层级的选项选择）
 */
public class ChoicesView extends View {

    private int width;
    /**
     * Row height in pixels; every item's top is kept a multiple of it apart, and the selection
     * band spans [itemHeight, 2*itemHeight].
     */
    private int itemHeight;
    private int itemCount;
    private int viewHeight;
    private int itemWidth;
    private int textSize;
    private Paint paint, bitmapPaint;
    private Activity activity;
    /**
     * One list of strings per column; it starts empty so the three-argument setDatas can tell that
     * no columns exist yet.
     */
    private List<String>[] datas = new ArrayList[0];
    /**
     * Per column, the visible window of items in top-to-bottom order with consecutive indexes;
     * only element 0's top is moved directly and the rest are placed from it.
     */
    private List<TextItem>[] items = new ArrayList[0];
    /**
     * Per-column pixels per step: the last finger delta while dragging, then the decaying fling
     * speed. Positive means content moves down.
     */
    private float[] speed;
    /**
     * Amount taken off |speed| per tick: three times this while above 50, this once otherwise.
     */
    private float reduce = 1;
    /**
     * Floor for |speed|; a column only stops once it moves at exactly this speed and crosses a row
     * boundary or hits an end.
     */
    private float minSpeed = 6;
    /**
     * Column picked by ACTION_DOWN; later MOVE and UP events act on it whatever their x.
     */
    private int moveIndex;
    /**
     * Raw screen y of the last applied move, so each MOVE yields the delta since the previous one.
     */
    private float eventY;
    /**
     * Which columns the handler loop is still animating.
     */
    private boolean[] isRun;
    /**
     * One tick of the fling. Example: speed 56 goes 53, 50, then falls by 1 per tick (49, 48, ...)
     * and is held at 6 once it reaches 6 or below.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            for (int i = 0; i < speed.length; i++) {
                if (!isRun[i]) continue;
                if (Math.abs(speed[i]) > 50) {
                    // speed/|speed| keeps the sign while the magnitude shrinks.
                    speed[i] = (Math.abs(speed[i]) - 3 * reduce) * (speed[i] / Math.abs(speed[i]));
                } else {
                    speed[i] = (Math.abs(speed[i]) - reduce) * (speed[i] / Math.abs(speed[i]));
                }
                if (Math.abs(speed[i]) <= minSpeed) {
                    speed[i] = Math.copySign(minSpeed, speed[i]);
                }

                // Compound assignment to the int top drops the fractional part of the speed.
                items[i].get(0).top += speed[i];
                boolean stop = false;
                // While moving down at the floor speed, the first item normally sits in
                // [-itemHeight, 0]; stopping when its top crosses 0 lines every row up with the
                // grid.
                if (speed[i] == minSpeed && speed[i] > 0) {//如果是下滑的情况
                    if (items[i].get(0).top >= 0) {
                        if (items[i].get(0).top - speed[i] <= 0) {//防止不合移动距离不是底部而停不住的情况
                            items[i].get(0).top = 0;
                            stop = true;
                        }
                    }
                } else if (-speed[i] == minSpeed && speed[i] < 0) {//如果是上滑的情况
                    // Moving up, the matching boundary is -itemHeight, where the first item is one
                    // full row above the view.
                    if (items[i].get(0).top <= -itemHeight) {
                        if (items[i].get(0).top - speed[i] >= -itemHeight) {//防止不合移动距离不是顶部而停不住的情况
                            items[i].get(0).top = -itemHeight;
                            stop = true;
                        }
                    }
                }
                // Entry 0 may sink no lower than the selection row; reaching it ends the fling at
                // once, at any speed.
                if (items[i].get(0).index == 0 && items[i].get(0).top >= itemHeight) {//防止滑过顶部的情况
                    items[i].get(0).top = itemHeight;
                    stop = true;
                } else if (items[i].get(items[i].size() - 1).index == datas[i].size() - 1 && items[i].get(items[i].size() - 1).top + speed[i] <= itemHeight) {//防止滑过底部的情况
                    float y = itemHeight - (items[i].get(items[i].size() - 1).top + speed[i]);
                    items[i].get(0).top += y;
                    stop = true;
                }
                // Items stay contiguous: item j is j rows below item 0.
                for (int j = 1; j < items[i].size(); j++) {//其余item的位置定位
                    items[i].get(j).top = items[i].get(0).top + itemHeight * j;
                }
                // Scrolling up drops items wholly above the view and appends following entries
                // until the last one reaches the bottom row or the data ends.
                if (speed[i] < 0) {//如果是上滑的情况
                    while (items[i].get(0).top < -itemHeight) {//移除多出的项
                        items[i].remove(0);
                    }
                    while (items[i].get(items[i].size() - 1).top < viewHeight - itemHeight && items[i].get(items[i].size() - 1).index < datas[i].size() - 1) {
                        TextItem item = new TextItem();
                        item.text = datas[i].get(items[i].get(items[i].size() - 1).index + 1);
                        item.index = items[i].get(items[i].size() - 1).index + 1;
                        item.top = items[i].get(items[i].size() - 1).top + itemHeight;
                        items[i].add(item);
                    }
                }
                if (speed[i] > 0) {//如果是下滑的情况
                    // Scrolling down does the mirror: drops items below the view and prepends
                    // earlier entries while a gap shows at the top.
                    while (items[i].get(items[i].size() - 1).top > viewHeight) {//移除多余的项
                        items[i].remove(items[i].size() - 1);
                    }
                    while (items[i].get(0).top > 0 && items[i].get(0).index > 0) {
                        TextItem item = new TextItem();
                        item.text = datas[i].get(items[i].get(0).index - 1);
                        item.index = items[i].get(0).index - 1;
                        item.top = items[i].get(0).top - itemHeight;
                        items[i].add(0, item);
                    }
                }
                // The item whose top lies in (itemHeight/2, 3*itemHeight/2] is the one nearest the
                // selection row. With itemHeight 120 that is (60, 180], so an item at top 120
                // wins.
                if (stop) {
                    isRun[i] = false;
                    for (TextItem t : items[i])
                        if (t.top > itemHeight / 2 && t.top <= itemHeight / 2 + itemHeight) choices[i] = t.index;
                    if (onScrollEndListener != null)
                        onScrollEndListener.onScrollEnd(i, choices[i]);
                }
            }
            invalidate();
            // Clearing before rescheduling keeps a single pending tick; the loop ends once no
            // column is running.
            mHandler.removeMessages(0);
            boolean r = false;
            for (boolean b : isRun) {
                if (b) {
                    r = true;
                    break;
                }
            }
            if (r)
                mHandler.sendEmptyMessageDelayed(0, 30);
            return false;
        }
    });
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private OnScrollEndListener onScrollEndListener;
    /**
     * Updated on stop and on every onDraw, so it follows the row currently under the band.
     */
    private int[] choices;//当前选择的项
    private DrawOtherInfoListener drawOtherInfoListener;

    public ChoicesView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Width is the screen width, not the view's measured width, and is split evenly between
        // columns.
        width = context.getResources().getDisplayMetrics().widthPixels;
        textSize = getResources().getDimensionPixelSize(R.dimen.fontSize_12);
        // The cast requires an Activity context; dp2px reads display metrics through it.
        activity = (Activity) context;
        itemHeight = dp2px(40);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#cccccc"));
        paint.setTextSize(textSize);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.parseColor("#333333"));
        bitmapPaint.setTextSize(textSize);
        // Filling a white pixel array gives the selection bitmap a white start before its first
        // draw.
        int[] px = new int[width * itemHeight];
        for (int i = 0; i < px.length; i++) px[i] = Color.WHITE;
        bitmap = Bitmap.createBitmap(width, itemHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(px, 0, width, 0, 0, width, itemHeight);
        bitmapCanvas = new Canvas(bitmap);
        itemCount = 5;
        // Five rows tall: row 0 shows the previous entry, row 1 is the selection, rows 2 to 4 show
        // later entries.
        viewHeight = itemHeight * itemCount;
        // Requests full width and exactly five rows of height; a parent may replace these params.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));
    }

    /**
     * Replaces all columns; each column starts with entry 0 in the selection row and is filled
     * only until an item reaches the bottom row, so with five rows it gets tops h, 2h, 3h, 4h.
     * Touch code reads element 0, so each list should hold at least one entry.
     */
    public void setDatas(List<String>[] datas) {
        this.datas = datas;
        itemWidth = width / datas.length;
        items = new ArrayList[datas.length];
        speed = new float[datas.length];
        isRun = new boolean[datas.length];
        choices = new int[datas.length];
        for (int i = 0; i < datas.length; i++) {
            items[i] = new ArrayList<TextItem>();
            for (int j = 0; j < datas[i].size(); j++) {
                TextItem item = new TextItem();
                item.text = datas[i].get(j);
                item.top = itemHeight * (j + 1);
                item.index = j;
                items[i].add(item);
                if (item.top + itemHeight >= viewHeight) {
                    break;
                }
            }
        }
        invalidate();
    }

    public void setDatas(List<String> datas, int colum) {
        setDatas(datas, colum, 0);
    }

    public void setDatas(List<String> datas, int colum, int choice) {
        // Only when no columns exist: creates a single column so this method can fill it.
        if (this.datas.length == 0) {//尚未设置数据时，初始化为单列
            this.datas = new ArrayList[1];
            itemWidth = width / this.datas.length;
            items = new ArrayList[this.datas.length];
            items[0] = new ArrayList<TextItem>();
            speed = new float[this.datas.length];
            isRun = new boolean[this.datas.length];
            choices = new int[this.datas.length];
        }
        // Out-of-range columns are ignored, so this can refill existing columns but not add new
        // ones.
        if (colum >= this.datas.length || colum < 0) return;
        this.datas[colum] = datas;
        items[colum].clear();
        speed[colum] = 0;
        isRun[colum] = false;
        // Example: choice 12 with 10 entries becomes 9.
        choice = (choice >= this.datas[colum].size()) ? this.datas[colum].size() - 1 : choice;//如果选项大于最大的，就改成最大的
        // The entry before the choice goes in row 0 (top 0), so the layout matches a column
        // already scrolled to it.
        if (choice > 0) {//添加上一个，以做上滑回弹效果的选项
            TextItem item1 = new TextItem();
            item1.text = this.datas[colum].get(choice - 1);
            item1.top = 0;
            item1.index = choice - 1;
            items[colum].add(item1);
        }
        for (int j = choice; j < this.datas[colum].size(); j++) {
            TextItem item = new TextItem();
            item.text = this.datas[colum].get(j);
            // The chosen entry gets top itemHeight, the selection row. Example: choice 7 of 10
            // gives 6 at 0, 7 at h, 8 at 2h, 9 at 3h.
            item.top = (j - choice + 1) * itemHeight;
            item.index = j;
            items[colum].add(item);
            if (item.top + itemHeight >= viewHeight) {
                break;
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                eventY = event.getRawY();
                // Column from touch x; min() keeps x at the right edge from producing an index
                // past the last column.
                moveIndex = Math.min((int) (event.getX() / itemWidth), datas.length - 1);
                isRun[moveIndex] = false;
                speed[moveIndex] = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Speed is the finger's y delta since the last applied move and becomes the
                // fling's starting speed on release.
                speed[moveIndex] = event.getRawY() - eventY;
                float s = speed[moveIndex];
                if (s != 0) {
                    items[moveIndex].get(0).top += s;
                    // Same end clamps as the fling, so a drag cannot pull entry 0 below the
                    // selection row or the last entry above it.
                    if (items[moveIndex].get(0).index == 0 && items[moveIndex].get(0).top >= itemHeight) {
                        items[moveIndex].get(0).top = itemHeight;
                    } else if (items[moveIndex].get(items[moveIndex].size() - 1).index == datas[moveIndex].size() - 1 && items[moveIndex].get(items[moveIndex].size() - 1).top + s <= itemHeight) {
                        float y = itemHeight - (items[moveIndex].get(items[moveIndex].size() - 1).top + s);
                        items[moveIndex].get(0).top += y;
                    }
                    for (int i = 1; i < items[moveIndex].size(); i++) {//其余item的位置定位
                        items[moveIndex].get(i).top = items[moveIndex].get(0).top + itemHeight * i;
                    }
                    if (s < 0) {
                        while (items[moveIndex].get(0).top < -itemHeight) {
                            items[moveIndex].remove(0);
                        }
                        while (items[moveIndex].get(items[moveIndex].size() - 1).top < viewHeight - itemHeight && items[moveIndex].get(items[moveIndex].size() - 1).index < datas[moveIndex].size() - 1) {//补充下方的项
                            TextItem item = new TextItem();
                            item.text = datas[moveIndex].get(items[moveIndex].get(items[moveIndex].size() - 1).index + 1);
                            item.index = items[moveIndex].get(items[moveIndex].size() - 1).index + 1;
                            item.top = items[moveIndex].get(items[moveIndex].size() - 1).top + itemHeight;
                            items[moveIndex].add(item);
                        }
                    }
                    if (s > 0) {//如果手指是下滑的情况
                        while (items[moveIndex].get(items[moveIndex].size() - 1).top > viewHeight) {//移除多余的项
                            items[moveIndex].remove(items[moveIndex].size() - 1);
                        }
                        while (items[moveIndex].get(0).top > 0 && items[moveIndex].get(0).index > 0) {
                            TextItem item = new TextItem();
                            item.text = datas[moveIndex].get(items[moveIndex].get(0).index - 1);
                            item.index = items[moveIndex].get(0).index - 1;
                            item.top = items[moveIndex].get(0).top - itemHeight;
                            items[moveIndex].add(0, item);
                        }
                    }
                    // eventY only advances when movement was applied.
                    eventY = event.getRawY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                isRun[moveIndex] = true;
                // A release with no last movement has no fling; snap toward whichever boundary is
                // nearer. A first-item top at or past -itemHeight/2 means over half a row has
                // scrolled away, so it goes up.
                if (speed[moveIndex] == 0) {
                    if (items[moveIndex].get(0).top <= -itemHeight / 2) {
                        speed[moveIndex] = -minSpeed;
                    } else {
                        speed[moveIndex] = minSpeed;
                    }
                }
                // Restart the shared loop even if other columns are already animating.
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessage(0);
                break;
        }
        return true;
    }

    /**
     * 获取当前选择的selection
     */
    public int[] getChoices() {
        // Returns the live array, so callers see later updates.
        return choices;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bgColor = Color.parseColor("#f5f5f5");
        canvas.drawColor(bgColor);
        // Items overlapping the selection band, top in (0, 2*itemHeight), to redraw in the darker
        // style.
        List<TextItem>[] onSelect = new ArrayList[datas.length];
        for (int i = 0; i < items.length; i++) {
            onSelect[i] = new ArrayList<TextItem>();
            for (int j = 0; j < items[i].size(); j++) {
                // Centres the text horizontally within its column's slice of width.
                float x = (itemWidth - paint.measureText(items[i].get(j).text)) / 2 + i * itemWidth;
                // The baseline sits (itemHeight - textSize)/2 above the item's bottom edge,
                // roughly centring the text vertically in its row.
                float y = itemHeight + items[i].get(j).top - (itemHeight - textSize) / 2;
                canvas.drawText(items[i].get(j).text, x, y, paint);
                if (items[i].get(j).top > 0 && items[i].get(j).top < itemHeight * 2)
                    onSelect[i].add(items[i].get(j));
            }
        }

        // Redrawn from white each frame; lines mark the band's edges, then the darker text is
        // drawn clipped to the bitmap.
        bitmapCanvas.drawColor(Color.WHITE);
        bitmapCanvas.drawLine(0, itemHeight, width, itemHeight, bitmapPaint);
        bitmapCanvas.drawLine(0, 0, width, 0, bitmapPaint);
        for (int i = 0; i < onSelect.length; i++) {
            for (int j = 0; j < onSelect[i].size(); j++) {
                float x = (itemWidth - paint.measureText(onSelect[i].get(j).text)) / 2 + i * itemWidth;
                // Bitmap y is the item's baseline minus itemHeight, since the bitmap is drawn one
                // row down.
                float y = onSelect[i].get(j).top - (itemHeight - textSize) / 2;
                if (onSelect[i].get(j).top > itemHeight / 2 && onSelect[i].get(j).top <= itemHeight / 2 + itemHeight)
                    choices[i] = onSelect[i].get(j).index;
                bitmapCanvas.drawText(onSelect[i].get(j).text, x, y, bitmapPaint);
            }
        }
        // The listener draws into the band bitmap after the selection text and before it is shown.
        if (drawOtherInfoListener != null)
            drawOtherInfoListener.drawOtherInfo(bitmapCanvas, bitmapPaint, width, itemHeight);
        // Placing the bitmap at y = itemHeight covers the grey text of the selection row.
        canvas.drawBitmap(bitmap, 0, itemHeight, paint);
    }

    /**
     * 绘制其它信息
     */
    public void setDrawOtherInfoListener(DrawOtherInfoListener drawOtherInfoListener) {
        this.drawOtherInfoListener = drawOtherInfoListener;
    }

    /**
     * 设置滚动完成回调
     */
    public void setOnScrollEndListener(OnScrollEndListener onScrollEndListener) {
        this.onScrollEndListener = onScrollEndListener;
    }

    /**
     * Rounds to nearest: 40 dp at density 3 gives 120.5, cast to 120.
     */
    public int dp2px(float val) {
        return (int) (val * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * One visible entry: its text, its index in the column's list, and the y of its upper edge in
     * view pixels, which may be negative or past the view height.
     */
    class TextItem {
        public String text;
        public int top;
        public int index;
    }

    /**
     * Called from the fling loop when a column stops, with the column and its chosen index.
     */
    public interface OnScrollEndListener {
        public void onScrollEnd(int colum, int choice);
    }

    /**
     * Receives the band bitmap's canvas, its darker paint, the full width and the row height as
     * the drawable area.
     */
    public interface DrawOtherInfoListener {
        public void drawOtherInfo(Canvas canvas, Paint paint, int width, int itemHeight);
    }
}
