/*
 * Static helpers with no shared state: they read asset files into strings, check phone, ID and
 * email text against regular expressions, format numbers and millisecond timestamps into display
 * strings, and build colored spans over regex or keyword matches. Each method builds its own
 * formatter or pattern per call, so calls may be made in any order.
 */
package com.misaza.dailydazhou.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTool {

	/**
	 * Sizes the buffer from available() and decodes the bytes as UTF-8. On any exception it prints
	 * the stack trace and returns the empty string. The result is also printed to standard output.
	 */
	public static String getAssetsJson(Context context, String fileName) {
		String result = "";
		try {
			AssetManager am = context.getAssets();
			try {
				InputStream is = am.open(fileName);
				byte[] buffer = new byte[is.available()];
				is.read(buffer);
				result = new String(buffer, "utf-8");
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(result);
		return result;
	}

	/**
	 * 匹配手机号码
	 * @param phone
	 * @return
	 */
	public static boolean matePhoneNumber(String phone){
		if (TextUtils.isEmpty(phone)){
			return false;
		}
		// Accepts three forms: eleven digits starting 13 to 19, a bare seven or eight digit
		// number, or 0 followed by ten or eleven digits. Every alternative is anchored at both
		// ends, so find() acts as a whole-string match; for example "13812345678" passes through
		// the first branch.
		Matcher matcher = Pattern.compile("(^(13|14|15|16|17|18|19)\\d{9}$)|(^(\\d{7,8})$)|(^(0)\\d{10,11}$)").matcher(phone);
		return matcher.find();
	}

	/**
	 * 匹配身份证
	 * @param IDNumber
	 * @return
	 */
	public static boolean mateID(String IDNumber){
		if (TextUtils.isEmpty(IDNumber)){
			return false;
		}
		// Checks only the 18-character layout: a non-zero digit, five more digits, a year starting
		// 18, 19, 2x or 3x, month 01 to 12, a day value, three digits, and a final digit or X/x.
		Matcher matcher = Pattern.compile("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$").matcher(IDNumber);
		return matcher.find();
	}

	/**
	 * 判断身份证号是否合法
	 * @param aid
	 * @return
	 */
	public static boolean isLegalId(String aid) {
		// Accepts 15 digits, or 17 digits plus a digit or X, and uppercasing lets a trailing
		// lowercase x pass. Unlike mateID there is no emptiness check, so aid must be non-null.
		if (Pattern.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)", aid.toUpperCase())) return true;
		return false;
	}

	/**
	 * 匹配邮箱地址
	 * @param mail
	 * @return
	 */
	public static boolean mateEmail(String mail){
		if (TextUtils.isEmpty(mail)){
			return false;
		}
		Matcher matcher = Pattern.compile("\\w+@(\\w+\\.)+[a-z]{2,3}").matcher(mail);
		return matcher.matches();
	}

	/**
	 * 转换utf-8
	 */
	public static String getUTF8(String text){
		String result = "";
		try {
			// Percent-encodes the text for URLs (a space becomes "+") and returns the empty string
			// if the charset is rejected.
			result = URLEncoder.encode(text,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @param val
	 * @return string
	 * @Description <p>获取保留两位小数点的字符串</p>
	 */
	public static String dealDouble(double val){
		// Zero skips the formatter and yields "0.0". Other values keep at most two decimals with
		// no leading integer zero, so 0.456 gives ".46" and 3.1 gives "3.1".
		if(val == 0){
			return String.valueOf(val);
		}
		DecimalFormat df = new DecimalFormat(".##");
		return df.format(val);
	}

	public static String dealFirstDot(double val){
		if(val == 0){
			return String.valueOf(val);
		}
		// Same approach with one decimal, so 0.5 gives ".5" and 2.26 gives "2.3".
		DecimalFormat df = new DecimalFormat(".#");
		return df.format(val);
	}

	public static float dealFloat(float val){
		if(val == 0f){
			return 0f;
		}
		DecimalFormat df = new DecimalFormat(".##");
		// Rounds to two decimals by formatting and parsing back, for example 1.236f gives "1.24"
		// and then 1.24f.
		return Float.parseFloat(df.format(val));
	}

	public static long getTimeShort(String time) {
		Calendar calendar = Calendar.getInstance();
		DateFormat format;
		Date dateCur = null;
		// The text "至今" short-circuits to a fixed large constant before any parsing.
		if (time.equals("至今")){
			return 88888888888888L;
		}
		format = new SimpleDateFormat("yyyyMMdd");
		try {
			// Appending "01" lets a year-and-month string such as "202103" parse as local midnight
			// on the first day of that month.
			dateCur = format.parse(time + "01");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		calendar.setTime(dateCur);
		return calendar.getTimeInMillis();
	}

	public static String getTimeShort(long time) {
		SimpleDateFormat format =  new SimpleDateFormat("yyyy.MM.dd");
		String date = format.format(new Date(time));
		// Cutting the last three characters removes ".dd", leaving "yyyy.MM".
		return date.substring(0, date.length() - 3);
	}

	public static String getTime(long time) {
		SimpleDateFormat format =  new SimpleDateFormat("yyyy.MM.dd");
		return format.format(new Date(time));
	}

	public static String getTimeFull(long time) {
		SimpleDateFormat format =  new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
		String date = format.format(new Date(time));
		// The last three characters are "ss秒", so the result ends at the minutes.
		return date.substring(0, date.length() - 3);
	}

	public static String getTimeShort(long time,String style) {
		SimpleDateFormat format =  new SimpleDateFormat(style);
		return format.format(new Date(time));
	}

	public static String getMonthAndDay(long time) {
		SimpleDateFormat format =  new SimpleDateFormat("yyyy年MM月dd日");
		String date = format.format(new Date(time));
		// Skips the first five characters, the four-digit year and "年", leaving "MM月dd日".
		return date.substring(5,date.length());
	}

	public static SpannableStringBuilder richText(String str, String regex, int color){
		SpannableStringBuilder builder = new SpannableStringBuilder(str);
		// Matches ignore case, and each one gets its own span. The spans are exclusive, so text
		// later inserted at a span's edges is not colored.
		Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(str);
		while(matcher.find()){
			int start = matcher.start(0);
			int end = matcher.end(0);
			builder.setSpan(new ForegroundColorSpan(color),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * 部分隐藏
	 *
	 * @param message 文字
	 * @param from
	 * @param to
	 * @return
	 */
	public static String hidePartOfNum(String message, int from, int to) {
		// Bounds beyond the length give the empty string. message must be non-null, because
		// length() is read before the emptiness check.
		if (from > message.length() || to > message.length()) {
			return "";
		}
		if (!TextUtils.isEmpty(message)) {
			StringBuilder strBui = new StringBuilder();
			char[] chars = message.toCharArray();
			for (int i = 0; i < message.length(); i++) {
				char aChar = chars[i];
				// The range is inclusive at both ends, so from=3 and to=6 turn "13812345678" into
				// "138****5678".
				if (i >= from && i <= to) {
					strBui.append('*');
					continue;
				}
				strBui.append(aChar);
			}
			return strBui.toString();
		}
		return "";
	}

	public static String getJson(Context context, String fileName) {

		StringBuilder stringBuilder = new StringBuilder();
		AssetManager assetManager = context.getAssets();
		BufferedReader bf = null;
		try {
			bf = new BufferedReader(new InputStreamReader(
					assetManager.open(fileName)));
			String line;
			// readLine strips line terminators, so lines are joined with no separator. On an
			// IOException the partial text is cleared and the empty string is returned.
			while ((line = bf.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			stringBuilder.delete(0, stringBuilder.length());
		} finally {
			try {
				if (bf != null) bf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return stringBuilder.toString().trim();
	}

	public static String handleOne(double value1){
		// Always shows exactly one decimal with a leading zero, so 5 gives "5.0" and 0.26 gives
		// "0.3".
		DecimalFormat decimalFormat=new DecimalFormat("0.0");
		return decimalFormat.format(value1);
	}

	public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
		String lowerText = text.toLowerCase();
		// keyword is matched as plain text. Matches are found in the lowercased copy and spanned at
		// the same offsets in text.
		Pattern p = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
		Matcher m = p.matcher(lowerText);
		SpannableString spannableString = new SpannableString(text);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}

	public static String formatTime(long millisec) {
		// The current time's fields are captured first because the same Calendar is then
		// overwritten with the target time.
		Calendar cal_1 = Calendar.getInstance();// 当前日期
		long timemillis = cal_1.getTimeInMillis();
		int year_1 = cal_1.get(Calendar.YEAR);
		int yday_1 = cal_1.get(Calendar.DAY_OF_YEAR);
		int hour_1 = cal_1.get(Calendar.HOUR_OF_DAY);
		int minute_1 = cal_1.get(Calendar.MINUTE);
		int second_1 = cal_1.get(Calendar.SECOND);

		cal_1.setTimeInMillis(millisec);
		int year_set = cal_1.get(Calendar.YEAR);
		int month_set = cal_1.get(Calendar.MONTH) + 1;
		int day_set = cal_1.get(Calendar.DAY_OF_MONTH);
		int yday_set = cal_1.get(Calendar.DAY_OF_YEAR);
		int hour_set = cal_1.get(Calendar.HOUR_OF_DAY);
		int minute_set = cal_1.get(Calendar.MINUTE);
		int second_set = cal_1.get(Calendar.SECOND);

		// An earlier year reports only the difference in calendar years, so any time two calendar
		// years back gives "2年前" whatever its month.
		if (year_set < year_1) {
			return year_1 - year_set + "年前";
		} else {
			// yday_1 holds today's day of the year, compared with the time's day of the year. Any
			// time in the same or a later year lands in this branch.
			if (yday_1 == yday_set) {
				// Integer division truncates, so 30 seconds gives "刚刚", 45 minutes gives "45分钟前"
				// and 90 minutes gives "1小时前".
				long distance = timemillis - millisec;
				if (distance <= 60 * 1000) {
					return "刚刚";
				} else if (distance <= 60 * 60 * 1000) {
					return ((distance / 1000) / 60) + "分钟前";
				} else if (distance <= 24 * 60 * 60 * 1000) {
					return ((distance / 1000) / 60 / 60) + "小时前";
				} else {
					// Same day but more than 24 hours ago gives an empty string.
					return "";
				}
			} else if (yday_1 - 1 == yday_set) {
				// Pads the hour and minute to two digits, so 9:05 yields "昨天09:05".
				String hour = hour_set >= 10 ? hour_set + "" : "0" + hour_set;
				String minute = minute_set >= 10 ? minute_set + "" : "0" + minute_set;
				return "昨天" + hour + ":" + minute;
			} else {
				// Other days show the month and day without padding, such as "3月7日".
				return month_set + "月" + day_set + "日";
			}
		}

	}

}
