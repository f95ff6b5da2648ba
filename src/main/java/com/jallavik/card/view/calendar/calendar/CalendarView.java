package com.jallavik.card.view.calendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A month grid of six rows by seven days, Sunday first. Subclasses fill the rows with fillCell;
 * each cell is drawn by its State and RecordState: punched days on a filled circle, today ringed,
 * days of the neighbour months in grey. Cells are square, and their height goes to the
 * CalendarCallback whenever the width changes it.
 */
public abstract class CalendarView extends View {

	protected enum State {
		TODAY, CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY
	}

	private static final int SIGN_COLOR = Color.parseColor("#FF7A2E");

	protected Row[] rows = new Row[6];
	private int cellSpace;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CalendarView(Context context) {
		super(context);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	protected abstract void init();

	public abstract void nextMonth();

	public abstract void prevMonth();

	public abstract CustomDate getClickDate();

	public abstract CalendarCallback getOnCalenderListener();

	public abstract void setOnCalenderListener(CalendarCallback onCalenderListener);

	/** A month other than the current one opens with its first day as the click date. */
	protected boolean isSelectFirstDay() {
		return true;
	}

	protected void fillCell(int row, int column, CustomDate date, State state, RecordState recordState) {
		rows[row].cells[column] = new Cell(date, state, recordState);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w / 7 != cellSpace) {
			cellSpace = w / 7;
			if (getOnCalenderListener() != null) getOnCalenderListener().onMeasureCellHeight(cellSpace);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellWidth = getWidth() / 7f;
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(cellSpace * 0.35f);
		for (Row row : rows) {
			if (row == null) continue;
			for (int i = 0; i < 7; i++) {
				Cell cell = row.cells[i];
				float cx = cellWidth * i + cellWidth / 2;
				float cy = cellSpace * row.index + cellSpace / 2f;
				boolean shownMonth = cell.state == State.TODAY || cell.state == State.CURRENT_MONTH_DAY;
				textPaint.setColor(shownMonth ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
				if (shownMonth && cell.recordState == RecordState.Sign) {
					circlePaint.setStyle(Paint.Style.FILL);
					circlePaint.setColor(SIGN_COLOR);
					canvas.drawCircle(cx, cy, cellSpace * 0.38f, circlePaint);
					textPaint.setColor(Color.WHITE);
				}
				if (cell.state == State.TODAY) {
					circlePaint.setStyle(Paint.Style.STROKE);
					circlePaint.setStrokeWidth(cellSpace * 0.04f);
					circlePaint.setColor(SIGN_COLOR);
					canvas.drawCircle(cx, cy, cellSpace * 0.42f, circlePaint);
				}
				canvas.drawText(String.valueOf(cell.date.day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
			}
		}
	}

	protected class Row {
		final int index;
		final Cell[] cells = new Cell[7];

		public Row(int index) {
			this.index = index;
		}
	}

	private static class Cell {
		final CustomDate date;
		final State state;
		final RecordState recordState;

		Cell(CustomDate date, State state, RecordState recordState) {
			this.date = date;
			this.state = state;
			this.recordState = recordState;
		}
	}
}
