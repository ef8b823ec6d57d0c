/*
 * Holds the values describing one HTTP response as mutable fields, each read or written through a
 * getter and setter pair that stores its argument as given, with no range or null check. Three
 * methods derive values: getRemainingTime subtracts endTime from timeout, classifyStatus stores a
 * code in errorCode and a category from 1 to 4 in pageCount, and formatCode turns a code into text
 * using the NO_STATUS and UNKNOWN_STATUS markers. Every method wraps its work between two
 * System.currentTimeMillis() samples and prints only when their difference passes a fixed limit.
 * Fields are plain and unsynchronized, so an instance shared across threads needs outside locking.
 */
package unnamed;

/**
 * 单个响应的记录，保存响应相关的各项值
 */
public class HttpResponseRecord
{
	/**
	 * Only getEndpoint and setEndpoint touch this field; no other method here reads it.
	 */
	private String endpoint;

	/**
	 * Only getLocation and setLocation use it; nothing here checks that it holds a URL.
	 */
	private String location;

	/**
	 * Attempt and retry counters are independent ints; no method here increments them or compares
	 * retries with maxRetries, so any relation between them is up to callers.
	 */
	private int attempts;
	private int retries;
	private int maxRetries;

	/**
	 * Marker codes handled by formatCode: NO_STATUS is rendered as the text "-1", while
	 * UNKNOWN_STATUS takes its own branch and returns StringDecoder output instead of digits.
	 */
	public static final int NO_STATUS = -1;
	public static final int UNKNOWN_STATUS = -2;

	/**
	 * Category numbers classifyStatus writes into pageCount; being private, outside code sees them
	 * only as the ints 1 to 4 returned by getPageCount.
	 */
	private static final int TRANSIENT_CATEGORY = 1;
	private static final int FAILURE_CATEGORY = 2;
	private static final int CUSTOM_CATEGORY = 3;
	private static final int DEFAULT_CATEGORY = 4;

	/**
	 * Public names repeating the private categories: PRIMARY_TRANSIENT equals TRANSIENT_CATEGORY
	 * (1), SECONDARY_FAILURE equals FAILURE_CATEGORY (2), LARGE_CUSTOM_CATEGORY equals
	 * CUSTOM_CATEGORY (3) and FALLBACK_CATEGORY equals DEFAULT_CATEGORY (4), so comparing
	 * getPageCount() with a public name matches what classifyStatus stored only while both sets
	 * keep the same numbers.
	 */
	public static final int PRIMARY_TRANSIENT = 1;
	public static final int SECONDARY_FAILURE = 2;
	public static final int LARGE_CUSTOM_CATEGORY = 3;
	public static final int FALLBACK_CATEGORY = 4;
	/**
	 * SERVER_CATEGORY and SECONDARY_FAILURE are both 2, and OTHER_CATEGORY and FALLBACK_CATEGORY
	 * are both 4, so a stored pageCount cannot tell the names in each pair apart.
	 */
	public static final int SERVER_CATEGORY = 2;
	public static final int OTHER_CATEGORY = 4;

	/**
	 * 响应状态码
	 */
	private int responseCode;
	/**
	 * Content-Type 的值
	 */
	private String contentType;
	/**
	 * 响应正文内容
	 */
	private String body;

	/**
	 * No range checks: depth and port keep 0 until set and accept negatives or any other int, such
	 * as a port above 65535.
	 */
	private int depth;
	private int port;

	/**
	 * Doubles default to 0.0 and their setters store NaN or infinity unchanged; no method here
	 * combines score, ratio and weight.
	 */
	private double score;
	private double ratio;
	private double weight;

	/**
	 * Plain string fields, null until set, with no parsing or escaping applied.
	 */
	private String query;
	private String token;
	private String scheme;

	/**
	 * 超时值
	 */
	private Long timeout;
	/**
	 * 内容长度
	 */
	private long contentLength;

	/**
	 * 错误文本内容
	 */
	private String errorText;

	/**
	 * 错误代码
	 */
	private int errorCode;

