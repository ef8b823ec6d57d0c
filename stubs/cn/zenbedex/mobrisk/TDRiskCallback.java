package cn.zenbedex.mobrisk;

/** Stand-in for the not-served mobrisk device-risk SDK: receives the device "black box" token. */
public interface TDRiskCallback {
    void onEvent(String blackBox);
}
