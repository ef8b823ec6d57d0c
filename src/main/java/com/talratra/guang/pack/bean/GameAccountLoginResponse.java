package com.talratra.guang.pack.bean;

/**
 * The server's answer to a game-account sign-in: the session token, the device id it is bound to,
 * whether the user is an adult and how many hours a minor may play a day.
 */
public class GameAccountLoginResponse {

    private String token;
    private String deviceId;
    private boolean isAdult;
    private double juvenilesPlayGameMaxHour;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public double getJuvenilesPlayGameMaxHour() {
        return juvenilesPlayGameMaxHour;
    }

    public void setJuvenilesPlayGameMaxHour(double juvenilesPlayGameMaxHour) {
        this.juvenilesPlayGameMaxHour = juvenilesPlayGameMaxHour;
    }
}
