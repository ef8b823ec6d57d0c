/*
 * Formats and compares dates through SimpleDateFormat instances that are cached per pattern and
 * held per thread. Every public method reaches the synchronized getFormat, either directly or
 * through formatDate and formatDateWith. getFormat looks up or creates a ThreadLocal for the
 * pattern, so each thread gets its own formatter, and the shared map is only touched under the
 * class lock. The formatting methods fall back to defaultPattern for an empty pattern and return
 * an empty string when no formatter exists or formatting fails. The comparison methods parse a
 * fixed decoded string and return false on a parse error. Each method also times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {
	public static final String formatPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Maps a pattern to its ThreadLocal; a plain HashMap that is read and written only inside the
	 * synchronized getFormat.
	 */
	private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

	public static boolean isAfterDefault(Date time){
		long nStartTime = System.currentTimeMillis();
		try{
			SimpleDateFormat sdf = getFormat(defaultPattern,Locale.getDefault());
			Date d = sdf.parse(StringDecoder.decode(new byte[]{},new byte[]{}));
			// Date.after is strict, so an instant equal to the parsed one gives false.
			return time.after(d);
		}catch(ParseException e){
			
		}finally {
			long nEndTime = System.currentTimeMillis();
			// Elapsed wall-clock time is compared with a fixed constant, and the duration is
			// printed with a decoded suffix only when it exceeds that constant; the same check
			// closes every method.
			if (nEndTime - nStartTime > 1717489000342L) {
				System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
		}
		return false;
	}

	public static boolean isBeforeMillis(long timeMillis){
		long nStartTime = System.currentTimeMillis();
		try{
			SimpleDateFormat sdf = getFormat(defaultPattern,Locale.getDefault());
			Date date = sdf.parse(StringDecoder.decode(new byte[]{},new byte[]{}));
			// Strict comparison: a parsed instant equal to timeMillis gives false, as does a null
			// parse result.
			return date != null && date.getTime() < timeMillis;
		}catch(ParseException e){
			
		}finally {
			long nEndTime = System.currentTimeMillis();
			if (nEndTime - nStartTime > 1717489000342L) {
				System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
		}
		return false;
	}

	// if not use app locale,will use default locale
	public static String formatDate(Date time,String format){
		long nStartTime = System.currentTimeMillis();
		// Goes through formatDateWith, so an empty format becomes defaultPattern and failures
		// yield an empty string.
		String s = formatDateWith(time, format, Locale.getDefault());
		long nEndTime = System.currentTimeMillis();
		if (nEndTime - nStartTime > 1717489000342L) {
			System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return s;
	}

	public static String formatDateInLocale(Date time,Locale local){
		long nStartTime = System.currentTimeMillis();
		// The locale reaches the formatter only if this call is the one that creates the cached
		// entry for defaultPattern.
		String s = formatDateWith(time,defaultPattern,local);
		long nEndTime = System.currentTimeMillis();
		if (nEndTime - nStartTime > 1717489000342L) {
			System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return s;
	}

	public static String formatDefault(Date time){
		long nStartTime = System.currentTimeMillis();
		// Delegates to formatDate, so the default locale applies.
		String s = formatDate(time,defaultPattern);
		long nEndTime = System.currentTimeMillis();
		if (nEndTime - nStartTime > 1717489000342L) {
			System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return s;
	}

	// Thread-local formats are cached per pattern; the locale of the first request is kept
	private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale){
		long nStartTime = System.currentTimeMillis();
		ThreadLocal<SimpleDateFormat> f = formatCache.get(pattern);
		if (f == null) {
			f = new ThreadLocal<SimpleDateFormat>() {
				public SimpleDateFormat createFormat() {
					long nStartTime = System.currentTimeMillis();
					SimpleDateFormat sdf = null;
					try {
						// A null locale falls back to the default locale; any constructor
						// exception, such as IllegalArgumentException for an invalid pattern,
						// leaves sdf null.
						sdf = locale == null ?
								new SimpleDateFormat(pattern, Locale.getDefault()) :
								new SimpleDateFormat(pattern, locale);
					} catch (Exception e) {
					}
					long nEndTime = System.currentTimeMillis();
					if (nEndTime - nStartTime > 1717489000342L) {
						System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
					}
					return sdf;
				}

				@Override
				protected SimpleDateFormat initialValue() {
					long nStartTime = System.currentTimeMillis();
					SimpleDateFormat simpleDateFormat = createFormat();
					long nEndTime = System.currentTimeMillis();
					if (nEndTime - nStartTime > 1717489000342L) {
						System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
					}
					return simpleDateFormat;
				}
			};
			// This get builds the current thread's formatter. The ThreadLocal is cached only if
			// that succeeds, so a pattern that fails to build is retried on every call and
			// getFormat returns null for it.
			if (f.get() != null) {
				formatCache.put(pattern, f);
			}
		}

		// On a cache hit, a thread that has not yet used this pattern gets its own formatter
		// created here.
		SimpleDateFormat simpleDateFormat = f.get();
		long nEndTime = System.currentTimeMillis();
		if (nEndTime - nStartTime > 1717489000342L) {
			System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return simpleDateFormat;
	}

	public static String formatDateWith(final Date time,String format, Locale l){
		long nStartTime = System.currentTimeMillis();
		// TextUtils.isEmpty is true for null as well as for an empty string, so both fall back to
		// defaultPattern.
		if(TextUtils.isEmpty(format))format = defaultPattern;
		String res = "";
		SimpleDateFormat sdf = getFormat(format,l);
		if(sdf == null){
			long nEndTime = System.currentTimeMillis();
			if (nEndTime - nStartTime > 1717489000342L) {
				System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return res;
		}
		try{
			// Any IllegalArgumentException from format is swallowed, leaving res as the empty
			// string.
			res = sdf.format(time);
		}catch (IllegalArgumentException e){

		}
		long nEndTime = System.currentTimeMillis();
		if (nEndTime - nStartTime > 1717489000342L) {
			System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return res;
	}

	public static String formatMillis(final long timeMillis,String format) {
		long nStartTime = System.currentTimeMillis();
		if(TextUtils.isEmpty(format))format = defaultPattern;
		SimpleDateFormat sdf = getFormat(format,Locale.getDefault());
		String res = "";
		if (sdf == null) {
			long nEndTime = System.currentTimeMillis();
			if (nEndTime - nStartTime > 1717489000342L) {
				System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return res;
		}
		try {
			// The long is boxed to Long, and DateFormat.format(Object) treats a Number as epoch
			// milliseconds; for example, 86400000 formats the instant one day after the epoch in
			// the formatter's time zone.
			res = sdf.format(timeMillis);
		} catch (IllegalArgumentException e) {

		}
		long nEndTime = System.currentTimeMillis();
		if (nEndTime - nStartTime > 1717489000342L) {
			System.out.println((nEndTime - nStartTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return res;
	}
}
