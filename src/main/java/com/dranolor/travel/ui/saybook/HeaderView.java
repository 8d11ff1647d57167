/*
 * Shows a one-month calendar grid limited to a date range, with arrow buttons to step between
 * months. setData reads start, end and optional selected times in seconds, keeps their year, month
 * and day, and installs a 35-cell adapter that redraws from those fields. preMonth and nextMonth
 * move one shared Calendar a month, stop at the range edges and refresh the grid. Tapping an
 * in-range day stores it as selected and reports it to a hosting SayCalendarActivity. setData must
 * run after inflation and before any arrow tap, since calendar and adapter stay null until it
 * does.
 */
package com.dranolor.travel.ui.saybook;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.FattyEmbedGridView;

import java.util.Calendar;

public class HeaderView extends LinearLayout
{

    @BindView(R.id.prevImageButton)
    Button prevImageButton;
    @BindView(R.id.nextImageButton)
    Button nextImageButton;
    @BindView(R.id.calTitleTextView)
    TextView calTitleTextView;
    @BindView(R.id.myCalendarView)
    FattyEmbedGridView myCalendarView;
    /**
     * One Calendar parses all three input times, then serves as the month cursor the arrows move.
     */
    private Calendar calendar;
    private BaseAdapter adapter;

    /**
     * Months in these fields are zero-based as Calendar.MONTH returns them; titles add 1 for
     * display.
     */
    int currentMonth;
    int currentYear;
    int startYear;
    int startMonth;
    int startDay;

    int endYear;
    int endMonth;
    int endDay;

    int selectYear;
    int selectMonth;
    int selectDay;

    /**
     * Days in the shown month; only grid positions below it get a day number.
     */
    int dayOfM = 0;

