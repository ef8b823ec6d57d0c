package unnamed;

import android.content.Context;

/**
 * Module that answers the ad SDK's start questions (AdInitHelper implements it).
 */
public interface AdInitCallback extends AdModule {

    int getChannel(Context context);

    void checkEnabled(Context context, AdCallback6<Boolean> callback);

    int getPosition(Context context);

    String getCurrentCity();
}