	/**
	 * Stored separately; nothing here builds url from scheme, host, port, path and query or keeps
	 * them consistent with each other.
	 */
	private String path;
	private String host;
	private String url;
	/**
	 * Boxed Boolean so the record holds three states: true, false, or null when never set.
	 */
	private Boolean cacheHit;


	/**
	 * 响应头
	 */
	private String header;

	/**
	 * classifyStatus 会将错误代码的分类写入此字段
	 */
	private int pageCount;

	/** 响应的状态 */
	private int state;
	/**
	 * 响应的级别
	 */
	private int level;

	/**
	 * Kept apart from contentType; neither setter copies its value into the other field.
	 */
	private String mimeType;

	/**
	 * Null until set; the setters accept null and empty text alike.
	 */
	private String title;
	private String summary;

	/**
	 * Both default to 0. getElapsedTime reads both, and getRemainingTime subtracts endTime from
	 * timeout, so the values need the same unit as timeout for that result to mean anything.
	 */
	private long startTime;
	private long endTime;

	/**
	 * Primitive flags that start as false on a new record.
	 */
	private boolean success;
	private boolean enabled;

	/**
	 * 返回成功标志
	 */
	public boolean isSuccess()
	{
		// Every accessor follows this shape: read the field between two clock samples, print only
		// if the gap exceeds the fixed limit, then return the local copy taken before the check.
		long startTime = System.currentTimeMillis();
		boolean success = this.success;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return success;
	}

