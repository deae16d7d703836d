/*
 * Holds one reservation time slot: booking time, week name, person limit and weekday index. It
 * also fetches the slots for a chosen date. callReserveTimeTableApi turns a day-month-year string
 * into a weekday index, with Monday as 0 and Sunday as 6. It posts that index with the fixed
 * restaurant id 5 and the saved location id. The raw response goes into the static
 * reserveTableModel before the observer's OnSuccess, so callers read it from there and cast it
 * themselves.
 */
package com.qualanor.fragments.models;

import android.content.Context;
import android.util.Log;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class ReserveTimeTableModel implements Serializable {

        private String bookingtime="";
        private String weekname = "";
        private int maxpersonlimit =0;
        private int weekdays=0;

       /* weekdays - weekdays 0 = Monday,
        1 = Tuesday ,
        2 = Wedday ....
        6 = Sunday*/

        public static Object reserveTableModel;
        /**
         * Returns the untyped response of the last successful call, or null before any. Callers
         * must cast it to whatever RestClient built for RequestCode.TABLERESERVE.
         */
        public static Object getReserveTableModel()
        {
            return reserveTableModel;
        }

        public static void setReserveTableDetails(Object reserveTableModel)
        {
            ReserveTimeTableModel.reserveTableModel = reserveTableModel;
        }

        /**
         * bookingDate must be day, month and year joined by hyphens. Too few parts, a non-numeric
         * part or a null date throws inside the try. The exception is printed, and neither
         * observer callback fires.
         */
        public void callReserveTimeTableApi(Context activity, final DataObserver observer , String bookingDate) {
            try {
                JSONObject params = new JSONObject();

                params.put("restaurantId", 5);
                params.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
                String[] arr = bookingDate.split("-");
                String date = arr[0];
                String month = arr[1];
                String year = arr[2];
               //getday of week for data

                Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                // The Calendar starts from the current time. Only day, month and year are
                // replaced, and the weekday is worked out when it is read below.
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date));
                // Calendar months count from 0, so a month part of "03" becomes 2, which is MARCH.
                cal.set(Calendar.MONTH, Integer.parseInt(month)-1);
                cal.set(Calendar.YEAR, Integer.parseInt(year));

                // Calendar numbers days from SUNDAY = 1 to SATURDAY = 7. The switch maps them to
                // the server's Monday-first scale: a Wednesday (4) gives 2 and a Sunday (1) gives
                // 6.
                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                int days = 0;
                switch (dayOfWeek)
                {
                    // Monday needs no assignment because days already starts at 0.
                    case Calendar.MONDAY:
                        break;
                    case Calendar.TUESDAY:
                        days = 1;
                        break;
                    case Calendar.WEDNESDAY:
                        days = 2;
                        break;
                    case Calendar.THURSDAY:
                        days = 3;
                        break;
                    case Calendar.FRIDAY:
                        days = 4;
                        break;
                    case Calendar.SATURDAY:
                        days = 5;
                        break;
                    case Calendar.SUNDAY:
                        days = 6;
                        break;
                    default:
                        break;
                }

                params.put("weekdays", days);
                Log.i("DAY : " , "DAY : " +days);
                RestClient.getInstance().post(activity, "getTableReservationTimeOfRestaurant_Version1", params, new RequestListener() {
                    @Override
                    public void onRequestComplete(final RequestCode requestCode, final Object response) {
                        // Stores the response exactly as RestClient delivered it, with no cast, so
                        // this callback cannot throw on an unexpected type.
                        setReserveTableDetails(response);
                        observer.OnSuccess(requestCode);
                    }

                    @Override
                    public void onRequestError(String error, int errorCode, final RequestCode requestCode) {
                        observer.OnFailure(error, requestCode);
                    }
                }, RequestCode.TABLERESERVE, true, RequestType.POST,true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*        restaurantId - Any restaurant ID where the user will select particular date and timeslot
                            weekdays - weekdays 0 = Monday , 1 = Tuesday , 2 = Wedday .... 6 = Sunday
                            locationId - Current device location ID*/
        }

    public String getBookingtime() {
        return bookingtime;
    }

    public int getMaxpersonlimit() {
        return maxpersonlimit;
    }

    public int getWeekdays() {
        return weekdays;
    }

    public String getWeekname() {
        return weekname;
    }

    public void setBookingtime(String bookingtime) {
        this.bookingtime = bookingtime;
    }

    public void setMaxpersonlimit(int maxpersonlimit) {
        this.maxpersonlimit = maxpersonlimit;
    }

    public void setWeekdays(int weekdays) {
        this.weekdays = weekdays;
    }

    public void setWeekname(String weekname) {
        this.weekname = weekname;
    }
}
