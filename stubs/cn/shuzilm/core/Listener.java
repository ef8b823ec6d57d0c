package cn.shuzilm.core;

/** Stand-in for the not-served shuzilm device-id SDK: the callback that receives an id. */
public interface Listener {
    void handler(String value);
}