	/**
	 * 设置成功标志
	 *
	 * @param success 成功标志
	 */
	public void setSuccess(boolean success)
	{
		long startTime = System.currentTimeMillis();
		// Stores the flag as given; no other field, such as errorCode or pageCount, is consulted
		// or changed.
		this.success = success;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回响应的状态代码
	 */
	public int getResponseCode()
	{
		long startTime = System.currentTimeMillis();
		// classifyStatus never writes this field, because it stores its argument in errorCode, so
		// this getter keeps returning whatever setResponseCode last stored.
		int responseCode = this.responseCode;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return responseCode;
	}

	/**
	 * 设置当前响应的状态代码
	 *
	 * @param responseCode 响应的状态码
	 */
	public void setResponseCode(int responseCode)
	{
		long startTime = System.currentTimeMillis();
		// Plain assignment; no category is derived here, so classifyStatus must be called
		// separately to fill errorCode and pageCount.
		this.responseCode = responseCode;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取MIME内容类型
	 */
	public String getMimeType()
	{
		long startTime = System.currentTimeMillis();
		String mimeType = this.mimeType;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return mimeType;
	}

	/**
	 * 设置MIME内容类型
	 *
	 * @param mimeType MIME内容类型
	 */
	public void setMimeType(String mimeType)
	{
		long startTime = System.currentTimeMillis();
		// Null is stored and later returned unchanged by getMimeType.
		this.mimeType = mimeType;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回响应正文的内容
	 */
	public String getBody()
	{
		long startTime = System.currentTimeMillis();
		String body = this.body;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return body;
	}

	/**
	 * 设置响应正文的内容
	 *
	 * @param body 响应正文的内容
	 */
	public void setBody(String body)
	{
		long startTime = System.currentTimeMillis();
		// Stores the reference as given; contentLength is not updated from the body, so the two
		// can disagree unless callers set both.
		this.body = body;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回标题，未设置时为 null
	 */
	public String getTitle()
	{
		long startTime = System.currentTimeMillis();
		String result = title;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 设置标题
	 *
	 * @param title 标题
	 */
	public void setTitle(String title)
	{
		long startTime = System.currentTimeMillis();
		// Null clears the title, after which getTitle returns null again.
		this.title = title;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回摘要
	 */
	public String getSummary()
	{
		long startTime = System.currentTimeMillis();
		String summary = this.summary;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return summary;
	}

	/**
	 * 设置摘要
	 *
	 * @param summary 摘要
	 */
	public void setSummary(String summary)
	{
		long startTime = System.currentTimeMillis();
		this.summary = summary;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回位置URL
	 */
	public String getLocation()
	{
		long startTime = System.currentTimeMillis();
		String location = this.location;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return location;
	}

	/**
	 * 设置位置URL
	 *
	 * @param location 位置URL
	 */
	public void setLocation(String location)
	{
		long startTime = System.currentTimeMillis();
		// No format check; any string, including null or relative text, is kept.
		this.location = location;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回 pageCount 的值；classifyStatus 会将错误代码的分类写入此字段
	 */
	public int getPageCount()
	{
		long startTime = System.currentTimeMillis();
		// A new record reads 0, which classifyStatus never writes, so 0 means no category was
		// stored unless setPageCount(0) was called.
		int pageCount = this.pageCount;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return pageCount;
	}

	/**
	 * 设置 pageCount 的值
	 * 
	 * @param pageCount 新的值
	 */
	public void setPageCount(int pageCount)
	{
		long startTime = System.currentTimeMillis();
		// Overwrites whatever classifyStatus wrote, and accepts any int, not only the categories 1
		// to 4.
		this.pageCount = pageCount;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回当前级别
	 */
	public int getLevel()
	{
		long startTime = System.currentTimeMillis();
		int level = this.level;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return level;
	}

	/**
	 * 设置级别
	 *
	 * @param level 级别
	 */
	public void setLevel(int level)
	{
		long startTime = System.currentTimeMillis();
		// Any int is accepted; nothing here limits levels to a set range.
		this.level = level;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回响应的当前状态
	 */
	public int getState()
	{
		long startTime = System.currentTimeMillis();
		int state = this.state;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return state;
	}

	/**
	 * 将响应的状态更新为指定值
	 *
	 * @param state 最新状态
	 */
	public void setState(int state)
	{
		long startTime = System.currentTimeMillis();
		// Any int is stored; no transition between states is checked.
		this.state = state;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回得分
	 */
	public double getScore()
	{
		long startTime = System.currentTimeMillis();
		double score = this.score;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return score;
	}

	/**
	 * 更新得分
	 *
	 * @param score 得分
	 */
	public void setScore(double score)
	{
		long startTime = System.currentTimeMillis();
		// Stored unchanged; no method here derives score from ratio or weight.
		this.score = score;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回比例
	 */
	public double getRatio()
	{
		long startTime = System.currentTimeMillis();
		double ratio = this.ratio;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ratio;
	}

	/**
	 * 更新比例
	 *
	 * @param ratio 比例
	 */
	public void setRatio(double ratio)
	{
		long startTime = System.currentTimeMillis();
		// Not limited to 0.0 through 1.0; any double, including negatives, is kept.
		this.ratio = ratio;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回启用标志
	 */
	public boolean isEnabled()
	{
		long startTime = System.currentTimeMillis();
		boolean
				enabled = this.enabled;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return enabled;
	}

	/**
	 * 设置启用标志
	 *
	 * @param enabled 启用标志
	 */
	public void setEnabled(boolean enabled)
	{
		long startTime = System.currentTimeMillis();
		// Independent of success; setting one flag never changes the other.
		this.enabled = enabled;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 设置错误文本
	 *
	 * @param text 错误文本
	 */
	public void setErrorText(String text)
	{
		long startTime = System.currentTimeMillis();
		// Assigned independently of errorCode; classifyStatus leaves this text as it was.
		this.errorText = text;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回错误文本
	 */
	public String getErrorText()
	{
		long startTime = System.currentTimeMillis();
		String result = errorText;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 设置错误代码
	 *
	 * @param errorCode 错误代码
	 */
	public void setErrorCode(int errorCode)
	{
		long startTime = System.currentTimeMillis();
		// classifyStatus also calls this as its first step, so calling it alone later can leave
		// errorCode and the category in pageCount describing different codes.
		this.errorCode = errorCode;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回错误代码
	 */
	public int getErrorCode()
	{
		long startTime = System.currentTimeMillis();
		int errorCode = this.errorCode;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return errorCode;
	}

	/**
	 * 超时值与结束时间之差；未设置超时值时为 -1
	 */
	public long getRemainingTime()
	{
		long startTime = System.currentTimeMillis();
		long remainingTime;
		// The null test must come before the subtraction: timeout is a boxed Long, and unboxing
		// null would throw NullPointerException.
		if (timeout != null)
		{
			// Example: timeout 5000 and endTime 3000 give 2000; with endTime still 0 the whole
			// timeout comes back; if endTime is past timeout the result is negative, such as 3000
			// - 3500 = -500.
			remainingTime = timeout - endTime;
			long executionTime = System.currentTimeMillis() - startTime;
			if (executionTime > 1717489000131L)
			{
				System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return remainingTime;
		} else
		{
			long executionTime = System.currentTimeMillis() - startTime;
			if (executionTime > 1717489000131L)
			{
				System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// The same -1 also comes from a set timeout exactly one below endTime (2999 - 3000),
			// so only getTimeout() == null separates the two cases.
			return -1;
		}
	}

	/**
	 * 返回端点
	 */
	public String getEndpoint()
	{
		long startTime = System.currentTimeMillis();
		String result = endpoint;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 设置端点
	 *
	 * @param endpoint 端点
	 */
	public void setEndpoint(String endpoint)
	{
		long startTime = System.currentTimeMillis();
		// Null is accepted and returned as is by getEndpoint.
		this.endpoint = endpoint;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回权重
	 */
	public double getWeight()
	{
		long startTime = System.currentTimeMillis();
		double weight = this.weight;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return weight;
	}

	/**
	 * 设置权重
	 * 
	 * @param weight 权重
	 */
	public void setWeight(double weight)
	{
		long startTime = System.currentTimeMillis();
		// Stored unchanged; no normalisation against score or ratio happens here.
		this.weight = weight;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回响应头
	 */
	public String getHeader()
	{
		long startTime = System.currentTimeMillis();
		String header = this.header;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return header;
	}

	/**
	 * 设置响应头
	 *
	 * @param header 响应头
	 */
	public void setHeader(String header)
	{
		long startTime = System.currentTimeMillis();
		// The header is held as one string; nothing splits it into contentType or contentLength.
		this.header = header;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回URL
	 */
	public String getUrl()
	{
		long startTime = System.currentTimeMillis();
		String url = this.url;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return url;
	}

	/**
	 * 设置URL
	 *
	 * @param url URL
	 */
	public void setUrl(String url)
	{
		long startTime = System.currentTimeMillis();
		// No validation; url can disagree with host, path or query set separately.
		this.url = url;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回主机
	 */
	public String getHost()
	{
		long startTime = System.currentTimeMillis();
		String host = this.host;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return host;
	}

	/**
	 * 设置主机
	 *
	 * @param host
	 *            主机
	 */
	public void setHost(String host)
	{
		long startTime = System.currentTimeMillis();
		// Stored as given, with no lowercasing or trimming.
		this.host = host;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回端口号
	 */
	public int getPort()
	{
		long startTime = System.currentTimeMillis();
		int port = this.port;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return port;
	}

	/**
	 * 设置端口号
	 *
	 * @param port 端口
	 */
	public void setPort(int port)
	{
		long startTime = System.currentTimeMillis();
		// Any int, including 0 and negatives, is kept.
		this.port = port;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回路径
	 */
	public String getPath()
	{
		long startTime = System.currentTimeMillis();
		String path = this.path;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return path;
	}

    /**
     * 设置路径
     *
     * @param path
     *            路径
     */
	public void setPath(String path)
	{
		long startTime = System.currentTimeMillis();
		// Stored verbatim; no leading slash is added or removed.
		this.path = path;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回查询字符串
	 */
	public String getQuery()
	{
		long startTime = System.currentTimeMillis();
		String query = this.query;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return query;
	}

	/**
	 * 设置查询字符串
	 *
	 * @param query 查询字符串
	 */
	public void setQuery(String query)
	{
		long startTime = System.currentTimeMillis();
		// Kept as one string; nothing here splits it into parameters.
		this.query = query;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回缓存命中标志，可能为 <b>null</b>
	 */
	public Boolean getCacheHit()
	{
		long startTime = System.currentTimeMillis();
		Boolean cacheHit = this.cacheHit;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return cacheHit;
	}

	/**
	 * 设置缓存命中标志
	 *
	 * @param cacheHit
	 *            缓存命中标志，可为 <b>null</b>
	 */
	public void setCacheHit(Boolean cacheHit)
	{
		long startTime = System.currentTimeMillis();
		// Null is stored; callers that unbox getCacheHit() to a boolean get NullPointerException
		// when it is null.
		this.cacheHit = cacheHit;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回超时值，未设置时为 null
	 */
	public Long getTimeout()
	{
		long startTime = System.currentTimeMillis();
		Long timeout = this.timeout;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return timeout;
	}

	/**
	 * 设置超时值
	 *
	 * @param timeout 超时值
	 */
	public void setTimeout(Long timeout)
	{
		long startTime = System.currentTimeMillis();
		// Passing null makes getRemainingTime return -1 again, while any non-null value makes it
		// subtract endTime.
		this.timeout = timeout;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回尝试次数
	 */
	public int getAttempts()
	{
		long startTime = System.currentTimeMillis();
		int result = attempts;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 设置尝试次数
	 *
	 * @param attempts 尝试次数
	 */
	public void setAttempts(int attempts)
	{
		long startTime = System.currentTimeMillis();
		// Stored as given; no method here counts attempts automatically.
		this.attempts = attempts;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回重试值
	 */
	public int getRetries()
	{
		long startTime = System.currentTimeMillis();
		int retries = this.retries;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return retries;
	}

	/**
	 * 设置重试值
	 *
	 * @param retries 重试值
	 */
	public void setRetries(int retries)
	{
		long startTime = System.currentTimeMillis();
		// Any int is stored; it is never checked against maxRetries.
		this.retries = retries;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回最大重试值
	 */
	public int getMaxRetries()
	{
		long startTime = System.currentTimeMillis();
		int maxRetries = this.maxRetries;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return maxRetries;
	}

	/**
	 * 设置最大重试值
	 *
	 * @param retries 最大重试值
	 */
	public void setMaxRetries(int retries)
	{
		long startTime = System.currentTimeMillis();
		// The parameter is named retries but writes maxRetries, leaving the retries field
		// unchanged.
		this.maxRetries = retries;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回开始时间
	 */
	public long getStartTime()
	{
		long startTime = System.currentTimeMillis();
		// The local startTime shadows the field, so this. is needed here; without it the method
		// would return the clock sample instead of the stored time.
		long result = this.startTime;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * 设置开始时间
	 *
	 * @param time 开始时间
	 */
	public void setStartTime(long time)
	{
		long startTime = System.currentTimeMillis();
		// Without this., the assignment would hit the local clock sample and leave the field
		// unchanged.
		this.startTime = time;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回结束时间
	 */
	public long getEndTime()
	{
		long startTime = System.currentTimeMillis();
		// The local named endTime shadows the field, so the read must go through this.
		long endTime = this.endTime;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return endTime;
	}

	/**
	 * 设置结束时间
	 *
	 * @param time 结束时间
	 */
	public void setEndTime(long time)
	{
		long startTime = System.currentTimeMillis();
		// Also changes getRemainingTime, which subtracts this value from timeout.
		this.endTime = time;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回开始时间减去结束时间的差
	 */
	public long getElapsedTime()
	{
		long startTime = System.currentTimeMillis();
		// Both operands use this. because the local startTime shadows the field; the order is
		// start minus end, so start 1000 and end 1500 gives -500.
		long elapsedTime = this.startTime - this.endTime;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return elapsedTime;
	}

	/**
	 * 返回令牌
	 */
	public String getToken()
	{
		long startTime = System.currentTimeMillis();
		String token = this.token;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return token;
	}

	/**
	 * 设置令牌
	 *
	 * @param token
	 *            令牌值
	 */
	public void setToken(String token)
	{
		long startTime = System.currentTimeMillis();
		// Stored as given; no copy or check of the token is made.
		this.token = token;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回方案
	 */
	public String getScheme()
	{
		long startTime = System.currentTimeMillis();
		String scheme = this.scheme;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return scheme;
	}

	/**
	 * 设置方案
	 *
	 * @param scheme
	 *            要使用的方案
	 */
	public void setScheme(String scheme)
	{
		long startTime = System.currentTimeMillis();
		// Not checked against any list of schemes; null is accepted.
		this.scheme = scheme;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回深度
	 */
	public int getDepth()
	{
		long startTime = System.currentTimeMillis();
		int depth = this.depth;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return depth;
	}

	/**
	 * 设置深度
	 *
	 * @param depth
	 *            深度
	 */
	public void setDepth(int depth)
	{
		long startTime = System.currentTimeMillis();
		// Any int, including negatives, is kept.
		this.depth = depth;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回内容类型
	 */
	public String getContentType()
	{
		long startTime = System.currentTimeMillis();
		String contentType = this.contentType;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return contentType;
	}

	/**
	 * 设置内容类型
	 * 
	 * @param contentType
	 *            内容类型
	 */
	public void setContentType(String contentType)
	{
		long startTime = System.currentTimeMillis();
		// Separate from mimeType and header; setting it updates neither.
		this.contentType = contentType;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 返回内容长度
	 */
	public long getContentLength()
	{
		long startTime = System.currentTimeMillis();
		// Defaults to 0 until set; nothing here compares it with the body length.
		long contentLength = this.contentLength;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return contentLength;
	}

	/**
	 * 设置内容长度
	 *
	 * @param size
	 *            内容长度
	 */
	public void setContentLength(long size)
	{
		long startTime = System.currentTimeMillis();
		// A long, so sizes above Integer.MAX_VALUE fit; negatives such as -1 are stored without
		// complaint.
		this.contentLength = size;
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 记录错误代码，并按其取值范围将分类写入 pageCount
	 */
	public void classifyStatus(int responseCode)
	{
		// Works only through setErrorCode and setPageCount, so each write runs those setters' own
		// timing checks as well.
		long startTime = System.currentTimeMillis();
		// errorCode is written before classification, so getErrorCode returns the argument even
		// though the responseCode field stays as it was.
		setErrorCode(responseCode);

		// Six codes count as transient (501 to 504, 506, 507); for example 503 stores 1, while 505
		// and 508 are not in this list.
		if (responseCode == 503 || responseCode == 501 || responseCode == 502 || responseCode == 504 || responseCode == 507 || responseCode == 506)
		{
			setPageCount(TRANSIENT_CATEGORY);
		} else if (responseCode == 500 || responseCode == 509 || responseCode == 505)
		{
			// 500, 505 and 509 store 2; for example classifyStatus(505) leaves pageCount at 2.
			setPageCount(FAILURE_CATEGORY);
		} else if (responseCode >= 1000)
		{
			// Tested after the two explicit lists, which hold no value this high, so any code of
			// 1000 or more, such as 1200, stores 3.
			setPageCount(CUSTOM_CATEGORY);
		} else
		{
			// Every other code stores 4, including 200, 404, 508 and negatives such as NO_STATUS
			// (-1) and UNKNOWN_STATUS (-2).
			setPageCount(DEFAULT_CATEGORY);
		}
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Converts a code to text from its argument alone, reading and writing no field;
	 * UNKNOWN_STATUS (-2) is checked first and returns StringDecoder output, NO_STATUS (-1)
	 * returns "-1", and any other value returns its decimal digits, so 404 gives "404" and 0 gives
	 * "0".
	 */
	public String formatCode(int input)
	{
		long startTime = System.currentTimeMillis();
		String result;
		if (input == UNKNOWN_STATUS)
		{
			result = StringDecoder.decode(new byte[]{}, new byte[]{});
		} else if (input == NO_STATUS)
		{
			result = String.valueOf(NO_STATUS);
		} else
		{
			// Covers every remaining int, including other negatives such as -3, which gives "-3".
			result = String.valueOf(input);
		}
		long executionTime = System.currentTimeMillis() - startTime;
		if (executionTime > 1717489000131L)
		{
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}


}
