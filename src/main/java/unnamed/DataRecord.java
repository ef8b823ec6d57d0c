/*
 * Holds mutable, nullable values on top of AdConfig3: boxed numbers, strings, three StatRecord
 * references, a FieldStore and a JSONObject, each reached through a getter and setter. Every
 * accessor does one field read or write between two System.currentTimeMillis calls. It prints the
 * difference followed by StringDecoder output only when that difference exceeds 1717489000707. No
 * accessor validates or converts its value, so null and any number pass through unchanged, and
 * every field reads as null until its setter runs. Calls need no particular order, and the only
 * state the methods share is the fields themselves.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Plain data holder. Every accessor measures its own duration and prints it
 * when it exceeds a fixed threshold.
 */
public class DataRecord extends AdConfig3 {
    /**
     * Read only through getPageNumber2, because getPageNumber returns the timestamp field instead.
     */
    private Integer pageNumber;
    private Integer pageSize;
    private String title;
    /**
     * Written by setTimestamp and returned by getPageNumber, which is the only getter that reads
     * it.
     */
    private Long timestamp;
    private String description;
    /**
     * Stored independently of maxRetries; nothing in this class increments it or compares the two.
     */
    private Integer retryCount;
    private String userName;
    private String url;
    private String token;
    /**
     * The three StatRecord fields are separate slots. Setting one never touches the others, and
     * the same instance may be stored in more than one.
     */
    private StatRecord primarySession;
    private Double score;
    private String email;
    private Integer maxRetries;
    private Double ratio;
    private StatRecord nextSession;
    private Long startTime;
    private FieldStore config;
    private String locale;
    private String path;
    private String category;
    private String label;
    private StatRecord backupSession;
    private String nickname;
    private String host;
    /**
     * Holds the caller's JSONObject reference itself, so later changes the caller makes to that
     * object show up through getJson.
     */
    private JSONObject json;