    //上个月
    @OnClick(R.id.prevImageButton)
    public void preMonth()
    {
        // At the range's first month the step is refused, so the cursor never passes the start
        // month.
        if(currentYear == startYear && currentMonth == startMonth)
        {
            return;
        }
        // Calendar.add clamps the day, so a cursor on day 31 stepping into a 30-day month lands on
        // day 30; only year and month are read afterwards.
        calendar.add(Calendar.MONTH, -1);
        Log.e("calendar",String.format("pre   %d-%d-%d  day = %d  %d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH) , calendar.getTimeInMillis()));

        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        dayOfM = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Any step back leaves a later month available, so the forward arrow is restored before
        // checking whether the back arrow must grey out.
        nextImageButton.setBackgroundResource(R.drawable.calendar_icon_right);
        if(currentYear == startYear && currentMonth == startMonth)
        {
            prevImageButton.setBackgroundResource(R.drawable.calendar_icon_left_gray);
        }
        calTitleTextView.setText(String.format("%d/%d",calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1));
        adapter.notifyDataSetChanged();
    }

    //下个月
    @OnClick(R.id.nextImageButton)
    public void nextMonth()
    {
        // Mirror of preMonth: stepping past the end month is refused.
        if(currentYear == endYear && currentMonth == endMonth)
        {
            return;
        }

        calendar.add(Calendar.MONTH, 1);
        Log.e("calendar",String.format("next   %d-%d-%d  day = %d  %d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH) , calendar.getTimeInMillis()));

        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        dayOfM = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        prevImageButton.setBackgroundResource(R.drawable.calendar_icon_left);
        if(currentYear == endYear && currentMonth == endMonth)
        {
            nextImageButton.setBackgroundResource(R.drawable.calendar_icon_right_gray);
        }
        adapter.notifyDataSetChanged();
        calTitleTextView.setText(String.format("%d/%d",calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1));
    }

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bound views exist only once inflation has finished, so binding waits until here.
        ButterKnife.bind(this);
    }

     public void setData(long starTime,long endTime,long seletTime)
    {
        calendar = Calendar.getInstance();
        // Inputs are seconds, scaled here to milliseconds.
        calendar.setTimeInMillis(starTime * 1000);

        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DATE);


        calendar.setTimeInMillis(endTime * 1000);

        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DATE);

        // A range inside one month leaves neither arrow anything to do, so both start grey.
        if(endYear == startYear && endMonth == startMonth)
        {
            nextImageButton.setBackgroundResource(R.drawable.calendar_icon_right_gray);
            prevImageButton.setBackgroundResource(R.drawable.calendar_icon_left_gray);
        }
        // Zero means no selection: the end day is selected and its month shown, and dayOfM comes
        // from the calendar still holding the end time.
        if(seletTime == 0)
        {
            dayOfM = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            currentYear = endYear;
            currentMonth = endMonth;

            selectMonth = currentMonth;
            selectYear = currentYear;
            selectDay = endDay;

            // Puts the cursor at 23:59 on the selected day, the point month steps start from.
            calendar.set(selectYear, selectMonth ,selectDay, 23, 59);

            calTitleTextView.setText(String.format("%d/%d",selectYear,selectMonth + 1));

        }else
        {
            calendar.setTimeInMillis(seletTime * 1000);
            dayOfM = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH);

            selectMonth = currentMonth;
            selectYear = currentYear;
            selectDay = calendar.get(Calendar.DATE);

            calendar.set(selectYear, selectMonth ,selectDay, 23, 59);

            calTitleTextView.setText(String.format("%d/%d",selectYear,selectMonth + 1));
        }
        // The adapter reads the outer fields on every redraw, so changing them and calling
        // notifyDataSetChanged shows another month.
        myCalendarView.setAdapter(adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // Day numbers fill from the first cell regardless of weekday; cells past dayOfM
                // stay blank.
                return 35;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View view = View.inflate(parent.getContext(), R.layout.dedao_say_cal_item_layout, null);
                TextView tv = view.findViewById(R.id.dayTextView);
                tv.setSelected(false);
                // Cells start grey and turn black only inside the range; black later marks a day
                // as tappable.
                tv.setTextColor(Color.parseColor("#ffaaaaaa"));
                int pos = position+1;
                // Only the start and end months need day checks; months strictly between are fully
                // black. Example: startDay 10 makes pos 10 onward black in the start month, endDay
                // 5 makes pos 1 to 5 black in the end month.
                if((currentYear == startYear && currentMonth == startMonth) || (currentYear == endYear && currentMonth == endMonth))
                {
                    // With the range in one month both bounds apply at once.
                    if(startYear == endYear && startMonth == endMonth)
                    {
                        if(pos >= startDay && pos <= endDay)
                        {
                            tv.setTextColor(Color.BLACK);
                        }
                    }else
                    {
                        if(currentYear == startYear && currentMonth == startMonth)
                        {
                            if(pos >= startDay)
                            {
                                tv.setTextColor(Color.BLACK);
                            }
                        }else
                        {
                            if(pos <= endDay)
                            {
                                tv.setTextColor(Color.BLACK);
                            }
                        }
                    }

                }else
                {
                    tv.setTextColor(Color.BLACK);
                }

                // The selected day draws white, which also keeps it from passing the black test on
                // tap.
                if(pos == selectDay && currentYear == selectYear && currentMonth == selectMonth)
                {
                    tv.setSelected(true);
                    tv.setTextColor(Color.WHITE);
                }

                // position 0 shows day 1; in a 30-day month positions 30 to 34 stay empty.
                if (position < dayOfM)
                    tv.setText(String.valueOf(position + 1));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only on a numbered cell coloured black, ruling out blank cells,
                        // grey out-of-range days and the current selection.
                        if (tv.getVisibility() == View.VISIBLE && !tv.getText().toString().isEmpty() && tv.getText().toString() != null && tv.getTextColors().getDefaultColor() == Color.BLACK) {
                            if(HeaderView.this.getContext() instanceof SayCalendarActivity)
                            {
                                SayCalendarActivity act = (SayCalendarActivity)HeaderView.this.getContext();
                                // The month goes out zero-based as stored; position+1 equals pos.
                                act.selectDate(currentYear,currentMonth,position+1,false);
                            }
                            selectYear = currentYear;
                            selectMonth = currentMonth;
                            selectDay = pos;
                            // A tap adds the day to the title, while month steps show only
                            // year/month.
                            calTitleTextView.setText(String.format("%d/%d/%d",selectYear,selectMonth+1,selectDay));
                            // The adapter's own redraw moves the white highlight to the new day.
                            notifyDataSetChanged();
                        }
                    }
                });
                return view;
            }
        });
    }

}
