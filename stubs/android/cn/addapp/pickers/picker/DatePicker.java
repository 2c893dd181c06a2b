/* Stand-in for AndroidPicker (cn.addapp.pickers): year-month-day picker over android.widget.DatePicker, written
   from the app's calls; not the library's code. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends ConfirmPicker {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private Calendar start, end;
    private int[] picked;
    private OnYearMonthDayPickListener listener;
    private android.widget.DatePicker picker;

    public DatePicker(Activity activity) {
        super(activity);
    }

    /** month is 1-12. */
    public void setRangeStart(int year, int month, int day) {
        start = day(year, month, day, 0);
    }

    public void setRangeEnd(int year, int month, int day) {
        end = day(year, month, day, 1);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        picker = new android.widget.DatePicker(activity);
        if (start != null) picker.setMinDate(start.getTimeInMillis());
        if (end != null) picker.setMaxDate(end.getTimeInMillis());
        if (picked != null) picker.updateDate(picked[0], picked[1], picked[2]);
        return picker;
    }

    /** Reports the shown date, kept inside the range. */
    @Override
    protected void onSubmit() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        if (start != null && c.before(start)) c = (Calendar) start.clone();
        if (end != null && c.after(end)) c = (Calendar) end.clone();
        picked = new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
        if (listener != null) {
            listener.onDatePicked(String.valueOf(picked[0]), two(picked[1] + 1), two(picked[2]));
        }
    }

    /** endOfDay 1 gives the last millisecond of the day, so the range end day itself can be picked. */
    private static Calendar day(int year, int month, int day, int endOfDay) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day + endOfDay);
        c.add(Calendar.MILLISECOND, -endOfDay);
        return c;
    }

    private static String two(int v) {
        return String.format(Locale.US, "%02d", v);
    }
}
