package com.ibalife.ibaboss.utils.date;

/** Stand-in for the not-served ibaboss utility library: the days of the week that DateUtils4.toWeek returns. */
public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