    /**
     * Returns the timestamp field, not pageNumber, so a value given to setTimestamp comes back
     * here. A value given to setPageNumber is read back through getPageNumber2 instead. The Long
     * is returned as stored, null included.
     */
    public Long getPageNumber() {
        long start = System.currentTimeMillis();
        Long current = this.timestamp;
        // Elapsed is the difference of two wall-clock readings. If the clock is set backwards
        // between them, the value is negative, never passes the greater-than test and nothing
        // prints.
        long elapsed = System.currentTimeMillis() - start;
        // The test is strict: an elapsed exactly equal to 1717489000707 prints nothing. For
        // example, an elapsed of 4 gives 4 > 1717489000707, which is false, so there is no output.
        // The same check and constant repeat in every accessor below.
        if (elapsed > 1717489000707L) {
            // Java's string concatenation turns the long into decimal digits and appends the
            // decoder's String after them. Because decode runs only inside this branch, its cost
            // is paid only when a line is printed.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Replaces any earlier backup session with the reference given. Passing null empties the slot,
     * and getBackupSession then returns null.
     */
    public void setBackupSession(StatRecord backupSession) {
        long start = System.currentTimeMillis();
        this.backupSession = backupSession;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever setTitle last stored, or null if it has never been called.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String tmp = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the same FieldStore object passed to setConfig, so changes made through the returned
     * object affect what this record holds.
     */
    public FieldStore getConfig() {
        long start = System.currentTimeMillis();
        FieldStore configStore = this.config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configStore;
    }

    /**
     * Returns retryCount as a boxed Integer. A caller that unboxes a null result into an int gets
     * a NullPointerException.
     */
    public Integer getRetryCount() {
        long start = System.currentTimeMillis();
        Integer temporary = this.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temporary;
    }

    /**
     * No range is enforced on score: null, negative, infinite or NaN values stored by setScore
     * come back unchanged.
     */
    public Double getScore() {
        long start = System.currentTimeMillis();
        Double result = this.score;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Pairs with setBackupSession and returns null until that setter has run.
     */
    public StatRecord getBackupSession() {
        long start = System.currentTimeMillis();
        StatRecord data = this.backupSession;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Zero or negative page sizes set earlier are returned as they are; no default is substituted
     * for null.
     */
    public Integer getPageSize() {
        long start = System.currentTimeMillis();
        Integer size = this.pageSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * No format check is made, so an empty or malformed url string is stored exactly as given.
     */
    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ratio is not derived from score or any other field here; it is only what setRatio stored.
     */
    public Double getRatio() {
        long start = System.currentTimeMillis();
        Double data = this.ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * The local variable named url holds the path field, not the url field; getUrl is the method
     * that returns url.
     */
    public String getPath() {
        long start = System.currentTimeMillis();
        String url = this.path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Overwrites nextSession only; primarySession and backupSession keep their values even when
     * the same object is passed.
     */
    public void setNextSession(StatRecord data) {
        long start = System.currentTimeMillis();
        this.nextSession = data;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the host string set through setHost, whose parameter is named message.
     */
    public String getHost() {
        long start = System.currentTimeMillis();
        String host = this.host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * maxRetries is stored without comparing it to retryCount, so a value below the current retry
     * count is accepted.
     */
    public void setMaxRetries(Integer temporary) {
        long start = System.currentTimeMillis();
        this.maxRetries = temporary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads pageNumber, the field setPageNumber writes. This getter, not getPageNumber, is the one
     * that pairs with setPageNumber.
     */
    public Integer getPageNumber2() {
        long start = System.currentTimeMillis();
        Integer num = this.pageNumber;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num;
    }

    /**
     * Returns the raw locale string; it is never parsed into a java.util.Locale, so any text set
     * earlier comes back as it was.
     */
    public String getLocale() {
        long start = System.currentTimeMillis();
        String locale = this.locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return locale;
    }

    /**
     * Stores the caller's value; the start and elapsed locals used for timing in this method are
     * separate and never written to the startTime field.
     */
    public void setStartTime(Long current) {
        long start = System.currentTimeMillis();
        this.startTime = current;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the field that getPath reads; an empty or null path is stored without complaint.
     */
    public void setPath(String temporary) {
        long start = System.currentTimeMillis();
        this.path = temporary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setMaxRetries has been called, since the field has no initial value.
     */
    public Integer getMaxRetries() {
        long start = System.currentTimeMillis();
        Integer value = this.maxRetries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The locale string is kept as given, with no normalisation of case or separators.
     */
    public void setLocale(String locale) {
        long start = System.currentTimeMillis();
        this.locale = locale;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named outcome becomes primarySession; getPrimarySession hands back that same
     * reference.
     */
    public void setPrimarySession(StatRecord outcome) {
        long start = System.currentTimeMillis();
        this.primarySession = outcome;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any earlier title is replaced, and a null argument makes getTitle return null.
     */
    public void setTitle(String value) {
        long start = System.currentTimeMillis();
        this.title = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named message is what gets stored in host.
     */
    public void setHost(String message) {
        long start = System.currentTimeMillis();
        this.host = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter e is the new score, stored as a boxed Double with no bounds check.
     */
    public void setScore(Double e) {
        long start = System.currentTimeMillis();
        this.score = e;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The local named startTime holds the field's value, not the timer start kept in the start
     * local.
     */
    public Long getStartTime() {
        long start = System.currentTimeMillis();
        Long startTime = this.startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * The parameter named output becomes nickname; no trimming or length limit is applied.
     */
    public void setNickname(String output) {
        long start = System.currentTimeMillis();
        this.nickname = output;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes pageNumber, which is read back only through getPageNumber2, because getPageNumber
     * reads timestamp.
     */
    public void setPageNumber(Integer temporary) {
        long start = System.currentTimeMillis();
        this.pageNumber = temporary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named resultSet is the new timestamp, and getPageNumber is the getter that
     * returns it.
     */
    public void setTimestamp(Long resultSet) {
        long start = System.currentTimeMillis();
        this.timestamp = resultSet;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero, negative or null page sizes are all accepted.
     */
    public void setPageSize(Integer pageSize) {
        long start = System.currentTimeMillis();
        this.pageSize = pageSize;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named response becomes ratio; no range such as 0 to 1 is checked.
     */
    public void setRatio(Double response) {
        long start = System.currentTimeMillis();
        this.ratio = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The local named query holds the nickname field, which is what is returned.
     */
    public String getNickname() {
        long start = System.currentTimeMillis();
        String query = this.nickname;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return query;
    }

    /**
     * Returns the StatRecord last passed to setPrimarySession, or null.
     */
    public StatRecord getPrimarySession() {
        long start = System.currentTimeMillis();
        StatRecord message = this.primarySession;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * Returns the category string last set, with no lookup against any list of allowed values.
     */
    public String getCategory() {
        long start = System.currentTimeMillis();
        String category = this.category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    /**
     * The parameter named tmp becomes userName; duplicates or empty names are not rejected.
     */
    public void setUserName(String tmp) {
        long start = System.currentTimeMillis();
        this.userName = tmp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the label field, which setLabel writes from a parameter confusingly named config.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * The local named output holds the url field.
     */
    public String getUrl() {
        long start = System.currentTimeMillis();
        String output = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * The description is stored as given, and getDescription returns it through a local named
     * json.
     */
    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named temp is stored as category.
     */
    public void setCategory(String temp) {
        long start = System.currentTimeMillis();
        this.category = temp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The email string is not checked for format; the parameter named response is stored as is.
     */
    public void setEmail(String response) {
        long start = System.currentTimeMillis();
        this.email = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the FieldStore reference rather than a copy, so the caller and this record share one
     * object.
     */
    public void setConfig(FieldStore config) {
        long start = System.currentTimeMillis();
        this.config = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Here config is a String parameter that goes into label; it has nothing to do with the
     * FieldStore config field.
     */
    public void setLabel(String config) {
        long start = System.currentTimeMillis();
        this.label = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter e is stored as the token string and returned unchanged by getToken.
     */
    public void setToken(String e) {
        long start = System.currentTimeMillis();
        this.token = e;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter named resultSet is a JSONObject stored by reference into json.
     */
    public void setJson(JSONObject resultSet) {
        long start = System.currentTimeMillis();
        this.json = resultSet;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the token exactly as set, or null if setToken was never called.
     */
    public String getToken() {
        long start = System.currentTimeMillis();
        String token = this.token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Returns the same JSONObject instance given to setJson, so edits made to it change what later
     * calls to getJson see.
     */
    public JSONObject getJson() {
        long start = System.currentTimeMillis();
        JSONObject message = this.json;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * Returns only the nextSession slot, independent of the primary and backup sessions.
     */
    public StatRecord getNextSession() {
        long start = System.currentTimeMillis();
        StatRecord nextSession = this.nextSession;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextSession;
    }

    /**
     * Returns the email string from setEmail, unvalidated.
     */
    public String getEmail() {
        long start = System.currentTimeMillis();
        String email = this.email;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return email;
    }

    /**
     * The parameter named temporary becomes retryCount; it is not checked against maxRetries.
     */
    public void setRetryCount(Integer temporary) {
        long start = System.currentTimeMillis();
        this.retryCount = temporary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns userName as set through setUserName, or null.
     */
    public String getUserName() {
        long start = System.currentTimeMillis();
        String userName = this.userName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userName;
    }

    /**
     * The local named json holds the description field, not the JSONObject field, which only
     * getJson returns.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String json = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000707L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
