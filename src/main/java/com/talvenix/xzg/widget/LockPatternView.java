/*
 * Draws a 3x3 grid of dots and turns a touch gesture into an ordered list of cells. onTouchEvent
 * maps each touch point to a cell through cellAt, and detectAndAddHit appends it, plus any skipped
 * middle cell, to pattern and marks drawLookup. onDraw paints the connecting path and the dots
 * from those two structures. A gesture starts on the first hit, reports cells as they are added,
 * and ends on ACTION_UP. The pattern stays on screen until the next touch-down or clearPattern.
 */
package com.talvenix.xzg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码图案控件：手指划过的点依次连成图案，抬起时交给 {@link OnPatternListener#onPatternDetected}。
 * 跳过的中间点（同一行、列或对角线上相隔一个点）会自动补上。
 */
public class LockPatternView extends View {

    private static final int COLOR_IDLE = Color.rgb(0xCC, 0xCC, 0xCC);
    private static final int COLOR_CORRECT = Color.rgb(0x2F, 0x80, 0xED);
    private static final int COLOR_WRONG = Color.rgb(0xF3, 0x66, 0x35);

    /**
     * 图案中的一个点；同一位置总是同一个对象，所以图案可以直接用 equals 比较
     */
    public static final class Cell {
        /**
         * Nine shared instances are built once; Cell.of indexes this array directly, so a row or
         * column outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    public enum DisplayMode {
        Correct,
        Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Holds the cells in the order they were entered; the capacity is 9 because drawLookup stops
     * any cell from being added twice.
     */
    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    /**
     * drawLookup[row][column] is true exactly when that cell is in pattern; addCell and
     * resetPattern keep the two in step.
     */
    private final boolean[][] drawLookup = new boolean[3][3];
    private OnPatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean patternInProgress;
    private boolean tactileFeedbackEnabled = true;
    /**
     * Last finger position, used by onDraw to extend the path from the last cell to the finger
     * while a pattern is in progress.
     */
    private float inProgressX = -1;
    private float inProgressY = -1;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * 清除图案，回到未绘制状态
     */
    public void clearPattern() {
        resetPattern();
    }

    private void resetPattern() {
        pattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                drawLookup[i][j] = false;
            }
        }
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square: a measured 400x600 becomes 400x400. When the height is unspecified, as
        // inside a scrolling parent, the width alone sets the side.
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            side = getMeasuredWidth();
        }
        setMeasuredDimension(side, side);
    }

    private float squareWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float squareHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerXForColumn(int column) {
        // With no padding and a 300px view each square is 100px, so the column centers fall at 50,
        // 150 and 250.
        return getPaddingLeft() + column * squareWidth() + squareWidth() / 2f;
    }

    private float centerYForRow(int row) {
        return getPaddingTop() + row * squareHeight() + squareHeight() / 2f;
    }

    /**
     * 按下点所在格子的中心附近（格子边长的 0.35 倍以内）才算命中
     */
    private Cell cellAt(float x, float y) {
        // The hit area is a square of half-side 0.35 cell. Since that is below half a cell the
        // areas never overlap, so at most one cell matches and a point in a gap returns null. With
        // 100px cells, x = 90 is 40 from center 50 and 60 from center 150, so it misses.
        float hitRadius = Math.min(squareWidth(), squareHeight()) * 0.35f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                if (Math.abs(x - centerXForColumn(column)) <= hitRadius
                        && Math.abs(y - centerYForRow(row)) <= hitRadius) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    private Cell detectAndAddHit(float x, float y) {
        Cell cell = cellAt(x, y);
        // A cell already in the pattern is ignored, so passing back over it adds nothing.
        if (cell == null || drawLookup[cell.row][cell.column]) {
            return null;
        }
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // 相隔一个点时，先补上中间的点
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
                if (!drawLookup[middle.row][middle.column]) {
                    addCell(middle);
                }
            }
        }
        // The middle cell, if any, is added before the hit cell, so the listener gets
        // onPatternCellAdded twice while haptic feedback fires once.
        addCell(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                            | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        return cell;
    }

    private void addCell(Cell cell) {
        drawLookup[cell.row][cell.column] = true;
        pattern.add(cell);
        if (listener != null) {
            listener.onPatternCellAdded(pattern);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every touch-down discards the previous pattern and its Wrong colouring before
                // anything else.
                resetPattern();
                // If the touch-down misses every cell, the pattern starts later on the first hit
                // during ACTION_MOVE.
                if (detectAndAddHit(x, y) != null) {
                    startPattern();
                }
                moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched historical points are replayed in order so a fast swipe still hits cells
                // passed between two events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addHitDuringMove(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addHitDuringMove(x, y);
                moveTo(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    patternInProgress = false;
                    if (listener != null) {
                        // The listener receives the view's own list, which resetPattern clears on
                        // the next touch-down.
                        listener.onPatternDetected(pattern);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel before any cell was hit changes nothing and sends no onPatternCleared.
                if (patternInProgress) {
                    patternInProgress = false;
                    resetPattern();
                    if (listener != null) {
                        listener.onPatternCleared();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void addHitDuringMove(float x, float y) {
        if (detectAndAddHit(x, y) != null && !patternInProgress) {
            startPattern();
        }
    }

    private void startPattern() {
        patternInProgress = true;
        displayMode = DisplayMode.Correct;
        if (listener != null) {
            listener.onPatternStart();
        }
    }

    private void moveTo(float x, float y) {
        inProgressX = x;
        inProgressY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int activeColor = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        // Sizes scale with the cell: with 100px cells the ring radius is 30, the path stroke 6 and
        // the ring stroke 2.4. The filled center is 10.5 when selected and 6 when idle.
        float radius = Math.min(squareWidth(), squareHeight()) * 0.3f;

        if (!pattern.isEmpty()) {
            pathPaint.setColor(activeColor);
            pathPaint.setStrokeWidth(radius * 0.2f);
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                float cx = centerXForColumn(cell.column);
                float cy = centerYForRow(cell.row);
                if (i == 0) {
                    path.moveTo(cx, cy);
                } else {
                    path.lineTo(cx, cy);
                }
            }
            // The live segment to the finger is drawn only while in progress, so after ACTION_UP
            // the path ends at the last cell.
            if (patternInProgress) {
                path.lineTo(inProgressX, inProgressY);
            }
            canvas.drawPath(path, pathPaint);
        }

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float cx = centerXForColumn(column);
                float cy = centerYForRow(row);
                boolean selected = drawLookup[row][column];
                dotPaint.setStyle(Paint.Style.STROKE);
                dotPaint.setStrokeWidth(radius * 0.08f);
                dotPaint.setColor(selected ? activeColor : COLOR_IDLE);
                canvas.drawCircle(cx, cy, radius, dotPaint);
                dotPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius * (selected ? 0.35f : 0.2f), dotPaint);
            }
        }
    }
}
